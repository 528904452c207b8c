/*
 * Holds one language entry from the language list reply, plus a selection flag the app sets while
 * the list is shown.
 */
package com.valnefen.customer.model.languagelistapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One app language.
 */
public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("title")
    @Expose
    private String title;
    /** Client-side flag, not part of the JSON. */
    private boolean clicked;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Every parsed entry starts unselected, so after a refetch the chosen language must be marked
     * again, for example by matching getCode or getId.
     */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
