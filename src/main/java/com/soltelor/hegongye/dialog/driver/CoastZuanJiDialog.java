/*
 * Presents the same two-field dialog layout as CoastDialog, but prefills it from a
 * ZuanJiPlanBean's oilConsumption and powerConsumption, and returns the trimmed values through
 * CallBack.onCall. onCreateView removes the title and inflates the layout, then binds views before
 * attaching listeners that depend on them. onStart fixes position, width and the touch-dismiss
 * behaviour, re-applying any flag that setCanTouchDismiss stored while no dialog existed. Confirm
 * accepts when at least one field holds non-whitespace text; cancel just closes.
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

public class CoastZuanJiDialog extends BaseDialogFragment {
    private String TAG = getClass().getSimpleName();

    private CallBack mCallBack;

    /**
     * Source of the two prefilled values; set only by the constructor.
     */
    private final ZuanJiPlanBean mBean;


    private EditText etOil;
    private EditText etElectricity;
    private TextView tvConfirm;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public CoastZuanJiDialog() {
        this(null, null);
    }

    public CoastZuanJiDialog(ZuanJiPlanBean bean, CallBack callBack) {
        mCallBack = callBack;
        mBean = bean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must precede the view becoming the dialog content, or Android refuses the feature
        // request.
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
        // DisplayUtil.dip2px(350) sets the width; gravity centers the window on screen.
        lp.width = DisplayUtil.dip2px(350);
        dialogWindow.setAttributes(lp);
        // Repeated on every start so a flag stored by setCanTouchDismiss before the dialog was
        // created still takes effect.
        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(view -> {
            // Both fields must be blank after trimming to block: "   " and "" together show the
            // toast and keep the dialog open.
            if (TextUtils.isEmpty(etOil.getText().toString().trim()) && TextUtils.isEmpty(etElectricity.getText().toString().trim())) {
                ToastUtils.show("请输入油耗或者耗电量");
                return;
            }
            if (mCallBack != null) {
                // The receiver gets two values in order, oil then electricity, and either may be
                // an empty string.
                mCallBack.onCall(etOil.getText().toString().trim(), etElectricity.getText().toString().trim());
            }
            // Closes even when no callback was supplied.
            dismiss();
        });
    }

    private void initView(View rootView) {
        etOil = rootView.findViewById(R.id.et_oil);
        etElectricity = rootView.findViewById(R.id.et_electricity);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        etOil.setText(mBean.oilConsumption);
        etElectricity.setText(mBean.powerConsumption);
        // The cancel button bypasses mCallBack entirely and only closes the dialog.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * 设置点击外部是否可以消失
     */
    public void setCanTouchDismiss(boolean canTouchDismiss) {
        // Kept in the field for onStart, and pushed to the dialog immediately only when one
        // exists.
        mCanTouchDismiss = canTouchDismiss;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(mCanTouchDismiss);
            dialog.setCanceledOnTouchOutside(mCanTouchDismiss);
        }
    }
}
