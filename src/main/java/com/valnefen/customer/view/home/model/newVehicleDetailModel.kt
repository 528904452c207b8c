/*
 * Holds one vehicle's image, name, capacity and charge as plain strings, which the pager adapter
 * copies onto its page.
 */
package com.valnefen.customer.view.home.model

class newVehicleDetailModel(
    var image:String,
    var vehicleName: String,
    var capecaty: String,
    var charged: String
)
