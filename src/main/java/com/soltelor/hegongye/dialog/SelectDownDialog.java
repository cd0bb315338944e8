/*
 * Shows a centred pick-list dialog for one of six kinds of site entry, chosen by the type string
 * given to the constructor. onCreateView inflates the view, opens a loading dialog and runs the
 * one load method that the type selects. Each load method sends the stored user's siteId to its
 * own service call and, on success, hands the returned list to setData. setData installs an
 * adapter whose rows take their label from the bean field that matches the same type. Tapping a
 * row passes that PointDataBean to the callback and closes the dialog, so the type must be set
 * before the view is created and both switches must list the same cases.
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
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDownDialog extends BaseDialogFragment {

    private ImageView ivClose;
    private RecyclerView mRecyclerView;
    private TextView mEtNum;

    public interface CallBack {
        void onClick(PointDataBean bean);
    }

    private static String TAG = SelectDownDialog.class.getSimpleName();
    /**
     * May be null; a tapped row still closes the dialog, it just reports nothing.
     */
    private final CallBack mCallBack;
    /**
     * Picks both the request in onCreateView and the label field in onBindViewHolder; a value that
     * matches no constant takes the TYPE_DOWN path in both switches.
     */
    private final String mType;
    /**
     * Created in onCreateView and dismissed by whichever callback of the single request fires, so
     * the load methods rely on onCreateView having set it first.
     */
    private LoadingDialog loadingDialog;

    /**
     * Switching on a String compares with equals, so callers must pass these exact strings and not
     * look-alike values.
     */
    public static final String TYPE_UP = "up";
    public static final String TYPE_DOWN = "down";
    public static final String TYPE_GOODS_TYPE = "goods_type";
    //车队
    public static final String TYPE_FLEET = "type_fleet";
    //揭盖点
    public static final String TYPE_OPEN = "type_open";
    //开采区
    public static final String TYPE_AREA = "type_area";

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectDownDialog() {
        this(null, null);
    }

    /**
     * typeDown should be one of the TYPE_ constants; callBack may be null.
     */
    public SelectDownDialog(String typeDown, CallBack callBack) {
        mCallBack = callBack;
        mType = typeDown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; Android requires this before the dialog's content is
        // set, which is why it runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_select_goods_type, container, false);
        initView(inflate);
        initListener();

        // Shown before the request so it covers the wait; every onSuccess and onFail below
        // dismisses it.
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        // Example: TYPE_FLEET runs loadFleet, which calls dicVehicleTeamSelectList, and setData
        // later labels each row with teamName.
        switch (mType){
            case TYPE_AREA:
                loadArea();
                break;
            case TYPE_OPEN:
                loadOpen();
                break;
            case TYPE_FLEET:
                loadFleet();
                break;
            case TYPE_UP:
                loadUp();
                break;
             case TYPE_GOODS_TYPE:
                 loadGoodsType();
                 break;
            // TYPE_DOWN and any unmatched type share the unload-point request.
            case TYPE_DOWN:
            default:
                loadDown();
                break;
        }
        return inflate;
    }

    /**
     * The five other load methods follow the same pattern and differ only in the service call and
     * in whether the parameter map comes from NetWork.getMap or a new HashMap.
     */
    private void loadArea() {
        Map<String, Object> params = new HashMap<>();
        // siteId is the only parameter and is read from the user info saved in preferences.
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .dicStopeSelectList(params)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                        // Dismissed before the data is used, so the spinner closes even when
                        // setData only shows the empty-data toast.
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        setData(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        // On failure no adapter is set, so the list stays empty and the user
                        // leaves through the close icon.
                        ToastUtils.show(msg);
                    }
                });
    }
    private void loadOpen() {
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .dicOpenPointSelectList(params)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        setData(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void loadDown() {
        // Unlike loadArea and loadOpen, this map comes from NetWork.getMap and holds String
        // values.
        Map<String, String> params = NetWork.getMap();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .dicUnloadPointSelectList(params)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        setData(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void loadUp() {

        Map<String, String> params = NetWork.getMap();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .dicLoadingPointSelectList(params)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        setData(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.show(msg);
                    }
                });

    }

    private void loadGoodsType() {
        Map<String, String> params = NetWork.getMap();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .dicStoneSpecSelectList(params)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        setData(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }


    private void loadFleet() {
        Map<String, String> params = NetWork.getMap();
        params.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService()
                .dicVehicleTeamSelectList(params)
                .enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
                    @Override
                    public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                        loadingDialog.dismiss();
                        LogUtil.d(data.toString());
                        setData(data.data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * A null list shows a toast and sets no adapter; an empty list still installs an adapter with
     * zero rows and no toast. The adapter keeps this very list, so getItemCount and
     * onBindViewHolder read the same object.
     */
    private void setData(List<PointDataBean> data) {
        if (data == null) {
            ToastUtils.showLongToast("数据为空");
            return;
        }
        mRecyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {

                PointDataBean dataBean = data.get(position);
                // Mirrors the switch in onCreateView, so each type reads the field its own request
                // fills; for example TYPE_OPEN is loaded by dicOpenPointSelectList and shows
                // openName.
                switch (mType) {
                    case TYPE_GOODS_TYPE:
                        holder.tvName.setText(dataBean.stoneName);
                        break;
                    case TYPE_FLEET:
                        holder.tvName.setText(dataBean.teamName);
                        break;
                    case TYPE_OPEN:
                        holder.tvName.setText(dataBean.openName);
                        break;
                    case TYPE_UP:
                        holder.tvName.setText(dataBean.loadingName);
                        break;
                    case TYPE_AREA:
                        holder.tvName.setText(dataBean.stopeName);
                        break;
                    case TYPE_DOWN:
                    default:
                        holder.tvName.setText(dataBean.unloadName);
                        break;
                }
                // Set on every bind, replacing the listener of a recycled row, so a tap always
                // reports the bean now bound to it; the callback runs before dismiss.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(dataBean);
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
     * Caches the tv_name view once per row so binds do not look it up again.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * The size is set here because the dialog's window exists by this point. It is 350 by 300 dp,
     * converted by DisplayUtil.dip2px and centred.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = DisplayUtil.dip2px(350);
        attributes.height = DisplayUtil.dip2px(300);
        window.setAttributes(attributes);

        // One flag from the base class controls both back-key cancel and cancel on an outside tap.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        // Closing through the icon never calls the callback.
        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        ivClose = view.findViewById(R.id.iv_close);
        mEtNum = view.findViewById(R.id.et_num);
        // et_num serves here only as the heading text.
        mEtNum.setText("请选择");

        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // adapter arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
