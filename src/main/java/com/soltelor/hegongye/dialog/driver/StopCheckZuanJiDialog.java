/*
 * Asks for a stop-check value in minutes for one ZuanJiPlanBean, using the dialog_stop_check
 * layout. The input starts with the bean's stopCheckTime. Confirming with blank text only shows a
 * toast; otherwise the trimmed text is passed to the shared CallBack's onCall and the dialog is
 * dismissed. Cancel dismisses with no call. Back-key and outside-touch cancelling follow
 * mCanTouchDismiss, set in onStart and also immediately by setCanTouchDismiss once a dialog
 * exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.ToastUtils;

public class StopCheckZuanJiDialog extends BaseDialogFragment {

    private String TAG = getClass().getSimpleName();
    private EditText etOil;
    private TextView tvConfirm;
    private CallBack mCallBack;
    /**
     * Used only by initView to prefill the input.
     */
    private final ZuanJiPlanBean mBean;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public StopCheckZuanJiDialog() {
        this(null, null);
    }

    public StopCheckZuanJiDialog(ZuanJiPlanBean bean, CallBack mCallBack) {
        this.mCallBack = mCallBack;
        this.mBean = bean;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_stop_check, container, true);
        initView(inflate);
        initListener();
        return inflate;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DisplayUtil.dip2px(350);
        // Width is pinned to 350 dp, centered, while the height stays as the window already
        // measured it.
        window.setAttributes(params);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initListener() {
        tvConfirm.setOnClickListener(v -> {
            String oil = etOil.getText().toString().trim();
            // Input of spaces alone becomes empty after trimming and is rejected with a toast
            // asking for minutes, keeping the dialog open.
            if (TextUtils.isEmpty(oil)) {
                ToastUtils.show("请输入分钟数");
                return;
            }
            if (mCallBack != null) {
                // The caller gets the trimmed text unparsed; any conversion to a number or range
                // check happens outside this dialog.
                mCallBack.onCall(etOil.getText().toString().trim());
            }
            dismiss();
        });
    }


    private void initView(View view) {
        etOil = view.findViewById(R.id.et_oil);
        etOil.setText(mBean.stopCheckTime);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * If called before the dialog is created, only the field changes and onStart applies it;
     * otherwise both cancel settings on the live dialog update immediately.
     */
    public void setCanTouchDismiss(boolean canDismiss) {
        mCanTouchDismiss = canDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
