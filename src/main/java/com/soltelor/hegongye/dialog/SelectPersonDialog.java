/*
 * Shows a tall centered list of address-book people for the user's site and returns the tapped
 * person's name and row position. loadPartData runs when the view is created and sends only
 * siteId; there is no search. setData binds a non-empty reply, while an empty or null reply, or a
 * failure, closes the dialog with a toast. Tapping a row calls mCallBack, if one is set, and then
 * dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.PersonalBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 选择通讯录人员
 */
public class SelectPersonDialog extends BaseDialogFragment {

    private static String TAG = SelectPersonDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    /**
     * Receives the person's realname and row position. It is null when the dialog is built by the
     * no-arg constructor.
     */
    private final CallBack mCallBack;
    private ImageView ivClose;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectPersonDialog() {
        this(null);
    }

    public SelectPersonDialog(CallBack callBack) {
        mCallBack = callBack;

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shares its layout with the goods-type dialog. initView retitles it and binds only the
        // list and the close icon, so the layout's search views get no listeners here.
        View mRoot = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        initView(mRoot);
        initListener();
        loadPartData();

        return mRoot;
    }

    //加载页面
    private void loadPartData() {
        LoadingDialog loading = new LoadingDialog(getContext());
        loading.show();

        Map<String, String> map = NetWork.getMap();
        // siteId is the only filter, taken from the stored user info.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectAddressBookList(map).enqueue(new BaseCallback<BaseDataBean<List<PersonalBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<PersonalBean>> response) {
                loading.dismiss();
                LogUtil.d(response.toString());

                // Unlike the other list dialogs, a null or empty list closes this one instead of
                // leaving it open.
                if (response.data != null && response.data.size() != 0) {
                    setData(response.data);
                } else {
                    dismiss();
                    ToastUtils.showLongToast("人员列表为空");
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
                loading.dismiss();
                // A failure also closes the dialog, after removing the loading dialog, and shows
                // the server's message.
                dismiss();
                ToastUtils.showLongToast(msg);
            }
        });
    }

    private void setData(final List<PersonalBean> data) {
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
                PersonalBean bean = data.get(position);

                holder.tvName.setText(bean.realname);

                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        // Only the name and the index into this load's list go back to the caller;
                        // the bean itself is not passed.
                        mCallBack.onClick(bean.realname, position);
                    }

                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                // The count comes from the list given to setData, which is only called with a
                // non-empty list in this dialog.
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
        params.width = DisplayUtil.dip2px(350);
        // The window is 350 by 550 dp, taller than the 300 dp of the other list dialogs.
        params.height = DisplayUtil.dip2px(550);
        window.setAttributes(params);

        // Cancelling follows mCanTouchDismiss from BaseDialogFragment.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initView(View root) {
        TextView tvTitle = root.findViewById(R.id.tv_title);
        // Replaces the shared layout's title for this dialog.
        tvTitle.setText("选择部目标人员");
        mRecyclerView = root.findViewById(R.id.recycler_view);
        ivClose = root.findViewById(R.id.iv_close);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface CallBack {
        void onClick(String name, int position);
    }
}
