/*
 * Draws three series (x, y, z) from a device data list as red, green and blue lines over a dashed
 * grid with up to seven Y labels, and shows a tooltip for a tapped point. setData finds the
 * floored minimum and the ceiled maximum over all three series, keeps the minimum in mTempMin and
 * the shifted span in mMax, then requests a redraw. onDraw turns that span, and the size saved by
 * onMeasure, into pixel units per value and per point. onTouchEvent reuses the horizontal unit
 * from the last draw to pick a point index and toggle the tooltip. The left 50dp hold the Y labels
 * and the bottom 25dp hold the time labels.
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
import android.view.MotionEvent;
import android.view.View;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.SlopeDeviceBean;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SlopeLineChart extends View {

    private String TAG = SlopeLineChart.class.getSimpleName();

    private int mWidth;
    private int mHeight;

    /**
     * After setData this is the top of the shifted range, the ceiled maximum minus the floored
     * minimum, and it is never left equal to mMin because equal bounds become 1; before any data
     * it is 1.
     */
    private float mMax = 1;
    private float mMin = 0;
    /**
     * Floored minimum of all three series; it is subtracted from each value when plotting and
     * added back to each Y label.
     */
    private float mTempMin = 0;
    /**
     * Both units are recomputed on every draw; onTouchEvent reads mItemUnitX, so a press before
     * the first draw sees 0.
     */
    float mItemUnitY = 0;
    float mItemUnitX = 0;

    /**
     * True while the tooltip for mShowPosition is drawn; each press toggles it.
     */
    private boolean mInfoIsShowing;
    /**
     * Index into mList of the point the tooltip describes; it is set only by a press that falls in
     * that point's strip.
     */
    private int mShowPosition;
    private TextPaint mPaint = new TextPaint();
    private Paint mLinePaint = new Paint();
    private Path mPath = new Path();
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private List<SlopeDeviceBean.DeviceDataListBean> mList = new ArrayList<>();

    public SlopeLineChart(Context context) {
        super(context);
    }

    public SlopeLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlopeLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlopeLineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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

        if (mList.size() == 0) {
            // The width left after the 50dp label column and a 10dp right margin is split into one
            // slot per point. dip2px returns an int, so this is integer division and truncates:
            // 820 px over 7 points gives 117. An empty list uses one slot so the value stays
            // finite.
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / 1;
        } else {
            mItemUnitX = (mWidth - DisplayUtil.dip2px(60)) / mList.size();
        }
        // Pixels per unit of the shifted range over the plot height above the 25dp time strip; a
        // range of 0..8 over a 400 px plot gives 50 px per unit.
        if (mMax == mMin) {
            mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(25)) / mMax);
        } else {
            mItemUnitY = Math.abs((mHeight - DisplayUtil.dip2px(25)) / (mMax - mMin));
        }

        //绘制坐标轴
        mPath.reset();
        mLinePaint.reset();
        mLinePaint.setColor(Color.parseColor("#DCDFE6"));
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mLinePaint.setStyle(Paint.Style.STROKE);

        // The Y axis runs 50dp from the left and the X axis 25dp above the bottom, leaving room
        // for the labels on each side.
        mPath.moveTo(DisplayUtil.dip2px(50), 0);
        mPath.lineTo(DisplayUtil.dip2px(50), mHeight - DisplayUtil.dip2px(25));
        mPath.lineTo(mWidth, mHeight - DisplayUtil.dip2px(25));

        canvas.drawPath(mPath, mLinePaint);

        //绘制Y轴刻度
        mPaint.reset();
        mPaint.setColor(Color.parseColor("#DCDFE6"));
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DisplayUtil.dip2px(1));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(DisplayUtil.dip2px(10));

        // Two labels per unit of span plus one, capped at seven. A span of 1 gives 3 labels 0.5
        // apart, and a span of 2 gives 5 labels 0.5 apart. A span of 3 or more gives 7 labels, for
        // example 8/6 apart for a span of 8.
        float num = (mMax - mMin) * 2 + 1;
        if (num >= 7) {
            num = 7;
        }
        float step = (mMax - mMin)/(num - 1);

        for (int i = 0; i < num; i++) {
            // Adding mTempMin undoes the shift from setData. With data from -2.3 to 4.6 the span is
            // 0..8 and the shift is 3, so labels run 5.00, 3.67, … down to -3.00.
            String text = decimalFormat.format(mMax - step * i + mTempMin);
            // Label i sits 10dp below grid line i. The grid lines split the plot height into num -
            // 1 equal bands, from the maximum at the top to the minimum at the axis.
            float y = DisplayUtil.dip2px(10) + (mHeight - DisplayUtil.dip2px(25)) * i / (num - 1);
            canvas.drawText(text, DisplayUtil.dip2px(15), y, mPaint);

            //绘制Y轴水平主线
            mPath.reset();
            mPath.moveTo(DisplayUtil.dip2px(50), (mHeight - DisplayUtil.dip2px(25)) * i / (num - 1));
            mPath.lineTo(mWidth, (mHeight - DisplayUtil.dip2px(25)) * i / (num - 1));
            // The dash effect stays on mLinePaint after the loop until the reset before the
            // curves, so the curves are drawn solid.
            DashPathEffect pathEffect = new DashPathEffect(new float[]{DisplayUtil.dip2px(5), DisplayUtil.dip2px(5)}, 0);
            mLinePaint.setPathEffect(pathEffect);
            canvas.drawPath(mPath, mLinePaint);
        }

        //绘制曲线
        Path pathX = new Path();
        Path pathY = new Path();
        Path pathZ = new Path();
        LogUtil.d(TAG, "mWidth =" + mWidth + " unit = " + mItemUnitX);

        for (int i = 0; i < mList.size(); i++) {
            float x = (DisplayUtil.dip2px(50) + i * mItemUnitX);
            LogUtil.d(TAG, "x =" + x + " unit = " + mItemUnitX);

            // Values are drawn shifted down by mTempMin, so the floored minimum sits on the line at
            // mHeight - 24dp. pointX, pointY and pointZ are screen y positions of the x, y and z
            // series.
            float pointX = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(i).x) - mTempMin) * mItemUnitY;
            float pointY = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(i).y) - mTempMin) * mItemUnitY;
            float pointZ = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(i).z) - mTempMin) * mItemUnitY;

            // The first point starts each path. Only the first, middle (size / 2) and last points
            // get a time label, drawn starting 50dp left of the point; with two points the middle
            // and last are the same index.
            if (i == 0) {
                canvas.drawText(mList.get(i).collectTime, x - DisplayUtil.dip2px(50), mHeight - DisplayUtil.dip2px(10), mPaint);
                pathX.moveTo(x, pointX);
                pathY.moveTo(x, pointY);
                pathZ.moveTo(x, pointZ);
            } else {
                if (i == mList.size() - 1 || i == mList.size() / 2) {
                    canvas.drawText(mList.get(i).collectTime, x - DisplayUtil.dip2px(50), mHeight - DisplayUtil.dip2px(10), mPaint);
                }

                pathX.lineTo(x, pointX);
                pathY.lineTo(x, pointY);
                pathZ.lineTo(x, pointZ);
            }
        }

        // The reset clears the dash effect and the grey color left from the grid before the three
        // series get 2dp strokes.
        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(DisplayUtil.dip2px(2));
        mLinePaint.setStyle(Paint.Style.STROKE);

        mLinePaint.setColor(Color.RED);
        canvas.drawPath(pathX, mLinePaint);

        mLinePaint.setColor(Color.GREEN);
        canvas.drawPath(pathY, mLinePaint);

        mLinePaint.setColor(Color.BLUE);
        canvas.drawPath(pathZ, mLinePaint);

        // A second reset, so the tooltip dots, line and box are drawn filled.
        mLinePaint.reset();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        //绘制点
        if (mInfoIsShowing) {

            // These use the same formulas as the curve loop, so the dots land on the drawn points;
            // mShowPosition belongs to the current list because setData clears the flag.
            float xx = (DisplayUtil.dip2px(50) + mShowPosition * mItemUnitX);
            float pX = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(mShowPosition).x) - mTempMin) * mItemUnitY;
            float pY = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(mShowPosition).y) - mTempMin) * mItemUnitY;
            float pZ = mHeight - DisplayUtil.dip2px(24) - (StringUtils.str2float(mList.get(mShowPosition).z) - mTempMin) * mItemUnitY;

            // The box is centered vertically in the plot area wherever the point lies.
            float boxCenterY = (mHeight - DisplayUtil.dip2px(24)) / 2;

            mLinePaint.setColor(Color.BLACK);
            canvas.drawCircle(xx, pX, DisplayUtil.dip2px(3), mLinePaint);
            canvas.drawCircle(xx, pY, DisplayUtil.dip2px(3), mLinePaint);
            canvas.drawCircle(xx, pZ, DisplayUtil.dip2px(3), mLinePaint);

            //绘制竖线
            canvas.drawLine(xx, 0, xx, mHeight - DisplayUtil.dip2px(25), mLinePaint);

            //绘制提示框
            if (xx - DisplayUtil.dip2px(65) <= DisplayUtil.dip2px(50)) {
                xx = DisplayUtil.dip2px(50) + DisplayUtil.dip2px(65);
            }
            if (xx + DisplayUtil.dip2px(65) >= mWidth) {
                xx = mWidth - DisplayUtil.dip2px(65);
            }
            mLinePaint.setColor(getContext().getResources().getColor(R.color.light));
            // The box is 60dp tall and filled with the app's light color resource.
            RectF rectF = new RectF(xx - DisplayUtil.dip2px(65), boxCenterY + DisplayUtil.dip2px(30), xx + DisplayUtil.dip2px(65), boxCenterY - DisplayUtil.dip2px(30));
            canvas.drawRoundRect(rectF, DisplayUtil.dip2px(5), DisplayUtil.dip2px(5), mLinePaint);

            //绘制提示文字
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStrokeWidth(DisplayUtil.dip2px(0.5f));
            mPaint.setColor(Color.parseColor("#ffffff"));
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // top is negative and bottom positive, so subtracting half their sum centers the text
            // on boxCenterY.
            float fontTotalHeight = (fontMetrics.top + fontMetrics.bottom);
            int offY = (int) (boxCenterY - fontTotalHeight / 2);
            // Four rows are spaced two eighths of 65dp apart, using integer division of the pixel
            // value: the date and x rows sit above the center and the y and z rows below it.
            // Together they span about 49dp of the 60dp box.
            int hourLineY = offY - (DisplayUtil.dip2px(65) / 8) * 3;
            int xLineY = offY - (DisplayUtil.dip2px(65) / 8) * 1;
            int yLineY = offY + (DisplayUtil.dip2px(65) / 8) * 1;
            int zLineY = offY + (DisplayUtil.dip2px(65) / 8) * 3;

            String timeInfo = "日期：" + mList.get(mShowPosition).collectTime;
            canvas.drawText(timeInfo, xx, hourLineY, mPaint);

            String xInfo = "X轴：" + mList.get(mShowPosition).x;
            canvas.drawText(xInfo, xx, xLineY, mPaint);

            String yInfo = "Y轴：" + mList.get(mShowPosition).y;
            canvas.drawText(yInfo, xx, yLineY, mPaint);

            String zInfo = "Z轴：" + mList.get(mShowPosition).z;
            canvas.drawText(zInfo, xx, zLineY, mPaint);
        }

    }

    public void setData(List<SlopeDeviceBean.DeviceDataListBean> list) {
        // A null or empty list is ignored, so the previous list and scale stay in place.
        if (list == null || list.size() <= 0) {
            return;
        }
        mList = list;
        // A tooltip shown for the old list is closed, as its index may not exist in this one.
        mInfoIsShowing = false;

        // Each series' maximum and minimum start from the first item and widen over the whole
        // list, including the first item again.
        float dataMaxX = StringUtils.str2float(mList.get(0).x);
        float dataMaxY = StringUtils.str2float(mList.get(0).y);
        float dataMaxZ = StringUtils.str2float(mList.get(0).z);
        float dataMinX = StringUtils.str2float(mList.get(0).x);
        float dataMinY = StringUtils.str2float(mList.get(0).y);
        float dataMinZ = StringUtils.str2float(mList.get(0).z);
        for (SlopeDeviceBean.DeviceDataListBean dataListBean : mList) {
            if (StringUtils.str2float(dataListBean.x) > dataMaxX) {
                dataMaxX = StringUtils.str2float(dataListBean.x);
            }
            // "Not greater" means less or equal, so this keeps the minimum just as a plain < test
            // would; the z branch reaches the same result through continue.
            if (!(StringUtils.str2float(dataListBean.x) > dataMinX)) {
                dataMinX = StringUtils.str2float(dataListBean.x);
            }

            if (StringUtils.str2float(dataListBean.y) > dataMaxY) {
                dataMaxY = StringUtils.str2float(dataListBean.y);
            }
            if (!(StringUtils.str2float(dataListBean.y) > dataMinY)) {
                dataMinY = StringUtils.str2float(dataListBean.y);
            }

            if (StringUtils.str2float(dataListBean.z) > dataMaxZ) {
                dataMaxZ = StringUtils.str2float(dataListBean.z);
            }
            if (StringUtils.str2float(dataListBean.z) > dataMinZ) {
                continue;
            }
            dataMinZ = StringUtils.str2float(dataListBean.z);
        }
        // The largest of the three maxima is rounded up and the smallest of the three minima
        // rounded down, so both ends of the axis are whole numbers.
        mMax = dataMaxX > dataMaxY ? dataMaxX : dataMaxY;
        mMax = mMax > dataMaxZ ? mMax : dataMaxZ;
        mMax = (float) (Math.ceil(mMax));

        mTempMin = dataMinX < dataMinY ? dataMinX : dataMinY;
        mTempMin = mTempMin < dataMinZ ? mTempMin : dataMinZ;
        mTempMin = (float) (Math.floor(mTempMin));

        // The whole range is shifted by the minimum so the axis starts at 0. For min -2.3 and max
        // 4.6: mTempMin -3, mMax 8, mMin 0; for min 1.2 and max 3.5: mTempMin 1, mMax 3, mMin 0.
        // Equal bounds get a span of 1.
        mMax -= mTempMin;
        mMin = 0;
        if (mMax == mMin) {
            mMax = mMin + 1;
        }

        LogUtil.d(TAG, "max = " + mMax + " min = " + mMin);
        // postInvalidate lets setData be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled. A press while the tooltip is hidden opens it for the point
        // under the finger, and any press while it is shown closes it, wherever the press lands.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mInfoIsShowing) {
                    float touchX = event.getX();
                    float touchY = event.getY();

                    // Each point owns the strip between the midpoints to its neighbours. With 100
                    // px spacing, the point at 50dp + 200 px owns 50dp + 150 px to 50dp + 250 px.
                    // The first point's strip starts at 45dp and the last one's ends 5dp past it,
                    // because left or right is 10dp from x there. A press outside every strip
                    // shows nothing.
                    for (int i = 0; i < mList.size(); i++) {
                        //坐标轴的标记点的x轴数据
                        float x = DisplayUtil.dip2px(50) + i * mItemUnitX;
                        float left = 0;
                        float right = 0;
                        if (i == 0) {
                            left = DisplayUtil.dip2px(40);
                            right = DisplayUtil.dip2px(50) + (i + 1) * mItemUnitX;
                        } else if (i == mList.size() - 1) {
                            left = DisplayUtil.dip2px(50) + (i - 1) * mItemUnitX;
                            right = DisplayUtil.dip2px(60) + i * mItemUnitX;
                        } else {
                            left = DisplayUtil.dip2px(50) + (i - 1) * mItemUnitX;
                            right = DisplayUtil.dip2px(50) + (i + 1) * mItemUnitX;
                        }

                        if (touchX >= (left + x) / 2 && touchX <= (right + x) / 2) {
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
                break;
        }
        return super.onTouchEvent(event);
    }

}
