/*
 * Stops an EditText from raising the soft keyboard on focus while leaving it focusable, and shows
 * the keyboard for it on demand.
 */
package com.prilania.signaturedesign.utils;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 *禁用edittext点击弹出系统键盘
 */
public class JokerKeyboardUtil {

    public static void hideSoftInput(EditText ed) {
        String methodName = null;
        // The method is looked up by reflection because it is public API only from Lollipop; Jelly
        // Bean uses this name and Ice Cream Sandwich an older one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            methodName = "setShowSoftInputOnFocus";
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            methodName = "setSoftInputShownOnFocus";
        }
        // Below Ice Cream Sandwich, or when reflection fails, TYPE_NULL is set instead, which also
        // changes how the field takes input.
        if (methodName == null) {
            ed.setInputType(InputType.TYPE_NULL);
        }
        else {
            try {
                Method setShowSoftInputOnFocus
                        = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);
            }
            catch (Exception e) {
                ed.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    public static void showSoftInput(EditText ed){
        InputMethodManager imm=(InputMethodManager)ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, 0);
    }


}
