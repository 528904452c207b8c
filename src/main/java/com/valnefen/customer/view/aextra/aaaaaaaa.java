/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.valnefen.customer.view.aextra;

public class aaaaaaaa {


}
