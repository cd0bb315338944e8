/*
 * Draws a grouped bar chart. setData stores a list of groups, each holding (key, numeric string)
 * pairs; it takes the rounded-up peak as the vertical scale, gives each distinct key a color, then
 * asks for layout and redraw. onMeasure widens the view in step with the group count and saves the
 * height the parent offers. onDraw uses that height and the scale to draw five dashed grid lines
 * and one thin rounded bar per pair, with vertical positions counted up from the bottom edge.
 */
package com.soltelor.hegongye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistogramMoreChat extends View {

    private Context mContext;
    /**
     * Height from the parent's measure spec, saved in onMeasure; every vertical position in onDraw
     * is measured from it.
     */
    private int mHeight;

    /**
     * Full display width in pixels, not the view's own width; onDraw splits it, less 60dp, into
     * columns.
     */
    private int mWidth;

    private String TAG = HistogramMoreChat.class.getSimpleName();

    /**
     * Top of the value scale: the rounded-up peak, at least 1, set by setData; the top grid line
     * sits at this value.
     */
    private float mMaxTotal = 0;
    float mItemUnitY = 0;
    float mItemUnitX = 0;

    /**
     * Bar color per key (ChartData.value1), rebuilt in setData and read in onDraw.
     */
    private Map<String, Integer> colorMap = new HashMap<>();
    private TextPaint mPaint = new TextPaint();
    private Paint mLinePaint = new Paint();
    private Path mPath = new Path();

    int mExpandSpec;


    DecimalFormat decimalFormat=new DecimalFormat("0");//格式化小数


    public HistogramMoreChat(Context context) {
        super(context);
        init(context, null);
    }

    public HistogramMoreChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public HistogramMoreChat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public HistogramMoreChat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mWidth = getScreenWidth(context);
        this.mContext = context;
    }

    private List<ChartThreeData> mList = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A quarter of the screen per group plus one extra quarter: 3 groups give the full screen
        // width, 7 groups give two screen widths.
        mExpandSpec = (mList.size()+1) * getScreenWidth(mContext)/4;
        Log.e("====","onMeasure  expandSpec = " + mExpandSpec);
        // The parent's width spec is not used; View's default measuring takes this AT_MOST size as
        // the width.
        mExpandSpec = MeasureSpec.makeMeasureSpec(mExpandSpec, MeasureSpec.AT_MOST);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        mHeight = heightSize;
        Log.e("====","onMeasure  heightSize = " + heightSize);

        super.onMeasure(mExpandSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        mPath.reset();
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


        // Column width. With no groups one column spans the area, up to 3 groups share it, and
        // above 3 each column stays a third, so the content runs past the screen. E.g. a 1080px
        // screen at density 3 leaves 900px: 2 groups get 450px each, 5 groups 300px each.
        if (mList.size() == 0) {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / 1;
        } else if (mList.size() > 3) {
            // 如果数据量大于三时 ，会出现滑动，因为自定义view宽度的测量
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / 3;
        } else {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / mList.size();
        }

        // Pixels per unit: the plot spans mHeight less 40dp, from 30dp above the bottom to 10dp
        // below the top. E.g. at density 1, height 200 and scale 57 give 160/57 ≈ 2.81px per unit.
        mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / mMaxTotal);

        // Five dashed lines at 0, 1/4, 1/2, 3/4 and the whole scale, running from 50dp to the
        // right end of the last column.
        float step = mMaxTotal / 4;
        for (int i = 0; i <= 4; i++) {
            float itemY = mHeight - DisplayUtil.dip2px(30) - i * step * mItemUnitY;
            mPath.reset();
            mPath.moveTo(DisplayUtil.dip2px(50), itemY);
            mPath.lineTo(mItemUnitX * mList.size(), itemY);
            mLinePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtil.dip2px(5), DisplayUtil.dip2px(5)}, 0));

            canvas.drawPath(this.mPath, this.mLinePaint);

        }

        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(5));
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);


        float itemX = 0;
        mPath.reset();
        for (int i = 0; i < mList.size(); i++) {
            // Groups start 55dp in and sit one column apart; the group name is drawn at that x,
            // 5dp above the bottom edge.
            itemX = DisplayUtil.dip2px(55) + i * mItemUnitX;

            canvas.drawText(mList.get(i).name, itemX, mHeight - DisplayUtil.dip2px(5), mPaint);

            for (int j = 0; j < mList.get(i).value1.size(); j++) {
                // Bars sit 13dp apart. Each is 5dp wide, centred on xx, and runs from its value
                // down to 2dp below the baseline. E.g. a value of 28.5 at 2.81px per unit reaches
                // about 80px above the baseline.
                float xx = itemX + DisplayUtil.dip2px(13) *  j;
                float sy = mHeight - DisplayUtil.dip2px(30) - StringUtils.str2float(mList.get(i).value1.get(j).value2) * mItemUnitY;

                mLinePaint.setColor(colorMap.get(mList.get(i).value1.get(j).value1));

                canvas.drawRoundRect(new RectF(xx - DisplayUtil.dip2px(2.5f), sy, xx + DisplayUtil.dip2px(2.5f), mHeight - DisplayUtil.dip2px(28)), DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), mLinePaint);

            }
        }

        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(3));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.parseColor("#535252"));

        canvas.drawPath(mPath, mLinePaint);


        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }


    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<ChartThreeData> list) {

        // Both branches reset the scale to 1; null or empty input leaves an empty list.
        if (list != null && list.size() > 0) {
            mMaxTotal = 1;
            mList = list;
        } else {
            mList = new ArrayList<>();
            mMaxTotal = 1;
        }

        //颜色
        int seriesColor = Color.parseColor("#007bff");
        colorMap.clear();
        // The scale starts at 1, so mMaxTotal stays at least 1 before it is rounded up.
        for (ChartThreeData data : mList) {

            for (ChartData chartData : data.value1) {
                mMaxTotal = StringUtils.str2float(chartData.value2) >
                        mMaxTotal ? StringUtils.str2float(chartData.value2) : mMaxTotal;

                // Each new series name gets the previous color plus 33000, in the order of first
                // appearance, as the legend does.
                if (!colorMap.containsKey(chartData.value1)) {
                    seriesColor += 33000;
                    colorMap.put(chartData.value1, seriesColor);
                }
            }

        }

        // Rounds up, e.g. a peak of 56.4 becomes 57, as the value column (TextViewChat) beside the
        // chart does with the same values, so the top line is at its top label.
        mMaxTotal = (float) Math.ceil(mMaxTotal);
        LogUtil.d(TAG, "mMaxTotal = " + mMaxTotal);

        mMaxTotal = (mMaxTotal == 0) ? 1f : mMaxTotal;
        // The width follows the item count, so the view is measured again; call on the UI thread.
        requestLayout();
        // postInvalidate schedules onDraw, which rereads mList, mMaxTotal and colorMap.
        postInvalidate();

    }


    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
