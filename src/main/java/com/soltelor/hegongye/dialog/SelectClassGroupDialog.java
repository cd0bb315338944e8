/*
 * Lets the user pick one ClassGroupBean fetched from the server and passes the chosen record to a
 * callback. Creating the view sets the title text, wires the close button and sends a single
 * request. There is no search, so the list loads once per view creation. On success, each returned
 * record becomes a row showing its paramName, and tapping a row reports that record and closes the
 * dialog.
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

import java.util.List;
import java.util.Map;

public class SelectClassGroupDialog extends BaseDialogFragment {
    private static String TAG = SelectClassGroupDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    /**
     * May be null through the no-argument constructor; a row tap then only dismisses.
     */
    private final CallBack mCallBack;
    /**
     * Bound to et_num and used here only to show a fixed title text.
     */
    private TextView mEtNum;

    public interface CallBack {
        void onClick(ClassGroupBean name);
    }

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectClassGroupDialog() {
        this(null);
    }

    public SelectClassGroupDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The goods-type layout supplies the recycler_view, iv_close and et_num ids that initView
        // reads.
        View v = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(v);
        initListener();
        // initView has to run first, because setData later sets an adapter on the RecyclerView it
        // binds.
        loadPartData();
        return v;
    }

    /**
     * Requests all records whose typeId is classes_group and shows them, with one loading
     * indicator that both callbacks close.
     */
    private void loadPartData() {
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        // Starts from the map that NetWork.getMap() returns and adds the type key to it.
        Map<String, String> map = NetWork.getMap();
        map.put("typeId", "classes_group");
        NetWork.getInstance().getService()
                .selectByType(map)
                .enqueue(new BaseCallback<BaseDataBean<List<ClassGroupBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<ClassGroupBean>> bean) {
                        loadingDialog.dismiss();

                        LogUtil.d(bean.toString());
                        // A non-null but empty list shows no rows; only a missing data field shows
                        // the toast.
                        if (bean.data != null) {
                            setData(bean.data);
                        } else {
                            ToastUtils.showLongToast("班次数据为空");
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
     * Each call installs a new adapter over the given list, replacing any earlier one.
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
                // The listener below captures this record, so a tap reports exactly the bound
                // item.
                ClassGroupBean bean = data.get(position);
                holder.tvName.setText(bean.paramName);
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(bean);
                    }
                    // The callback runs before dismissing, so the caller has the selection before
                    // the dialog closes.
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
        // Sizing happens in onStart, when the window is ready; it is centred at 350 by 300 dp.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//对齐方式
        lp.width = DisplayUtil.dip2px(350);//设置宽度
        lp.height = DisplayUtil.dip2px(300);
        window.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        // Outside-touch cancel follows the same base-class flag as back-key cancel.
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setText("选择班次");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
