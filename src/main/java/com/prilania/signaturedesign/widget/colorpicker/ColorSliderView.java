package com.prilania.signaturedesign.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal bar whose value (0..1) changes one component of baseColor. A drag moves the value and
 * tells the observers assembleColor(); a colour from the observed source becomes baseColor.
 */
public abstract class ColorSliderView extends View implements ColorObservable, ColorObserver {
    /**
     * Until the first onColor, the bar shows white at full value.
     */
    protected int baseColor = Color.WHITE;
    protected float currentValue = 1f;
    private final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final List<ColorObserver> observers = new ArrayList<>();

    public ColorSliderView(Context context) {
        this(context, null);
    }

    public ColorSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        selectorPaint.setColor(Color.DKGRAY);
    }

    /** The slider value (0..1) that reproduces the given colour. */
    protected abstract float resolveValue(int color);

    /** Sets the shader of the bar for the current baseColor. */
    protected abstract void configurePaint(Paint colorPaint);

    /** The colour for baseColor at currentValue. */
    protected abstract int assembleColor();

    /** The selector's radius; the bar runs between the centres of its two end positions. */
    private float selectorRadius() {
        // Half the height minus the stroke width keeps the stroke inside the view. For example,
        // height 40 and stroke 2 give r 18.
        return getHeight() / 2f - selectorPaint.getStrokeWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = selectorRadius();
        float h = getHeight();
        // The bar is half the view's height and inset by r on both sides, so value 0 and value 1
        // put the selector's centre on the bar's ends.
        barRect.set(r, h / 4, getWidth() - r, h * 3 / 4);
        configurePaint(colorPaint);
        canvas.drawRoundRect(barRect, h / 4, h / 4, colorPaint);
        canvas.drawCircle(r + currentValue * barRect.width(), h / 2, r, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // ACTION_UP also moves the value, so the point where the finger lifts is the final one.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float r = selectorRadius();
            float range = getWidth() - 2 * r;
            // The range is 0 or less while the view is narrower than the selector, for example
            // before layout. The event is still consumed but changes nothing, which avoids
            // dividing by zero.
            if (range > 0) {
                // For example, width 200, height 40 and stroke 2 give r 18 and range 164. x 0
                // gives 0, and x 200 gives 1.11, which is clamped to 1.
                currentValue = Math.max(0f, Math.min(1f, (event.getX() - r) / range));
                invalidate();
                notifyObservers(assembleColor(), true, true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A colour from the source becomes baseColor. A colour set by code (not fromUser) also moves the
     * value to match it; a colour from the user keeps the slider's value.
     */
    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        baseColor = color;
        if (!fromUser) {
            // resolveValue runs only for colours set by code. A wheel drag keeps the user's value.
            currentValue = resolveValue(color);
        }
        invalidate();
        // With shouldPropagate false, baseColor and the value change silently. Any colour sent on
        // always carries shouldPropagate true.
        if (shouldPropagate) {
            notifyObservers(assembleColor(), fromUser, true);
        }
    }

    private void notifyObservers(int color, boolean fromUser, boolean shouldPropagate) {
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, shouldPropagate);
        }
    }

    @Override
    public int getColor() {
        // This is computed each time from baseColor and currentValue. Nothing is cached.
        return assembleColor();
    }

    @Override
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }
}
