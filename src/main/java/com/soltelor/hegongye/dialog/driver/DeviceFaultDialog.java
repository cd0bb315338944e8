/*
 * Shows a centered single-field dialog for reporting a fault, prefilled from a DianChanPlanBean's
 * faultTime, and passes the trimmed text to CallBack.onCall as one value. onCreateView removes the
 * title and inflates the layout, then binds views before attaching the confirm listener that uses
 * them. onStart sets width and gravity and applies the touch-dismiss flag kept by
 * setCanTouchDismiss. Blank input shows a toast and leaves the dialog open, while cancel only
 * closes it.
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
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.ToastUtils;

public class DeviceFaultDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();
    /**
     * Provides the faultTime text that prefills the input; assigned once in the constructor.
     */
    private final DianChanPlanBean mBean;
    private TextView tvConfirm;
    private CallBack mCallBack;
    private EditText etOil;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public DeviceFaultDialog() {
        this(null, null);
    }

    public DeviceFaultDialog(DianChanPlanBean bean, CallBack callBack) {
        mCallBack = callBack;
        mBean = bean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This layout is also used by DeviceFaultZuanJiDialog and DeviceOtherFaultDialog.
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
        // Re-applied at each start so a flag set through setCanTouchDismiss while no dialog
        // existed is honoured.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(view -> {
            // Whitespace-only input counts as blank: "   " trims to "" and is rejected.
            if (TextUtils.isEmpty(etOil.getText().toString().trim())) {
                ToastUtils.show("请输入上报故障信息");
                return;
            }
            if (mCallBack != null) {
                // Exactly one value is passed, so the receiver reads values[0].
                mCallBack.onCall(etOil.getText().toString().trim());
            }
            dismiss();
        });
    }

    private void initView(View rootView) {
        etOil = rootView.findViewById(R.id.et_oil);
        // The prefilled faultTime text satisfies the non-blank check unless the user clears it.
        etOil.setText(mBean.faultTime);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // Cancel does not call CallBack.cancel; it only dismisses.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置点击外部是否可以消失
     */
    public void setCanTouchDismiss(boolean canTouchDismiss) {
        // Stored for onStart, and applied at once only if the dialog already exists.
        mCanTouchDismiss = canTouchDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
