/*
 * Shows the soft keyboard for one EditText, or hides it for a whole activity window, through
 * InputMethodManager.
 */
package com.lannevan.hengtong.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {


    public static void showInput(Activity context, EditText et) {
        // Focus is requested first because the keyboard attaches to the focused view.
        et.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }


    public static void hideInput(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = context.getWindow().peekDecorView();
        // peekDecorView returns null before the window's views exist, and in that case nothing is
        // hidden.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
