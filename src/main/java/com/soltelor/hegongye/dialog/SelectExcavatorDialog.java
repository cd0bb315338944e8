/*
 * Lists excavators for the current site in a centred dialog and reports the one the user taps.
 * onCreateView builds the views and starts loadPartData, which sends the stored siteId to
 * selectCarPlanListOfWjj. A list result goes to setData, which installs an adapter that labels
 * each row with wjjName. Tapping a row hands its CarInfoBean to the callback, when one is set, and
 * closes the dialog; the request runs only once, at creation, with no search.
 */
package com.soltelor.hegongye.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarInfoBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 挖机
 */
public class SelectExcavatorDialog extends BaseDialogFragment {

    private ImageView ivClose;
    private RecyclerView mRecyclerView;
    private TextView mEtNum;


    private static String TAG = SelectExcavatorDialog.class.getSimpleName();
    /**
     * May be null; rows still close the dialog when tapped.
     */
    private final CallBack mCallBack;
    private String mid;


    public interface CallBack {
        void onClick(CarInfoBean info);
    }

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectExcavatorDialog() {
        this(null, null);
    }

    /**
     * callBack may be null.
     */
    public SelectExcavatorDialog(String mid, CallBack callBack) {
        mCallBack = callBack;
        this.mid = mid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set; it removes the title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(inflate);
        initListener();

        // Runs after initView so that setData finds mRecyclerView already set up.
        loadPartData();
        return inflate;
    }

    /**
     * The loading dialog is a local, shown before the request and dismissed first in both
     * outcomes.
     */
    private void loadPartData() {
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        Map<String, String> params = NetWork.getMap();
        // siteId from the saved user info is the only parameter.
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .selectCarPlanListOfWjj(params)
                .enqueue(new BaseCallback<BaseDataBean<List<CarInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<CarInfoBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        // The returned list goes to setData as is, and its size sets the row
                        // count. No list keeps the rows shown and only shows a toast.
                        if (data.data != null)
                            setData(data.data);
                        else
                            ToastUtils.showLongToast("挖掘机数据为空");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();

                        // Shows the failure message; no adapter is set, so the list stays empty
                        // and the close icon still works.
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * The adapter keeps this list object, so getItemCount and onBindViewHolder read the same list.
     */
    private void setData(List<CarInfoBean> data) {

        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {

                CarInfoBean dataBean = data.get(position);
                // The label is wjjName alone.
                holder.tvName.setText(dataBean.wjjName);
                // Replaced on every bind so a recycled row reports its current bean; the callback
                // runs before dismiss.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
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
     * Sizes the window to 350 by 300 dp, centred, once the dialog's window exists;
     * mCanTouchDismiss sets both back-key and outside-tap cancel.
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
        // The close icon dismisses without calling the callback.
        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        // et_num is used here only as the heading text.
        mEtNum.setText("选择挖掘机");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
