/*
 * Reads facts about the app from the application context: the package name, the version name and
 * code from PackageManager, and whether a process with a given name is in the foreground. When the
 * package lookup throws, the version getters fall back to "1.0" and 1, so callers always get a
 * value. The no-argument isAppForeground checks this app's own package name.
 */
package com.soltelor.hegongye.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.soltelor.hegongye.AppApplication;

import java.util.List;

public class AppUtils {

  private final static String TAG = "AppUtils";

  public static String getPackageName() {
      return AppApplication.getContext().getPackageName();
  }

  public static String getVersionName() {
      String versionName = "1.0";
      try {
          PackageInfo info = AppApplication.getContext().getPackageManager()
                  .getPackageInfo(getPackageName(), 0);
          versionName = info.versionName;
      } catch (Exception e) {
          e.printStackTrace();
      }
      return versionName;
  }

  public static int getVersionCode() {
      int versionCode = 1;
      try {
          PackageInfo info = AppApplication.getContext().getPackageManager()
                  .getPackageInfo(getPackageName(), 0);
          versionCode = info.versionCode;
      } catch (Exception e) {
          e.printStackTrace();
      }
      return versionCode;
  }

  /**当前应用是否处于前台**/
  public static boolean isAppForeground(){
      return isAppForeground(getPackageName());
  }

  public static boolean isAppForeground(String pkg) {
      // A null or empty name returns false without querying the system.
      if (TextUtils.isEmpty(pkg)) {
          Log.w(TAG, "pkg is null .");
          return false;
      }
      ActivityManager am = (ActivityManager) AppApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
      // The process named pkg counts as foreground when the system ranks it so. The list is null
      // when empty, and current Android versions list only the app's own processes, so other
      // packages read as false there.
      List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
      if (processes == null) {
          return false;
      }
      for (ActivityManager.RunningAppProcessInfo process : processes) {
          // Only an exact name match counts, so a process named pkg with a suffix such as
          // ":service" is skipped, and the first match decides the result.
          if (TextUtils.equals(process.processName, pkg)) {
              // Only IMPORTANCE_FOREGROUND counts; visible or service importance returns false.
              return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
          }
      }
      return false;
  }
}
