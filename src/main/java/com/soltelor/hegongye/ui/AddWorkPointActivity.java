/*
 * A loading-point form built on the parent's flow. initData fetches the point by mLoadingId.
 * setViewData writes the loading name, type and open name into the parent's views. A tap on
 * tv_founder opens the open-point picker, and its choice goes into mOpenBean. updatePoint and
 * insertPoint send pointMap through the parent's commit with a success message.
 */
package com.soltelor.hegongye.ui;

import android.view.View;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.PointDataBean;
import com.soltelor.hegongye.dialog.SelectDownDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The loading-point twin of AddDownWorkPointActivity: the same screen, layout and binding, with
 * the dicLoadingPoint requests and the open point (揭盖点) as the point's area.
 */
public class AddWorkPointActivity extends AddDownWorkPointActivity {

    @Override
    protected void initData() {
        Map<String, String> map = NetWork.getMap();
        map.put("id", mLoadingId);
        load(NetWork.getInstance().getService().dicLoadingPointSelectById(map));
    }

    @Override
    protected void setViewData(PointDataBean data) {
        // super runs first, and then these three views are overwritten, so the loading-point
        // values win over what the parent wrote.
        super.setViewData(data);
        tvDownPosition.setText(data.loadingName);
        tvDownType.setText(data.loadingType);
        tvFounder.setText(data.openName);
    }

    @Override
    public void onViewClicked(View view) {
        // Every id other than tv_founder keeps the parent's handling.
        if (view.getId() != R.id.tv_founder) {
            super.onViewClicked(view);
            return;
        }
        new SelectDownDialog(SelectDownDialog.TYPE_OPEN, bean -> {
            mOpenBean = bean;
            tvFounder.setText(bean.openName);
        }).show(getSupportFragmentManager(), "揭盖点");
    }

    @Override
    protected void updatePoint() {
        Map<String, Object> map = pointMap();
        // Only an update carries loadingId; insert sends the same map without it.
        map.put("loadingId", mLoadingId);
        commit(NetWork.getInstance().getService().dicLoadingPointUpdate(map), "装料点更新成功");
    }

    @Override
    protected void insertPoint() {
        commit(NetWork.getInstance().getService().dicLoadingPointInsert(pointMap()), "装料点新增成功");
    }

    private Map<String, Object> pointMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("siteId", SharePreferenceUtil.getUserInfo().extMap.siteId);
        // openId comes from the picker's choice held in mOpenBean, not from the text in tvFounder.
        map.put("openId", mOpenBean.openId);
        // Trimming means a name typed as "  A1 " is sent as "A1".
        map.put("loadingName", tvDownPosition.getText().toString().trim());
        map.put("loadingType", tvDownType.getText().toString().trim());
        return map;
    }
}
