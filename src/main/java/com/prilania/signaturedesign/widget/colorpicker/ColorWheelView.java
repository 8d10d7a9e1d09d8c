/*
 * Draws a disc on which the angle picks the hue and the distance from the centre picks the
 * saturation, and reports the user's picks at full brightness. Layout keeps the view square.
 * onSizeChanged builds a hue sweep shader and a white-to-clear radial shader from the same radius
 * that onDraw and onTouchEvent use. A touch updates the shared hsv array, redraws and passes the
 * colour to the single observer, while setColor changes the array without telling anyone.
 */
package com.prilania.signaturedesign.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Square hue/saturation wheel at full brightness: the angle from the centre (clockwise from the
 * right) is the hue, the distance from the centre over the radius is the saturation.
 */
public class ColorWheelView extends View {
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue, saturation and value. Index 2 stays 1, since only setColor writes it and touches change
     * just indices 0 and 1.
     */
    private final float[] hsv = {0f, 0f, 1f};
    private ColorObserver observer;

    public ColorWheelView(Context context) {
        this(context, null);
    }

    public ColorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        selectorPaint.setColor(Color.DKGRAY);
    }

    /** Told of every colour the user picks. */
    void setObserver(ColorObserver observer) {
        this.observer = observer;
    }

    /** Moves the selector to the hue and saturation of color without telling the observer. */
    void setColor(int color) {
        Color.colorToHSV(color, hsv);
        // Brightness is dropped so that the wheel always holds the full-value colour; in the
        // picker, the slider applies the brightness afterwards.
        hsv[2] = 1f;
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    private float radius() {
        // Insets the disc by four stroke widths, the selector's own radius, so that a selector at
        // the rim stays inside the view: a 300 px view with stroke 4 gives 150 - 16 = 134.
        return Math.min(getWidth(), getHeight()) / 2f - selectorPaint.getStrokeWidth() * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f;
        huePaint.setShader(new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN,
                Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        // RadialGradient rejects a radius of zero or less, so a view too small for the inset still
        // gets a shader of radius 1.
        saturationPaint.setShader(new RadialGradient(cx, cy, Math.max(radius(), 1f), Color.WHITE,
                Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        canvas.drawCircle(cx, cy, r, huePaint);
        canvas.drawCircle(cx, cy, r, saturationPaint);
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(cx + (float) (Math.cos(angle) * hsv[1] * r),
                cy + (float) (Math.sin(angle) * hsv[1] * r), selectorPaint.getStrokeWidth() * 4, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            float r = radius();
            if (r > 0) {
                // atan2 gives -180..180 with y growing downwards, and adding 360 before the
                // remainder maps this to 0..360. A touch straight above the centre (dx 0, dy -50)
                // gives -90 + 360 = 270.
                hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / r);
                invalidate();
                if (observer != null) {
                    observer.onColor(getColor(), true, true);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
