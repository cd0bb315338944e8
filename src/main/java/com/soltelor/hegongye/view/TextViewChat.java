/*
 * Paints a white panel with five whole-number Y labels running from the rounded-up maximum of the
 * list's value1 entries down to 0. setData computes that maximum and the pixels per unit from the
 * current height, then requests a redraw. onMeasure recomputes the pixels per unit from the
 * measured height, and onDraw places the labels using both values.
 */
package com.soltelor.hegongye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TextViewChat extends View {

    private Context mContext;

    private String TAG = TextViewChat.class.getSimpleName();

    private int mWidth;
    private int mHeight;

    /**
     * The top label value: the largest value rounded up, replaced by 1 when the list is absent or
     * empty or the maximum rounds to 0.
     */
    private float mMax = 0;
    /**
     * Pixels per value unit over the view height minus 40dp; 30dp are left below the 0 label and
     * 10dp above the top one.
     */
    float mItemUnitY = 0;

    private TextPaint mPaint = new TextPaint();
    private Path mPath = new Path();
    DecimalFormat decimalFormat = new DecimalFormat("0");
    private List<TextChartData> mList = new ArrayList<>();
    int mExpandSpec;

    public TextViewChat(Context context) {
        super(context);
        init(context, null);
    }

    public TextViewChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextViewChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextViewChat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // setData may come before the first layout (the view shown from GONE), so the scale is
        // taken again from the measured height.
        mHeight = getMeasuredHeight();
        mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / mMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        setBackgroundColor(Color.WHITE);

        //绘制Y轴刻度
        mPath.reset();
        mPaint.reset();
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(DisplayUtil.dip2px(10));

        // Five labels a quarter of mMax apart, so mMax 8 reads 8, 6, 4, 2, 0. Label i is drawn at
        // mHeight - 30dp minus its value times mItemUnitY. The top label therefore lands 10dp from
        // the top, and 0 lands 30dp above the bottom.
        float step = mMax / 4;
        for (int i = 0; i <= 4; i++) {
            String text = decimalFormat.format(mMax - step*i);
            float y =  mHeight - DisplayUtil.dip2px(30) - (4-i)*step*mItemUnitY;
            canvas.drawText(text, DisplayUtil.dip2px(25), y, mPaint);
        }
    }

    /**
     * Size is read here and again in onMeasure, so a call before layout is rescaled when the view
     * is measured.
     */
    public void setData(List<TextChartData> list) {
        mWidth = getWidth();
        mHeight = getHeight();
        if (list != null && list.size() > 0) {
            // The maximum starts from the first value, so a list of only negatives keeps a
            // negative maximum. An absent or empty list is replaced by an empty one with a top of
            // 1.
            mMax = StringUtils.str2float(list.get(0).value1);
        } else {
            list = new ArrayList<>();
            mMax = 1;
        }

        mList = list;
        for (TextChartData chartData : mList) {
            mMax = StringUtils.str2float(chartData.value1) > mMax ? StringUtils.str2float(chartData.value1) : mMax;
        }
        // Rounded up so the top label is a whole number; all zeros give a top label of 1.
        mMax = (float) (Math.ceil(mMax));
        LogUtil.d(TAG, "max = " + mMax);
        mMax = mMax == 0 ? 1 : mMax;
        mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / mMax);
        postInvalidate();
    }

    /**
     * 获取屏幕宽度(px)
     */
    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
