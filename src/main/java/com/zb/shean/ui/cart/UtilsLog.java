/*
 * Static wrappers over android.util.Log that write every message under one fixed tag, one method
 * per log level, with f going to Log.wtf. Each call logs only while DEBUG is true, and it is set
 * to true.
 */
package com.zb.shean.ui.cart;

import android.util.Log;

public class UtilsLog {
    private static final String TAG = "CAONIMA";
    private static final Boolean DEBUG = true;

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }
    public static void e(String msg) {
        if (DEBUG){
            Log.e(TAG, msg);
        }
    }
    public static void w(String msg) {
        if (DEBUG){
            Log.w(TAG, msg);
        }
    }
    public static void f(String msg) {
        if (DEBUG){
            Log.wtf(TAG, msg);
        }
    }
}
