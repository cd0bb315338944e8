/*
 * Shows the shared fault-report layout as a centered dialog, prefilled from a YunKuangPlanBean's
 * faultTime, and sends the trimmed input to CallBack.onCall as a single value. onCreateView
 * removes the title and inflates the layout, then binds views first so the confirm listener has
 * its fields. onStart sets the width and centering and applies the touch-dismiss flag that
 * setCanTouchDismiss stores. The dialog closes on confirm only after non-blank text is entered;
 * cancel closes it without calling back.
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
import android.widget.EditText;
import android.widget.TextView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.YunKuangPlanBean;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.ToastUtils;

public class DeviceOtherFaultDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();
    /**
     * Provides the faultTime text that fills the input; assigned once at construction.
     */
    private final YunKuangPlanBean mBean;
    private TextView tvConfirm;
    private CallBack mCallBack;
    private EditText etOil;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public DeviceOtherFaultDialog() {
        this(null, null);
    }

    public DeviceOtherFaultDialog(YunKuangPlanBean bean, CallBack callBack) {
        mCallBack = callBack;
        mBean = bean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept ahead of any content being set, since Android rejects window features requested
        // afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_device_fault, container, true);
        initView(rootView);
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
        // Back-key and outside-tap cancel follow the same stored flag, re-applied each time the
        // dialog starts.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(view -> {
            // Trimming makes whitespace-only text blank: "\t " becomes "" and shows the toast.
            if (TextUtils.isEmpty(etOil.getText().toString().trim())) {
                ToastUtils.show("请输入上报故障信息");
                return;
            }
            if (mCallBack != null) {
                // The receiver gets one value, the trimmed fault text, at values[0].
                mCallBack.onCall(etOil.getText().toString().trim());
            }
            dismiss();
        });
    }

    private void initView(View rootView) {
        etOil = rootView.findViewById(R.id.et_oil);
        // The prefilled faultTime passes validation as long as it is left non-blank.
        etOil.setText(mBean.faultTime);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // Dismisses without notifying mCallBack.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置点击外部是否可以消失
     */
    public void setCanTouchDismiss(boolean canTouchDismiss) {
        // Recorded for onStart, and applied to an existing dialog right away.
        mCanTouchDismiss = canTouchDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
