/*
 * Offers the minutes around the present as a pick list. Each time the view is created, setData
 * refills the shared mList with one "yyyy-MM-dd HH:mm" string per minute, from 30 minutes before
 * to 30 minutes after the current time. It then binds the list to the RecyclerView and scrolls to
 * the current minute. Tapping a row hands its string to the CallBack and closes the dialog.
 */
package com.soltelor.hegongye.dialog.driver;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectMakePairTimeDialog extends BaseDialogFragment {

    private static String TAG = SelectMakePairTimeDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    /**
     * Owned by the dialog and reused when the view is re-created; setData clears it before
     * refilling.
     */
    private final List<String> mList = new ArrayList<>();
    /**
     * Formats in the device's default time zone and drops seconds and milliseconds from each
     * entry.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectMakePairTimeDialog() {
        this(null);
    }

    public SelectMakePairTimeDialog(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_select_plan_item, container, false);
        initView(inflate);
        // Must follow initView, since setData installs the adapter on mRecyclerView.
        setData(mList);
        return inflate;
    }


    /**
     * The parameter is the mList field itself, so the clear and the adds act on the same list the
     * adapter reads.
     */
    private void setData(List<String> mList) {
        // One entry per minute, from 30 minutes before to 30 minutes after now, filled anew each
        // time the view is created
        mList.clear();
        long now = System.currentTimeMillis();
        // 30 * 60 * 1000 is 1,800,000 ms, well inside int range before it widens to long.
        long entryTime = now - 30 * 60 * 1000;
        // Both bounds are inclusive, so the loop adds 61 entries and index 30 is the current
        // minute: at 10:15:40 the first entry reads 09:45 and the last reads 10:45.
        while (entryTime <= now + 30 * 60 * 1000) {
            mList.add(mFormat.format(entryTime));
            entryTime += (60*1000);
        }
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_plan_item, parent, false);
                return new Holder(mView);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.tvName.setText(mList.get(position));
                // The text is read from the list again at click time and passed on before dismiss.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(mList.get(position));
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        // Scroll to the entry for the current time
        mRecyclerView.scrollToPosition(30);
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed at 350 by 250 dp and centered; set after super.onStart so it overrides the
        // layout's size.
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        params.height = DisplayUtil.dip2px(250);
        window.setAttributes(params);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The close icon dismisses without calling the CallBack.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        TextView mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setText("选择配对时间");
    }


    public interface CallBack {
        /**
         * Receives the chosen time exactly as displayed, as a "yyyy-MM-dd HH:mm" string.
         */
        void onClick(String time);
    }

}
