/*
 * Shows one task record, fetched by the id passed in the intent. The query's answer fills the text
 * views with the job's times, places, vehicles and drivers, the outbound weighing data and its
 * status. It also loads both crossing photos as thumbnails. Tapping a thumbnail shows the same
 * photo in a larger image view, and tapping that view hides it again. Photo URLs are built from
 * the hegongye.server system property, with a fixed default host, plus a file-view path.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.TaskDetailBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StatusUtils;
import com.bumptech.glide.Glide;

import java.util.Map;

public class TaskDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the record id.
     */
    public static final String DIAN_CHAN_DETAIL_DATA = "dian_chan_detail_data";
    @BindView(R.id.iv_pound_pic)
    ImageView ivPoundPic;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_up_position)
    TextView tvUpPosition;
    @BindView(R.id.tv_truck_num)
    TextView tvTruckNum;
    @BindView(R.id.tv_truck_driver)
    TextView tvTruckDriver;
    @BindView(R.id.tv_excavator_num)
    TextView tvExcavatorNum;
    @BindView(R.id.tv_excavator_driver)
    TextView tvExcavatorDriver;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.tv_pound_room)
    TextView tvPoundRoom;
    @BindView(R.id.tv_pound_time)
    TextView tvPoundTime;
    @BindView(R.id.tv_net_weight)
    TextView tvNetWeight;
    @BindView(R.id.tv_tare_weight)
    TextView tvTareWeight;
    @BindView(R.id.tv_gross_weight)
    TextView tvGrossWeight;
    @BindView(R.id.tv_down_position)
    TextView tvDownPosition;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.view_status_icon)
    View statusIcon;
    /**
     * Thumbnails for the first and second crossing photos; tapping either one shows it in
     * ivPoundPic.
     */
    @BindView(R.id.tv_up_pound_pic)
    ImageView tvUpPoundPic;
    @BindView(R.id.tv_down_pound_pic)
    ImageView tvDownPoundPic;

    /**
     * Record id from the intent, sent as the query's id parameter.
     */
    private String mId;

    /**
     * Null until the query succeeds; onViewClicked checks it before touching the photos.
     */
    private TaskDetailBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dianchan_plan_detail);
        super.onCreate(savedInstanceState);
        mId = getIntent().getStringExtra(DIAN_CHAN_DETAIL_DATA);
        // The query starts at once, and the views keep their layout contents until the answer
        // arrives.
        loadData();
    }

    private void initView() {
        tvDate.setText(mBean.addTime);
        tvTaskType.setText(mBean.getJobTypeStr());
        tvUpPosition.setText(mBean.loadingName);
        tvTruckNum.setText(mBean.vehicleNum);
        tvTruckDriver.setText(mBean.driverName);
        tvExcavatorNum.setText(mBean.wjjName);
        tvExcavatorDriver.setText(mBean.wjjDriverName);
        tvGoodsType.setText(mBean.stoneName);
        tvUpTime.setText(mBean.installTime);

        // All weighing fields and both photo ids come from the outbound pound record; net, tare
        // and gross weights are shown as the server's strings.
        TaskDetailBean.RptPoundOutBean rptPoundOut = mBean.getRptPoundOut();
        tvPoundRoom.setText(rptPoundOut.weightHouse);
        tvPoundTime.setText(rptPoundOut.pmdate);
        tvNetWeight.setText(rptPoundOut.pjvalue);
        tvTareWeight.setText(rptPoundOut.ppvalue);
        tvGrossWeight.setText(rptPoundOut.pmvalue);

        tvDownPosition.setText(mBean.dischargeName);
        tvDownTime.setText(mBean.unstallTime);
        // Hands jobStatus to StatusUtils together with the status icon and text views.
        StatusUtils.setStatus(statusIcon, tvStatus, mBean.jobStatus);

        // A photo id that is null or empty leaves its thumbnail unloaded.
        if (!TextUtils.isEmpty(rptPoundOut.firstCrossPic)) {
            Glide.with(this)
                    .load(System.getProperty("hegongye.server", "https://203.0.113.10:9000/") + "/zuul/oss/oss/viewFile?fileIds=" + rptPoundOut.firstCrossPic)
                    .into(tvUpPoundPic);
        }
        if (!TextUtils.isEmpty(rptPoundOut.secondCrossPic)) {
            Glide.with(this)
                    .load(System.getProperty("hegongye.server", "https://203.0.113.10:9000/") + "/zuul/oss/oss/viewFile?fileIds=" + rptPoundOut.secondCrossPic)
                    .into(tvDownPoundPic);
        }

        // The large view starts hidden; only a thumbnail tap shows it.
        ivPoundPic.setVisibility(View.GONE);

    }

    private void loadData() {
        // Starts from NetWork's shared parameter map and adds the record id.
        Map<String, String> map = NetWork.getMap();
        map.put("id", mId);
        NetWork.getInstance().getService()
                .selectJobSublistById(map)
                .enqueue(new BaseCallback<BaseDataBean<TaskDetailBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<TaskDetailBean> bean) {
                        hideLoading();
                        LogUtil.d(bean.toString());
                        // The record is stored before initView, which reads it throughout; on
                        // failure mBean stays null and only a toast appears.
                        mBean = bean.data;
                        initView();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_pound_pic, R.id.tv_up_pound_pic, R.id.tv_down_pound_pic})
    public void onViewClicked(View view) {
        // The pictures are the record's: until its query has answered (or after it failed) only
        // back does anything.
        if (mBean == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pound_pic:
                // Tapping the large picture hides it again.
                ivPoundPic.setVisibility(View.GONE);
                break;
            case R.id.tv_up_pound_pic:
                ivPoundPic.setVisibility(View.VISIBLE);
                // Loads the first crossing photo again, this time into the large view.
                Glide.with(this)
                        .load(System.getProperty("hegongye.server", "https://203.0.113.10:9000/") + "/zuul/oss/oss/viewFile?fileIds=" + mBean.getRptPoundOut().firstCrossPic)
                        .into(ivPoundPic);
                break;
            case R.id.tv_down_pound_pic:
                ivPoundPic.setVisibility(View.VISIBLE);
                // Same as above for the second crossing photo.
                Glide.with(this)
                        .load(System.getProperty("hegongye.server", "https://203.0.113.10:9000/") + "/zuul/oss/oss/viewFile?fileIds=" + mBean.getRptPoundOut().secondCrossPic)
                        .into(ivPoundPic);
                break;
        }
    }
}
