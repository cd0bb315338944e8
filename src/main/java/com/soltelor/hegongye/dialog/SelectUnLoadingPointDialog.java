/*
 * Dialog that searches unloading points by name and lets the user pick one. onCreateView inflates
 * the shared search layout, binds its views, wires close and search, then calls loadPartData.
 * loadPartData sends the trimmed text of the input as pointName, and when the result list is not
 * null it replaces the RecyclerView's adapter with one built over that list. A tap on a row passes
 * its DicUnloadingPoint to the CallBack, if there is one, and dismisses the dialog. onStart
 * centres the window at 350 by 300 dp and applies the base class's mCanTouchDismiss to both cancel
 * settings.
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
import com.soltelor.hegongye.bean.DicUnloadingPoint;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class SelectUnLoadingPointDialog extends BaseDialogFragment {
    private static String TAG = SelectUnLoadingPointDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;

    public interface CallBack {
        void onClick(DicUnloadingPoint bean);
    }

    /**
     * Null when the no-argument constructor is used; row taps then only dismiss.
     */
    private final CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectUnLoadingPointDialog() {
        this(null);
    }

    public SelectUnLoadingPointDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, and the dialog gets its content
        // only after onCreateView returns its view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        // initView must come before loadPartData, which reads mEtNum.
        initView(view);
        initListener();
        // The first load runs with an empty input, so it sends pointName as an empty string.
        loadPartData();
        return view;
    }

    private void loadPartData() {
        // Each call makes its own loading dialog, and its callback dismisses that same instance,
        // so repeated search taps each close their own.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        Map<String, String> paramsMap = NetWork.getMap();
        // Trimmed, so "  A1 " is sent as "A1".
        paramsMap.put("pointName", mEtNum.getText().toString().trim());
        NetWork.getInstance().getService().dicUnloadingPointSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<DicUnloadingPoint>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<DicUnloadingPoint>> data) {
                loadingDialog.dismiss();
                LogUtil.d(data.toString());
                // A null list keeps whatever adapter is already set and only shows a toast.
                if (data.data != null) {
                    setData(data.data);
                } else {
                    ToastUtils.showLongToast("数据为空");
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

    private void setData(List<DicUnloadingPoint> data) {
        // A fresh adapter per result replaces the previous one; an empty list leaves the list with
        // no rows.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                DicUnloadingPoint bean = data.get(position);
                holder.tvName.setText(bean.pointName);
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
        // Converted from dp to pixels so the dialog keeps the same physical size across screen
        // densities.
        layoutParams.width = DisplayUtil.dip2px(350f);
        layoutParams.height = DisplayUtil.dip2px(300f);
        window.setAttributes(layoutParams);
        // mCanTouchDismiss comes from BaseDialogFragment and controls both back-press and
        // outside-touch cancel.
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
        mEtNum.setHint("请输入卸矿点");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each search tap starts a new request using the current input text.
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> {
            loadPartData();
        });
    }

}
