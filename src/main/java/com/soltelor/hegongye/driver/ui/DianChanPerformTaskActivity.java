/*
 * Shows a loading plan passed in by the caller, the loading records for that plan and driver, and
 * a picker for the hauling truck to load. A session runs in order: pick a truck from the plan's
 * ckPlanCars, start loading, which returns a list id, then finish loading using that id; each step
 * swaps the start and finish buttons and reloads the plan. mBean is first the intent copy and is
 * replaced by the server copy once loadData returns, and the picker always reads its car list from
 * the current mBean. The confirm button reloads the record list and clears the chosen truck.
 */
package com.soltelor.hegongye.driver.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.bean.PowerShovelOut;
import com.soltelor.hegongye.bean.YunKuangPlanBean;
import com.soltelor.hegongye.dialog.SelectYunKuangCheDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.util.List;
import java.util.Map;

public class DianChanPerformTaskActivity extends BaseActivity {

    /**
     * The caller must put a serializable DianChanPlanBean under this key, because onCreate casts
     * it and both loads read its plainId at once.
     */
    public static final String INTENT_EXTRA = "intent_extra";

    @BindView(R.id.line_title)
    View lineTitle;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_date_create)
    TextView tvDateCreate;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_task_confirm)
    Button btnTaskConfirm;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    private DianChanPlanBean mBean;
    /**
     * Truck picked in the dialog; it must be set before a start-loading request can be sent.
     */
    private YunKuangPlanBean mYunKuangPlanBean;
    /**
     * Id returned by a successful start-loading request and sent by finishUpload; the finish
     * button refuses while it is empty.
     */
    private String mListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perform_task);
        super.onCreate(savedInstanceState);
        // Initial state: start visible and finish hidden, so a session can only begin with the
        // start step.
        btnUpload.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBean = (DianChanPlanBean) getIntent().getSerializableExtra(INTENT_EXTRA);
        loadData();
        loadListData();
    }


    /**
     * Replaces mBean with the server copy, so later plan ids and ckPlanCars come from this reply.
     */
    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("id", mBean.plainId);
        NetWork.getInstance().getService().selectByIdForApp(map).enqueue(new BaseCallback<BaseDataBean<DianChanPlanBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DianChanPlanBean> response) {
                hideLoading();
                LogUtil.d(response.toString());
                mBean = response.data;
                initView();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
                toast(errMsg);
            }
        });
    }

    // 挖机更新车辆计划列表信息
    private void loadListData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        // The plan id is sent under the key plainListId, together with the driver id.
        map.put("plainListId", mBean.plainId);
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        NetWork.getInstance().getService().selectCppDcListForApp(map).enqueue(new BaseCallback<BaseDataBean<List<PowerShovelOut>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<PowerShovelOut>> response) {
                hideLoading();
                LogUtil.d(response.toString());
                setListData(response.data);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
                toast(errMsg);
            }
        });
    }

    /**
     * Each call builds a new adapter over the given list and sets it, which replaces the rows
     * shown before.
     */
    private void setListData(final List<PowerShovelOut> data) {
        RecyclerView.Adapter adapter = new RecyclerView.Adapter<HOLDER>() {
            @Override
            public HOLDER onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(DianChanPerformTaskActivity.this).inflate(R.layout.item_perform_task_item_driver, parent, false);
                return new HOLDER(view);
            }

            @Override
            public void onBindViewHolder(HOLDER holder, final int position) {
                PowerShovelOut bean = data.get(position);
                holder.tvCarNum.setText(bean.carNo);
                holder.tvUp.setText(bean.goodsKindName);
                holder.tvDown.setText(bean.toAddress);
                // carNumber is shown in the count column of the row.
                holder.tvCount.setText(bean.carNumber);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        tvDateCreate.setText(mBean.dayTime);
        tvWorkType.setText(mBean.workTypeName);
    }

    /**
     * Sends the plan id with the chosen truck's id and number; the reply's data is kept as mListId
     * for finishUpload, and the buttons switch to the finish step.
     */
    private void upload() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("plainId", mBean.plainId);
        map.put("carId", mYunKuangPlanBean.carId);//使用到的运矿车
        map.put("carNo", mYunKuangPlanBean.carNo);
        NetWork.getInstance().getService().insertPowerShovelCppDcForApp(map).enqueue(new BaseCallback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> response) {
                LogUtil.d(response.toString());
                mListId = response.data;
                btnUpload.setVisibility(View.GONE);
                btnFinish.setVisibility(View.VISIBLE);
                loadData();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
                toast(errMsg);
            }
        });
    }

    /**
     * Sends the list id from the last successful start; on success the buttons return to the start
     * step and the plan is reloaded.
     */
    private void finishUpload() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("listId", mListId);
        NetWork.getInstance().getService().updatePowerShovelCppDcForApp(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> response) {
                LogUtil.d(response.toString());
                btnUpload.setVisibility(View.VISIBLE);
                btnFinish.setVisibility(View.GONE);
                loadData();
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                hideLoading();
                toast(errMsg);
            }

        });
    }

    @OnClick({R.id.btn_task_confirm, R.id.btn_upload, R.id.btn_finish, R.id.iv_back, R.id.iv_arrow_car_num, R.id.tv_car_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_task_confirm:
                // Reloading the list and clearing the chosen truck forces a new pick before the
                // next start.
                loadListData();
                mYunKuangPlanBean = null;
                tvCarNum.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_upload://开始装车
                if (mYunKuangPlanBean == null) {
                    toast("请选择运矿车");
                    return;
                }
                upload();
                break;
            case R.id.btn_finish://装车完成
                if (TextUtils.isEmpty(mListId)) {
                    toast("请先开始装车");
                    return;
                }
                finishUpload();
                break;
            case R.id.iv_arrow_car_num:
            case R.id.tv_car_num:
                // A null or empty car list in the current plan blocks the picker with a toast.
                if (mBean.ckPlanCars == null || mBean.ckPlanCars.size() == 0) {
                    toast("请先配置车辆");
                    return;
                }
                SelectYunKuangCheDialog dialog = new SelectYunKuangCheDialog(mBean.ckPlanCars, selectIndex -> {
                    // The dialog returns an index into the same ckPlanCars list it was given, so
                    // the list must not change while it is open.
                    mYunKuangPlanBean = mBean.ckPlanCars.get(selectIndex);
                    tvCarNum.setText(mYunKuangPlanBean.carNo);
                });
                dialog.show(getSupportFragmentManager(), "选择运矿车");
                break;
        }
    }

    /**
     * Row holder that looks up its four text views once, when the row is created.
     */
    public class HOLDER extends RecyclerView.ViewHolder {
        public TextView tvCarNum;
        public TextView tvUp;
        public TextView tvDown;
        public TextView tvCount;

        public HOLDER(View itemView) {
            super(itemView);
            tvCarNum = itemView.findViewById(R.id.tv_car_num);
            tvUp = itemView.findViewById(R.id.tv_up);
            tvDown = itemView.findViewById(R.id.tv_down);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
