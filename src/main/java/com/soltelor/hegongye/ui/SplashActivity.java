/*
 * Gates app start behind a one-time privacy agreement, then asks the server for the latest version
 * number. It either opens the login screen after a three-second pause or offers an update.
 * Accepting the update downloads the package with its own OkHttp client while a progress bar
 * follows the bytes read. The file is written to external storage on the network thread and handed
 * to the system installer from the main thread once its package name and signatures match the
 * running app. If unknown-source installs are not allowed, the user is sent to settings and
 * onResume retries the install on return; failures in the version query, download, save or package
 * check fall back to login.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.AppUpdateBean;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.dialog.ConfirmDialog;
import com.soltelor.hegongye.dialog.PrivateDialog;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.net.callback.ProgressListener;
import com.soltelor.hegongye.net.interceptor.CommonHeaderInterceptor;
import com.soltelor.hegongye.net.interceptor.ProgressInterceptor;
import com.soltelor.hegongye.utils.AppUtils;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.StringUtils;
import com.soltelor.hegongye.utils.ToastUtils;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class SplashActivity extends BaseActivity {

    /**
     * Made visible and reset to 0 % when a download starts, then updated from the progress
     * listener.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

        // The agreement flag persists under "user_private"; once true, later launches skip the
        // dialog and go straight to the version query.
        boolean isAgreeUserProtocol = SharePreferenceUtil.getBoolean("user_private", false);
        if (isAgreeUserProtocol) {
            initData();
            return;
        }
        // Cancel closes the splash without storing anything, so the dialog comes back on the next
        // launch; ok stores the flag before querying, so it holds even if the query then fails.
        PrivateDialog privateDialog = new PrivateDialog(new CallBack() {
            @Override
            public void cancel() {
                super.cancel();
                // 退出软件
                finish();
            }

            @Override
            public void ok() {
                super.ok();
                // 同意用户协议
                SharePreferenceUtil.setBoolean("user_private", true);
                // 查询版本信息
                initData();

            }
        });
        privateDialog.show(getSupportFragmentManager(), "协议");

    }

    /**
     * 初始化数据
     */
    private void initData() {
        queryVersion();
    }

    private void startApp() {
        // Posting on the logo view delays the jump to login by 3000 ms and runs it on the main
        // thread, which lets this be called from the download's background callbacks too;
        // finishing removes the splash from the back stack.
        findViewById(R.id.iv_logo).postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }, 3000);
    }


    // 绑定推送cid
    private void bindCid() {
        // Registers the push client id against the logged-in user's id; success is only logged and
        // failure is shown as a toast.
        Map<String, String> params = NetWork.getMap();
        params.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        params.put("cid", PushManager.getInstance().getClientid(this));
        showLoading();
        NetWork.getInstance().getService().bindCid(params)
                .enqueue(new BaseCallback<BaseDataBean<Object>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Object> bean) {
                        hideLoading();
                        LogUtil.d(TAG, "绑定cid成功");
                        LogUtil.d(TAG, bean.toString());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }


    @Override
    public int getActionBarColor() {
        return Color.parseColor("#007BFF");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 1 is consumed here: returning true keeps it from the default key handling.
        if (keyCode == KeyEvent.KEYCODE_1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the unknown-sources settings page lands here: once the user has allowed
        // installs there, the install is retried. A return during the download or from the
        // installer, or from the settings page without the permission, opens nothing again.
        if (mAskedInstallPermission && getPackageManager().canRequestPackageInstalls()) {
            // Cleared first so a later resume does not open the installer again.
            // canRequestPackageInstalls exists only from API 26, but the flag is set only on that
            // path, so the && keeps older devices from ever calling it.
            mAskedInstallPermission = false;
            openApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial ends the splash with a toast and a finish one second later; only when
        // every result is granted, or none came back, does the version query run.
        for (int i = 0; i < permissions.length; i++) {
            Log.d(TAG, "permission ： " + permissions[i] + " = " + grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                toast("您拒绝了权限，程序即将退出");
                findViewById(R.id.iv_logo).postDelayed(() -> {
                    finish();
                }, 1000);
                return;
            }
        }
        queryVersion();
    }


    // 查询版本
    private void queryVersion() {
        showLoading();
        NetWork.getInstance().getService().selectAppVersion(NetWork.getMap())
                .enqueue(new BaseCallback<BaseDataBean<AppUpdateBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<AppUpdateBean> bean) {
                        hideLoading();
                        LogUtil.d(TAG, bean.toString());
                        // versionNo arrives as text and is compared with the installed version
                        // code: server 12 with installed 12 goes to login, while 13 shows the
                        // update dialog.
                        if (StringUtils.str2int(bean.data.versionNo) <= AppUtils.getVersionCode()) {
                            startApp();
                            return;
                        }
                        // 弹出对话框确认是否更新
                        ConfirmDialog confirmDialog = new ConfirmDialog("版本更新", "发现新版本，是否更新？", new CallBack() {
                            @Override
                            public void ok() {
                                super.ok();
                                // 更新
                                startDownloadApp(bean.data);
                            }

                            @Override
                            public void cancel() {
                                super.cancel();
                                // 退出软件
                                ToastUtils.show("取消更新，程序退出");
                                finish();
                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "版本更新");

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failed version query does not block start; the app goes on to login.
                        hideLoading();
                        startApp();
                    }
                });
    }

    // 下载app
    private void startDownloadApp(AppUpdateBean appUpdateBean) {
        progressBar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        tvProgress.setText("0 %");


        // A separate client is built for each download so its progress listener can reach this
        // update's record and views; it also carries the common headers and logs at BODY level.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Asking for identity encoding means OkHttp does not transparently unzip the body, so the
        // bytes read are the bytes written to the file.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(appUpdateBean.apkFileUrl)
                .get()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new CommonHeaderInterceptor())
                .addInterceptor(interceptor)
                .addInterceptor(new ProgressInterceptor(new ProgressListener() {
                    @Override
                    public void update(String s, long bytesRead, long contentLength, boolean done) {
                        Log.e(TAG, "bytesRead = " + bytesRead + " contentLength = " + contentLength + " done = " + done);
                        // The listener can be called from the network thread, so the views are
                        // changed through runOnUiThread.
                        runOnUiThread(() -> {
                            // The percentage is measured against getApkSize() from the update
                            // record rather than the response's contentLength: 512000 bytes read
                            // of 1024000 gives 50.
                            int rate = (int) (((float) bytesRead / appUpdateBean.getApkSize()) * 100);
                            Log.e(TAG, "rate = " + rate);
                            progressBar.setProgress(rate);
                            tvProgress.setText(rate + " %");
                        });
                    }
                }))
                .build();
        Call call = okHttpClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, so saveFile does all its file work off
        // the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                startApp();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                saveFile(response.body());
            }
        });

    }

    /**
     * Shared between saveFile, which sets them on the download thread, and openApk, which reads
     * tmpFile later on the main thread; onResume can reach openApk only after saveFile has set
     * tmpFile.
     */
    private InputStream srcInputStream;
    private File tmpFile;
    /**
     * Set when the unknown-sources settings page is opened for the install.
     */
    private boolean mAskedInstallPermission;

    public void saveFile(ResponseBody responseBody) {

        byte[] buffer = new byte[2048];
        // The file name is fixed in the external storage root, so each download overwrites the
        // previous one.
        tmpFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sanyou.apk");
        Log.d(TAG, "tmpFile: " + tmpFile.getAbsolutePath());
        FileOutputStream fos = null;

        try {
            Log.d(TAG, "saveFile: body content length: " + responseBody.contentLength());
            srcInputStream = responseBody.byteStream();
            File dir = tmpFile.getParentFile();
            // getParentFile is null only for a path with no directory part; that case is handled
            // like any other write failure.
            if (dir == null) {
                throw new FileNotFoundException("target file has no dir.");
            }
            if (!dir.exists()) {
                boolean result = dir.mkdirs();
                Log.d(TAG, "Create dir " + result + ", " + dir);
            }
            if (!tmpFile.exists()) {
                boolean result = tmpFile.createNewFile();
                Log.d(TAG, "Create new file " + result);
            }
            fos = new FileOutputStream(tmpFile);
            int n;
            // Copies in 2048-byte chunks until read returns -1 at the end of the body.
            while ((n = srcInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, n);
                fos.flush();
            }

            Log.d(TAG, tmpFile.getAbsolutePath());
            // The installer is started from the main thread and only after the whole body has been
            // written.
            runOnUiThread(() -> {
                openApk();
            });

        } catch (FileNotFoundException e) {
            // A package that can't be written or read whole is not installed; as after a failed
            // download, the app goes on to login.
            Log.e(TAG, "saveFile: FileNotFoundException ", e);
            startApp();
        } catch (Exception e) {
            Log.e(TAG, "saveFile: IOException ", e);
            startApp();
        } finally {
            // Both streams are closed whatever the outcome; a failure while closing is only
            // logged.
            try {
                if (srcInputStream != null) {
                    srcInputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "saveFile", e);
            }
        }
    }


    private void openApk() {
        // The downloaded package is installed only if it parses, names this app's package and
        // carries the same signatures; otherwise it is deleted and start continues to login.
        if (!isSignedLikeThisApp(tmpFile)) {
            Log.e(TAG, "openApk: package check failed " + tmpFile.getAbsolutePath());
            boolean deleted = tmpFile.delete();
            Log.d(TAG, "Delete file " + deleted);
            toast("安装包校验失败");
            startApp();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the file is shared through FileProvider with a read grant, since a plain
        // file URI can no longer be handed to another app there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tmpFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Without the unknown-sources grant the settings page opens instead, and onResume
                // calls this method again on return.
                if (!getPackageManager().canRequestPackageInstalls()) {
                    //若该权限不再提醒未开启
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            intent.setDataAndType(Uri.fromFile(tmpFile), "application/vnd.android.package-archive");
        }
        startActivityForResult(intent, 1007);
    }

    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // getPackageArchiveInfo returns null when the file does not parse as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures one by one in order, so both the counts and
            // every entry must match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * 通知用户打开未知来源权限
     */
    private void startInstallPermissionSettingActivity() {
        // Set before leaving so onResume knows to retry the install.
        mAskedInstallPermission = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The package: URI opens the setting for this app only.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1006);
    }
}
