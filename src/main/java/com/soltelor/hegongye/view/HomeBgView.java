/*
 * Paints a background arc: a disc centred horizontally and far above the view, whose lower edge
 * shows across the top of the view. The styled attributes are obtained and released without
 * reading any value. Each onDraw builds a fresh paint.
 */
package com.soltelor.hegongye.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.soltelor.hegongye.R;

public class HomeBgView extends View {


    private Paint mPaint;

    public HomeBgView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public HomeBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public HomeBgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeBgView);

            array.recycle();
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int start = Color.parseColor("#0090FF");
        int end = Color.parseColor("#0090FF");

        //创建画笔
        mPaint = new Paint();
        //设置画笔颜色
        mPaint.setColor(Color.BLUE);
        //设置抗锯齿
        mPaint.setAntiAlias(true);
        //设置画笔线的宽度
        mPaint.setStrokeWidth(3f);
        //设置画笔类型
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setTextSize(20f);

        // A right-to-left gradient between start and end. Both are the same color, so the fill is
        // solid; the shader's color replaces the paint's own color.
        LinearGradient linearGradient = new LinearGradient(getWidth(), 0, 0, 0, start, end,
                Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);

        // The centre is 1.4 widths above the top and the radius is 1.6 widths, so the edge dips
        // 0.2 widths into the view at the middle. E.g. on a 1000px view that is 200px, easing to
        // about 120px at both sides.
        canvas.drawCircle(getWidth() / 2, -getWidth() * 1.4f, getWidth() * 1.6f, mPaint);


    }
}
