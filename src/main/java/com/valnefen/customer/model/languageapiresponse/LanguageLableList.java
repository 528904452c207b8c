package com.valnefen.customer.model.languageapiresponse;

import com.valnefen.customer.model.languagelableresponse.Datum;

/**
 * Element type of the label list saved under LABEL_LIST (see Label.getLabelList).
 */
public class LanguageLableList {

    /**
     * One label, in the same shape as the labels of the label reply: code and value.
     */
    public static class Label extends Datum {
    }
}
