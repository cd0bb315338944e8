/*
 * Draws a bar chart of readings, one thin rounded bar per list entry, over a dashed grid labelled
 * between whole-number bounds. setData parses each entry's collectData to find those bounds and
 * requests a redraw. onDraw derives a slot width and a pixels-per-unit scale from the measured
 * size, then draws the axes, grid, bars and time labels. onTouchEvent picks the bar under a tap
 * and sets the selection that onDraw reads to draw a popup of that entry's value and time. The
 * next tap hides the popup.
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
import android.view.MotionEvent;
import android.view.View;

import com.soltelor.hegongye.bean.SlopeDeviceBean;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RainLineChart extends View {
    private String TAG = RainLineChart.class.getSimpleName();

    /**
     * Measured size in pixels, refreshed by onMeasure and used by every layout step in onDraw.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Value range of the vertical axis; the defaults give a 0 to 1 axis until setData supplies
     * data.
     */
    private float mMax = 1f;
    private float mMin = 0f;

    /**
     * Recomputed on each draw: pixels per value unit, and slot width per entry. onTouchEvent
     * reuses the last drawn slot width for hit testing.
     */
    float mItemUnitY = 0f;
    float mItemUnitX = 0f;

    private TextPaint mPaint = new TextPaint();
    private Paint mLinePaint = new Paint();
    private Path mPath = new Path();

    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Popup state set by onTouchEvent and read by onDraw; mShowPosition indexes mList.
     */
    private boolean mInfoIsShowing;
    private int mShowPosition;
    private List<SlopeDeviceBean.DeviceDataListBean> mList = new ArrayList<>();

    public RainLineChart(Context context) {
        super(context);
    }

    public RainLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RainLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RainLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An empty list is treated as one slot so the width is never divided by zero. For example,
        // a 1080px view where 60dp is 180px, with 10 entries, gives 90px slots.
        if (mList.size() == 0) {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / 1;
        } else {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / (mList.size());
        }

        // The plot height is the view height less 40dp, spread over the value span. For example,
        // 700px with 40dp at 60px over a span of 4 gives 160px per unit.
        if (mMax == mMin) {
            mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / mMax);
        } else {
            mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(40)) / (mMax - mMin));
        }
        mPath.reset();
        mLinePaint.reset();
        mLinePaint.setColor(Color.parseColor("#DCDFE6"));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mLinePaint.setStyle(Paint.Style.STROKE);

        mPath.moveTo(DisplayUtil.dip2px(50), 0);
        mPath.lineTo(DisplayUtil.dip2px(50), mHeight - DisplayUtil.dip2px(25));
        mPath.lineTo(mWidth, mHeight - DisplayUtil.dip2px(25));
        canvas.drawPath(mPath, mLinePaint);

        // mPaint is reset each frame because the popup leaves it centred and red, which the next
        // frame's axis labels would otherwise inherit.
        mPaint.reset();
        mPaint.setColor(Color.parseColor("#DCDFE6"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(DisplayUtil.dip2px(10));

        float unit = (mMax - mMin)*2 + 1;
        if(unit >= 7){
            unit = 7;
        }
        float unitValue = (mMax - mMin) / (unit - 1);

        for (int i = 0; i < unit; i++) {
            String txt = decimalFormat.format(mMax - unitValue * i);
            // Each dashed line sits where a bar of its label's value ends; the label baseline sits
            // 10dp below it so the text hangs under the line.
            float lineY = mHeight - DisplayUtil.dip2px(24) - (mMax - unitValue * i - mMin) * mItemUnitY;
            float y = DisplayUtil.dip2px(10) + lineY;
            canvas.drawText(txt, DisplayUtil.dip2px(15), y, mPaint);

            mPath.reset();
            mPath.moveTo(DisplayUtil.dip2px(50), lineY);
            mPath.lineTo(mWidth, lineY);
            mLinePaint.setPathEffect(new DashPathEffect(new float[]{DisplayUtil.dip2px(5), DisplayUtil.dip2px(5)}, 0));
            canvas.drawPath(mPath, mLinePaint);
        }

        // The reset drops the grey colour and the dash effect so the bars draw solid, coloured
        // only by their gradient.
        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(5));
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        for (int i = 0; i < mList.size(); i++) {
            // Entries that parse to zero get no bar and no time label, but their slot stays
            // reserved.
            if (StringUtils.str2float(mList.get(i).collectData) != 0) {
                float x = DisplayUtil.dip2px(55) + mItemUnitX * i;
                // This uses the grid's mapping: a value of mMax puts the top 16dp below the view's
                // top, and a value of mMin puts it 24dp above the bottom.
                float top = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(i).collectData) - mMin) * mItemUnitY;

                // Time labels go only under the first, middle (size / 2) and last entries, for
                // example indices 0, 5 and 9 for ten entries.
                if (i == 0 || i == mList.size() / 2 || i == mList.size() - 1) {
                    canvas.drawText(mList.get(i).collectTime, x - DisplayUtil.dip2px(12), mHeight - DisplayUtil.dip2px(10), mPaint);
                }
                // The gradient runs from 30dp above the bottom up to the bar top, so each bar
                // shades over its own height.
                LinearGradient shader = new LinearGradient(x, mHeight - DisplayUtil.dip2px(30), x, top, new int[]{Color.parseColor("#36CBF2"), Color.parseColor("#266DF9")}, null, Shader.TileMode.CLAMP);
                mLinePaint.setShader(shader);
                // Each bar is 5dp wide, centred on its slot position, with its bottom 28dp above
                // the view's bottom.
                canvas.drawRoundRect(
                        new RectF(x - DisplayUtil.dip2px(2.5f), top, (x + DisplayUtil.dip2px(2.5f)), (mHeight - DisplayUtil.dip2px(28))),
                        DisplayUtil.dip2px(5),
                        DisplayUtil.dip2px(5),
                        mLinePaint);
            }
        }

        // Reset again so the popup dot is drawn without the last bar's gradient shader.
        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (mInfoIsShowing) {
            // The dot marks the selected bar's top. A zero-valued entry can still be selected, and
            // its dot sits at the mMin level.
            float x = DisplayUtil.dip2px(55) + mShowPosition * mItemUnitX;
            float y = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(mShowPosition).collectData) - mMin) * mItemUnitY;

            mLinePaint.setColor(Color.parseColor("#00FF00"));
            canvas.drawCircle(x, y, DisplayUtil.dip2px(3), mLinePaint);

            // The centred popup text is pulled back 30dp from the right edge and down to 20dp from
            // the top when it would run above the view.
            if (x + DisplayUtil.dip2px(30) >= mWidth) {
                x = mWidth - DisplayUtil.dip2px(30);
            }
            if (y - DisplayUtil.dip2px(20) <= 0) {
                y = DisplayUtil.dip2px(20);
            }

            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStrokeWidth(DisplayUtil.dip2px(0.5f));
            mPaint.setColor(Color.RED);

            canvas.drawText("数量：" + mList.get(mShowPosition).collectData, x, y + DisplayUtil.dip2px(10), mPaint);
            canvas.drawText("日期：" + mList.get(mShowPosition).collectTime, x, y - DisplayUtil.dip2px(8), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is acted on. A press either opens a popup or, when one is showing,
        // closes it wherever it lands.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!mInfoIsShowing) {
                float x = event.getX();

                for (int i = 0; i < mList.size(); i++) {
                    float x1 = DisplayUtil.dip2px(55) + mItemUnitX * i;
                    float x2;
                    float x3;
                    // The first bar's left neighbour is taken as the axis at 50dp. The last bar's
                    // right neighbour is taken as 10dp past its own centre, so its range ends 5dp
                    // to its right. With 1dp at 1px and 90px slots, bar 0 spans 52.5 to 100 and
                    // bar 1 spans 100 to 190.
                    if (i == 0) {
                        x2 = DisplayUtil.dip2px(50);
                        x3 = DisplayUtil.dip2px(55) + (i + 1) * mItemUnitX;
                    } else if (i == mList.size() - 1) {
                        x2 = DisplayUtil.dip2px(55) + (i - 1) * mItemUnitX;
                        x3 = DisplayUtil.dip2px(65) + (i * mItemUnitX);
                    } else {
                        x2 = DisplayUtil.dip2px(55) + (i - 1) * mItemUnitX;
                        x3 = DisplayUtil.dip2px(55) + (i + 1) * mItemUnitX;
                    }

                    // A bar is hit when the touch lies between the midpoints to its neighbours
                    if (x >= (x2 + x1) / 2 && x <= (x3 + x1) / 2) {
                        mShowPosition = i;
                        mInfoIsShowing = true;
                        postInvalidate();
                        break;
                    }
                }
            } else {
                mInfoIsShowing = false;
                postInvalidate();
            }
        }
        // The popup toggling above happens whatever View's default handling returns.
        return super.onTouchEvent(event);
    }

    /**
     * Null or empty lists are ignored, leaving the previous data shown. The list is held rather
     * than copied, so the caller's later changes appear on the next redraw.
     */
    public void setData(List<SlopeDeviceBean.DeviceDataListBean> list) {
        if (list != null && list.size() > 0) {
            mList = list;
            // A popup shown for the old list is closed, as its index may not exist in this one.
            mInfoIsShowing = false;
           // Both bounds start at the first value, so the scan also works when every value is
           // negative.
           mMax = mMin = StringUtils.str2float(mList.get(0).collectData);
            for (SlopeDeviceBean.DeviceDataListBean rainImpactGather : mList) {
                mMax = StringUtils.str2float(rainImpactGather.collectData) > mMax ? StringUtils.str2float(rainImpactGather.collectData) : mMax;
                mMin = StringUtils.str2float(rainImpactGather.collectData) < mMin ? StringUtils.str2float(rainImpactGather.collectData) : mMin;
            }
            // Bounds are widened to whole numbers, e.g. values from 0.3 to 2.6 give mMin 0 and
            // mMax 3, so the span is always a whole number; equal bounds get a span of 1.
            mMax = (float)Math.ceil(mMax);
            mMin = (float)Math.floor(mMin);
            if (mMax == mMin) {
                mMax = mMin + 1;
            }
            LogUtil.d(TAG,"max = "+mMax+" min = "+mMin);
            // postInvalidate lets setData be called from a thread other than the UI thread.
            postInvalidate();
        }
    }
}
