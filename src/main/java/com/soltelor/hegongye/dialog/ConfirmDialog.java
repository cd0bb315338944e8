/*
 * Shows a centered, untitled dialog with a title, a message and two buttons, and reports the
 * choice through an optional CallBack. onCreateView finds the views, fills them, then wires the
 * buttons, in that order because the fill and listener steps use the found views. Each button
 * calls its callback first and then dismisses. Whether a back press or an outside tap closes the
 * dialog comes from mCanTouchDismiss, a field inherited from BaseDialogFragment, applied in
 * onStart and again by setCanTouchDismiss once the dialog exists.
 */
package com.soltelor.hegongye.dialog;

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
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;

public class ConfirmDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private String mTitle;
    private String mContent;
    private CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public ConfirmDialog() {
    }

    /**
     * With no callback, both buttons only dismiss.
     */
    public ConfirmDialog(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public ConfirmDialog(String title, String content, CallBack callBack) {
        mTitle = title;
        mContent = content;
        mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confirm, container, true);
        initView(view);
        initData();
        initListener();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        window.setAttributes(params);
        // A later setCanTouchDismiss call updates the live dialog directly, so this only covers
        // the value held before showing.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.cancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.ok();
            dismiss();
        });
    }

    private void initData() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(mTitle);
        // A null or empty message closes the dialog straight away, before any button can be
        // pressed, and no callback method runs.
        if (TextUtils.isEmpty(mContent)) {
            dismiss();
        } else {
            tvContent.setText(mContent);
        }
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    public void setCanTouchDismiss(boolean canTouchDismiss) {
        mCanTouchDismiss = canTouchDismiss;
        // Before the dialog is created, only the field is stored, and onStart applies it later.
        if (getDialog() != null) {
            getDialog().setCancelable(mCanTouchDismiss);
            getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
