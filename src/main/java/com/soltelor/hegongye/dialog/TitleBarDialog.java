/*
 * Shows a drop-down menu with home, personal and exit entries under a title-bar icon and forwards
 * each tap to a TitleBarCallBack. showPop builds the popup, shows it and then binds the entries.
 * Each entry runs its callback and then dismisses the popup, which fires the listener that clears
 * the static fields.
 */
package com.soltelor.hegongye.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.dialog.callback.TitleBarCallBack;
import com.soltelor.hegongye.utils.DisplayUtil;

/**
 * All state is static, so one menu exists at a time; each showPop replaces the popup, views and
 * callback, and closing the menu releases them.
 */
public class TitleBarDialog {
    private static String TAG = TitleBarDialog.class.getSimpleName();
    private static TitleBarCallBack mCallBack;
    private static PopupWindow mPopWindow;
    private static TextView tvHome;
    private static TextView tvPersonal;
    private static TextView tvExit;

    /**
     * 在标题栏按钮下方显示菜单popWindow
     *
     * @param view
     */
    public static void showPop(ImageView view, TitleBarCallBack callBack) {
        mCallBack = callBack;
        View popView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_title_bar, null);

        //宽高为包裹内容
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popView);
        // Released when the menu closes, so the static fields keep no finished screen in memory.
        mPopWindow.setOnDismissListener(() -> {
            mPopWindow = null;
            mCallBack = null;
            tvHome = tvPersonal = tvExit = null;
        });

        //在底部显示
        mPopWindow.showAsDropDown(view, DisplayUtil.dip2px(-50), 0);

        // Views are bound only after the popup exists, and initListener needs both the views and
        // mPopWindow, so these two calls must stay last.
        initView(popView);
        initListener();
    }


    private static void initListener() {
        tvExit.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onExit();
            }
            // The popup is dismissed after the callback, because dismissing fires the listener
            // that sets mCallBack to null.
            mPopWindow.dismiss();
        });
        tvHome.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onHome();
            }
            mPopWindow.dismiss();
        });
        tvPersonal.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.onPersonal();
            }
            mPopWindow.dismiss();
        });
    }

    private static void initView(View popView) {
        tvHome = popView.findViewById(R.id.tv_home);
        tvPersonal = popView.findViewById(R.id.tv_personal);
        tvExit = popView.findViewById(R.id.tv_exit);
    }
}
