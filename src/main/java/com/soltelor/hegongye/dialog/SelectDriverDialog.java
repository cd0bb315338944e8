/*
 * Lists drivers of one type for the current site in a centred dialog, with a search box that
 * narrows the list by name. loadPartData runs once when the view is created and again on each tap
 * of the search button. Each run sends the type, the trimmed search text and the stored siteId,
 * and a non-null result replaces the adapter through setData. Tapping a row passes its
 * ClassGroupBean to the callback and closes the dialog.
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

/**
 * 司机
 */
public class SelectDriverDialog extends BaseDialogFragment {

    private ImageView ivClose;
    private RecyclerView mRecyclerView;
    private EditText mEtNum;

    public interface CallBack {
        void onClick(ClassGroupBean bean);
    }

    private static String TAG = SelectDriverDialog.class.getSimpleName();
    /**
     * May be null; a tapped row then only closes the dialog.
     */
    private final CallBack mCallBack;
    /**
     * Sent as driverType on every request and never changed after construction.
     */
    private final String mType;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectDriverDialog() {
        this(null, null);
    }

    /**
     * @param typeDriver 司机类型
     * @param callBack   选择回调
     */
    public SelectDriverDialog(String typeDriver, CallBack callBack) {
        mCallBack = callBack;
        mType = typeDriver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, as Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        initView(inflate);
        initListener();

        // Runs after initView because it reads the text of mEtNum.
        loadPartData();
        return inflate;
    }

    /**
     * Each call opens its own LoadingDialog held in a local, so each response dismisses only the
     * dialog opened by the same call.
     */
    private void loadPartData() {
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        Map<String,String> params = NetWork.getMap();
        params.put("driverType", mType);
        // Trimmed, so "  ab " is sent as "ab".
        params.put("driverName", mEtNum.getText().toString().trim());
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .selectListDriver(params)
                .enqueue(new BaseCallback<BaseDataBean<List<ClassGroupBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<ClassGroupBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        // A null list keeps the rows of the previous search on screen and only
                        // shows a toast.
                        if (data.data != null){
                            setData(data.data);
                        } else {
                            ToastUtils.showLongToast("司机数据为空");
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Installs a new adapter on each call, so a later search replaces all rows rather than adding
     * to them.
     */
    private void setData(List<ClassGroupBean> data) {

        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {

                ClassGroupBean dataBean = data.get(position);
                // Joins name and type with four spaces; driverName "ab" and driverType "c" give
                // "ab    c".
                holder.tvName.setText(dataBean.driverName + "    " + dataBean.driverType);
                // Rebound on every bind so a recycled row reports its current bean; the callback
                // runs before dismiss.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null){
                        mCallBack.onClick(dataBean);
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

    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Sizes the window to 350 by 300 dp, centred, once the dialog's window exists; one base-class
     * flag controls both kinds of cancel.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = DisplayUtil.dip2px(350);
        attributes.height = DisplayUtil.dip2px(300);
        window.setAttributes(attributes);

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

        // Each tap reruns the whole request with the current search text.
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            loadPartData();
        });
    }


}
