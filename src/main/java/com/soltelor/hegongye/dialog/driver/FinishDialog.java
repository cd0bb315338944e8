package com.soltelor.hegongye.dialog.driver;

import android.os.Bundle;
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

/**
 * Asks "确定结束任务？". The buttons call CallBack.ok or CallBack.cancel and then close.
 */
public class FinishDialog extends BaseDialogFragment {
    private final CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public FinishDialog() {
        this(null);
    }

    public FinishDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) rootView.findViewById(R.id.tv_content)).setText("确定结束任务？");
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            mCallBack.cancel();
            dismiss();
        });
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            mCallBack.ok();
            dismiss();
        });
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
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }
}
