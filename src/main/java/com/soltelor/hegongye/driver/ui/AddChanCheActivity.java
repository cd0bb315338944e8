/*
 * Records one forklift loading entry. The user picks a shift and a forklift, opens the load
 * section, fills in load time, product, haul truck, haul driver and fuel use, and posts them to
 * the server. Each picker dialog reports its choice through a callback, which stores the bean in a
 * field and writes its label. submit checks those fields and the two text inputs, then
 * realSubmitData builds the request map from them. The load section, including the confirm button,
 * stays hidden until btn_info passes its shift and forklift checks. After a successful post the
 * per-load inputs reset, while the shift and forklift remain.
 */
package com.soltelor.hegongye.driver.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.ClassGroupBean;
import com.soltelor.hegongye.bean.ProductIdBean;
import com.soltelor.hegongye.dialog.SelectClassGroupDialog;
import com.soltelor.hegongye.dialog.SelectDriverDialog;
import com.soltelor.hegongye.dialog.SelectProductIdDialog;
import com.soltelor.hegongye.dialog.SelectUpDialog;
import com.soltelor.hegongye.dialog.driver.SelectMakePairTimeDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Map;

//添加铲车装车记录
public class AddChanCheActivity extends BaseActivity {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_date_create)
    TextView tvDateCreate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.btn_info)
    Button btnInfo;
    @BindView(R.id.view_list_bg)
    View viewListBg;
    @BindView(R.id.view_point2)
    View viewPoint2;
    @BindView(R.id.tv_perform_label2)
    TextView tvPerformLabel2;
    @BindView(R.id.tv_up_time_label)
    TextView tvUpTimeLabel;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.iv_up_time_icon)
    ImageView ivUpTimeIcon;
    @BindView(R.id.tv_goods_type_label)
    TextView tvGoodsTypeLabel;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.iv_goods_type_icon)
    ImageView ivGoodsTypeIcon;
    @BindView(R.id.tv_car_no_y_label)
    TextView tvCarNoYLabel;
    @BindView(R.id.tv_car_no_y)
    TextView tvCarNoY;
    @BindView(R.id.iv_car_no_y_icon)
    ImageView ivCarNoYIcon;
    @BindView(R.id.tv_car_driver_y_label)
    TextView tvCarDriverYLabel;
    @BindView(R.id.tv_car_driver_y)
    TextView tvCarDriverY;
    @BindView(R.id.iv_car_driver_y_icon)
    ImageView ivCarDriverYIcon;
    @BindView(R.id.tv_coast_label)
    TextView tvCoastLabel;
    @BindView(R.id.tv_coast_unit)
    TextView tvCoastUnit;
    @BindView(R.id.et_coast)
    EditText etCoast;
    @BindView(R.id.btn_task_confirm)
    Button btnTaskConfirm;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The pattern gives a 24-hour stamp: year-month-day, then hours, minutes and seconds such as
     * 14:05:09. It is used only for the creation stamp written in initView.
     */
    private SimpleDateFormat mFormatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * mTimeBean is the shift and mCarNumBean the forklift. Each is set by its picker and never
     * cleared in this class, so once chosen it carries over to later submits.
     */
    private ClassGroupBean mTimeBean, mCarNumBean;
    /**
     * The haul truck, sent as carId. Nulled after a successful submit, as its label is cleared.
     */
    private ClassGroupBean mCarNoYBean;
    /**
     * The haul driver, sent as carDriverId. This is separate from the logged-in user sent as
     * driverId. Nulled after a successful submit, as its label is cleared.
     */
    private ClassGroupBean mDriverBean;
    /**
     * Nulled after a successful submit, as its label is cleared.
     */
    private ProductIdBean mGoodsTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before anything else, and initView reads the @BindView fields,
        // so those fields must already hold the inflated views when it runs.
        setContentView(R.layout.activity_add_chanche);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // format receives the current epoch milliseconds as a Long, which SimpleDateFormat accepts
        // as a Number holding a millisecond time. This stamp is only displayed and is never put
        // into the request map.
        tvDateCreate.setText(mFormatDateTime.format(System.currentTimeMillis()));
        // This name belongs to the logged-in user, the same user whose userId realSubmitData sends
        // as driverId.
        tvDriver.setText(SharePreferenceUtil.getUserInfo().realname);

        btnInfo.setVisibility(View.VISIBLE);

        // Every view of the load section, and the confirm button, starts hidden. btn_info makes
        // exactly this set visible.
        viewListBg.setVisibility(View.GONE);
        viewPoint2.setVisibility(View.GONE);
        tvPerformLabel2.setVisibility(View.GONE);
        tvUpTimeLabel.setVisibility(View.GONE);
        tvUpTime.setVisibility(View.GONE);
        ivUpTimeIcon.setVisibility(View.GONE);
        tvGoodsTypeLabel.setVisibility(View.GONE);
        tvGoodsType.setVisibility(View.GONE);
        ivGoodsTypeIcon.setVisibility(View.GONE);
        tvCarNoYLabel.setVisibility(View.GONE);
        tvCarNoY.setVisibility(View.GONE);
        ivCarNoYIcon.setVisibility(View.GONE);
        tvCarDriverYLabel.setVisibility(View.GONE);
        tvCarDriverY.setVisibility(View.GONE);
        ivCarDriverYIcon.setVisibility(View.GONE);
        tvCoastLabel.setVisibility(View.GONE);
        etCoast.setVisibility(View.GONE);
        tvCoastUnit.setVisibility(View.GONE);
        btnTaskConfirm.setVisibility(View.GONE);
    }


    @OnClick({R.id.tv_car_driver_y, R.id.btn_task_confirm, R.id.iv_back, R.id.tv_car_no_y, R.id.btn_info, R.id.tv_car_num, R.id.tv_time, R.id.tv_up_time, R.id.tv_goods_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                loadData();
                break;
            case R.id.tv_car_num:
                loadCarNumData();
                break;
            case R.id.tv_car_no_y:
                loadUpData();
                break;
            case R.id.tv_car_driver_y:
                loadDriver();
                break;
            case R.id.btn_info:
                // 选好班次和铲车后才显示装车信息
                if (mTimeBean == null) {
                    toast("请选择班次");
                    return;
                }
                if (mCarNumBean == null) {
                    toast("铲车车号");
                    return;
                }

                // Nothing hides the section again. Later taps only repeat the checks, and picking
                // a different shift or forklift afterwards leaves the section open.
                viewListBg.setVisibility(View.VISIBLE);
                viewPoint2.setVisibility(View.VISIBLE);
                tvPerformLabel2.setVisibility(View.VISIBLE);
                tvUpTimeLabel.setVisibility(View.VISIBLE);
                tvUpTime.setVisibility(View.VISIBLE);
                ivUpTimeIcon.setVisibility(View.VISIBLE);
                tvGoodsTypeLabel.setVisibility(View.VISIBLE);
                tvGoodsType.setVisibility(View.VISIBLE);
                ivGoodsTypeIcon.setVisibility(View.VISIBLE);
                tvCarNoYLabel.setVisibility(View.VISIBLE);
                tvCarNoY.setVisibility(View.VISIBLE);
                ivCarNoYIcon.setVisibility(View.VISIBLE);
                tvCarDriverYLabel.setVisibility(View.VISIBLE);
                tvCarDriverY.setVisibility(View.VISIBLE);
                ivCarDriverYIcon.setVisibility(View.VISIBLE);
                tvCoastLabel.setVisibility(View.VISIBLE);
                etCoast.setVisibility(View.VISIBLE);
                tvCoastUnit.setVisibility(View.VISIBLE);
                btnTaskConfirm.setVisibility(View.VISIBLE);
                break;


            case R.id.btn_task_confirm:
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_up_time:
                // The chosen time string goes straight into tvUpTime with no separate field.
                // submit checks that text for emptiness and realSubmitData sends it as loadTime.
                new SelectMakePairTimeDialog(str -> tvUpTime.setText(str)).show(getSupportFragmentManager(), "选择时间");
                break;

            case R.id.tv_goods_type:
                loadGoodsType();
                break;
        }
    }

    private void loadDriver() {
        // The label joins name and type with four spaces, but only the bean's driverId is sent.
        new SelectDriverDialog("运矿司机", driverBean -> {
            mDriverBean = driverBean;
            tvCarDriverY.setText(driverBean.driverName + "    " + driverBean.driverType);
        }


        ).show(getSupportFragmentManager(), "运矿司机");
    }

    /**
     * Checks run in a fixed order and stop at the first missing item with a toast, so each tap
     * reports one problem. The shift is not checked again here, because the confirm button becomes
     * visible only after btn_info has found a shift, and no path clears mTimeBean.
     */
    private void submit() {
        if (mGoodsTypeBean == null) {
            toast("请选择产品明细");
            return;
        }
        if (mCarNumBean == null) {
            toast("请选择运矿车车号");
            return;
        }
        if (mCarNoYBean == null) {
            toast("请选择运矿车");
            return;
        }
        if (mDriverBean == null) {
            toast("请选择运矿司机");
            return;
        }
        // Fuel use is checked only for non-empty trimmed text, and the trimmed text is sent as
        // typed. For example, " 12.5 " is sent as "12.5".
        if (TextUtils.isEmpty(etCoast.getText().toString().trim())) {
            toast("请输入油耗");
            return;
        }
        if (TextUtils.isEmpty(tvUpTime.getText().toString().trim())) {
            toast("请选择装车时间");
            return;
        }
        realSubmitData();
    }

    private void realSubmitData() {

        // Both callbacks call hideLoading, so either result closes the indicator opened here.
        showLoading();

        Map<String, String> map = NetWork.getMap();
        map.put("carId", mCarNoYBean.vehicleId);

        map.put("classesCode", mTimeBean.paramCode);

        map.put("carDriverId", mDriverBean.driverId);

        // driverId is the logged-in user, while carDriverId is the haul driver picked in the
        // dialog. forkliftId and carId both read vehicleId, the first from the forklift bean and
        // the second from the haul-truck bean.
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("forkliftId", mCarNumBean.vehicleId);

        map.put("loadTime", tvUpTime.getText().toString().trim());
        map.put("oilConsumption", etCoast.getText().toString().trim());

        map.put("productId", mGoodsTypeBean.productId);


        // The call is queued and this method returns at once, so the screen's state changes only
        // inside the callbacks.
        NetWork.getInstance().getService().insertForkliftRealtime(map)
                .enqueue(new BaseCallback<BaseDataBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Integer> data) {
                        hideLoading();
                        LogUtil.d(data.toString());
                        toast("添加成功");
                        // Clears the per-load inputs but keeps the shift, forklift and creation
                        // stamp, so the next load can be entered right away. Because the product,
                        // haul truck and haul driver are nulled with their labels, the next submit
                        // stops until each is picked again.
                        tvUpTime.setText("");
                        mGoodsTypeBean = null;
                        tvGoodsType.setText("");
                        mCarNoYBean = null;
                        tvCarNoY.setText("");
                        mDriverBean = null;
                        tvCarDriverY.setText("");
                        etCoast.setText("");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        // On failure nothing is cleared, so the user can retry with the same
                        // inputs. The server's message is shown as received.
                        toast(msg);
                    }
                });
    }

    private void loadUpData() {

        // The same dialog class serves the haul truck here and the forklift in loadCarNumData.
        // Only the title and tag differ, and the callback decides which field gets filled.
        new SelectUpDialog("运矿车", carNoYBean -> {
            mCarNoYBean = carNoYBean;
            tvCarNoY.setText(carNoYBean.vehicleNum + "    " + carNoYBean.vehicleType);
        }).show(getSupportFragmentManager(), "运矿车");


    }

    private void loadCarNumData() {
        new SelectUpDialog("铲车", carNumBean -> {
            mCarNumBean = carNumBean;
            tvCarNum.setText(carNumBean.vehicleNum + "    " + carNumBean.vehicleType);
        }).show(getSupportFragmentManager(), "铲车");
    }

    private void loadGoodsType() {

        // Only productName is shown. productId is what realSubmitData sends.
        new SelectProductIdDialog(goodsTypeBean -> {
            mGoodsTypeBean = goodsTypeBean;
            tvGoodsType.setText(goodsTypeBean.productName);
        })
                .show(getSupportFragmentManager(), "货源种类");


    }

    private void loadData() {
        // paramName is shown on screen, while paramCode is sent as classesCode.
        new SelectClassGroupDialog(timeBean -> {
            mTimeBean = timeBean;
            tvTime.setText(mTimeBean.paramName);
        }).show(getSupportFragmentManager(), "班次");
    }

}
