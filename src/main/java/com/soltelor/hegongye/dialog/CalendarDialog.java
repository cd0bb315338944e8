package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.view.CustomCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日历选择控件
 */
public class CalendarDialog extends DialogFragment {
    /**
     * Display and parsing both use this yyyy-MM-dd pattern, so the label text is also the source
     * for every month and year step.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    private CustomCalendarView datePicker;
    private TextView tvSelectDate;
    private ImageView ivLastYear;
    private ImageView ivNextYear;
    private View viewLast;
    private View viewNext;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnDateSelectListener mListener;
    private String mDateStr;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once: listener
     * and date are lost.
     */
    public CalendarDialog() {
    }

    /**
     * dateStr is the preselected date in yyyy-MM-dd; null or empty starts on today.
     */
    public CalendarDialog(OnDateSelectListener listener, String dateStr) {
        mListener = listener;
        mDateStr = dateStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_calendar, container, false);
        initView(view);

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Fixed 350dp width, centered. It is not cancelable, so only Cancel or Confirm closes the
        // dialog.
        params.width = DisplayUtil.dip2px(350);
        window.setAttributes(params);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        datePicker = view.findViewById(R.id.date_picker);
        tvSelectDate = view.findViewById(R.id.tv_select_date);
        viewLast = view.findViewById(R.id.view_last);
        viewNext = view.findViewById(R.id.view_next);
        ivLastYear = view.findViewById(R.id.iv_last_year);
        ivNextYear = view.findViewById(R.id.iv_next_year);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        // With no date given, the label shows today while the picker keeps its own default
        // selection.
        if (TextUtils.isEmpty(mDateStr)) {
            tvSelectDate.setText(mFormat.format(System.currentTimeMillis()));
        } else {
            tvSelectDate.setText(mDateStr);
        }
        //转化为时间selectDate
        if (!TextUtils.isEmpty(mDateStr)) {
            // A string that fails to parse is still shown as given, and the error is only logged.
            try {
                datePicker.setSelectedDate(mFormat.parse(mDateStr));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Picking a day rewrites the label, which the navigation steps and Confirm then read.
        datePicker.setOnSelectDate(date -> tvSelectDate.setText(mFormat.format(date)));
        viewNext.setOnClickListener(v -> nextMonth());
        viewLast.setOnClickListener(v -> lastMonth());
        ivLastYear.setOnClickListener(v -> lastYear());
        ivNextYear.setOnClickListener(v -> nextYear());
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // The listener gets the trimmed label text, which is yyyy-MM-dd unless an
                // unparsable start string is still shown.
                mListener.OnDateSelected(tvSelectDate.getText().toString().trim());
            }
            dismiss();
        });
    }

    /**
     * 定义一个接口，传递选中的时间
     */
    public interface OnDateSelectListener {
        void OnDateSelected(String dateStr);
    }

    //下个月
    private void nextMonth() {
        // Starts at now, so if the label cannot be parsed the step is taken from today's date.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mFormat.parse(tvSelectDate.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year = calendar.get(Calendar.YEAR);
        // Example: December is MONTH 11, so 12 > 11 wraps to January (0) of the next year; other
        // months just advance by one, a day past the new month's end becoming its last day
        // (31 January steps to 28 or 29 February).
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month > Calendar.DECEMBER) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.YEAR, year + 1);
        } else {
            calendar.add(Calendar.MONTH, 1);
        }
        // Picker and label are both updated so they stay on the same date.
        datePicker.setSelectedDate(calendar.getTime());
        tvSelectDate.setText(mFormat.format(calendar.getTime()));
    }

    //下一年
    private void nextYear(){
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mFormat.parse(tvSelectDate.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the year changes; month and day stay as parsed, but 29 February becomes the 28th.
        calendar.add(Calendar.YEAR, 1);
        datePicker.setSelectedDate(calendar.getTime());
        tvSelectDate.setText(mFormat.format(calendar.getTime()));
    }


    //上个月
    private void lastMonth() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mFormat.parse(tvSelectDate.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int year = calendar.get(Calendar.YEAR);
        // Example: January is MONTH 0, so -1 < 0 wraps to December (11) of the previous year;
        // other months step back by one, a day past the new month's end becoming its last day
        // (31 March steps to 28 or 29 February).
        int month = calendar.get(Calendar.MONTH) - 1;
        if (month < Calendar.JANUARY) {
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            calendar.set(Calendar.YEAR, year - 1);
        } else {
            calendar.add(Calendar.MONTH, -1);
        }
        datePicker.setSelectedDate(calendar.getTime());
        tvSelectDate.setText(mFormat.format(calendar.getTime()));
    }

    //上一年
    private void lastYear(){
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(mFormat.parse(tvSelectDate.getText().toString().trim()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 29 February becomes the 28th, as in nextYear.
        calendar.add(Calendar.YEAR, -1);
        datePicker.setSelectedDate(calendar.getTime());
        tvSelectDate.setText(mFormat.format(calendar.getTime()));
    }

}
