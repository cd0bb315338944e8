/*
 * Shows one unloading point and sends it to the server, either as a blank form for a new point or
 * as a loaded record that can be edited. The mode is fixed in onCreate from the KEY_EXTRA_FROM
 * extra. KEY_EXTRA_FROM_ADD opens an editable form, while any other value, or none, opens a
 * read-only view that initData fills through load and setViewData. Pressing edit unlocks the
 * fields, and the area comes from the loaded record or the area dialog and is kept in mOpenBean.
 * Commit checks the inputs and asks for confirmation, then calls insertPoint or updatePoint, and
 * both of these go through commit.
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
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.dialog.ConfirmDialog;
import com.soltelor.hegongye.dialog.SelectDownDialog;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AddDownWorkPointActivity extends BaseActivity {
    public static final String KEY_EXTRA = "key_extra";
    /**
     * Only the exact value KEY_EXTRA_FROM_ADD selects add mode; a missing extra gives null,
     * TextUtils.equals returns false, and the screen opens in detail mode.
     */
    public static final String KEY_EXTRA_FROM = "key_extra_from";
    public static final String KEY_EXTRA_FROM_ADD = "key_extra_from_add";
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.view_edit_icon)
    View viewEditIcon;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_down_position)
    EditText tvDownPosition;
    @BindView(R.id.tv_down_type)
    EditText tvDownType;
    @BindView(R.id.tv_founder)
    TextView tvFounder;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private String mFrom;
    protected String mLoadingId;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The chosen area. submitData stops while it is null, and in add mode only the area dialog
     * sets it.
     */
    protected PointDataBean mOpenBean;
    protected PointDataBean mPointDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_down_work_point);
        super.onCreate(savedInstanceState);
        mFrom = getIntent().getStringExtra(KEY_EXTRA_FROM);
        // This id is used only in detail mode, by initData and by the update.
        mLoadingId = getIntent().getStringExtra(KEY_EXTRA);
        initView();
    }

    protected void initData() {
        Map<String, String> map = NetWork.getMap();
        // Runs only from initView in detail mode and sends the id read from KEY_EXTRA in onCreate.
        map.put("id", mLoadingId);
        load(NetWork.getInstance().getService().dicUnloadPointSelectById(map));
    }

    /**
     * Runs a detail request and shows the point it returns.
     */
    protected void load(Call<BaseDataBean<PointDataBean>> call) {
        // Both callbacks hide the loading indicator first, so it is cleared on success and on
        // failure alike.
        showLoading();
        call.enqueue(
                new BaseCallback<BaseDataBean<PointDataBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<PointDataBean> response) {
                        hideLoading();
                        LogUtil.d(response.toString());
                        // setViewData also sets mOpenBean, so a commit after a successful load
                        // already has an area.
                        setViewData(response.data);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        hideLoading();
                        // On failure the fields stay empty, mOpenBean stays null and the screen
                        // remains open.
                        ToastUtils.show(errorMessage);
                    }
                }
        );
    }

    /**
     * Both fields point at the same loaded object. mOpenBean supplies stopeId and is replaced only
     * when a new area is picked, so a commit without a new pick keeps the loaded area.
     */
    protected void setViewData(PointDataBean data) {
        tvDownPosition.setText(data.unloadName);
        tvDownType.setText(data.unloadType);
        tvFounder.setText(data.stopeName);
        mPointDetail = data;
        mOpenBean = data;
    }

    private void initView() {
        // The mode is decided from mFrom here and again in submitData, so pressing edit in detail
        // mode still leads to an update, never an insert.
        if (TextUtils.equals(mFrom, KEY_EXTRA_FROM_ADD)) {
            tvTitleBar.setText("作业点新增");
            tvEdit.setVisibility(View.GONE);
            viewEditIcon.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);

            tvDownPosition.setEnabled(true);
            tvDownType.setEnabled(true);
            tvFounder.setEnabled(true);

        } else {
            tvTitleBar.setText("作业点详情");
            tvEdit.setVisibility(View.VISIBLE);
            viewEditIcon.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);

            // Disabled views do not fire click listeners, so in detail mode the area dialog cannot
            // open until edit re-enables tvFounder.
            tvDownPosition.setEnabled(false);
            tvDownType.setEnabled(false);
            tvFounder.setEnabled(false);

            initData();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_type, R.id.tv_founder, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit only unlocks the fields and shows the commit button; the title and the edit
                // icon are left as they are.
                btnCommit.setVisibility(View.VISIBLE);
                tvDownPosition.setEnabled(true);
                tvDownType.setEnabled(true);
                tvFounder.setEnabled(true);
                break;
            case R.id.tv_founder:
                // Picking an area replaces mOpenBean with the picked bean, so a later commit sends
                // that bean's stopeId instead of the loaded one.
                SelectDownDialog selectDownDialog = new SelectDownDialog("type_area", bean -> {
                    mOpenBean = bean;
                    tvFounder.setText(bean.stopeName);
                });
                selectDownDialog.show(getSupportFragmentManager(), "区域");
                break;
            case R.id.btn_commit:
                submitData();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // The checks run in the order name, type, area, and the first failure shows a toast and
        // stops; trimming makes whitespace-only input such as "  " count as empty.
        if (TextUtils.isEmpty(tvDownPosition.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入卸料点名称");
            return;
        }
        if (TextUtils.isEmpty(tvDownType.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入卸料方式");
            return;
        }
        if (mOpenBean == null) {
            ToastUtils.showLongToast("请选择区域");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog("发布点位确认", "是否发布该点位，发布后将不能修改。", new CallBack() {
            @Override
            public void ok() {
                super.ok();
                // The request is sent only from this confirm callback, with insert or update
                // chosen by the mode fixed in onCreate.
                if (TextUtils.equals(mFrom, KEY_EXTRA_FROM_ADD)) {
                    insertPoint();
                } else {
                    updatePoint();
                }
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "发布点位确认");
    }

    /**
     * unloadId is the id the screen was opened with, so an update also works after a failed
     * detail load (the user has then filled every field). siteId comes from the stored user info.
     */
    protected void updatePoint() {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("stopeId", mOpenBean.stopeId);
        map.put("unloadId", mLoadingId);
        map.put("unloadName", tvDownPosition.getText().toString().trim());
        map.put("unloadType", tvDownType.getText().toString().trim());
        commit(NetWork.getInstance().getService().dicUnloadPointUpdate(map), "卸料点更新成功");
    }

    /**
     * Runs an insert or update request and closes the screen with okText when it returns 1.
     */
    protected void commit(Call<BaseDataBean<Integer>> call, String okText) {
        showLoading();
        call.enqueue(
                new BaseCallback<BaseDataBean<Integer>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Integer> response) {
                        hideLoading();
                        LogUtil.d(response.toString());
                        // Only a data value of 1 counts as success; for example 0 keeps the screen
                        // open with an error toast, so the user can commit again.
                        if (response.data == 1) {
                            toast(okText);
                            finish();
                        } else {
                            toast("返回错误");
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {
                        hideLoading();
                        toast(errorMessage);
                    }
                }
        );
    }

    protected void insertPoint() {
        // Builds the same fields as updatePoint except unloadId, which a new point does not have
        // yet.
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        map.put("unloadName", tvDownPosition.getText().toString().trim());
        map.put("stopeId", mOpenBean.stopeId);
        map.put("unloadType", tvDownType.getText().toString().trim());
        commit(NetWork.getInstance().getService().dicUnloadPointInsert(map), "卸料点新增成功");
    }
}
