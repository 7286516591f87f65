/*
 * Empty class with no state; only its type distinguishes it.
 */
package com.zb.shean.event;

public class CartEvent { }
