/*
 * Fetches system names from the server for the user's site and a device type, and returns the
 * chosen name to a CallBack before closing. The request runs once when the view is created, with
 * an empty filter, and again on each search tap. A successful reply installs a new adapter over
 * the returned strings. A failed reply, or one without data, shows a toast and keeps the current
 * list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 系统名称选择
 */
public class SelectSystemNameDialog extends BaseDialogFragment {
    private static String TAG = SelectSystemNameDialog.class.getSimpleName();
    private final CallBack mCallBack;
    /**
     * The caller's type label; it matters only in loadPartData, where it chooses the deviceType
     * parameter.
     */
    private final String mType;
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    private EditText mEtNum;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectSystemNameDialog() {
        this(null, null);
    }

    public SelectSystemNameDialog(String type, CallBack callBack) {
        this.mCallBack = callBack;
        this.mType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        initView(view);
        initListener();
        // Runs after initView, since the request reads the search box.
        loadPartData();
        return view;
    }

    private void loadPartData() {
        /**
         * 获取系统名称列表
         */
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        Map<String, String> map = NetWork.getMap();
        // For example, the type "运矿车" sends deviceType=1, while any other value, including null
        // from the no-argument constructor, sends 2.
        map.put("deviceType", TextUtils.equals("运矿车", mType) ? "1" : "2");
        // The search box's text; empty on the first load.
        map.put("systemName", mEtNum.getText().toString().trim());
        // The site id is read from the stored user info and sent with every request, including
        // searches.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);

        // Each call shows a new LoadingDialog, which is dismissed by whichever callback runs.
        NetWork.getInstance().getService().selectSystemNameList(map).enqueue(new BaseCallback<BaseDataBean<List<String>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<String>> bean) {
                loadingDialog.dismiss();
                LogUtil.d(bean.toString());
                if (bean.data != null) {
                    setData(bean.data);
                } else {
                    ToastUtils.showLongToast("车编号");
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
     * Replaces the adapter on every reply, so the rows always reflect the most recent request.
     */
    private void setData(List<String> data) {

        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int i) {
                String s = data.get(i);
                holder.tvName.setText(s);
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        // Returns the name string itself, not its index, since the list exists
                        // only inside this dialog.
                        mCallBack.onClick(s);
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
        // The height is fixed at 300dp; longer lists scroll inside the RecyclerView.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The search button repeats the request built in loadPartData, with the typed text.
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
     * Receives the tapped system name exactly as the server sent it.
     */
    public interface CallBack {
        void onClick(String name);
    }

}
