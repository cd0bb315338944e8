/*
 * Shows a centered picker of load units for one vehicle id. Creating the view fetches the vehicle
 * record through the selectById service, turns each non-empty unit field of the reply into a row,
 * and puts the rows in the RecyclerView. Tapping a row passes its ClassGroupBean to the CallBack
 * and closes the dialog. A loading dialog covers the request, and onStart later sizes the window
 * and applies the inherited mCanTouchDismiss flag.
 */
package com.soltelor.hegongye.dialog.driver;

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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CdVehicleOutBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.LoadingDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCarUnitDialog extends BaseDialogFragment {

    private static String TAG = SelectCarUnitDialog.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    private TextView mEtNum;
    /**
     * Null when the no-argument constructor was used; each call through it is guarded, so a tap
     * then only closes the dialog.
     */
    private final CallBack mCallBack;
    /**
     * Sent as the "id" request parameter, so it decides which vehicle's units are listed.
     */
    private final String mCarId;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectCarUnitDialog() {
        this(null, null);
    }

    public SelectCarUnitDialog(String carId,CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.mCarId = carId;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title bar must happen before the dialog's content is set, which is why it
        // comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        // initView must run before loadPartData, because the reply handler writes to mRecyclerView
        // through setData.
        initView(inflate);
        initListener();
        loadPartData();
        return inflate;
    }


    private void loadPartData() {
        // Kept local and captured by the callback below, which dismisses it on both the success
        // and the failure path.
        LoadingDialog mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.show();
        Map<String, String> map = NetWork.getMap();
        map.put("id", mCarId);
        NetWork.getInstance().getService().selectById(map).enqueue(new BaseCallback<BaseDataBean<CdVehicleOutBean>>() {

            @Override
            public void onSuccess(BaseDataBean<CdVehicleOutBean> model) {
                mLoadingDialog.dismiss();
                LogUtil.d(model.toString());
                // No data counts as a vehicle with no unit fields, so only the toast below shows.
                CdVehicleOutBean result = model.data != null ? model.data : new CdVehicleOutBean();
                List<ClassGroupBean> mList = new ArrayList<>();
                // Rows follow the field order dcdws, hbdcdws, dydws, and null or empty fields are
                // skipped; for example, a reply with only dcdws and dydws set gives two rows, at
                // positions 0 and 1.
                if (!TextUtils.isEmpty(result.dcdws)) {
                    ClassGroupBean group = new ClassGroupBean();
                    group.paramName = result.dcdws;
                    mList.add(group);
                }
                if (!TextUtils.isEmpty(result.hbdcdws)) {
                    ClassGroupBean group = new ClassGroupBean();
                    group.paramName = result.hbdcdws;
                    mList.add(group);
                }
                if (!TextUtils.isEmpty(result.dydws)) {
                    ClassGroupBean group = new ClassGroupBean();
                    group.paramName = result.dydws;
                    mList.add(group);
                }
                // With no usable field, no adapter is set and only a long toast reports that the
                // tonnage data is empty.
                if (mList.size() != 0) {
                    setData(mList);
                } else {
                    ToastUtils.showLongToast("单车吨位数据为空");
                }
            }

            @Override
            public void onFail(String code, String message) {
                mLoadingDialog.dismiss();
                // Shows the failure message as given, and the picker stays open and empty.
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Installs a fresh adapter over the given list, which it holds by reference, so the item count
     * and row texts come straight from that list.
     */
    private void setData(final List<ClassGroupBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(mView);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                ClassGroupBean bean = data.get(position);
                holder.tvName.setText(bean.paramName);
                // Reports the tapped row first and dismisses afterwards, so the caller receives
                // the choice before the dialog closes.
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

    /**
     * Caches the tv_name view of one item_select_check_type row so binding does not search the row
     * again.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, so this fixed 350 by 300 dp centered size replaces the size
        // the window took from its layout.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        params.height = DisplayUtil.dip2px(300);
        window.setAttributes(params);
        // mCanTouchDismiss comes from BaseDialogFragment, and the same value controls the back key
        // and taps outside the window.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        ivClose.setOnClickListener(v -> dismiss());
    }


    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        mEtNum.setText("选择单车吨位");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }


    /**
     * Receives the chosen row from the row's click listener.
     */
    public interface CallBack {
        void onClick(ClassGroupBean type);
    }

}
