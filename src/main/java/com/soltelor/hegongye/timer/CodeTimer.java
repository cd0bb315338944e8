/*
 * Counts down a resend-code label once per second, then re-enables it and restores its original
 * text and grey colour.
 */
package com.soltelor.hegongye.timer;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CodeTimer extends CountDownTimer {

    private TextView mTextView;

    public CodeTimer(TextView textView) {
        // Runs 60000 ms in all, with 1000 ms ticks. Integer division shows 59500 ms as "59秒后重试".
        super(60000, 1000);
        mTextView = textView;
    }

    /**
     * This constructor leaves mTextView null, so the ticks and the finish do nothing.
     */
    public CodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            mTextView.setText(millisUntilFinished / 1000 + "秒后重试");
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            mTextView.setEnabled(true);
            mTextView.setText("发送验证码");
            mTextView.setTextColor(Color.parseColor("#ff909399"));
        }
    }

}
