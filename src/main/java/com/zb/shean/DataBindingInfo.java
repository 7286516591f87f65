/*
 * Declares an empty public class with no fields or methods.
 */
package com.zb.shean;

@SuppressWarnings("all")
public class DataBindingInfo {

}
