/*
 * Shows a centred dialog that asks the server for the unloading points reachable from a given
 * loading address and lets the user pick one. onCreateView sets the title and the close button,
 * then loadPartData sends fromAddress with a fixed category of 2. The reply is a plain list of
 * strings. Each string is wrapped in a ClassGroupBean with only paramName set, so the same row
 * layout and callback type as the other pickers can be used. Tapping a row hands that bean to the
 * callback, if one was given, and closes the dialog.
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
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectYunKuangDownDialog extends BaseDialogFragment {
    private static String TAG = SelectYunKuangDownDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    private final CallBack mCallBack;
    private TextView mEtNum;
    /**
     * Sent unchanged as fromAddress, the only filter that depends on the caller.
     */
    private String mFromAddress;
    private final String mGoodsType;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectYunKuangDownDialog() {
        this(null, null, null);
    }

    public SelectYunKuangDownDialog(String fromAddress, String goodsType, CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.mFromAddress = fromAddress;
        this.mGoodsType = goodsType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(view);
        initListener();
        // initView must run first, so the RecyclerView is ready when the reply arrives.
        loadPartData();
        return view;
    }

    private void loadPartData() {
        LoadingDialog mLoadPop = new LoadingDialog(getContext());
        mLoadPop.show();
        Map<String, String> map = NetWork.getMap();
        map.put("fromAddress", mFromAddress);
        // category is always 2 here; the caller cannot change it.
        map.put("category", "2");
        NetWork.getInstance().getService().selectListByFromAddressGroupByToAddress(map).enqueue(new BaseCallback<BaseDataBean<List<String>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<String>> data) {
                mLoadPop.dismiss();
                LogUtil.d(data.toString());

                // A null list keeps any rows already shown and only shows a toast, while an empty
                // list yields an adapter with no rows.
                if (data.data != null) {
                    // Each string becomes one bean in the server's order, and duplicates stay as
                    // separate rows; for example, a reply of two names gives two rows, each with
                    // only paramName filled.
                    List<ClassGroupBean> list = new ArrayList<>();
                    for (String s : data.data) {
                        ClassGroupBean classGroupBean = new ClassGroupBean();
                        classGroupBean.paramName = s;
                        list.add(classGroupBean);
                    }
                    setData(list);
                } else
                    ToastUtils.showLongToast("卸货点数据为空");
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
    private void setData(List<ClassGroupBean> data) {
        // Each call replaces the adapter with a new one that reads the given list directly.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                ClassGroupBean classGroupBean = data.get(position);

                holder.tvName.setText(classGroupBean.paramName);
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        // The bean carries only paramName, so the receiver should read only that
                        // field.
                        mCallBack.onClick(classGroupBean);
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
        // A fixed 350 by 300 dp box, converted to pixels by DisplayUtil on every start.
        lp.height = DisplayUtil.dip2px(300); // 高度
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        // The inherited mCanTouchDismiss flag decides both back-key cancelling and cancelling by a
        // touch outside.
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {

        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        // The title is fixed, since this picker has only one mode.
        mEtNum.setText("选择卸货点");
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
     * Receives a bean whose paramName is one of the returned strings.
     */
    public interface CallBack {
        void onClick(ClassGroupBean bean);

    }
}
