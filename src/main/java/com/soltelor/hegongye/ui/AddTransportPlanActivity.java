/*
 * Collects the parts of a transport plan through selection dialogs and posts them to the server:
 * shift, vehicle, driver and unloading point, plus a loading point and goods type when the work
 * type is "2". onCreate reads the work type from the intent, and initView shows or hides the rows
 * that only type "2" uses. onViewClicked routes each tap to one loader, whose dialog callback
 * stores a ClassGroupBean in a field and echoes it into a TextView. submitData checks those fields
 * and realSubmitData turns them into the request. For type "2" the picks form a chain (loading
 * point, then goods type, then unloading point), and changing an earlier pick clears the later
 * ones.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarDriverBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.dialog.ConfirmDialog;
import com.soltelor.hegongye.dialog.SelectClassGroupDialog;
import com.soltelor.hegongye.dialog.SelectDriverDialog;
import com.soltelor.hegongye.dialog.SelectUpDialog;
import com.soltelor.hegongye.dialog.SelectYunKuangDownDialog;
import com.soltelor.hegongye.dialog.SelectYunKuangDownOtherDialog;
import com.soltelor.hegongye.dialog.SelectYunKuangGoodsTypeDialog;
import com.soltelor.hegongye.dialog.SelectYunKuangUpDialog;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddTransportPlanActivity extends BaseActivity {

    /**
     * Intent extra key holding the work type. Only the value "2" changes behavior; every other
     * value, including a missing extra, takes the other path.
     */
    public static final String WORK_TYPE = "work_type";
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_up_label)
    TextView tvUpLabel;
    @BindView(R.id.view_up_icon)
    View tvUpIcon;
    @BindView(R.id.tv_goods_type_label)
    TextView tvGoodsTypeLabel;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.view_goods_type_icon)
    View vGoodsTypeIcon;
    @BindView(R.id.tv_down)
    TextView tvDown;
    /**
     * Formats the plan day as zero-padded year-month-day; it is used once, in initView.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Plan day as text, fixed when the screen opens and sent unchanged as dayTime; nothing
     * refreshes it later.
     */
    private String mStartTime;
    private String mWorkType;
    /**
     * Selections from the dialogs. Each stays null until its dialog reports a pick, and submitData
     * treats null as not chosen. mUpBean and mGoodsTypeBean are only set from rows that are
     * visible for type "2".
     */
    private ClassGroupBean mUpBean;
    private ClassGroupBean mDownBean;
    private ClassGroupBean mTimeBean;
    private ClassGroupBean mCarNumBean;
    private ClassGroupBean mDriverBean;
    private ClassGroupBean mGoodsTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_transport_plan);
        super.onCreate(savedInstanceState);
        // This is null when the extra is absent; TextUtils.equals then returns false, so the
        // screen behaves as a non-"2" type.
        mWorkType = getIntent().getStringExtra(WORK_TYPE);
        initView();
    }

    private void initView() {
        // Today's date from the device clock, shown on screen and kept for submission.
        mStartTime = mFormat.format(System.currentTimeMillis());
        tvDate.setText(mStartTime);
        // The goods type and loading point rows exist only for type "2". GONE rather than
        // INVISIBLE also removes their space from the layout.
        if (TextUtils.equals(mWorkType, "2")) {
            tvGoodsType.setVisibility(View.VISIBLE);
            tvGoodsTypeLabel.setVisibility(View.VISIBLE);
            vGoodsTypeIcon.setVisibility(View.VISIBLE);
            tvUp.setVisibility(View.VISIBLE);
            tvUpLabel.setVisibility(View.VISIBLE);
            tvUpIcon.setVisibility(View.VISIBLE);
        }else{
            tvGoodsType.setVisibility(View.GONE);
            tvGoodsTypeLabel.setVisibility(View.GONE);
            vGoodsTypeIcon.setVisibility(View.GONE);
            tvUp.setVisibility(View.GONE);
            tvUpLabel.setVisibility(View.GONE);
            tvUpIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Every label, icon and value view of a row maps to the same loader, so tapping anywhere on a
     * row opens that row's dialog.
     */
    @OnClick({R.id.btn_commit, R.id.iv_back, R.id.tv_driver_label, R.id.view_driver_icon, R.id.tv_time_label,
            R.id.view_time_icon, R.id.tv_car_num_label, R.id.view_car_num_icon, R.id.tv_down_label,
            R.id.view_down_icon, R.id.tv_driver, R.id.tv_car_num, R.id.tv_time, R.id.view_goods_type_icon, R.id
            .tv_goods_type, R.id.tv_goods_type_label, R.id.tv_up_label,
            R.id.view_up_icon, R.id.tv_up, R.id.tv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_driver_label:
            case R.id.view_driver_icon:
            case R.id.tv_driver:
                loadDriver();
                break;
            case R.id.tv_time_label:
            case R.id.view_time_icon:
            case R.id.tv_time:
                loadData();
                break;
            case R.id.tv_car_num_label:
            case R.id.view_car_num_icon:
            case R.id.tv_car_num:
                loadCarNumData();
                break;
            case R.id.tv_down:
            case R.id.tv_down_label:
            case R.id.view_down_icon:
                // The unloading-point source depends on the type: type "2" filters by the chosen
                // loading point and goods type, while other types use a dialog that takes no
                // inputs.
                if (TextUtils.equals(mWorkType, "2")) {
                    loadDownData();
                } else {
                    loadOtherDownData();
                }
                break;
            case R.id.tv_goods_type_label:
            case R.id.view_goods_type_icon:
            case R.id.tv_goods_type:
                loadGoodsType();
                break;
            case R.id.tv_up_label:
            case R.id.view_up_icon:
            case R.id.tv_up:
                loadUpData();
                break;
            default:
                break;
        }
    }


    /**
     * Checks the required picks in a fixed order, shows a toast for the first one missing and
     * stops; otherwise it asks for confirmation, and only the dialog's ok callback sends anything.
     * The loading point is not checked directly because, for type "2", an unloading point can only
     * be picked after one, and picking a new loading point clears the unloading point.
     */
    private void submitData() {
        if (mTimeBean == null) {
            ToastUtils.showLongToast("请选择班次");
            return;
        }
        if (mCarNumBean == null) {
            ToastUtils.showLongToast("请选择钻机号");
            return;
        }
        if (mDriverBean == null) {
            ToastUtils.showLongToast("请选择钻机司机");
            return;
        }
        if (mDriverBean == null) {
            ToastUtils.showLongToast("请选择铲车司机");
            return;
        }
        // The goods type is required only for type "2", matching the row that is hidden for other
        // types.
        if (TextUtils.equals(mWorkType, "2")) {
            if (mGoodsTypeBean == null) {
                ToastUtils.showLongToast("请选择货源种类");
                return;
            }
        }
        if (mDownBean == null) {
            ToastUtils.showLongToast("请选择卸货点");
            return;
        }
        // The dialog text warns that the plan cannot be changed once it is published.
        new ConfirmDialog("发布计划确认", "是否发布该生产计划，发布后将不能修改。", new CallBack() {
            @Override
            public void ok() {
                super.ok();
                realSubmitData();
            }
        }).show(getSupportFragmentManager(), "发布计划确认");
    }

    /**
     * Builds the request from fields that submitData has already checked, so this method must only
     * be reached through that confirmation path; a null pick would fail on dereference here.
     */
    private void realSubmitData() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        // The API takes a list of vehicle and driver pairs; this screen always sends exactly one
        // pair.
        List<CarDriverBean> carDrivers = new ArrayList<>();
        CarDriverBean carDriver = new CarDriverBean();
        carDriver.carId = mCarNumBean.vehicleId;
        carDriver.carDriverId = mDriverBean.driverId;
        carDrivers.add(carDriver);
        params.put("ckPlanCars", carDrivers);
        params.put("classesCode", mTimeBean.paramCode);
        params.put("classesName", mTimeBean.paramName);
        params.put("dayTime", mStartTime);
        // For type "2", mUpBean and mGoodsTypeBean are non-null here: submitData required the
        // goods type, and a goods type can only be picked after a loading point.
        if (TextUtils.equals(mWorkType, "2")) {
            params.put("fromAddress", mUpBean.paramName);
            params.put("goodsKindName", mGoodsTypeBean.paramName);
        }
        params.put("toAddress", mDownBean.paramName);
        // The server receives a different code from the intent's: "2" is sent as "3", and anything
        // else, including null, as "4".
        params.put("workType", TextUtils.equals(mWorkType, "2") ? "3" : "4");
        NetWork.getInstance().getService().insertCkProductionPlan(params).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> bean) {
                // The loading indicator is hidden on both success and failure, so the screen is
                // never left blocked.
                hideLoading();
                LogUtil.d(bean.toString());
                // Success means the returned data equals 1, and the screen then closes. Any other
                // value keeps the form and its picks so the user can submit again.
                if (bean.data == 1) {
                    finish();
                } else {
                    toast("返回错误");
                }
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    /**
     * 工作类型不为 "2" 时的卸货点选择
     */
    private void loadOtherDownData() {
        SelectYunKuangDownOtherDialog dialog = new SelectYunKuangDownOtherDialog(new SelectYunKuangDownOtherDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean bean) {
                mDownBean = bean;
                tvDown.setText(bean.paramName);
            }
        });
        dialog.show(getSupportFragmentManager(), "卸货点");
    }

    /**
     * The type "2" unloading point needs the loading point and goods type first, because the
     * dialog is built from that pair.
     */
    private void loadDownData() {
        if (mUpBean == null) {
            ToastUtils.show("请先选择装货点");
            return;
        }
        if (mGoodsTypeBean == null) {
            ToastUtils.show("请先选择货源种类");
            return;
        }
        SelectYunKuangDownDialog dialog = new SelectYunKuangDownDialog(mUpBean.paramName, mGoodsTypeBean.paramName, new SelectYunKuangDownDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean bean) {
                mDownBean = bean;
                tvDown.setText(bean.paramName);
            }
        });
        dialog.show(getSupportFragmentManager(), "根据装货点查询卸货点");
    }

    private void loadUpData() {
        SelectYunKuangUpDialog dialog = new SelectYunKuangUpDialog(new SelectYunKuangUpDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean bean) {
                // A new loading point invalidates the goods type and unloading point chosen for
                // the old one, so both fields and their texts are cleared; submitData will then
                // ask for them again.
                mUpBean = bean;
                tvUp.setText(bean.paramName);
                mGoodsTypeBean = null;
                tvGoodsType.setText("");
                mDownBean = null;
                tvDown.setText("");
            }
        }, "2");
        dialog.show(getSupportFragmentManager(), "装货点");
    }

    private void loadDriver() {
        SelectDriverDialog dialog = new SelectDriverDialog("运矿司机", new SelectDriverDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean driverBean) {
                mDriverBean = driverBean;
                // The row text is the driver name and type separated by four spaces; for example,
                // name "A" and type "B" show as "A    B".
                tvDriver.setText(mDriverBean.driverName + "    " + mDriverBean.driverType);
            }
        });
        dialog.show(getSupportFragmentManager(), "运矿司机");
    }


    private void loadCarNumData() {
        SelectUpDialog dialog = new SelectUpDialog("运矿车", new SelectUpDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean carBean) {
                mCarNumBean = carBean;
                // Shows the vehicle number and type the same way. Only vehicleId from this bean is
                // sent on submit.
                tvCarNum.setText(mCarNumBean.vehicleNum + "    " + mCarNumBean.vehicleType);
            }
        });
        dialog.show(getSupportFragmentManager(), "运矿车");
    }

    /**
     * Goods types depend on the loading point, so one must be picked first. A new goods type
     * clears the unloading point, which had been filtered by the old goods type.
     */
    private void loadGoodsType() {
        if (mUpBean == null) {
            ToastUtils.show("请先选择装货点");
            return;
        }
        SelectYunKuangGoodsTypeDialog dialog = new SelectYunKuangGoodsTypeDialog(mUpBean.paramName, new SelectYunKuangGoodsTypeDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean bean) {
                mGoodsTypeBean = bean;
                tvGoodsType.setText(bean.paramName);
                mDownBean = null;
                tvDown.setText("");
            }
        });
        dialog.show(getSupportFragmentManager(), "根据装货点选择货源种类");
    }

    /**
     * Shift dialog. Its pick supplies both classesCode and classesName at submit time.
     */
    private void loadData() {
        SelectClassGroupDialog dialog = new SelectClassGroupDialog(new SelectClassGroupDialog.CallBack() {
            @Override
            public void onClick(ClassGroupBean bean) {
                mTimeBean = bean;
                tvTime.setText(mTimeBean.paramName);
            }
        });
        dialog.show(getSupportFragmentManager(), "班次");
    }
}
