/*
 * Offers a scrollable list of calendar days around today, formatted as year-month-day text, and
 * passes the tapped day string to a callback before closing. The list is rebuilt from the current
 * clock each time the view is created. The view then scrolls to today's entry.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectDateDialog extends BaseDialogFragment {
    private static String TAG = SelectDateDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private final CallBack mCallBack;
    /**
     * Kept as a member and filled by setData; the adapter reads it directly on every bind and
     * click.
     */
    private final List<String> mList = new ArrayList<>();
    /**
     * Formats in the device's default time zone, giving zero-padded year, month and day separated
     * by hyphens.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    public interface CallBack {
        void onClick(String date);
    }

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectDateDialog() {
        this(null);
    }

    public SelectDateDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_select_plan_item, container, false);
        initView(v);
        // Passing the member list means the adapter's data lives in mList for the dialog's
        // lifetime.
        setData(mList);
        return v;
    }

    private void setData(List<String> data) {
        // Filled anew each time the view is created, so a dialog shown again lists no day twice.
        data.clear();
        long now = System.currentTimeMillis();
        // The L on the last factor makes the product a long; 30 days is 2,592,000,000 ms, which is
        // more than int's maximum of 2,147,483,647.
        long past = now - 30 * 24 * 60 * 60 * 1000L;
        long future = now + 30 * 24 * 60 * 60 * 1000L;

        // one entry per day, from 30 days ago to 30 days ahead
        for (long i = past; i <= future; i += 24 * 60 * 60 * 1000L) {
            // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long
            // is formatted without building a Date.
            data.add(mFormat.format(i));
        }
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_plan_item, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.tvName.setText(data.get(position));
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        // The day string is read from the list by the bound position at the moment
                        // of the click.
                        mCallBack.onClick(data.get(position));
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });

        // Stepping one day at a time from past to future inclusive gives 61 entries at past + k
        // days, for k = 0 to 60. So index 30 falls at the current moment, which is today's entry.
        mRecyclerView.scrollToPosition(30);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//对齐方式
        lp.width = DisplayUtil.dip2px(350);//设置宽度
        // Sizing happens in onStart, when the window is ready; it is centred at 350 by 250 dp.
        lp.height = DisplayUtil.dip2px(250);
        window.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The close icon is wired inline here, since there is no separate listener setup.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        // et_num serves only as the title view in this layout.
        TextView tv = view.findViewById(R.id.et_num);
        tv.setText("选择日期");
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
