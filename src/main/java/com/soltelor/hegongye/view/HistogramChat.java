/*
 * Draws a chart with one thin gradient bar per ChartData entry, its height taken from value2, and
 * a dark line through points taken from value1. Five dashed grid lines sit behind them, and the
 * entry names are drawn along the bottom. setData works out the rounded-up maxima that scale both
 * series, then asks for a new measure and draw. onMeasure sets the width from the screen width and
 * the entry count, and stores the height. onDraw spaces the entries using the screen width, so
 * about four fit in one screen width, and the rest fall in the wider measured area.
 */
package com.soltelor.hegongye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HistogramChat extends View {

    private String TAG = HistogramChat.class.getSimpleName();

    private Context mContext;

    private List<ChartData> mList;

    /**
     * Largest value2 (bars and grid) and largest value1 (line), rounded up; setData never leaves
     * them at zero.
     */
    private float mMaxTotal = 0.0f;
    private float mMaxCount = 0.0f;

    /**
     * mWidth holds the screen width in pixels, not the view's width; mHeight is the measured view
     * height.
     */
    private int mWidth;
    private int mHeight;


    /**
     * Pixels per unit of value2, per unit of value1, and between neighbouring entries.
     */
    float mItemUnitY = 0.0f;
    float mItemCountUnitY = 0.0f;
    float mItemUnitX = 0.0f;

    private TextPaint mPaint;
    private Paint mLinePaint;
    private Path mPath;
    DecimalFormat decimalFormat = new DecimalFormat("0");


    public HistogramChat(Context context) {
        super(context);
        mPaint = new TextPaint();
        mLinePaint = new Paint();
        mPath = new Path();
        mList = new ArrayList<>();
        init(context, null);
    }

    public HistogramChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new TextPaint();
        mLinePaint = new Paint();
        mPath = new Path();
        mList = new ArrayList<>();
        init(context, attrs);
    }

    public HistogramChat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new TextPaint();
        mLinePaint = new Paint();
        mPath = new Path();
        mList = new ArrayList<>();
        init(context, attrs);
    }

    public HistogramChat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPaint = new TextPaint();
        mLinePaint = new Paint();
        mPath = new Path();
        mList = new ArrayList<>();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The screen width is read once here and reused for horizontal spacing in every draw.
        mWidth = getScreenWidth(context);
        mContext = context;
    }

    int mExpandSpec;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Multiplying before dividing keeps integer precision, e.g. a 1080px screen with 5 entries
        // gives 1080 * 6 / 4 = 1620; the parent's width spec is not used.
        mExpandSpec = getScreenWidth(mContext) * (mList.size() + 1) / 4;
        Log.e("====","onMeasure  expandSpec = "+mExpandSpec);
        mExpandSpec = MeasureSpec.makeMeasureSpec(mExpandSpec,MeasureSpec.AT_MOST);

        // With AT_MOST, View's default measuring takes the full 1620 as the measured width.
        super.onMeasure(mExpandSpec, heightMeasureSpec);

        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPath.reset();
        // Both paints are reset and configured again on every draw, because each pass changes
        // their style, width and shader.
        mLinePaint.reset();

        mLinePaint.setColor(Color.parseColor("#E7E7E7"));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mLinePaint.setStyle(Paint.Style.STROKE);

        mPaint.reset();
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(DisplayUtil.dip2px(10));

        if (mList.size() == 0) {
            // An empty list uses the whole span; more than four entries use a quarter of it, e.g.
            // (1080 - 180) / 4 = 225 at a density of 3; otherwise the span is split among the
            // entries.
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / 1;
        } else if (mList.size() > 4) {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / 4;
        } else {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / mList.size();
        }
        // The baseline sits 30dp above the bottom, so the maximum value rises to 10dp below the
        // top.
        mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / mMaxTotal);
        mItemCountUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / mMaxCount);
        // Five grid lines at 0, 25, 50, 75 and 100 percent of mMaxTotal; i = 0 is the baseline.
        float step = mMaxTotal / 4;
        for (int i = 0; i <= 4; i++) {
            float y = mHeight - DisplayUtil.dip2px(30) - i * step * mItemUnitY;
            mPath.reset();
            mPath.moveTo(DisplayUtil.dip2px(50), y);
            // Grid lines run from 50dp to the last entry's span, so an empty list gives lines
            // ending at x 0.
            mPath.lineTo(mItemUnitX * mList.size(), y);
            // Dashes are 5dp on and 5dp off.
            mLinePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtil.dip2px(5), DisplayUtil.dip2px(5)}, 0));
            canvas.drawPath(mPath, mLinePaint);
        }

        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(5));
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mPath.reset();
        for (int i = 0; i < mList.size(); i++) {
            // Entry i is centred at 55dp plus i spacings; the label starts 12dp left of it, with
            // its baseline 5dp above the bottom.
            float x = DisplayUtil.dip2px(55) + i * mItemUnitX;
            canvas.drawText(mList.get(i).name, x - DisplayUtil.dip2px(12), mHeight - DisplayUtil.dip2px(5), mPaint);

            // The value1 points build one path across the loop; it is stroked only after all the
            // bars are drawn.
            float finalCount = mHeight - DisplayUtil.dip2px(30) - StringUtils.str2float(mList.get(i).value1) * mItemCountUnitY;
            if (i == 0) {
                mPath.moveTo(x, finalCount);
            } else {
                mPath.lineTo(x, finalCount);
            }

            float finalPriceX = DisplayUtil.dip2px(55) + i * mItemUnitX;
            float finalPriceY = mHeight - DisplayUtil.dip2px(30) - StringUtils.str2float(mList.get(i).value2) * mItemUnitY;

            // 渐变填充的圆角柱
            LinearGradient linearGradientTower = new LinearGradient(x, mHeight - DisplayUtil.dip2px(30),
                    x, finalPriceY,
                    new int[]{Color.parseColor("#60B7FA"),Color.parseColor("#4AA0E5")
                    }, null, Shader.TileMode.CLAMP);
            // The gradient runs from the baseline to the bar top; the reset below clears it before
            // the line is drawn.
            mLinePaint.setShader(linearGradientTower);
            // Each bar is 5dp wide around x, runs from its value down to 2dp below the baseline,
            // and has 5dp corner radii.
            canvas.drawRoundRect(
                    new RectF(
                            finalPriceX - DisplayUtil.dip2px(2.5f),
                            finalPriceY,
                            finalPriceX +  DisplayUtil.dip2px(2.5f),
                            mHeight - DisplayUtil.dip2px(28)),
                    DisplayUtil.dip2px(5),
                    DisplayUtil.dip2px(5),
                    mLinePaint);
        }

        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(3));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#535252"));
        // Stroked last, so the line lies over the bars.
        canvas.drawPath(mPath, mLinePaint);

        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }



    /***
     * 设置图表数据
     * @param chartDatas
     */

    public void setData(List<ChartData> chartDatas) {
        // The maxima start from the first entry rather than from zero; null or empty input becomes
        // an empty list with maxima of 1.
        if (chartDatas != null && chartDatas.size() > 0) {
            mMaxTotal = StringUtils.str2float((chartDatas.get(0).value2));
            mMaxCount = StringUtils.str2float((chartDatas.get(0).value1));
        } else {
            chartDatas = new ArrayList<>();
            mMaxTotal = 1;
            mMaxCount = 1;
        }
        // The caller's list is kept itself, so later changes to it show up on the next draw.
        mList = chartDatas;
        for (ChartData chartData : mList) {
            mMaxTotal = StringUtils.str2float((chartData.value2)) > mMaxTotal ? StringUtils.str2float((chartData.value2)) : mMaxTotal;
            mMaxCount = StringUtils.str2float((chartData.value1)) > mMaxCount ? StringUtils.str2float((chartData.value1)) : mMaxCount;
        }

        // Rounding up keeps the grid steps tidy, e.g. a maximum of 87.3 becomes 88, giving steps
        // of 22.
        mMaxTotal = (float) Math.ceil(mMaxTotal);
        mMaxCount = (float) Math.ceil(mMaxCount);
        LogUtil.d(TAG, "mMaxTotal = " + mMaxTotal);
        LogUtil.d(TAG, "mMaxCount = " + mMaxCount);
        // A zero maximum becomes 1 so that the per-unit divisions in onDraw stay finite.
        mMaxTotal = mMaxTotal == 0 ? 1 : mMaxTotal;
        mMaxCount = mMaxCount == 0 ? 1 : mMaxCount;
        // The width follows the entry count, so the view is measured again.
        requestLayout();
        postInvalidate();

    }

    /**
     * Reads the display width from the resources, independent of this view's size.
     */
    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
