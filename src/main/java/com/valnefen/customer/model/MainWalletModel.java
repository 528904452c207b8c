package com.valnefen.customer.model;

/**
 * One date row of the wallet.
 */
public class MainWalletModel {

    private String dateDay;

    public String getDateDay() {
        return dateDay;
    }
}
