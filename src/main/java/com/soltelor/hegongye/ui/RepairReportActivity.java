/*
 * Collects a repair report through a form of pickers and posts it to the server. Each text field
 * opens its own dialog, whose callback writes the chosen text back. For device type and system
 * name, the callback also clears the choices that depend on it. The vehicle and part choices are
 * also kept as objects, because their ids are sent. Submitting checks the fields in screen order,
 * builds a request map from the texts and the two held objects, and closes the screen once the
 * server accepts it.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.bean.InspectDetailBean;
import com.soltelor.hegongye.bean.SystemDetailBean;
import com.soltelor.hegongye.dialog.SelectDateDialog;
import com.soltelor.hegongye.dialog.SelectDeviceTypeDialog;
import com.soltelor.hegongye.dialog.SelectPartInfoDialog;
import com.soltelor.hegongye.dialog.SelectSystemNameDialog;
import com.soltelor.hegongye.dialog.SelectTimeDialog;
import com.soltelor.hegongye.dialog.SelectVehileNoDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 维修上报
 */
public class RepairReportActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_device_no)
    TextView tvDeviceNo;
    @BindView(R.id.tv_system_nam)
    TextView tvSystemNam;
    @BindView(R.id.tv_part_info)
    TextView tvPartInfo;
    @BindView(R.id.tv_replace_num)
    EditText tvReplaceNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Part chosen in the part dialog; it supplies repairId and partName on submit, and is null
     * until picked or after the system name or device type changes.
     */
    private SystemDetailBean mPartInfoBean;
    /**
     * Vehicle chosen in the vehicle dialog; it supplies vehicleId and vehicleNum on submit, and is
     * null until picked or after the device type changes.
     */
    private ClassGroupBean mCarNoYBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_report);
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests the vehicle check record for the user's site and only logs the reply; a failure
     * hides the loading indicator and shows the server's message.
     */
    private void loadData() {
        showLoading();
        Map<String, String> map = NetWork.getMap();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        NetWork.getInstance().getService().selectCdVehicleCheckById(map).enqueue(new BaseCallback<BaseDataBean<InspectDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<InspectDetailBean> result) {
                hideLoading();
                LogUtil.d(result.toString());
            }

            @Override
            public void onFail(String errorType, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }

    /**
     * One handler for every tappable view, chosen by view id; the strings passed to show are the
     * fragment tags of the dialogs.
     */
    @OnClick({R.id.iv_back, R.id.tv_date, R.id.tv_time, R.id.tv_type, R.id.tv_device_no, R.id.tv_system_nam, R.id.tv_part_info, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                new SelectDateDialog(s -> {
                    tvDate.setText(s);
                }).show(getSupportFragmentManager(), "选择日期");
                break;
            case R.id.tv_time:
                new SelectTimeDialog(s -> {
                    tvTime.setText(s);
                }).show(getSupportFragmentManager(), "选择时间");
                break;
            case R.id.tv_type:
                new SelectDeviceTypeDialog(s -> {
                    tvType.setText(s);
                    // Vehicles and system names are listed per device type, so the ones picked
                    // for the old type are cleared, and with the system name its part.
                    mCarNoYBean = null;
                    tvDeviceNo.setText("");
                    tvSystemNam.setText("");
                    mPartInfoBean = null;
                    tvPartInfo.setText("");
                }).show(getSupportFragmentManager(), "设备类型");
                break;
            case R.id.tv_device_no:
                // The vehicle list is requested with the current device type text, which is empty
                // if no type has been picked yet.
                new SelectVehileNoDialog(tvType.getText().toString().trim(), carNoYBean -> {
                    this.mCarNoYBean = carNoYBean;
                    tvDeviceNo.setText(carNoYBean.vehicleNum);
                }).show(getSupportFragmentManager(), "车辆编号");
                break;
            case R.id.tv_system_nam:
                new SelectSystemNameDialog(tvType.getText().toString().trim(), s -> {
                    tvSystemNam.setText(s);
                    // Parts are listed per system name, so the one picked for the old name goes.
                    mPartInfoBean = null;
                    tvPartInfo.setText("");
                }).show(getSupportFragmentManager(), "系统名称");
                break;
            case R.id.tv_part_info:
                // Parts are requested by the current system name text; the field then shows system
                // name and part name separated by four spaces.
                new SelectPartInfoDialog(tvSystemNam.getText().toString().trim(), partInfoBean -> {
                    tvPartInfo.setText(partInfoBean.systemName + "    " + partInfoBean.partName);
                    this.mPartInfoBean = partInfoBean;
                }).show(getSupportFragmentManager(), "部件明细");
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    /**
     * Validates the form and sends it. Each check stops at the first empty field with a toast, so
     * the loading indicator only appears once everything is filled in. Vehicle and part are
     * checked through the held objects rather than their text, because their ids are needed below.
     */
    private void submitData() {
        if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
            toast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            toast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
            toast("请选择设备类型");
            return;
        }
        if (mCarNoYBean == null) {
            toast("请选择运矿车号");
            return;
        }
        if (TextUtils.isEmpty(tvSystemNam.getText().toString().trim())) {
            toast("请选择系统名称");
            return;
        }
        if (mPartInfoBean == null) {
            toast("请选择运部件明细");
            return;
        }
        if (TextUtils.isEmpty(tvReplaceNum.getText().toString().trim())) {
            toast("请选择更换数量");
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        // Year and month of the picked date (yyyy-MM-dd).
        map.put("repairYear", Integer.parseInt(tvDate.getText().toString().substring(0, 4)));
        // Characters 5 and 6 are the month, and parseInt drops a leading zero, so "07" becomes 7.
        map.put("repairMonth", Integer.parseInt(tvDate.getText().toString().substring(5, 7)));
        map.put("vehicleId", mCarNoYBean.vehicleId);
        map.put("vehicleNum", mCarNoYBean.vehicleNum);
        map.put("vehicleType", tvType.getText().toString().trim());
        map.put("repairId", mPartInfoBean.repairId);
        map.put("systemName", tvSystemNam.getText().toString().trim());
        map.put("partName", mPartInfoBean.partName);
        // The count is sent as the typed string, not parsed into a number.
        map.put("updateNum", tvReplaceNum.getText().toString());
        map.put("remark", "");
        // The picked date and time (HH:mm:ss).
        map.put("sureTime", tvDate.getText() + " " + tvTime.getText());
        // On success the screen closes; on failure it stays filled in, so the user can submit
        // again.
        NetWork.getInstance().getService().vehicleRepairCommit(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> result) {
                hideLoading();
                LogUtil.d(result.toString());
                ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void onFail(String errorType, String errorMsg) {
                hideLoading();
                toast(errorMsg);
            }
        });
    }
}
