/*
 * Parses an update reply into its status and a Data object that holds only the profile picture
 * value.
 */
package com.valnefen.customer.model.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the profile and profile photo update replies.
 */
public class UpdateApiResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;

        /**
         * Null when the data object has no profile_picture key. The whole Data is null when data
         * itself is absent.
         */
        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
