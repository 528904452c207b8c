/*
 * Declares the public class extra, which has no fields or methods.
 */
package com.valnefen.customer;

public class extra {

}
