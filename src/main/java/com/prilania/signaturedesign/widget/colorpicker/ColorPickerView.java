package com.prilania.signaturedesign.widget.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A hue/saturation wheel above a brightness slider fed by it. The slider's output is the picked
 * colour; observers receive it on every change, and once when they subscribe.
 */
public class ColorPickerView extends LinearLayout implements ColorObservable {
    private final ColorWheelView wheelView;
    private final BrightnessSliderView brightnessSliderView;
    private final List<ColorObserver> observers = new ArrayList<>();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        wheelView = new ColorWheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        brightnessSliderView = new BrightnessSliderView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (32 * density));
        params.topMargin = (int) (12 * density);
        addView(brightnessSliderView, params);
        // The wheel's picks go only to the slider. It keeps its brightness for a colour marked
        // fromUser and re-emits it, so every colour the observers get carries the slider's
        // brightness.
        wheelView.setObserver(brightnessSliderView);
        // The picker's observers hear only the slider, with the slider's own fromUser and
        // shouldPropagate flags passed through unchanged.
        brightnessSliderView.subscribe((color, fromUser, shouldPropagate) -> {
            for (ColorObserver observer : observers) {
                observer.onColor(color, fromUser, shouldPropagate);
            }
        });
        // No outside observer can be subscribed yet, so this only sets the starting state of the
        // wheel and slider.
        setInitialColor(Color.WHITE);
    }

    /** Puts the wheel and the slider at color and tells the observers, as a change by code. */
    public void setInitialColor(int color) {
        // The wheel moves silently. The slider, told this is a change by code, moves its value to
        // match color and then notifies.
        wheelView.setColor(color);
        brightnessSliderView.onColor(color, false, true);
    }

    @Override
    public int getColor() {
        return brightnessSliderView.getColor();
    }

    @Override
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        // The new observer gets the current colour at once, marked as a change by code.
        observer.onColor(getColor(), false, true);
    }

    @Override
    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }
}
