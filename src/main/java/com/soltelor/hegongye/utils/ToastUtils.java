/*
 * Shows toasts through one shared Toast built on the application context; later calls replace its
 * text instead of queuing new toasts, and null or empty text shows nothing.
 */
package com.soltelor.hegongye.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.soltelor.hegongye.AppApplication;

public class ToastUtils {

  private static Toast mToast;


  public static void show(String content) {
    if (!TextUtils.isEmpty(content)) {
      if (mToast != null) {
        mToast.setText(content);
      } else {
        // The duration is fixed when the Toast is first made, so whichever method runs first sets
        // the length for later calls to both methods.
        mToast = Toast.makeText(AppApplication.getContext(), content, Toast.LENGTH_SHORT);
      }
      mToast.show();
    }
  }
  /**
   * 显示Toast消息
   * @param text
   */
  public static void showLongToast(String text) {
    if (!TextUtils.isEmpty(text)) {
      if (mToast != null) {
        mToast.setText(text);
      } else {
        mToast = Toast.makeText(AppApplication.getContext(), text, Toast.LENGTH_LONG);
      }
      mToast.show();
    }
  }



}
