/*
 * Shows a centred, non-cancelable message dialog with an optional title, a content text and one
 * confirm button that runs the callback, if there is one, and then closes. The constructors only
 * store fields, which onCreateView applies in order: initView binds the views and sets a custom
 * confirm label, initData fills the title and content, and initListener wires the button. If the
 * content is empty, the dialog dismisses itself while it is being created.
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

import androidx.annotation.Nullable;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;

public class TipsDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();
    private String mTitle;
    private String mContent;
    private String mConfirmText;
    /**
     * Optional; when it is null the confirm button only closes the dialog.
     */
    private CallBack mCallBack;//确定
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public TipsDialog() {
    }

    public TipsDialog(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    public TipsDialog(String title, String content, CallBack callBack) {
        mTitle = title;
        mContent = content;
        mCallBack = callBack;
    }

    public TipsDialog(String title, String content, String textConfirm, CallBack callBack) {
        mTitle = title;
        mContent = content;
        mConfirmText = textConfirm;
        mCallBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_tips, container, true);
        initView(view);
        initData();
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The back key and outside touches are both ignored, so the confirm button is the user's
        // only way to close the dialog.
        getDialog().setCancelable(false);//按返回键是否能取消
        getDialog().setCanceledOnTouchOutside(false);//点击外部是否能取消

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Only the width is fixed, at 350 dp; the height keeps its layout value.
        params.width = DisplayUtil.dip2px(350);
        window.setAttributes(params);

    }

    private void initListener() {
        tvConfirm.setOnClickListener(view -> {
            if (mCallBack != null) {
                mCallBack.ok();
            }
            dismiss();
        });
    }

    private void initData() {
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }
        // Content is required: null or "" closes the dialog instead of showing it.
        if (TextUtils.isEmpty(mContent)) {
            dismiss();
        } else {
            tvContent.setText(mContent);
        }
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        // Without a custom text, the label from the layout stays.
        if (!TextUtils.isEmpty(mConfirmText)) {
            tvConfirm.setText(mConfirmText);
        }

    }

    /**
     * Changes the text of a dialog that is already built. Before onCreateView has run, tvContent
     * is null and the call does nothing; empty strings are ignored, and mContent itself is left
     * unchanged.
     */
    public void setContent(String string) {
        if (tvContent != null && !TextUtils.isEmpty(string)) {
            tvContent.setText(string);
        }
    }
}
