/*
 * Lets the user build and publish a plan. Single-choice dialogs set the stone type, loading point,
 * unloading point and fleet. Two multi-select dialogs, which require a fleet first, set two
 * vehicle lists. Each choice is stored in a field and shown in its row's TextView. onViewClicked
 * sends the label, icon and value view of each row to the same loader. Commit checks all six
 * choices in a fixed order, asks for confirmation and only then posts ids and tagged vehicles to
 * insertTempPlan, and the screen closes when the server returns 1.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.dialog.ConfirmDialog;
import com.soltelor.hegongye.dialog.SelectDownDialog;
import com.soltelor.hegongye.dialog.SelectMoreCarNumDialog;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewTaskActivity extends BaseActivity {

    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_driver)
    TextView tvDriver;

    @BindView(R.id.tv_down_position)
    TextView tvDownPosition;
    @BindView(R.id.tv_fleet)
    TextView tvFleet;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_up_position)
    TextView tvUpPosition;

    /**
     * Date only, in yyyy-MM-dd form; it is used for the shown date and for the jobTime sent with
     * the plan.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only displayed; realSubmitData formats the current clock again instead of reading this
     * field.
     */
    private String mStartTime;
    /**
     * Each of these four stays null until its dialog returns a choice, and submitData will not go
     * on while any of them is null.
     */
    private PointDataBean mDownPositionBean;
    private PointDataBean mUpPositionBean;
    private PointDataBean mGoodsTypeBean;

    private PointDataBean mFleetBean;
    /**
     * Vehicles kept from the last confirm of each multi-select dialog. Each confirm empties and
     * refills the list instead of adding to it, and the list itself is created here and never
     * replaced.
     */
    private List<CarStatusBean> mWajiBeans = new ArrayList<>();
    private List<CarStatusBean> mYunkuangBeans = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initView runs after both because it writes
        // into tvDate.
        setContentView(R.layout.activity_add_dianchan_plan);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mStartTime = mFormat.format(System.currentTimeMillis());
        tvDate.setText(mStartTime);
    }

    /**
     * The checks stop at the first missing choice, so only one prompt shows per tap, in the order
     * stone type, loading point, unloading point, fleet, first vehicle list, second vehicle list.
     */
    private void submitData() {
        if (mGoodsTypeBean == null) {
            ToastUtils.showLongToast("请选择石料规格");
            return;
        }
        if (mUpPositionBean == null) {
            ToastUtils.showLongToast("请选择装料点");
            return;
        }
        if (mDownPositionBean == null) {
            ToastUtils.showLongToast("请选择卸料点");
            return;
        }
        if (mFleetBean == null) {
            ToastUtils.showLongToast("请选择车队");
            return;
        }

        if (mWajiBeans == null || mWajiBeans.isEmpty()) {
            ToastUtils.showLongToast("请选择挖机");
            return;
        }

        if (mYunkuangBeans == null || mYunkuangBeans.isEmpty()) {
            ToastUtils.showLongToast("请选择运矿车");
            return;
        }

        // Nothing is sent until the dialog's ok runs, and ok then calls realSubmitData.
        new ConfirmDialog("发布计划确认", "是否发布该生产计划，发布后将不能修改。", new CallBack() {
            @Override
            public void ok() {
                super.ok();
                realSubmitData();
            }
        }).show(getSupportFragmentManager(), "发布计划确认");
    }

    private void realSubmitData() {
        // The loading indicator shown here is hidden in both onSuccess and onFail, so either
        // outcome of the request clears it.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // siteId and createName are read from the stored user info, which has to be present when
        // publishing.
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("fleetTag", mFleetBean.teamId);
        map.put("createName", SharePreferenceUtil.getUserInfo().realname);
        map.put("jobTime", mFormat.format(System.currentTimeMillis()));
        map.put("loadingId", mUpPositionBean.loadingId);
        map.put("stoneId", mGoodsTypeBean.stoneId);
        map.put("unloadId", mDownPositionBean.unloadId);
        List<CarStatusBean> beans = new ArrayList<>();

        // Only entries with isSelected set are copied, and each copy keeps just vehicleId plus a
        // type tag: "1" for mWajiBeans and "2" for mYunkuangBeans. For example, two selected from
        // the first list and three from the second give five entries, the first two tagged "1".
        for (CarStatusBean bean : mWajiBeans) {
            if (!bean.isSelected) {
                continue;
            }
            CarStatusBean car = new CarStatusBean();
            car.vehicleType = "1";
            car.vehicleId = bean.vehicleId;
            beans.add(car);
        }
        for (CarStatusBean bean : mYunkuangBeans) {
            if (!bean.isSelected) {
                continue;
            }
            CarStatusBean car = new CarStatusBean();
            car.vehicleType = "2";
            car.vehicleId = bean.vehicleId;
            beans.add(car);
        }

        map.put("cdJobCarlistDtos", beans);
        NetWork.getInstance().getService().insertTempPlan(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(final BaseDataBean<Integer> data) {
                hideLoading();
                LogUtil.d(data.toString());
                // The server's integer decides the result: 1 toasts success and closes the screen,
                // and any other value leaves the screen open with every selection intact.
                if (data.data == 1) {
                    ToastUtils.show("任务发布成功");
                    finish();
                } else {
                    toast("返回错误");
                }
            }
            @Override
            public void onFail(final String code, final String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }

    /**
     * Each row has three tappable views (label, icon, value) that lead to one loader; an id added
     * here also needs a case in the switch below.
     */
    @OnClick({R.id.iv_back, R.id.tv_down_position_label, R.id.view_down_position_icon, R.id.tv_down_position, R.id.tv_up_position, R.id.view_up_position_icon, R.id.tv_up_position_label,R.id.tv_goods_type_label,R.id.view_goods_type_icon,R.id.tv_goods_type,R.id.tv_car_num_label,R.id.view_car_num_icon,R.id.tv_car_num,R.id.tv_driver_label,R.id.view_driver_icon,R.id.tv_driver,R.id.btn_commit, R.id.tv_fleet_label, R.id.view_fleet_icon, R.id.tv_fleet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_down_position:
            case R.id.view_down_position_icon:
            case R.id.tv_down_position_label:
                loadDownData();
                break;
            case R.id.tv_up_position:
            case R.id.view_up_position_icon:
            case R.id.tv_up_position_label:
                loadUpData();
                break;
            case R.id.tv_goods_type:
            case R.id.view_goods_type_icon:
            case R.id.tv_goods_type_label:
                loadGoodsType();
                break;
            case R.id.tv_car_num:
            case R.id.view_car_num_icon:
            case R.id.tv_car_num_label:
                loadYunkuang();
                break;
            case R.id.tv_driver:
            case R.id.view_driver_icon:
            case R.id.tv_driver_label:
                loadWaji();
                break;

            case R.id.btn_commit:
                submitData();
                break;

            case R.id.tv_fleet:
            case R.id.view_fleet_icon:
            case R.id.tv_fleet_label:
                loadFleet();
                break;

            default:
                break;
        }
    }

    /**
     * The chosen bean's teamName is shown, its teamId limits the vehicle dialogs, and
     * realSubmitData sends that teamId as fleetTag.
     */
    private void loadFleet() {
        new SelectDownDialog("type_fleet", new SelectDownDialog.CallBack() {
            @Override
            public void onClick(final PointDataBean fleet) {
                mFleetBean = fleet;
                tvFleet.setText(fleet.teamName);
            }
        }).show(getSupportFragmentManager(), "选择石料");
    }

    private void loadWaji() {
        // Vehicle choices are limited by the chosen fleet's teamId, so without a fleet only a
        // prompt appears.
        if (mFleetBean == null) {
            ToastUtils.show("请先选择车队");
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(mFleetBean.teamId);
        // Receives the one-element teamId list and the current mWajiBeans.
        new SelectMoreCarNumDialog("挖掘机", list, mWajiBeans, new SelectMoreCarNumDialog.CallBack() {
            @Override
            public void onClick(List<CarStatusBean> list) {
                // Rebuilds the list from the returned entries that have isSelected set, and joins
                // their vehicleNum values with two spaces. For example, selecting A, B and C shows
                // "A  B  C" in tvDriver.
                mWajiBeans.clear();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    CarStatusBean bean = list.get(i);
                    if (bean.isSelected) {
                        mWajiBeans.add(bean);
                        if (i == list.size() - 1) {
                            sb.append(bean.vehicleNum);
                        } else {
                            sb.append(bean.vehicleNum);
                            sb.append("  ");
                        }
                    }
                }
                tvDriver.setText(sb.toString());
            }
        }).show(getSupportFragmentManager(), "选择车号");
    }

    private void loadYunkuang() {

        if (mFleetBean == null) {
            ToastUtils.show("请先选择车队");
            return;
        }

        List<String> list = new ArrayList<>();
        list.add(mFleetBean.teamId);
        // Works like loadWaji but fills mYunkuangBeans and shows the joined numbers in tvCarNum,
        // the row whose car_num ids lead here.
        new SelectMoreCarNumDialog("运矿车", list, mYunkuangBeans, new SelectMoreCarNumDialog.CallBack() {
            @Override
            public void onClick(List<CarStatusBean> list) {
                mYunkuangBeans.clear();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    CarStatusBean bean = list.get(i);
                    if (bean.isSelected) {
                        mYunkuangBeans.add(bean);
                        if (i == list.size() - 1) {
                            sb.append(bean.vehicleNum);
                        } else {
                            sb.append(bean.vehicleNum);
                            sb.append("  ");
                        }
                    }
                }
                tvCarNum.setText(sb.toString());
            }
        }).show(getSupportFragmentManager(), "选择车号");
    }

    private void loadGoodsType() {
        // The key string picks what the dialog lists; stoneName is shown, and the stoneId of the
        // same bean is what gets submitted.
        new SelectDownDialog("goods_type", new SelectDownDialog.CallBack() {
            @Override
            public void onClick(final PointDataBean goods) {
                mGoodsTypeBean = goods;
                tvGoodsType.setText(goods.stoneName);
            }
        }).show(getSupportFragmentManager(), "选择石料");
    }

    private void loadUpData() {
        // The loadingName of the picked bean is shown, and its loadingId is submitted.
        new SelectDownDialog("up", new SelectDownDialog.CallBack() {
            @Override
            public void onClick(final PointDataBean loadingPoint) {
                mUpPositionBean = loadingPoint;
                tvUpPosition.setText(loadingPoint.loadingName);
            }
        }).show(getSupportFragmentManager(), "选择装料点");
    }

    private void loadDownData() {
        // The unloadName of the picked bean is shown, and its unloadId is submitted.
        new SelectDownDialog("down", new SelectDownDialog.CallBack() {
            @Override
            public void onClick(final PointDataBean unloadPoint) {
                mDownPositionBean = unloadPoint;
                tvDownPosition.setText(unloadPoint.unloadName);
            }
        }).show(getSupportFragmentManager(), "卸货点");
    }
}
