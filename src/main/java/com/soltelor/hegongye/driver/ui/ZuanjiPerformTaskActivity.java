/*
 * Shows one drill plan's details and lets the driver record holes against it in two steps.
 * onCreate reads a plan from the intent, and loadData uses its planId to fetch fresh plan data
 * from the server before initView fills the labels. A tap on the upload button posts the hole
 * number through upload, which stores the server-returned record id in mListId and swaps to the
 * finish button. finishUpload sends that id with the formed-hole and waste-hole meters, then
 * clears mListId and restores the upload button, so each hole needs upload and finish in that
 * order.
 */
package com.soltelor.hegongye.driver.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.ui.BaseActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.StringUtils;

import java.util.Map;

/**
 *
 * 钻机详情（执行任务）
 */
public class ZuanjiPerformTaskActivity extends BaseActivity {

    /**
     * Intent key under which the caller passes the ZuanJiPlanBean, which must be Serializable
     * because onCreate reads it with getSerializableExtra.
     */
    public static final String INTENT_EXTRA = "intent_extra";

    @BindView(R.id.tv_date_create)
    TextView tvDateCreate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_angle)
    TextView tvAngle;
    @BindView(R.id.tv_depth)
    TextView tvDepth;
    @BindView(R.id.et_hole_num)
    EditText etHoleNum;
    @BindView(R.id.et_hole_success)
    EditText etHoleSuccess;
    @BindView(R.id.et_hole_fail)
    EditText etHoleFail;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_task_confirm)
    Button btnTaskConfirm;

    /**
     * Starts as the plan from the intent, of which only planId is used, and is replaced by the
     * server copy once loadData succeeds.
     */
    private ZuanJiPlanBean mBean;
    /**
     * Record id returned by upload and needed by finishUpload. It is empty while no hole is open
     * and is reset to "" after a successful finish.
     */
    private String mListId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does with views in
        // its own onCreate already finds this layout.
        setContentView(R.layout.activity_perform_task_zuanji);
        super.onCreate(savedInstanceState);
        mBean = (ZuanJiPlanBean) getIntent().getSerializableExtra(INTENT_EXTRA);
        loadData();
    }

    /**
     * Loads the plan by id asynchronously with a loading indicator. The labels are only filled in
     * the success callback; on failure the server message is shown and the screen stays unfilled.
     */
    private void loadData() {
        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("id", mBean.planId);

        NetWork.getInstance().getService()
                .selectByIdCdpZjForApp(params)
                .enqueue(new BaseCallback<BaseDataBean<ZuanJiPlanBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<ZuanJiPlanBean> data) {
                        hideLoading();
                        LogUtil.d(data.toString());
                        mBean = data.data;
                        initView();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    /**
     * Fills the labels from the server plan and starts in the upload state. It also links the two
     * meter fields so that a positive value in one sets the other to zero.
     */
    private void initView() {
        tvDateCreate.setText(mBean.dayTime);
        tvTime.setText(mBean.classesName);
        // Drill number and drill type share one label, separated by two spaces.
        tvCarNum.setText(mBean.drillNo+"  "+mBean.drillType);
        tvDriver.setText(mBean.drillDriverName);
        tvAngle.setText(mBean.workAngle);
        tvDepth.setText(mBean.planOutput);

        btnUpload.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);

        etHoleFail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a positive number here, for example "3", sets the success field to "0".
                // The success watcher then sees 0, which is not above 0, so it leaves this field
                // alone and the two watchers do not loop.
                if (StringUtils.str2int(s.toString().trim())>0){
                    etHoleSuccess.setText("0");
                }
            }
        });

        etHoleSuccess.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the waste-hole watcher. A positive success value, for example "5",
                // zeroes the waste field, whose own watcher stops at 0.
                if (StringUtils.str2int(s.toString().trim())>0){
                    etHoleFail.setText("0");
                }
            }
        });
    }

    /**
     * First step for one hole. It requires a non-blank hole number and opens a record on the
     * server for this plan.
     */
    private void upload() {
        if (TextUtils.isEmpty(etHoleNum.getText().toString().trim())){
            toast("请输入孔号");
            return;
        }

        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("planId", mBean.planId);
        params.put("holeNumber", etHoleNum.getText().toString().trim());

        NetWork.getInstance().getService()
                .insertPowerShovelCdpZjForApp(params)
                .enqueue(new BaseCallback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        hideLoading();
                        LogUtil.d(data.toString());
                        // The returned id is what finishUpload later sends, so this line makes the
                        // finish step possible.
                        mListId = data.data;
                        btnUpload.setVisibility(View.GONE);
                        btnFinish.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    /**
     * Second step for one hole. It first checks that a record is open and that both meter fields
     * are filled; each missing value shows its own message and sends nothing.
     */
    private void finishUpload() {
        if (TextUtils.isEmpty(mListId)){
            toast("请先开始钻孔");
            return;
        }

        if (TextUtils.isEmpty(etHoleSuccess.getText().toString().trim())){
            toast("请输入成孔米数");
            return;
        }

        if (TextUtils.isEmpty(etHoleFail.getText().toString().trim())){
            toast("请输入废孔米数");
            return;
        }

        showLoading();
        Map<String, String> params = NetWork.getMap();
        params.put("id", mListId);
        params.put("poreForme", etHoleSuccess.getText().toString().trim());
        // Both values are sent as the trimmed text of the fields, with no numeric check here.
        params.put("wasteHole", etHoleFail.getText().toString().trim());

        NetWork.getInstance().getService()
                .updatePowerShovelCdpZjForApp(params)
                .enqueue(new BaseCallback<BaseDataBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Integer> data) {
                        hideLoading();
                        LogUtil.d(data.toString());
                        btnUpload.setVisibility(View.VISIBLE);
                        btnFinish.setVisibility(View.GONE);
                        // Clearing the id closes the record, so another finish is refused until a
                        // new upload succeeds.
                        mListId = "";
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    /**
     * Sends each bound view's clicks to its action. The task-confirm button only clears the three
     * input fields and makes no server call.
     */
    @OnClick({R.id.btn_upload, R.id.btn_finish, R.id.btn_task_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload:
                upload();
                break;
            case R.id.btn_finish:
                finishUpload();
                break;
            case R.id.btn_task_confirm:
                etHoleNum.setText("");
                etHoleFail.setText("");
                etHoleSuccess.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Row holder that looks up four text views by id in the given item view.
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
