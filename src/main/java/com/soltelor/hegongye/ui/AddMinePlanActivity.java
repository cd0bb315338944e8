/*
 * Displays a plan passed in by the caller and, unless the screen is opened read-only, lets the
 * user assign a vehicle and a driver to each car slot of that plan. initView copies the plan's
 * header fields into the text views and builds mParamList from the plan's car entries, padded with
 * empty entries up to carNum. It then lists one row per entry. Row taps open a vehicle or driver
 * dialog whose callback writes into the entry for that row and refreshes the list. submitData
 * requires both ids on every entry, then posts the whole list with the plan's plainId.
 */
package com.soltelor.hegongye.ui;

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
import com.soltelor.hegongye.adapter.DeviceResetItemDecoration;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.YunKuangPlanBean;
import com.soltelor.hegongye.dialog.SelectDriverDialog;
import com.soltelor.hegongye.dialog.SelectUpDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMinePlanActivity extends BaseActivity {
    /**
     * This extra carries the whole serialized YunKuangPlanBean, which onCreate casts back.
     */
    public static final String MINE_ID = "mine_id";
    public static final String IS_DETAIL = "is_detail";
    @BindView(R.id.tv_date_create)
    TextView tvDateCreate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_work_level)
    TextView tvWorkLevel;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private RecyclerView.Adapter<HOLDER> mAdapter;
    private List<YunKuangPlanBean> mParamList;
    /**
     * The plan being edited; loop variables and dialog callback parameters named bean shadow it
     * inside their own bodies.
     */
    private YunKuangPlanBean bean;
    private boolean mIsDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_mine_plan);
        super.onCreate(savedInstanceState);
        // initView reads the plan without a null check, so callers must always supply this extra.
        bean = (YunKuangPlanBean) getIntent().getSerializableExtra(MINE_ID);
        mIsDetail = getIntent().getBooleanExtra(IS_DETAIL, false);
        initView();
    }

    private void initView() {
        tvDateCreate.setText(bean.createTime);
        tvTime.setText(bean.classesName);
        tvDate.setText(bean.dayTime);
        tvCarNum.setText(bean.fromAddress);
        tvWorkLevel.setText(bean.workLevel);
        tvDriver.setText(bean.tractorDriverName);
        tvGoodsType.setText(bean.goodsKindName);
        tvDown.setText(bean.toAddress);
        // When the plan has car entries, that same list is used rather than a copy, so padding and
        // later picks also change bean.ckPlanCars.
        if (bean.ckPlanCars == null) {
            mParamList = new ArrayList<>();
        } else {
            mParamList = bean.ckPlanCars;
        }
        // pad the list with empty slots up to the planned number of cars
        if (mParamList.size() < StringUtils.str2int(bean.carNum)) {
            int i = StringUtils.str2int(bean.carNum) - mParamList.size();
            for (int j = 0; j < i; j++) {
                mParamList.add(new YunKuangPlanBean());
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DeviceResetItemDecoration());
        mAdapter = new RecyclerView.Adapter<HOLDER>() {
            @Override
            public HOLDER onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(AddMinePlanActivity.this).inflate(R.layout.item_add_mine_plan_driver, parent, false);
                return new HOLDER(inflate);
            }

            @Override
            public void onBindViewHolder(final HOLDER holder, final int position) {
                // Slots are labelled from 1, so position 0 shows as car 1.
                holder.tvCarNameLabel.setText("运矿车" + (position + 1));
                YunKuangPlanBean item = mParamList.get(position);
                holder.tvDriver.setText(item.carDriverName);
                holder.tvCarName.setText(item.carNo);
                // Listeners capture position at bind time, and notifyDataSetChanged after each
                // pick rebinds every row, so the captured positions stay current. In detail mode
                // no listeners are set and the rows are display-only.
                if (!mIsDetail) {
                    holder.tvDriver.setOnClickListener(v -> {
                        loadDriver(position);
                    });
                    holder.tvCarName.setOnClickListener(v -> {
                        loadUpData(position);
                    });
                }
            }

            @Override
            public int getItemCount() {
                return mParamList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        if (mIsDetail) {
            btnCommit.setVisibility(View.GONE);
        } else {
            btnCommit.setVisibility(View.VISIBLE);
        }

    }

    private void submitData() {
        for (YunKuangPlanBean bean : mParamList) {
            // Padded slots start with no ids, so every slot must get both a driver and a car
            // before anything is sent; for carNum "3" that means all three slots.
            if (TextUtils.isEmpty(bean.carDriverId) || TextUtils.isEmpty(bean.carId)) {
                ToastUtils.showLongToast("请指派车辆和司机");
                return;
            }
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("insertCkPlanCarDtos", mParamList);
        // After the loop, bean again means the plan field, so plainId comes from the plan, not
        // from an entry.
        map.put("plainId", bean.plainId);
        NetWork.getInstance().getService().settingVehicle(map).enqueue(
                new BaseCallback<BaseDataBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Integer> response) {
                        hideLoading();
                        LogUtil.d(response.toString());
                        toast("添加成功");
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        hideLoading();
                        toast(errorMessage);
                    }
                }
        );
    }

    /**
     * Holds the label, vehicle and driver text views of one car-slot row.
     */
    public class HOLDER extends RecyclerView.ViewHolder {

        public TextView tvCarNameLabel;
        public TextView tvCarName;
        public TextView tvDriver;

        public HOLDER(View view) {
            super(view);
            tvCarNameLabel = view.findViewById(R.id.tv_car_num_label);
            tvCarName = view.findViewById(R.id.tv_car_num);
            tvDriver = view.findViewById(R.id.tv_driver);
        }
    }

    private void loadUpData(int position) {
        SelectUpDialog carDialog = new SelectUpDialog("运矿车", bean -> {
            // A vehicle is rejected if any slot, including this one, already has the vehicle's id
            // or number as carId, so picking the same vehicle again for the same slot is refused
            // too.
            for (YunKuangPlanBean data : mParamList) {
                if (TextUtils.equals(data.carId, bean.vehicleId)
                        || TextUtils.equals(data.carId, bean.vehicleNum)) {
                    ToastUtils.show("不能选择相同的司机和车辆");
                    return;
                }
            }
            // The number is what the row shows; the id is what submitData checks and sends.
            mParamList.get(position).carNo = bean.vehicleNum;
            mParamList.get(position).carId = bean.vehicleId;
            mAdapter.notifyDataSetChanged();
        });
        carDialog.show(getSupportFragmentManager(), "运矿车");
    }

    private void loadDriver(int position) {
        SelectDriverDialog driverDialog = new SelectDriverDialog("运矿司机", bean -> {
            for (YunKuangPlanBean data : mParamList) {
                // Drivers are compared by id only, and as with vehicles the slot being edited is
                // checked too.
                if (TextUtils.equals(data.carDriverId, bean.driverId)) {
                    ToastUtils.show("不能选择相同的司机和车辆");
                    return;
                }
            }
            mParamList.get(position).carDriverName = bean.driverName;
            mParamList.get(position).carDriverId = bean.driverId;
            mAdapter.notifyDataSetChanged();
        });
        driverDialog.show(getSupportFragmentManager(), "运矿司机");
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                submitData();
                break;
            default:
                break;
        }
    }
}
