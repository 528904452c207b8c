package com.valnefen.customer.model;

/**
 * One drawer menu item: its icon (a drawable resource id) and its title.
 */
public class DataModel {

    public int icon;
    public String name;

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
