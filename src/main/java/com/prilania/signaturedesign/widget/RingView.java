/*
 * An ImageView that paints a filled circle over its image, in either its ring color or a fixed
 * background color, and can add a thin outline. XML attributes set the ring color, the border flag
 * and the border color. The public setters switch isDrawBg or the ring color, then call invalidate
 * so the next onDraw picks the fill.
 */
package com.prilania.signaturedesign.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.prilania.signaturedesign.R;

public class RingView extends ImageView {

    private Paint paint;
    private int ringColor;
    private boolean showBorder;
    private int borderColor;
    /**
     * One dp converted to pixels when the field is initialised, used as the outline's stroke
     * width.
     */
    private int borderWidth = SizeUtils.dp2px(1f);

    private int circleWidth;
    private int bgColor;
    private int mViewWidth;
    private int mViewHeight;

    private boolean isDrawBg = false;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When built from code, attrs is null, so ringColor, showBorder and borderColor keep the
        // Java defaults: 0 (transparent), false and 0.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RingView);
            ringColor = ta.getColor(R.styleable.RingView_ringColor, Color.BLUE);
            showBorder = ta.getBoolean(R.styleable.RingView_showBorder, false);
            borderColor = ta.getColor(R.styleable.RingView_borderColor, Color.WHITE);
            ta.recycle(); //注意回收
        }
        bgColor = Color.parseColor("#7AEFDF");
        circleWidth = dip2px(context, 8);
        paint = new Paint();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first, so the filled circle is painted over it.
        super.onDraw(canvas);
        // The circle is centred at (radius, radius) with radius half the width, so it fits a
        // square view. In a taller view it sits against the top edge.
        int radius = getWidth() / 2; //半径

        int computePadding = circleWidth / 2; //宽度/2

        paint.setStrokeWidth(circleWidth); //环形的宽度
        paint.setAntiAlias(true);  //消除锯齿
        if (isDrawBg) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(bgColor);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ringColor); //颜色
        }

        RectF oval = new RectF(circleWidth / 2, circleWidth / 2, getWidth() - circleWidth / 2, getHeight() - circleWidth / 2); //用于定义的圆弧的形状和大小的界限
        //绘制圆 1、圆心X、Y坐标 2、半径 3、画笔
        canvas.drawCircle(radius, radius, radius, paint);

        if (showBorder) {
            //绘制边框
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            //填充效果为空心
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the path, so shrinking the radius keeps it inside the view.
            // For example, width 100 and a 3px border give a circle of radius 47, whose stroke
            // spans 45.5 to 48.5.
            canvas.drawCircle(radius, radius, radius - borderWidth, paint);
        }
    }

    public void setRingColor(int ringColor){
        // A new ring color also leaves background mode, so the ring color is what gets drawn.
        isDrawBg = false;
        this.ringColor = ringColor;
        invalidate();
    }

    public void setBg(){
        isDrawBg = true;
        invalidate();
    }

    public void clearColor(){
        isDrawBg = false;
        // A color of 0 is fully transparent ARGB, so the circle paints nothing visible and the
        // image drawn by super.onDraw shows through.
        ringColor = 0;
        invalidate();
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5, so 5.
        return (int) (dipValue * scale + 0.5f);
    }
}
