/*
 * Shows a centred picker with two fixed unloading choices built in code, without any network call.
 * onCreateView sets the title and the close button, then loadPartData builds two ClassGroupBean
 * entries, and setData attaches an adapter over them. Tapping a row hands that bean, with only
 * paramName set, to the callback if one was given, and closes the dialog. The layout, the title
 * and the ClassGroupBean callback match SelectYunKuangDownDialog, which fills the same kind of
 * rows from the server.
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
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectYunKuangDownOtherDialog extends BaseDialogFragment {
    private static String TAG = SelectYunKuangDownOtherDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    /**
     * Optional; when it is null, a tap only closes the dialog.
     */
    private final CallBack mCallBack;
    private TextView mEtNum;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectYunKuangDownOtherDialog() {
        this(null);
    }

    public SelectYunKuangDownOtherDialog( CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(view);
        initListener();
        // initView must run first, because setData, reached through loadPartData, needs
        // mRecyclerView.
        loadPartData();
        return view;
    }

    /**
     * Nothing is requested: a list of exactly two entries is built in code, with the equipment
     * entry first and the other-cargo entry second.
     */
    private void loadPartData() {
        List<ClassGroupBean> list = new ArrayList<>();
        ClassGroupBean equipment = new ClassGroupBean();
        equipment.paramName = "环保设备";
        list.add(equipment);
        ClassGroupBean other = new ClassGroupBean();
        other.paramName = "拉其他";
        list.add(other);
        setData(list);
    }

    /**
     * 设置数据
     */
    private void setData(List<ClassGroupBean> data) {
        // A new adapter reads the list directly, and the list never changes after it is built.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(itemView);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                ClassGroupBean classGroupBean = data.get(position);

                // Each row shows the fixed paramName of its entry.
                holder.tvName.setText(classGroupBean.paramName);
                holder.itemView.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        // The callback gets the same bean object that was built in loadPartData,
                        // so it can be compared by its paramName.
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
        lp.height = DisplayUtil.dip2px(300); // 高度
        dialogWindow.setAttributes(lp);
        getDialog().setCancelable(mCanTouchDismiss);
        // The inherited mCanTouchDismiss flag decides whether the back key and a touch outside
        // close the dialog.
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {

        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        // The same title as the server-backed unloading-point picker.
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
     * Receives one of the two fixed beans built in loadPartData.
     */
    public interface CallBack {
        void onClick(ClassGroupBean bean);

    }
}
