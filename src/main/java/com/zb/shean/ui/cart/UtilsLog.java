package com.zb.shean.ui.cart;

import android.util.Log;

public class UtilsLog {
    private static final String TAG = "CAONIMA";
    private static final Boolean DEBUG = true;

    public static void d(String path) {
        if (DEBUG) {
            Log.d(TAG, path);
        }
    }

    public static void i(String path) {
        if (DEBUG) {
            Log.i(TAG, path);
        }
    }
    public static void e(String path) {
        if (DEBUG){
            Log.e(TAG, path);
        }
    }
    public static void w(String path) {
        if (DEBUG){
            Log.w(TAG, path);
        }
    }
    public static void f(String path) {
        if (DEBUG){
            Log.wtf(TAG, path);
        }
    }
}
