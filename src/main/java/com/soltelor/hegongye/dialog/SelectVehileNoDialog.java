/*
 * Shows a centred dialog that asks the server for vehicle numbers and lets the user pick one.
 * onCreateView inflates the layout, wires the close and search buttons and starts the first query.
 * The search button reruns the same query with the current text of the number field, so each
 * search replaces the whole list. Every reply that carries a list swaps in a fresh adapter over
 * it. Tapping a row passes that row's ClassGroupBean to the callback, if one was given, and then
 * closes the dialog.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class SelectVehileNoDialog extends BaseDialogFragment {
    private static String TAG = SelectVehileNoDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    /**
     * Optional; when it is null, a row tap still closes the dialog but reports nothing.
     */
    private final CallBack mCallBack;
    private EditText mEtNum;
    /**
     * Sent as vehicleType on every query and never changes after construction, so each search
     * stays within one vehicle type.
     */
    private final String mType;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectVehileNoDialog() {
        this(null, null);
    }

    public SelectVehileNoDialog(String type, CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.mType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        // initView must run before loadPartData, because the query reads mEtNum and its reply
        // fills mRecyclerView.
        initView(view);
        initListener();
        loadPartData();
        return view;
    }

    private void loadPartData() {
        // Each call makes its own loading dialog, and both callback branches dismiss it, so a
        // success or a failure closes it.
        LoadingDialog mLoadPop = new LoadingDialog(getContext());
        mLoadPop.show();
        Map<String, String> map = NetWork.getMap();
        map.put("status", "1");
        map.put("vehicleStatus", "正常");
        // The text is trimmed, so a field holding only spaces sends the same value as an empty
        // one.
        map.put("vehicleNum", mEtNum.getText().toString().trim());
        map.put("vehicleType", mType);
        // getUserInfo() and its extMap must be non-null here, or this line throws before any
        // request is sent.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectVehicleNumList(map).enqueue(new BaseCallback<BaseDataBean<List<ClassGroupBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<ClassGroupBean>> data) {
                mLoadPop.dismiss();
                LogUtil.d(data.toString());

                // A null list keeps the rows already shown and only shows a toast, while an empty
                // list installs an adapter with no rows.
                if (data.data != null)
                    setData(data.data);
                else
                    ToastUtils.showLongToast("车编号");
            }

            @Override
            public void onFail(String error, String errorMsg) {
                mLoadPop.dismiss();
                ToastUtils.show(errorMsg);

            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(List<ClassGroupBean> data) {
        // Each call builds a new adapter that reads the given list directly, replacing the
        // previous adapter and its rows.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                ClassGroupBean classGroupBean = data.get(position);

                holder.tvName.setText(classGroupBean.vehicleNum);
                // The listener captures the bound bean rather than the position, so the callback
                // gets the object for the tapped row.
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(classGroupBean);
                    }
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
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // A fixed 350 by 300 dp box, converted to pixels by DisplayUtil and applied again each
        // time the dialog starts.
        lp.width = DisplayUtil.dip2px(350); // 宽度
        lp.height = DisplayUtil.dip2px(300); // 高度
        dialogWindow.setAttributes(lp);
        // mCanTouchDismiss, inherited from BaseDialogFragment, controls both cancelling with the
        // back key and cancelling by a touch outside.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Search asks the server again instead of filtering the rows already loaded.
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            loadPartData();
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the chosen row; it is called before dismiss, while the dialog is still attached.
     */
    public interface CallBack {
        void onClick(ClassGroupBean classGroupBean);
    }
}
