/*
 * A ColorSliderView whose value is the HSV brightness of a color. Its track shades baseColor from
 * brightness 0 to 1. The color it builds keeps baseColor's hue and saturation and takes
 * currentValue as the brightness.
 */
package com.prilania.signaturedesign.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

public class BrightnessSliderView extends ColorSliderView {
    public BrightnessSliderView(final Context context) {
        super(context);
    }

    public BrightnessSliderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightnessSliderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float resolveValue(final int color) {
        float hsv[] = new float[3];
        Color.colorToHSV(color, hsv);
        // Index 2 of the HSV array is brightness, from 0 to 1.
        return hsv[2];
    }

    /**
     * The gradient runs from the top-left corner to the bottom-right, so it depends on the view's
     * current size. CLAMP holds the end colors beyond that line.
     */
    @Override
    protected void configurePaint(final Paint colorPaint) {
        float hsv[] = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // Brightness 0 gives black whatever the hue and saturation.
        hsv[2] = 0.0f;
        final int startColor = Color.HSVToColor(hsv);
        hsv[2] = 1.0f;
        final int endColor = Color.HSVToColor(hsv);

        //由暗到亮的渐变
        colorPaint.setShader(new LinearGradient(0.0f, 0.0f, getWidth(), getHeight(), startColor,endColor, Shader.TileMode.CLAMP));
    }

    @Override
    protected int assembleColor() {
        float hsv[] = new float[3];
        Color.colorToHSV(baseColor, hsv);
        // For example, on pure red (hue 0, saturation 1), a currentValue of 0.5 gives a
        // half-bright red.
        hsv[2] = currentValue;
        return Color.HSVToColor(hsv);
    }
}
