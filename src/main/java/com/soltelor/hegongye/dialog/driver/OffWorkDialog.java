/*
 * Shows a centered confirm-or-cancel dialog whose message comes from the constructor, routing the
 * two buttons to CallBack.ok and CallBack.cancel. onCreateView removes the title and inflates the
 * layout, then binds views, fills the message and wires listeners in that order, because the later
 * two steps use views bound first. An empty or null message makes initData dismiss the dialog
 * instead of showing blank text. onStart centers and sizes the window and applies the
 * touch-dismiss flag stored by setCanTouchDismiss.
 */
package com.soltelor.hegongye.dialog.driver;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;

public class OffWorkDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();
    /**
     * Message shown in tvContent; null or empty content makes the dialog close itself.
     */
    private String mContent;
    /**
     * Optional; when it is null, both buttons only close the dialog.
     */
    private CallBack mCallBack;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private String mTitle;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public OffWorkDialog() {
    }

    /**
     * No callback is set, so neither button reports back.
     */
    public OffWorkDialog(String content) {
        mContent = content;
    }

    public OffWorkDialog(String content,CallBack callBack) {
        mContent = content;
        mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_off_work, container,true);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtil.dip2px(350);
        dialogWindow.setAttributes(lp);
        // Applied at each start so a flag stored before the dialog existed still takes effect.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        // The callback runs before dismiss is requested, on either button.
        tvCancel.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.cancel();
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.ok();
            }
            dismiss();
        });
    }

    private void initData() {
        // TextUtils.isEmpty treats null and "" alike, so the no-argument constructor's null
        // content ends here. Unlike the input dialogs, this check does not trim, so "  " is shown
        // as is.
        if (TextUtils.isEmpty(mContent)){
            dismiss();
            return;
        }
        tvContent.setText(mContent);
    }

    private void initView(View rootView) {
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvContent = rootView.findViewById(R.id.tv_content);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    /**
     * 设置点击外部是否可以消失
     */
    public void setCanTouchDismiss(boolean canTouchDismiss) {
        // Saved for onStart, and applied immediately only when a dialog is already showing or
        // created.
        mCanTouchDismiss = canTouchDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
