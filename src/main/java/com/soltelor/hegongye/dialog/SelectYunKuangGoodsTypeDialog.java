/*
 * Shows a fixed-size centred dialog listing the goods kinds available from one source location,
 * and reports the row the user taps. onCreateView binds the views, wires the close icon and starts
 * a network request that sends mType as the fromAddress parameter, with a loading dialog shown
 * while it runs. The strings in a successful response are wrapped as beans and passed to setData,
 * which installs an adapter whose rows call the callback and then close the dialog. An empty
 * result or a failure leaves the list blank and shows a toast instead.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择货源种类
 */
public class SelectYunKuangGoodsTypeDialog extends BaseDialogFragment {

    private static String TAG = SelectYunKuangGoodsTypeDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ImageView ivClose;

    /**
     * May be null; a row tap then only closes the dialog.
     */
    private final CallBack mCallBack;//点击回调
    /**
     * Sent unchanged as the fromAddress request parameter; it is null when the no-argument
     * constructor was used.
     */
    private final String mType;//类型
    /**
     * Serves only as a fixed heading here, set once in initView.
     */
    private TextView mEtNum;


    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectYunKuangGoodsTypeDialog() {
        this(null, null);
    }

    public SelectYunKuangGoodsTypeDialog(String type, CallBack callBack) {
        this.mCallBack = callBack;
        this.mType = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature is dropped before the dialog's content view is attached, because a
        // window feature can no longer be requested once content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        // Order matters: initView fills mRecyclerView and ivClose, which initListener and the
        // later setData rely on.
        initView(view);
        initListener();
        loadPartData();
        return view;
    }

    private void loadPartData() {


        // It is dismissed in both onSuccess and onFail, so it stays up exactly as long as the
        // request is pending.
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.show();

        Map<String, String> map = NetWork.getMap();
        map.put("fromAddress", mType);//货源来源地
        // The request runs asynchronously, and its callbacks arrive after onCreateView has
        // returned, so the views are already bound when setData runs.
        NetWork.getInstance().getService().selectListByFromAddressGroupByGoodsKind(map).enqueue(new BaseCallback<BaseDataBean<List<String>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<String>> data) {
                dialog.dismiss();
                LogUtil.d(data.toString());

                // Each returned string becomes a bean with only paramName filled, which is all a
                // row shows and all the callback receives. No list counts as an empty one.
                List<ClassGroupBean> list = new ArrayList<>();
                if (data.data != null) {
                    for (String s : data.data) {
                        ClassGroupBean mBean = new ClassGroupBean();
                        mBean.paramName = s;
                        list.add(mBean);
                    }
                }
                // Example: the response ["coal","ore"] yields two rows, while a response whose
                // data is null or [] installs no adapter and only shows the toast.
                if (list.size() != 0) {
                    setData(list);
                } else {
                    ToastUtils.showLongToast("货源种类数据为空");
                }

            }

            @Override
            public void onFail(String failCode, String failMsg) {
                dialog.dismiss();
                ToastUtils.show(failMsg);
            }
        });

    }

    /**
     * Builds a new anonymous adapter over the given list each time it is called. The list is read
     * by position and the adapter is never notified, so the list must not change after it is
     * passed in.
     */
    private void setData(List<ClassGroupBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                ClassGroupBean item = data.get(position);
                holder.tvName.setText(item.paramName);
                // The listener is set again on every bind, so a recycled holder always reports the
                // item at its current position.
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(item);
                    }
                    // The dialog closes after the callback, so the callback runs while the dialog
                    // is still attached.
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

        // The size is applied in onStart because the dialog window exists by then; 350 by 300 dp
        // is converted to pixels through DisplayUtil.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        params.height = DisplayUtil.dip2px(300);
        window.setAttributes(params);

        // mCanTouchDismiss comes from BaseDialogFragment and controls both back-key and
        // outside-touch cancellation.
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
        mEtNum.setText("选择货源种类");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }


    /**
     * Holds the single name label of item_select_check_type.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the tapped row's bean, in which paramName is the only filled field.
     */
    public interface CallBack {
        void onClick(ClassGroupBean data);
    }


}
