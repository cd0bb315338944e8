/*
 * Shows a centered dialog listing goods types fetched from the server and returns the tapped entry
 * to the caller. onCreateView binds the views and then calls loadPartData, which sends the trimmed
 * search text as goodsName. On success, setData installs a new adapter over the returned list. The
 * search button reruns the same request with whatever is typed, replacing the rows. Tapping a row
 * passes its ClassGroupBean to mCallBack, if one is set, and dismisses the dialog; the close icon
 * only dismisses.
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
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 选择货源种类
 */
public class SelectGoodsTypeDialog extends BaseDialogFragment {

    private static String TAG = SelectGoodsTypeDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    /**
     * Receives the tapped ClassGroupBean. It is null when the dialog is built by the no-arg
     * constructor, and a tap then just closes the dialog.
     */
    private final CallBack mCallBack;
    private ImageView ivClose;
    private EditText mEtNum;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectGoodsTypeDialog() {
        this(null);
    }

    public SelectGoodsTypeDialog(CallBack callBack) {
        mCallBack = callBack;

    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar has to be dropped before the dialog gets its content, which DialogFragment
        // sets from the view this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mRoot = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        // initView must run before loadPartData, because the request reads mEtNum and the reply
        // fills mRecyclerView.
        initView(mRoot);
        initListener();
        loadPartData();

        return mRoot;
    }

    //加载页面
    private void loadPartData() {
        // Each request opens its own loading dialog, and both callbacks dismiss it, so a failed
        // call does not leave it on screen.
        LoadingDialog loading = new LoadingDialog(getContext());
        loading.show();

        Map<String, String> map = NetWork.getMap();
        // This is empty on the first load, since the box starts blank; on later searches it
        // carries the typed filter.
        map.put("goodsName", mEtNum.getText().toString().trim());
        NetWork.getInstance().getService().selectListGoodsType(map).enqueue(new BaseCallback<BaseDataBean<List<ClassGroupBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<ClassGroupBean>> response) {
                loading.dismiss();
                LogUtil.d(response.toString());

                // A null list shows a toast and keeps whatever rows were shown before; an empty
                // list still goes to setData and clears the rows.
                if (response.data != null) {
                    setData(response.data);
                } else {
                    ToastUtils.showLongToast("货源种类数据为异常");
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
     * Each call replaces the adapter with one bound directly to the given list, so a new search
     * discards the earlier rows and their positions.
     */
    private void setData(final List<ClassGroupBean> data) {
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
                ClassGroupBean bean = data.get(position);

                holder.tvName.setText(bean.goodsName);

                // The listener is set on every bind and captures that row's bean, so a recycled
                // view reports the entry it currently shows.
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
        // The window is fixed at 350 by 300 dp, converted to pixels by DisplayUtil.dip2px.
        params.width = DisplayUtil.dip2px(350);
        params.height = DisplayUtil.dip2px(300);
        window.setAttributes(params);

        // Cancelling by back key and by outside touch both follow mCanTouchDismiss, a field
        // inherited from BaseDialogFragment.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initView(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        ivClose = root.findViewById(R.id.iv_close);
        mEtNum = root.findViewById(R.id.et_num);
        // The layout is also used by the part and person dialogs, and this hint is set only here.
        mEtNum.setHint("货源种类");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Search reruns loadPartData with the current text of the box.
        root.findViewById(R.id.tv_search).setOnClickListener(v -> loadPartData());
    }


    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface CallBack {
        void onClick(ClassGroupBean bean);
    }
}
