/*
 * Shows an editable text box prefilled with the remark passed in under REMARK_DATA and returns the
 * trimmed text to the calling screen as its result. The back button finishes without setting a
 * result, so the caller receives RESULT_CANCELED. The commit button hides the soft keyboard, then
 * returns RESULT_OK with the text under the same REMARK_DATA key.
 */
package com.soltelor.hegongye.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltelor.hegongye.R;

/**
 * 备注填写界面
 */
public class EditRemarkActivity extends BaseActivity {

    @BindView(R.id.et_remark)
    EditText etRemark;
    private String mRemark;

    /**
     * The same key is read from the launching intent and written into the result intent, so
     * callers use one constant both ways.
     */
    public static final String REMARK_DATA = "remark_data";
    public static final int INTENT_CODE = 2021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_remark);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // A missing extra yields null, and the box then starts empty.
        mRemark = getIntent().getStringExtra(REMARK_DATA);
        etRemark.setText(mRemark);
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                InputMethodManager imm =(InputMethodManager) getSystemService(Context. INPUT_METHOD_SERVICE);
                // Uses the window token of whichever view currently has focus, which is normally
                // the remark box being typed in.
                imm.hideSoftInputFromWindow(EditRemarkActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager. HIDE_NOT_ALWAYS);
                Intent intent = new Intent();
                // Trimming turns "  fix later " into "fix later"; input made only of spaces comes
                // back as an empty string.
                intent.putExtra(REMARK_DATA, etRemark.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:break;
        }
    }
}
