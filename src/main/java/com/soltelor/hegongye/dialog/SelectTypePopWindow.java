/*
 * Shows a popup list of choices fetched from the server, placed just below an anchor view, for one
 * of six kinds of lookup picked by a type string. The constructor inflates the layout, prepares
 * the RecyclerView, shows a loading dialog and starts exactly one request chosen by type. Each
 * request callback dismisses that loading dialog and, on success, hands the list to setData, which
 * installs an adapter and only then creates and shows the PopupWindow. Tapping a row passes its
 * PointDataBean to the caller's CallBack and closes the popup. The type string is read twice, once
 * to choose the request and once to choose which bean field each row shows, so the two switches
 * must stay in step.
 */
package com.soltelor.hegongye.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTypePopWindow {
    /**
     * Type keys for the constructor's type argument; any other non-null value falls to the default
     * branch and behaves like TYPE_DOWN, while a null type makes the string switch throw
     * NullPointerException.
     */
    public static final String TYPE_DOWN = "down";
    public static final String TYPE_UP = "up";
    public static final String TYPE_GOODS_TYPE = "goods_type";//货物类型
    public static final String TYPE_FLEET = "type_fleet";//车队选择
    public static final String TYPE_OPEN = "type_open";
    public static final String TYPE_AREA = "type_area";//选择区域
    private static String TAG = SelectTypePopWindow.class.getSimpleName();
    /**
     * Root of the inflated popup layout; it becomes the content of the PopupWindow that showWindow
     * creates.
     */
    private final View mView;
    private final Activity mActivity;
    /**
     * Anchor view: the popup is placed at its left edge, just under its bottom.
     */
    private final View mShowView;
    private RecyclerView mRecyclerView;
    private final String mType;
    /**
     * Null until a successful load reaches showWindow; the row click handler that dismisses it can
     * only run after that, because rows exist only once setData has run.
     */
    private PopupWindow popupWindow;
    /**
     * Row holder for the adapter built in setData; it looks up tv_name once per row view so that
     * binding does not repeat the lookup.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the tapped row's bean; it may be null, in which case a tap only closes the popup.
     */
    public interface CallBack {
        void onClick(PointDataBean bean);
    }

    private final CallBack mCallBack;

    public SelectTypePopWindow(Activity activity, String type, View showView, CallBack callBack) {
        mCallBack = callBack;
        mType = type;
        mActivity = activity;
        mShowView = showView;
        // Inflated with no parent, so the root's own layout params are dropped and the size comes
        // from the WRAP_CONTENT values given to the PopupWindow.
        mView = LayoutInflater.from(activity).inflate(R.layout.pop_window_select_type, null);
        // initView must run before any load result arrives, since setData uses mRecyclerView.
        initView();
        initListener();
        // Created and shown before the load switch below, because every load callback dismisses
        // it.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        // Example: TYPE_FLEET calls loadFleet and the adapter later shows teamName; an unknown
        // type such as "x" falls to default, loading unloading points as TYPE_DOWN does.
        switch (mType) {
            case TYPE_UP:
                loadUp();
                break;
            case TYPE_DOWN:
            default:
                loadDown();
                break;
            case TYPE_GOODS_TYPE:
                loadGoodsType();
                break;
            case TYPE_FLEET:
                loadFleet();
                break;
            case TYPE_AREA:
                loadArea();
                break;
            case TYPE_OPEN:
                loadOpen();
                break;
        }
    }

    /**
     * Shared by all six load methods; the constructor starts exactly one request, so this instance
     * is dismissed once, in either onSuccess or onFail.
     */
    private LoadingDialog loadingDialog;

    /**
     * Fetches the area list for the user's site. This method and loadOpen start from an empty
     * HashMap<String, Object> rather than NetWork.getMap(), so the map they send holds only
     * siteId.
     */
    private void loadArea() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The stored user info and its extMap must be present here, as the chain is read without
        // checks.
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().dicStopeSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<PointDataBean>> data) {
                loadingDialog.dismiss();
                LogUtil.d(data.toString());
                // data.data may be null; setData then shows a toast and never opens the popup.
                setData(data.data);
            }

            @Override
            public void onFail(String code, String msg) {
                loadingDialog.dismiss();
                // On failure only the message is toasted; the popup stays unshown because
                // showWindow is reached only through setData.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Fetches the list for TYPE_OPEN; rows later show openName.
     */
    private void loadOpen() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().dicOpenPointSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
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
     * Used for TYPE_DOWN and for any unrecognised type; rows later show unloadName.
     */
    private void loadDown() {
        // NetWork.getMap() supplies the base parameter map, and siteId is added to it.
        Map<String, String> paramsMap = NetWork.getMap();
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().dicUnloadPointSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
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
     * Fetches loading points for TYPE_UP; rows later show loadingName.
     */
    private void loadUp() {
        Map<String, String> paramsMap = NetWork.getMap();
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().dicLoadingPointSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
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
     * Fetches the list for TYPE_GOODS_TYPE; rows later show stoneName.
     */
    private void loadGoodsType() {
        Map<String, String> paramsMap = NetWork.getMap();
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().dicStoneSpecSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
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
     * Fetches the list for TYPE_FLEET; rows later show teamName.
     */
    private void loadFleet() {
        Map<String, String> paramsMap = NetWork.getMap();
        paramsMap.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().dicVehicleTeamSelectList(paramsMap).enqueue(new BaseCallback<BaseDataBean<List<PointDataBean>>>() {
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
     * A null list shows a toast and returns without showing the popup; an empty list still shows
     * it, with no rows.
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
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_select_check_type, parent, false);
                return new Holder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                PointDataBean bean = data.get(position);
                // Chooses the label by the same mType as the constructor's switch, and the default
                // branch again shows unloadName, so an unknown type labels rows from the same data
                // loadDown fetched.
                switch (mType) {
                    case TYPE_UP:
                        holder.tvName.setText(bean.loadingName);
                        break;
                    case TYPE_DOWN:
                    default:
                        holder.tvName.setText(bean.unloadName);
                        break;
                    case TYPE_GOODS_TYPE:
                        holder.tvName.setText(bean.stoneName);
                        break;
                    case TYPE_FLEET:
                        holder.tvName.setText(bean.teamName);
                        break;
                    case TYPE_OPEN:
                        holder.tvName.setText(bean.openName);
                        break;
                    case TYPE_AREA:
                        holder.tvName.setText(bean.stopeName);
                        break;
                }
                // The listener is reset on every bind, so a recycled row view always reports the
                // bean for its current position; the callback runs before the popup is dismissed.
                holder.itemView.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.onClick(bean);
                    }
                    popupWindow.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        // Shown only after the adapter is set, so the window measures with its rows already
        // present.
        showWindow();
    }

    private void initView() {
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    // Shows the window directly below mShowView
    private void showWindow() {
        // A new PopupWindow is made on each call, sized to its content; the true flag makes it
        // focusable so it takes key input such as the back press.
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] location = new int[2];
        mShowView.getLocationOnScreen(location);
        // NO_GRAVITY makes x and y absolute screen offsets. Example: an anchor at screen (40, 300)
        // with height 60 puts the popup's top-left at (40, 360).
        popupWindow.showAtLocation(mShowView, Gravity.NO_GRAVITY, location[0], location[1] + mShowView.getHeight());
    }

    private void initListener() {
    }

}
