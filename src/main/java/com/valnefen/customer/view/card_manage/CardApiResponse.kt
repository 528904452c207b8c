package com.valnefen.customer.view.card_manage

import com.google.gson.annotations.SerializedName

/**
 * The consumer's saved cards, also the reply to adding a card. Same envelope and
 * data.stripe_profile_id as AddCardApiResponse, plus the card list in data.data.
 * Gson fills these reflectively, so a missing field can still arrive as null.
 */
data class CardApiResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("error")
    val error: Any,
    @SerializedName("status")
    val status: String
) {
    data class Data(
        @SerializedName("stripe_profile_id")
        val stripeProfileId: String,
        @SerializedName("data")
        val `data`: List<Data_2>
    ) {
        /**
         * One saved card. isClicked marks the chosen card on the client and is not part of the
         * JSON.
         */
        data class Data_2(
            @SerializedName("id")
            val id: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("last4")
            val last4: String
        ) {
            @Transient
            var isClicked: Boolean = false
        }
    }
}
