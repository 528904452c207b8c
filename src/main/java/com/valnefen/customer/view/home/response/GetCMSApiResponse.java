package com.valnefen.customer.view.home.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the CMS links (terms and conditions, privacy policy).
 */
public class GetCMSApiResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("consumer")
        @Expose
        private List<Consumer> consumer;

        public List<Consumer> getConsumer() {
            return consumer;
        }
    }

    /**
     * One consumer page: its code (TERM_CONDITION, PRIVACY_POLICY) and its URL.
     */
    public static class Consumer {

        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("link")
        @Expose
        private String link;

        public String getCode() {
            return code;
        }

        public String getLink() {
            return link;
        }
    }
}
