/*
 * Callbacks that a toolbar invokes for its left icon, right icon and right text.
 */
package com.valnefen.customer.view;

public abstract class ClickEventToolBar {

    public abstract void leftIconEvent();

    public abstract void righticonEvent();

    public abstract void rightTextEvent();
}
