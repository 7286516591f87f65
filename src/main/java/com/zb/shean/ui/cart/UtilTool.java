/*
 * Shows a short Android toast with the given text in the given context.
 */
package com.zb.shean.ui.cart;

import android.content.Context;
import android.widget.Toast;

public class UtilTool {
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
