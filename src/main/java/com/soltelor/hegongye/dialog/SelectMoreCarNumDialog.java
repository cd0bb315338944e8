/*
 * Shows a multi-select list of vehicles and, on confirm, hands the whole list back with each
 * entry's isSelected flag. The constructor takes the vehicle type, optional team ids and an
 * earlier selection. loadPartData posts these with the user's siteId and stores the reply in
 * mList. setData first copies isSelected from the earlier selection onto entries with matching
 * vehicleIds, then binds rows whose taps flip both the checkbox and the bean. The back key and
 * outside touches cannot cancel the dialog, so it closes only through the close icon, which
 * returns nothing, or the confirm button.
 */
package com.soltelor.hegongye.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectMoreCarNumDialog extends BaseDialogFragment {

    private static String TAG = SelectMoreCarNumDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private final CallBack mCallBack;
    private ImageView ivClose;
    private final String mType;
    /**
     * Holds the server's reply. It starts empty, so confirming before the reply arrives passes an
     * empty list.
     */
    private List<CarStatusBean> mList = new ArrayList<>();
    private List<String> teamIds;
    /**
     * The earlier selection, used only to restore checks by vehicleId. A null argument becomes an
     * empty list, so the loop in setData needs no null check.
     */
    private List<CarStatusBean> mListBeans;
    private Button btnConfirm;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectMoreCarNumDialog() {
        this(null, null, null, null);
    }

    public SelectMoreCarNumDialog(String type, List<String> teamIds, List<CarStatusBean> list, CallBack callBack) {
        mCallBack = callBack;
        mType = type;
        this.teamIds = teamIds;
        this.mListBeans = list == null ? new ArrayList<>() : list;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        View mRoot = inflater.inflate(R.layout.dialog_select_more_check_type, container, false);
        initView(mRoot);
        initListener();
        loadPartData();

        return mRoot;
    }

    //加载页面
    private void loadPartData() {
        LoadingDialog loading = new LoadingDialog(getContext());
        loading.show();


        // Object values let teamIds go into the request as a list, alongside the string fields.
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleType", mType);
        // teamIds is sent only when it is non-null and non-empty; otherwise the key is absent from
        // the request.
        if (teamIds != null && teamIds.size() != 0) {
            map.put("teamIds", teamIds);

        }
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);

        NetWork.getInstance().getService().cdCarPlanSelectList(map).enqueue(new BaseCallback<BaseDataBean<List<CarStatusBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<CarStatusBean>> response) {
                loading.dismiss();
                LogUtil.d(response.toString());

                // A null reply shows a toast and leaves mList and the current rows as they were.
                if (response.data != null) {
                    mList = response.data;
                    setData();
                } else {
                    ToastUtils.showLongToast("司机数据为空");
                }
            }

            @Override
            public void onFail(String errorCode, String msg) {
                loading.dismiss();
                ToastUtils.show(msg);
            }
        });
    }

    private void setData() {
        //如果已经选择了, 回显
        for (CarStatusBean loadedCar : mList) {
            for (CarStatusBean car : mListBeans) {
                if (TextUtils.equals(loadedCar.vehicleId, car.vehicleId))
                    loadedCar.isSelected = car.isSelected;


            }
        }


        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                @SuppressLint("InflateParams")
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_more_check_type, parent, false);
                return new Holder(itemView);
            }


            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                CarStatusBean bean = mList.get(position);
                holder.tvName.setText(bean.vehicleNum);
                // The checkbox is set from the bean on every bind, so a recycled row does not
                // carry over another vehicle's check.
                holder.cbSelect.setChecked(bean.isSelected);
                holder.itemView.setOnClickListener(v -> {
                        // The view and the bean are flipped together so the checkbox and
                        // isSelected stay in step. The bean, not the checkbox, is what confirm
                        // reports.
                        holder.cbSelect.setChecked(!holder.cbSelect.isChecked());
                        bean.isSelected = !bean.isSelected;
                        mList.set(position, bean);
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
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
        params.height = DisplayUtil.dip2px(300);
        window.setAttributes(params);

        // Neither the back key nor an outside touch cancels this dialog, unlike the single-choice
        // dialogs, which follow mCanTouchDismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> dismiss());

        btnConfirm.setOnClickListener(v -> {
             // Passes every vehicle, selected or not, so the receiver has to read isSelected to
             // find the chosen ones.
             if (mCallBack != null) mCallBack.onClick(mList);
             dismiss();
        });


    }

    private void initView(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        ivClose = root.findViewById(R.id.iv_close);
        btnConfirm = root.findViewById(R.id.btn_commit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        CheckBox cbSelect;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            cbSelect = itemView.findViewById(R.id.cb_select);
        }
    }

    public interface CallBack {
        void onClick(List<CarStatusBean> cars);
    }
}
