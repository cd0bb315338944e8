/*
 * Lets the user pick one vehicle from a list the server returns for a given vehicle type, and
 * passes the chosen record to a callback supplied by the caller. The query can be narrowed by team
 * ids and by the number typed into the search field. Creating the view binds the widgets, wires
 * the close button and sends the first query. The search button re-sends the same query with the
 * field's current text. Each successful reply replaces the list's adapter, and tapping a row
 * reports that record and closes the dialog.
 */
package com.soltelor.hegongye.dialog;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarNumDialog extends BaseDialogFragment {
    private static String TAG = SelectCarNumDialog.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private ImageView ivClose;
    /**
     * May be null, since the no-argument constructor passes null; a row tap then only closes the
     * dialog.
     */
    private final CallBack mCallBack;
    /**
     * Sent unchanged as the vehicleType query parameter.
     */
    private final String mType;
    /**
     * Set only by the three-argument constructor; when it is null or empty, the request carries no
     * teamIds key at all.
     */
    private List<String> teamIds;
    private EditText mEtNum;

    public interface CallBack {
        void onClick(CarStatusBean name);
    }

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectCarNumDialog() {
        this(null, null);
    }

    public SelectCarNumDialog(String type, CallBack callBack) {
        this.mCallBack = callBack;
        this.mType = type;
    }

    public SelectCarNumDialog(String type, List<String> teamIds, CallBack callBack) {
        this.mCallBack = callBack;
        this.mType = type;
        this.teamIds = teamIds;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A title-less window has to be requested before the dialog's content is installed, which
        // a DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_select_check_type, container, false);
        initView(v);
        initListener();
        // Order matters: initView must bind mEtNum before loadPartData reads its text.
        loadPartData();
        return v;
    }

    /**
     * Builds the query from the constructor arguments, the search field and the stored user's site
     * id, then sends it asynchronously. It runs once on view creation and again on every search
     * tap, each time with its own loading indicator.
     */
    private void loadPartData() {
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("vehicleType", mType);
        if (teamIds != null && teamIds.size() != 0) {
            map.put("teamIds", teamIds);
        }
        // On the first call this is whatever text the freshly inflated field holds; after that, it
        // is what the user typed.
        map.put("vehicleNum", mEtNum.getText().toString());
        // The site id is read from the user info saved in preferences at the moment of each
        // request.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .cdCarPlanSelectList(map)
                .enqueue(new BaseCallback<BaseDataBean<List<CarStatusBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<CarStatusBean>> bean) {
                        // Both callbacks dismiss the indicator first, so it closes whether or not
                        // the reply is used.
                        loadingDialog.dismiss();

                        LogUtil.d(bean.toString());
                        // A non-null but empty list still goes to setData and simply shows no
                        // rows; only a missing data field shows the toast.
                        if (bean.data != null) {
                            setData(bean.data);
                        } else {
                            ToastUtils.showLongToast("司机数据为空");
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
     * Installs a new adapter over the given list on each call, so earlier results are replaced
     * rather than merged.
     */
    private void setData(List<CarStatusBean> data) {
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                CarStatusBean bean = data.get(position);
                holder.tvName.setText(bean.vehicleNum);
                // The listener captures this row's record, so a tap reports exactly the item that
                // was bound.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(bean);
                    }
                    // Dismissing after the callback lets the caller receive the selection before
                    // the dialog goes away.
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
        // This runs in onStart because the dialog's window is only ready for sizing then; it
        // centres the window at 350 by 300 dp, converted to pixels.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//对齐方式
        lp.width = DisplayUtil.dip2px(350);//设置宽度
        lp.height = DisplayUtil.dip2px(300);
        window.setAttributes(lp);
        // mCanTouchDismiss comes from the base class and sets both back-key cancel and
        // outside-touch cancel to the same value.
        getDialog().setCancelable(mCanTouchDismiss);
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
        mEtNum.setHint("请输入编号");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // A search re-sends the full query and, on success, swaps in a fresh adapter.
        view.findViewById(R.id.tv_search).setOnClickListener(v -> {
            loadPartData();
        });
    }

    /**
     * Caches the row's label view so binding does not look it up in the row layout again.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
