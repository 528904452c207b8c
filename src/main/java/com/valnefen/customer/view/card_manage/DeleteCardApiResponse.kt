/*
 * Gson fills these classes from a card-deletion reply: a status string, an untyped error and a
 * Data body.
 */
package com.valnefen.customer.view.card_manage

import com.google.gson.annotations.SerializedName

data class DeleteCardApiResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Any,
    @SerializedName("status")
    val status: String
) {
    /**
     * The body's objectX field reads the JSON key "object", and deleted carries the server's
     * result flag.
     */
    data class Data(
        @SerializedName("deleted")
        val deleted: Boolean,
        @SerializedName("id")
        val id: String,
        @SerializedName("object")
        val objectX: String
    )
}
