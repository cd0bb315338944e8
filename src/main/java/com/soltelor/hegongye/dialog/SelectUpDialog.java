/*
 * Dialog that searches vehicles of one type by vehicle number and lets the user pick one.
 * onCreateView inflates the shared search layout, binds its views, wires close and search, then
 * calls loadPartData. loadPartData sends the constructor's type, the trimmed input text, a fixed
 * status value and the user's siteId to selectListDevice, and a non-null result replaces the
 * RecyclerView's adapter. Rows show the vehicle number and type, and a tap passes the
 * ClassGroupBean to the CallBack, if there is one, and dismisses the dialog. onStart centres the
 * window at 350 by 300 dp and applies mCanTouchDismiss to both cancel settings.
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
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class SelectUpDialog extends BaseDialogFragment {
    private static String TAG = SelectUpDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    /**
     * Sent unchanged as vehicleType on every search; it is null when the no-argument constructor
     * is used.
     */
    private final String mType;

    public interface CallBack {
        void onClick(ClassGroupBean bean);
    }

    private final CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectUpDialog() {
        // Both the type and the callback are null here, so searches send a null vehicleType and
        // row taps only dismiss.
        this(null, null);
    }

    public SelectUpDialog(String type, CallBack callBack) {
        mCallBack = callBack;
        mType = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        // initView must come before loadPartData, which reads mEtNum.
        initView(view);
        initListener();
        loadPartData();
        return view;
    }

    private void loadPartData() {
        // Each call makes its own loading dialog, and its callback dismisses that same instance.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        Map<String, String> paramsMap = NetWork.getMap();

        paramsMap.put("vehicleType", mType);
        // Trimmed input text, so an empty field sends an empty vehicleNum.
        paramsMap.put("vehicleNum", mEtNum.getText().toString().trim());
        // The same fixed status value is sent on every search; only vehicleNum changes between
        // searches.
        paramsMap.put("vehicleStatus", "正常");
        // The stored user info and its extMap must be present here, as the chain is read without
        // checks.
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectListDevice(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<ClassGroupBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<ClassGroupBean>> data) {
                loadingDialog.dismiss();
                LogUtil.d(data.toString());
                // A null list keeps the existing rows and only shows a toast.
                if (data.data != null) {
                    setData(data.data);
                } else {
                    ToastUtils.showLongToast("电铲数据为空");
                }
            }

            @Override
            public void onFail(String code, String msg) {
                loadingDialog.dismiss();
                ToastUtils.show(msg);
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

    private void setData(List<ClassGroupBean> data) {
        // A fresh adapter per result replaces the previous one, so each search fully replaces the
        // shown rows.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                ClassGroupBean bean = data.get(position);
                // Example: vehicleNum "E12" and vehicleType "X" show as "E12    X", with four
                // spaces between them.
                holder.tvName.setText(bean.vehicleNum + "    " + bean.vehicleType);
                // Set on every bind so a recycled row reports its current bean; the callback runs
                // before dismiss.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(bean);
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
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Converted from dp to pixels, giving the same fixed size on every screen density.
        layoutParams.width = DisplayUtil.dip2px(350f);
        layoutParams.height = DisplayUtil.dip2px(300f);
        window.setAttributes(layoutParams);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> dismiss());
    }

    private EditText mEtNum;

    private void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        ivClose = rootView.findViewById(R.id.iv_close);
        mEtNum = rootView.findViewById(R.id.et_num);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each search tap re-runs loadPartData with the current input and the same type.
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> {
            loadPartData();
        });
    }

}
