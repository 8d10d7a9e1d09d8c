/*
 * Keeps one shared instance built from the application context and reads a fixed palette of ten
 * color resources by name. The names run smart_color_11 to smart_color_15, then smart_color_21 to
 * smart_color_25, in that order.
 */
package com.prilania.signaturedesign.widget.color;

import android.content.Context;
import android.content.res.Resources;

public class ColorManager {
    private Context context;
    private static ColorManager instance;

    private ColorManager(Context context) {
        this.context = context;
    }

    public static ColorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ColorManager.class) {
                if (instance == null) {
                    // The first caller's context fixes the instance; its application context is
                    // stored rather than the caller's own context.
                    instance = new ColorManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public int[] getSmartColor() {
        int[] res = new int[10];
        Resources resources = context.getResources();
        if (resources != null) {
            int index = 0;
            for (int i = 1; i <= 2; i++) {
                for (int j = 1; j <= 5; j++) {
                    String hexColor = "smart_color_" + i + j;
                    // getIdentifier returns 0 when no color has that name, and getColor(0) then
                    // throws Resources.NotFoundException.
                    int color = getColorId(hexColor);
                    res[index++] = resources.getColor(color);
                }
            }
        }
        return res;
    }

    public int getColorId(String colorName) {
        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }
}
