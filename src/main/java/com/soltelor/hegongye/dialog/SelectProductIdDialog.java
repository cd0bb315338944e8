/*
 * Searches the server's product list by name and lets the user pick one, returning the whole
 * ProductIdBean to a CallBack before closing. onCreateView wires the views, then sends a first
 * request with the empty search box, and the search button repeats it with the typed text. Each
 * successful reply installs a new adapter over the returned list. A failed reply, or one without
 * data, shows a toast and leaves the previous list in place.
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
import com.soltelor.hegongye.bean.ProductIdBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 产品选择
 */
public class SelectProductIdDialog extends BaseDialogFragment {
    private static String TAG = SelectProductIdDialog.class.getSimpleName();
    private final CallBack mCallBack;
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    private EditText mEtNum;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectProductIdDialog() {
        this(null);
    }

    public SelectProductIdDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shares the check-type dialog layout; initView changes the hint of its search field for
        // products.
        View view = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        initView(view);
        initListener();
        // Has to run after initView, because the request reads its search text from mEtNum.
        loadPartData();
        return view;
    }

    private void loadPartData() {
        /**
         * 获取产品列表
         */
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        Map<String, String> map = NetWork.getMap();
        // The trimmed search text is sent as produceName; it is empty on the first load, when
        // nothing has been typed.
        map.put("produceName", mEtNum.getText().toString().trim());

        // Each request shows its own LoadingDialog, which is dismissed in whichever callback runs.
        NetWork.getInstance().getService().zdExportProductsSelectList(map).enqueue(new BaseCallback<BaseDataBean<List<ProductIdBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<ProductIdBean>> bean) {
                loadingDialog.dismiss();
                LogUtil.d(bean.toString());
                if (bean.data != null) {
                    setData(bean.data);
                } else {
                    ToastUtils.showLongToast("产品明细数据为异常");
                }
            }

            @Override
            public void onFail(String code, String message) {
                loadingDialog.dismiss();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * A new adapter is set for every reply instead of updating the old one, so the rows always
     * match the latest response.
     */
    private void setData(List<ProductIdBean> data) {

        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int i) {
                ProductIdBean productIdBean = data.get(i);
                holder.tvName.setText(productIdBean.productName);
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        // Passes the whole bean, so the caller gets every field of the chosen
                        // product and not just the displayed productName.
                        mCallBack.onClick(productIdBean);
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
        lp.width = DisplayUtil.dip2px(350);// 宽度
        // The height is fixed at 300dp, so longer result lists scroll inside the RecyclerView.
        lp.height = DisplayUtil.dip2px(300);
        dialogWindow.setAttributes(lp);

        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    /**
     * 监听
     */
    private void initListener() {
        //关闭
        ivClose.setOnClickListener(view -> dismiss());

    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setHint("货源种类");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each tap on the search button sends a new request with whatever is in the box at that
        // moment.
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


    public interface CallBack {
        void onClick(ProductIdBean bean);
    }

}
