/*
 * Shows a fixed-size centred dialog listing the loading points for a freight category, with a text
 * field and search button that narrow the list, and reports the row the user taps. The list loads
 * once when the view is created and again on each search tap. Each load sends mCategory as
 * category and, when the field holds non-blank text, that trimmed text as fromAddress. The strings
 * in a successful response are wrapped as beans and shown through a new adapter whose rows call
 * the callback and then close the dialog. A failure shows the server message and keeps the rows
 * already on screen.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择装货点
 */
public class SelectYunKuangUpDialog extends BaseDialogFragment {

    private static String TAG = SelectYunKuangUpDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ImageView ivClose;

    /**
     * May be null; a row tap then only closes the dialog.
     */
    private final CallBack mCallBack;//点击回调
    /**
     * Sent unchanged as the category parameter on every load; it is null when the no-argument
     * constructor was used.
     */
    private final String mCategory;//类型
    /**
     * Holds the search text, which is read at each load, so the first load from onCreateView sees
     * whatever the field starts with.
     */
    private EditText mEtNum;


    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectYunKuangUpDialog() {
        this(null, null);
    }

    public SelectYunKuangUpDialog(CallBack callBack, String category) {
        this.mCallBack = callBack;
        this.mCategory = category;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        // initView must run first, because loadPartData reads mEtNum and setData needs
        // mRecyclerView.
        initView(view);
        initListener();
        loadPartData();
        return view;
    }

    private void loadPartData() {


        // It is dismissed in both onSuccess and onFail, so each load's loading dialog closes when
        // that request ends.
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.show();

        Map<String, String> map = NetWork.getMap();
        // Blank or whitespace-only text leaves out fromAddress entirely rather than sending an
        // empty value; for example, "  Pier 3 " is sent as "Pier 3".
        if (!TextUtils.isEmpty(mEtNum.getText().toString().trim())) {
            map.put("fromAddress", mEtNum.getText().toString().trim());
        }
        map.put("category", mCategory);//货运种类
        NetWork.getInstance().getService().selectFromAddressList(map).enqueue(new BaseCallback<BaseDataBean<List<String>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<String>> data) {
                dialog.dismiss();
                LogUtil.d(data.toString());

                List<ClassGroupBean> list = new ArrayList<>();
                if (data.data != null) {
                    for (String s : data.data) {
                        ClassGroupBean mBean = new ClassGroupBean();
                        mBean.paramName = s;
                        list.add(mBean);
                    }
                }
                // Only a null list counts as bad data. An empty list still installs an adapter, so
                // [] clears the rows on screen, while null shows the toast and leaves the previous
                // rows in place.
                if (data.data != null) {
                    setData(list);
                } else {
                    ToastUtils.showLongToast("装货点数据异常");
                }

            }

            @Override
            public void onFail(String failCode, String failMsg) {
                dialog.dismiss();
                ToastUtils.show(failMsg);
            }
        });

    }

    /**
     * Replaces any adapter from an earlier load. The list is read by position and the adapter is
     * never notified, so the list must not change afterwards.
     */
    private void setData(List<ClassGroupBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                ClassGroupBean item = data.get(position);
                holder.tvName.setText(item.paramName);
                // The listener is set again on every bind, so a recycled row reports the item now
                // at its position.
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(item);
                    }
                    // The dialog closes after the callback, so the callback runs while the dialog
                    // is still attached.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The size is applied in onStart, once the dialog window exists; 350 by 300 dp is
        // converted to pixels through DisplayUtil.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        params.height = DisplayUtil.dip2px(300);
        window.setAttributes(params);

        // mCanTouchDismiss comes from BaseDialogFragment and controls both back-key and
        // outside-touch cancellation.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);

    }

    private void initListener() {
        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setHint("装货点");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each tap starts a new request with its own loading dialog, and each response replaces
        // the adapter in the order the responses arrive.
        view.findViewById(R.id.tv_search).setOnClickListener(v -> loadPartData());

    }


    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the tapped row's bean, in which paramName is the only filled field.
     */
    public interface CallBack {
        void onClick(ClassGroupBean data);
    }


}
