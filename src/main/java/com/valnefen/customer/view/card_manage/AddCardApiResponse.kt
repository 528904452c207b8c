/*
 * Gson model of an add-card reply whose data block carries a stripe_profile_id string, plus an
 * untyped error and a status.
 */
package com.valnefen.customer.view.card_manage

import com.google.gson.annotations.SerializedName

data class AddCardApiResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Any,
    @SerializedName("status")
    val status: String
) {
    data class Data(
        @SerializedName("stripe_profile_id")
        val stripeProfileId: String
    )
}
