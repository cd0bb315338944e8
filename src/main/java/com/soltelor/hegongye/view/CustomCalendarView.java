/*
 * Draws a Sunday-first month grid of seven columns and six rows for the month of the selected
 * date, and puts a filled circle behind the selected day. Each onDraw rebuilds dateList from
 * selectedDate, and onTouchEvent maps a tap to a cell in that same list. Taps therefore resolve
 * against the grid from the most recent draw. A tap on a day cell stores it through
 * setSelectedDate, which triggers a redraw, and then reports it to the OnSelectDate listener.
 */
package com.soltelor.hegongye.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltelor.hegongye.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalendarView extends View {

    /**
     * Row-major grid cells: null for the blank cells before and after the month, a Date for each
     * day; it is empty until the first draw.
     */
    private List<Date> dateList;
    /**
     * Starts as the current moment and decides both which month is shown and which day gets the
     * circle.
     */
    private Date selectedDate;
    private Paint textPaint;
    private Paint circlePaint;
    private SimpleDateFormat dateFormat;

    private OnSelectDate mOnSelectDate;

    public CustomCalendarView(Context context) {
        super(context);
        init();
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dateList = new ArrayList<>();
        selectedDate = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(DisplayUtil.sp2px(22));

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#ff007aff"));

    }

    /**
     * postInvalidate lets this be called from any thread; choosing a date in another month also
     * switches the displayed month.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Integer division leaves a strip on the right and bottom, e.g. width 1000 gives cellWidth
        // 142 and 6 spare pixels.
        int cellWidth = width / 7;
        int cellHeight = height / 6;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this is the number of blank leading
        // cells, e.g. a month starting on Wednesday (4) gets 3.
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        dateList.clear();

        for (int i = 0; i < firstDayOfWeek; i++) {
            dateList.add(null);
        }

        for (int i = 1; i <= maxDaysInMonth; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            dateList.add(calendar.getTime());
        }

        // Pads the grid to exactly 42 cells; at most 6 + 31 = 37 are used, so the last row or more
        // is always blank.
        for (int i = firstDayOfWeek + maxDaysInMonth; i < 6 * 7; i++) {
            dateList.add(null);
        }

        for (int i = 0; i < dateList.size(); i++) {
            Date date = dateList.get(i);
            if (date == null) continue;

            int row = i / 7;
            int col = i % 7;

            // cellWidth / 2 is integer division before the float result is formed.
            float cx = col * cellWidth + cellWidth / 2;
            float cy = row * cellHeight + cellHeight / 2;

            // The shared calendar is reused for each cell, so the comparison below uses the fields
            // captured before the loop.
            calendar.setTime(date);
            textPaint.setColor(Color.parseColor("#333333"));
            if (calendar.get(Calendar.YEAR) == currentYear &&
                    calendar.get(Calendar.MONTH) == currentMonth &&
                    calendar.get(Calendar.DAY_OF_MONTH) == currentDay) {
                // The circle is raised 8dp because drawText places cy at the text baseline, so the
                // digits sit above cy.
                canvas.drawCircle(cx, cy - DisplayUtil.dip2px(8), DisplayUtil.dip2px(15), circlePaint);
                textPaint.setColor(Color.parseColor("#ffffff"));
            }

            String dayStr = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            // Centres the text horizontally by subtracting half its measured width; cy is the
            // baseline.
            canvas.drawText(dayStr, cx - textPaint.measureText(dayStr) / 2, cy, textPaint);

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP selects, and returning true for every event keeps the view receiving the
        // gesture through to the up event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = getWidth();
            int height = getHeight();
            int cellWidth = width / 7;
            int cellHeight = height / 6;

            float x = event.getX();
            float y = event.getY();

            // The strip right of the seventh column, left when the width is not a multiple of
            // seven, belongs to the seventh column.
            int col = Math.min((int) (x / cellWidth), 6);
            // The row is not clamped, so a tap in the spare bottom strip gives row 6, e.g. height
            // 605 and y 602, and is dropped by the bounds check.
            int row = (int) (y / cellHeight);
            int pos = row * 7 + col;

            // Also covers taps that arrive before the first draw, when dateList is still empty.
            if (pos < 0 || pos >= dateList.size()) return true;
            Date selected = dateList.get(pos);
            if (selected != null) {
                // Stored and redrawn before the listener runs, so the listener sees the view
                // already showing the new selection.
                setSelectedDate(selected);

                if (mOnSelectDate != null) {
                    mOnSelectDate.onSelectData(selected);
                }
            }
        }
        return true;
    }


    public void setOnSelectDate(OnSelectDate onSelectDate) {
        mOnSelectDate = onSelectDate;
    }

    /**
     * Callback for a day chosen by tapping; it receives the cell's Date.
     */
    public interface OnSelectDate {
        void onSelectData(Date date);
    }

}
