package com.valnefen.customer.model;

/**
 * One card row of the payment card list: the card brand image, the card number and whether the
 * row is the chosen card.
 */
public class CardModel {

    private int cardImage;
    private String cardNo;
    private boolean clicked;

    public int getCardImage() {
        return cardImage;
    }

    public String getCardNo() {
        return cardNo;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
