/*
 * Shows a centered dialog with two input fields, prefilled from a DianChanPlanBean's
 * oilConsumption and powerConsumption, and hands the edited values back through CallBack.onCall.
 * onCreateView drops the title and inflates the layout, then binds views before wiring listeners,
 * because the confirm listener reads fields that initView assigns. onStart sizes and centers the
 * window and applies the touch-dismiss flag, which setCanTouchDismiss may have stored before any
 * dialog existed. Confirm needs at least one non-blank field, and cancel only closes the dialog.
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

public class CoastDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();

    private CallBack mCallBack;

    /**
     * Supplies the starting oil and power values; fixed at construction and read once in initView.
     */
    private final DianChanPlanBean mBean;

    private EditText etOil;
    private EditText etElectricity;
    private TextView tvConfirm;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public CoastDialog() {
        this(null, null);
    }

    public CoastDialog(DianChanPlanBean bean, CallBack callBack) {
        mCallBack = callBack;
        mBean = bean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the inflated view becomes the dialog content, since Android rejects window
        // feature requests after content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_coast, container,true);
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
        // Width comes from DisplayUtil.dip2px(350), while the height keeps whatever the window
        // attributes already hold.
        lp.width = DisplayUtil.dip2px(350);
        dialogWindow.setAttributes(lp);
        // Applied here as well as in setCanTouchDismiss, because a call made before the dialog
        // exists only stores the flag. One flag drives both back-key cancel and outside taps.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(view -> {
            // Rejects only when both trimmed fields are empty, so one filled field is enough: oil
            // "  12 " with electricity blank passes and sends ("12", "").
            if (TextUtils.isEmpty(etOil.getText().toString().trim()) && TextUtils.isEmpty(etElectricity.getText().toString().trim())) {
                ToastUtils.show("请输入油耗或者耗电量");
                return;
            }
            if (mCallBack != null) {
                // The value order is fixed: values[0] is the oil text and values[1] the
                // electricity text, both trimmed and either possibly empty.
                mCallBack.onCall(etOil.getText().toString().trim(), etElectricity.getText().toString().trim());
            }
            // Runs with or without a callback, so confirm closes the dialog whenever validation
            // passes.
            dismiss();
        });
    }

    private void initView(View rootView) {
        etOil = rootView.findViewById(R.id.et_oil);
        etElectricity = rootView.findViewById(R.id.et_electricity);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // Prefilling means the user edits the bean's stored values rather than typing from
        // scratch.
        etOil.setText(mBean.oilConsumption);
        etElectricity.setText(mBean.powerConsumption);
        // Cancel only dismisses; CallBack.cancel is never invoked by this dialog.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置点击外部是否可以消失
     */
    public void setCanTouchDismiss(boolean canTouchDismiss) {
        // Stored first so a later onStart re-applies it; the live dialog is updated now only if it
        // already exists.
        mCanTouchDismiss = canTouchDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
