package com.zb.shean;

/**
 * Generated glue of data binding: the ids of bindable variables; the layouts declare none.
 */
public class BR {
    public static final int _all = 0;
}
