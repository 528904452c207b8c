/*
 * Gson model for the Check Trip Status reply: an optional data block carrying an integer flag,
 * plus an untyped error and a status string.
 */
package com.valnefen.customer.model.checktripstatus

import com.google.gson.annotations.SerializedName

/**
 * @description Response from API Check Trip Status
 */
data class CheckTripStatusResponse(

    @SerializedName("data")
    var data: Data?,
    @SerializedName("error")
    var error: Any?,
    @SerializedName("status")
    var status: String?
) {
    data class Data(
        @SerializedName("flag")
        var flag: Int
    )
}
