/*
 * Shows a centred dialog that fetches the site's work-face list once on creation and lets the user
 * pick one entry. The plan id given at construction selects the mode. initView picks the title,
 * loadPartData picks between the top-level list and the nested list of one plan, and
 * onBindViewHolder picks which fields a row shows, all by the same emptiness test on mPlanId. A
 * tap hands the chosen WorkAreaBean to the callback, if one was given, and closes the dialog.
 * There is no search, and the list is requested only from onCreateView.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.WorkAreaBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Lists stone specifications when mPlanId is empty, or the loading points of one plan when it is set.
 * The title and row text switch on the same test.
 */
public class SelectWordAreaDialog extends BaseDialogFragment {
    private static String TAG = SelectWordAreaDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    private final CallBack mCallBack;
    /**
     * Acts as the title rather than as input; initView writes a title that depends on the mode.
     */
    private TextView mEtNum;
    /**
     * Null and empty both select the top-level mode, since every test on this field uses
     * TextUtils.isEmpty.
     */
    private String mPlanId;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectWordAreaDialog() {
        this(null, null);
    }

    public SelectWordAreaDialog(String planId, CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.mPlanId = planId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(view);
        initListener();
        // initView must run first, so the title and the RecyclerView exist before the reply
        // arrives.
        loadPartData();
        return view;
    }

    private void loadPartData() {
        LoadingDialog mLoadPop = new LoadingDialog(getContext());
        mLoadPop.show();
        Map<String, String> map = NetWork.getMap();
        // Only siteId is sent; filtering by plan happens on the client after the reply.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectCdWorkFaceList(map).enqueue(new BaseCallback<BaseDataBean<List<WorkAreaBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<WorkAreaBean>> data) {
                mLoadPop.dismiss();
                LogUtil.d(data.toString());
                // No list keeps the rows shown and only shows a toast.
                if (data.data == null) {
                    ToastUtils.showLongToast("工作面数据为空");
                    return;
                }
                // 有计划 id 时只显示该计划下的装料点
                if (!TextUtils.isEmpty(mPlanId)) {
                    // The first entry whose planId equals mPlanId and that has a list wins, and its
                    // cdWorkFaceOuts become the rows. If no entry matches, the adapter is not
                    // touched.
                    for (WorkAreaBean workAreaBean : data.data) {
                        if (TextUtils.equals(mPlanId, workAreaBean.planId) && workAreaBean.cdWorkFaceOuts != null) {
                            setData(workAreaBean.cdWorkFaceOuts);
                            return;
                        }
                    }
                }else{
                    // In top-level mode every entry is shown in the server's order, including
                    // entries that have no nested list.
                    setData(data.data);
                }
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
    private void setData(List<WorkAreaBean> data) {
        // Each call builds a new adapter over the given list, which in plan mode is the matched
        // entry's own cdWorkFaceOuts.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                // For example, in top-level mode an entry with unloadName "A" and stoneName "B" is
                // shown as "A - B".
                WorkAreaBean workAreaBean = data.get(position);
                // This must follow the same mPlanId test as loadPartData. Top-level entries show
                // unload name and stone name, and nested entries show loadingName.
                if (TextUtils.isEmpty(mPlanId))
                    holder.tvName.setText(workAreaBean.unloadName + " - " + workAreaBean.stoneName);
                else
                    holder.tvName.setText(workAreaBean.loadingName);

                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        // The callback gets a top-level or a nested WorkAreaBean depending on mPlanId.
                        mCallBack.onClick(workAreaBean);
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
        lp.width = DisplayUtil.dip2px(350); // 宽度
        lp.height = DisplayUtil.dip2px(300); // 高度
        dialogWindow.setAttributes(lp);
        // mCanTouchDismiss from BaseDialogFragment decides whether the back key and a touch
        // outside can close the dialog.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {

        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        // The et_num view from the shared layout is used as the title; its text is set right below
        // from the same mPlanId test.
        mEtNum = view.findViewById(R.id.et_num);

        if (TextUtils.isEmpty(mPlanId))
            mEtNum.setText("选择石料规格");
        else
            mEtNum.setText("选择装料点");

        // The layout manager is set here, before any adapter arrives from the reply.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Gets a WorkAreaBean; what it represents depends on the mode the dialog was built with.
     */
    public interface CallBack {
        void onClick(WorkAreaBean workAreaBean);
    }
}
