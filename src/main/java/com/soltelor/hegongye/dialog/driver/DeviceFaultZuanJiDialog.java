/*
 * Shows the shared fault-report layout as a centered single-field dialog, prefilled from a
 * ZuanJiPlanBean's faultTime, and returns the trimmed text through CallBack.onCall. onCreateView
 * removes the title and inflates the layout, then assigns the views before wiring the confirm
 * listener that reads them. onStart positions and sizes the window and applies the touch-dismiss
 * flag that setCanTouchDismiss keeps. Empty or whitespace-only input triggers a toast and keeps
 * the dialog open, and cancel just closes it.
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
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.ToastUtils;

public class DeviceFaultZuanJiDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();
    /**
     * Holds the faultTime value shown in the field; set only by the constructor.
     */
    private final ZuanJiPlanBean mBean;
    private TextView tvConfirm;
    private CallBack mCallBack;
    private EditText etOil;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public DeviceFaultZuanJiDialog() {
        this(null, null);
    }

    public DeviceFaultZuanJiDialog(ZuanJiPlanBean bean, CallBack callBack) {
        mCallBack = callBack;
        mBean = bean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to happen before the view becomes the dialog content, since feature requests fail
        // once content exists.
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
        // Applying the stored flag here covers calls to setCanTouchDismiss made before the dialog
        // was created.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(view -> {
            // Checked after trimming, so "  x " passes as "x" but "  " is refused.
            if (TextUtils.isEmpty(etOil.getText().toString().trim())) {
                ToastUtils.show("请输入上报故障信息");
                return;
            }
            if (mCallBack != null) {
                // A single trimmed string is sent, found at values[0].
                mCallBack.onCall(etOil.getText().toString().trim());
            }
            dismiss();
        });
    }

    private void initView(View rootView) {
        etOil = rootView.findViewById(R.id.et_oil);
        // Editing starts from faultTime; the user may replace or clear it.
        etOil.setText(mBean.faultTime);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // Cancel skips the callback and only closes the dialog.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置点击外部是否可以消失
     */
    public void setCanTouchDismiss(boolean canTouchDismiss) {
        // Saved for the next onStart, and pushed to the live dialog only when getDialog() is
        // non-null.
        mCanTouchDismiss = canTouchDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
