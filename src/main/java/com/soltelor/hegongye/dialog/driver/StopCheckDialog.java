/*
 * Asks for a stop-check value in minutes for one DianChanPlanBean. The field starts with the
 * bean's stopCheckTime. Confirming with blank input only shows a toast; otherwise the trimmed text
 * goes to the shared CallBack's onCall and the dialog closes. Cancel closes the dialog without a
 * call. Touch and back-key dismissal follow mCanTouchDismiss, which onStart applies and
 * setCanTouchDismiss applies at once when the dialog exists.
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
import com.soltelor.hegongye.bean.DianChanPlanBean;
import com.soltelor.hegongye.dialog.BaseDialogFragment;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.ToastUtils;

public class StopCheckDialog extends BaseDialogFragment {

    private String TAG = getClass().getSimpleName();
    private EditText etOil;
    private TextView tvConfirm;
    private CallBack mCallBack;
    /**
     * Read only in initView, to fill the field before the user edits it.
     */
    private final DianChanPlanBean mBean;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public StopCheckDialog() {
        this(null, null);
    }

    public StopCheckDialog(DianChanPlanBean bean, CallBack mCallBack) {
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
        // Only the width is fixed, at 350 dp; the height keeps what the window already has.
        window.setAttributes(params);
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }


    private void initListener() {
        tvConfirm.setOnClickListener(v -> {
            String oil = etOil.getText().toString().trim();
            // Whitespace-only input trims to empty and is refused with a toast asking for minutes,
            // and the dialog stays open.
            if (TextUtils.isEmpty(oil)) {
                ToastUtils.show("请输入分钟数");
                return;
            }
            if (mCallBack != null) {
                // Passes the trimmed text as typed; no number parsing or range check is done here.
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
     * Before the dialog exists only the flag is stored and onStart applies it later; after that,
     * both cancel settings change at once.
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
