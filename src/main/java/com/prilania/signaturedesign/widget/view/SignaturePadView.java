/*
 * Records touch strokes as paths, each paired by index with the pen colour current when the stroke
 * began, and redraws all of them in order after every change. setPenColor affects only later
 * strokes, and clear empties both lists.
 */
package com.prilania.signaturedesign.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing pad: each finger stroke is kept as a path with the pen colour it was drawn in.
 */
public class SignaturePadView extends View {
    private final List<Path> paths = new ArrayList<>();
    /**
     * Parallel to paths: colors.get(i) is the colour of paths.get(i). Both lists grow only on
     * ACTION_DOWN and empty only in clear.
     */
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int penColor = Color.BLACK;
    private Path currentPath;

    public SignaturePadView(Context context) {
        this(context, null);
    }

    public SignaturePadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    /** Colour of the strokes drawn from now on; earlier strokes keep theirs. */
    public void setPenColor(int color) {
        penColor = color;
    }

    public int getPenColor() {
        return penColor;
    }

    public void clear() {
        // currentPath is left as it is, so a move that arrives without a new touch-down extends a
        // path that is no longer drawn.
        paths.clear();
        colors.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return paths.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            // One Paint is shared by all strokes, so its colour is set again for each one.
            paint.setColor(colors.get(i));
            canvas.drawPath(paths.get(i), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // The path is listed at once, so isEmpty turns false on the first touch-down, even
                // before any move.
                paths.add(currentPath);
                colors.add(penColor);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    // Moves that come before any touch-down are not handled.
                    return false;
                }
                currentPath.lineTo(x, y);
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }
}
