/*
 * Plain Dialog that shows the dialog_loading layout, optionally with a message in tv_desc, and
 * that the user cannot close by a back press or an outside tap. onStart makes the window
 * fullscreen with a transparent background and dims what lies behind it by half. setMsg changes
 * the text after construction.
 */
package com.soltelor.hegongye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soltelor.hegongye.R;

/**
 * loading .
 */
public class LoadingDialog extends Dialog {
    private final View contentView;

    public LoadingDialog(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(contentView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public LoadingDialog(Context context, String str) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textView = contentView.findViewById(R.id.tv_desc);
        textView.setText(str);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
    }

    public void setMsg(String str) {
        TextView tvDesc = findViewById(R.id.tv_desc);
        // Both constructors set the content view, so the lookup succeeds whenever the layout holds
        // tv_desc; otherwise the call does nothing.
        if (tvDesc != null) {
            tvDesc.setText(str);
        }
    }
}
