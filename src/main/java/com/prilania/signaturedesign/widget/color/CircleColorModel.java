/*
 * Immutable value for one colour-row entry. The two factory methods build the kinds used elsewhere
 * in this code, and the flags tell the adapter which kind to draw.
 */
package com.prilania.signaturedesign.widget.color;

/**
 * One item of the colour row: a plain colour, the colour-picker button or the image button.
 */
public class CircleColorModel {
    private final int color;
    private final boolean isColorPicker;
    /**
     * No factory sets this flag; only the public constructor can.
     */
    private final boolean isSelectImage;

    public CircleColorModel(int color, boolean isColorPicker, boolean isSelectImage) {
        this.color = color;
        this.isColorPicker = isColorPicker;
        this.isSelectImage = isSelectImage;
    }

    public static CircleColorModel ofColor(int color) {
        return new CircleColorModel(color, false, false);
    }

    public static CircleColorModel colorPicker() {
        // The picker item carries colour 0, so check isColorPicker before treating getColor as a
        // real colour.
        return new CircleColorModel(0, true, false);
    }

    public int getColor() {
        return color;
    }

    public boolean isColorPicker() {
        return isColorPicker;
    }

    public boolean isSelectImage() {
        return isSelectImage;
    }
}
