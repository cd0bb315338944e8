/*
 * Maps a job status code to a status icon, a label and a text colour, applied to the given view
 * and TextView. setStatus first makes both views visible, so views hidden earlier show again.
 */
package com.soltelor.hegongye.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.soltelor.hegongye.R;

public class StatusUtils {

  public static final String JOB_STATUS_ASSIGN = "assign";
  public static final String JOB_STATUS_RECIVER = "reciver";
  public static final String JOB_STATUS_LOAD_WEIGHT = "load_weight";
  public static final String JOB_STATUS_FINISH = "finish";
  public static final String JOB_STATUS_CLOSE = "close";


  public static void setStatus(View statusView, TextView textView, String jobStatus) {
    statusView.setVisibility(View.VISIBLE);
    textView.setVisibility(View.VISIBLE);
    // jobStatus must not be null: a switch on a null String throws NullPointerException.
    switch (jobStatus) {
      case JOB_STATUS_ASSIGN:
        statusView.setBackgroundResource(R.mipmap.status_un_start);
        textView.setText("已指派");
        textView.setTextColor(Color.parseColor("#FF5F5F"));
        break;
      case JOB_STATUS_RECIVER:
        statusView.setBackgroundResource(R.mipmap.status_ing);
        textView.setText("已接单");
        textView.setTextColor(Color.parseColor("#007BFF"));
        break;
      case JOB_STATUS_LOAD_WEIGHT:
        // load_weight, finish and close share the complete icon and green colour and differ only
        // in their labels.
        statusView.setBackgroundResource(R.mipmap.status_complete);
        textView.setText("已重载");
        textView.setTextColor(Color.parseColor("#55B92B"));
        break;
      case JOB_STATUS_FINISH:
        statusView.setBackgroundResource(R.mipmap.status_complete);
        textView.setText("已完成");
        textView.setTextColor(Color.parseColor("#55B92B"));
        break;
      case JOB_STATUS_CLOSE:
        statusView.setBackgroundResource(R.mipmap.status_complete);
        textView.setText("已关闭");
        textView.setTextColor(Color.parseColor("#55B92B"));
        break;
      // Any unknown code gets the same icon, label and red colour as assign.
      default:
        statusView.setBackgroundResource(R.mipmap.status_un_start);
        textView.setText("已指派");
        textView.setTextColor(Color.parseColor("#FF5F5F"));
        break;
    }
  }
}
