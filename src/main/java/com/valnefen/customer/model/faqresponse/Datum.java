/*
 * Serves both FAQ lists with one shape: a category reply fills id and value, and a question reply
 * fills question and answer. Gson leaves the fields of the other shape null, so each screen reads
 * only its own pair.
 */
package com.valnefen.customer.model.faqresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A FAQ category (id, value) or a question (question, answer).
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
