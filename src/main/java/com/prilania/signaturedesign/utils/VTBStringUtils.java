package com.prilania.signaturedesign.utils;

import android.content.Context;

import com.prilania.signaturedesign.R;

/**
 * Helpers that read text from app resources.
 */
public class VTBStringUtils {

    /** The explanation shown in the storage permission popup. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permission_prompt);
    }
}
