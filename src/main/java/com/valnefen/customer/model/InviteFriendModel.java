package com.valnefen.customer.model;

/**
 * Selection state of one friend row in the invite list.
 */
public class InviteFriendModel {

    /** Client-side flag, not part of the JSON. */
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
