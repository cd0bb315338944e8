/*
 * Shows a centered list of part details for one system and returns the tapped entry. Every
 * request, both at open and on each search, sends mType as systemName, the stored user's siteId,
 * and the typed text as partName. A non-null reply becomes a fresh adapter through setData.
 * Tapping a row gives its SystemDetailBean to mCallBack, if one is set, and dismisses the dialog;
 * the close icon only dismisses.
 */
package com.soltelor.hegongye.dialog;

import android.annotation.SuppressLint;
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
import com.soltelor.hegongye.bean.SystemDetailBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 选择部件列表
 */
public class SelectPartInfoDialog extends BaseDialogFragment {

    private static String TAG = SelectPartInfoDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private final CallBack mCallBack;
    private ImageView ivClose;
    /**
     * Sent as systemName on every request, so searches stay within that system. It is null when
     * the dialog is built by the no-arg constructor.
     */
    private final String mType;
    private EditText mEtNum;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectPartInfoDialog() {
        this(null, null);
    }

    public SelectPartInfoDialog(String type, CallBack callBack) {
        mCallBack = callBack;
        mType = type;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        // Uses the same dialog and row layouts as the goods-type dialog, with the search box and
        // button wired in initView.
        View mRoot = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        // initView has to come first, because loadPartData reads mEtNum and setData fills
        // mRecyclerView.
        initView(mRoot);
        initListener();
        loadPartData();

        return mRoot;
    }

    //加载页面
    private void loadPartData() {
        // Each request gets its own loading dialog, which both callbacks dismiss.
        LoadingDialog loading = new LoadingDialog(getContext());
        loading.show();

        Map<String, String> map = NetWork.getMap();
        map.put("systemName", mType);
        // The search box's text; empty on the first load.
        map.put("partName", mEtNum.getText().toString().trim());
        // siteId comes from the stored user info and is read again on each request.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectSystemDetailList(map).enqueue(new BaseCallback<BaseDataBean<List<SystemDetailBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<SystemDetailBean>> response) {
                loading.dismiss();
                LogUtil.d(response.toString());

                // Null data shows a toast and keeps the current rows; an empty list clears them.
                if (response.data != null) {
                    setData(response.data);
                } else {
                    ToastUtils.showLongToast("部件明细数据为空");
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
                loading.dismiss();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Each call installs a new adapter over the given list, replacing the results of any earlier
     * search.
     */
    private void setData(final List<SystemDetailBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                @SuppressLint("InflateParams")
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(itemView);
            }



            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                SystemDetailBean bean = data.get(position);
                // The row text is systemName, then four spaces, then partName, and Java
                // concatenation prints a null field as "null". Example: "Pump" and "Seal" show as
                // "Pump    Seal".
                holder.tvName.setText(bean.systemName + "    " + bean.partName);

                // The listener captures this row's bean at bind time, so it reports the entry the
                // row currently shows.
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

        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The window is fixed at 350 by 300 dp via DisplayUtil.dip2px.
        params.width = DisplayUtil.dip2px(350);
        params.height = DisplayUtil.dip2px(300);
        window.setAttributes(params);

        // Cancelling by back key and by outside touch follows mCanTouchDismiss, inherited from
        // BaseDialogFragment.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> dismiss());


    }

    private void initView(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        ivClose = root.findViewById(R.id.iv_close);
        mEtNum = root.findViewById(R.id.et_num);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Search calls loadPartData again, which sends the same systemName and siteId with the
        // typed part name.
        root.findViewById(R.id.tv_search).setOnClickListener(v -> loadPartData());
    }


    /**
     * Holder keeps only the row's name view, looked up once per inflated row.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface CallBack {
        void onClick(SystemDetailBean bean);
    }
}
