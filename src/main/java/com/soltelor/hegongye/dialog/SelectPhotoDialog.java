/*
 * Lets the user take a photo with the camera or pick an image from a gallery, then uploads it and
 * hands the returned file id to a PhotoCallBack. Both buttons start the chooser through the host
 * activity's startActivityForResult and dismiss the dialog at once, so the result arrives in that
 * activity, which has to pass it on to the static setListener. For a camera shot, the path of the
 * target file is kept in a static field between the launch and the result. For a gallery pick,
 * setListener turns the returned URI into a file path. uploadImage then shows a LoadingDialog,
 * posts the file as a multipart body and reports the outcome through the callback or a toast.
 */
package com.soltelor.hegongye.dialog;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.UploadFileBean;
import com.soltelor.hegongye.dialog.callback.CallBack;
import com.soltelor.hegongye.dialog.callback.PhotoCallBack;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 选择照片（相册/拍照）并上传
 */
public class SelectPhotoDialog extends BaseDialogFragment {
    private static String TAG = SelectPhotoDialog.class.getSimpleName();
    private final CallBack mCallBack;

    /**
     * Used by the FragmentManager to re-create the dialog, which then closes at once.
     */
    public SelectPhotoDialog() {
        this(null);
    }

    public SelectPhotoDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * FILE_PROVIDER_AUTHORITY：FileProvider 的 authority，用于生成 content:// URI (the manifest's
     * provider)
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.soltelor.hegongye.fileprovider";
    /**
     * Request codes passed to startActivityForResult; setListener acts only when the activity
     * forwards one of these two codes unchanged.
     */
    public static final int CHOOSE_PHOTO = 10001; //打开相册
    public static final int CHOOSE_CAMERA = 10002; //打开相机
    /**
     * Static because setListener is static and runs after this dialog is dismissed. It is null
     * when createImageFile failed, and after the process was restarted while the camera was open.
     */
    private static String mCameraImgPath; //照相得到的图片path
    private TextView tvPhoto;
    private TextView tvCamera;
    private ImageView ivClose;

    /**
     * The title feature is requested before inflating, because a window feature has to be
     * requested before the dialog's content is set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);
        initView(view);
        initListener();
        return view;
    }

    /**
     * Runs in onStart because the dialog's window exists by then: it centres the window at a fixed
     * width of 350dp, and both back-press and outside-touch cancelling follow the inherited
     * mCanTouchDismiss flag.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtil.dip2px(350);// 宽度
        dialogWindow.setAttributes(lp);

        getDialog().setCancelable(mCanTouchDismiss);
        getDialog().setCanceledOnTouchOutside(mCanTouchDismiss);
    }

    /**
     * 监听
     */
    private void initListener() {
        //关闭
        ivClose.setOnClickListener(view -> dismiss());
        //打开相册
        tvPhoto.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Started on the activity rather than on this fragment, so the result reaches the
            // activity's onActivityResult even though the dialog is dismissed on the next line.
            getActivity().startActivityForResult(intent, CHOOSE_PHOTO);
            dismiss();
        });
        tvCamera.setOnClickListener(view -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = createImageFile(); //创建拍照后的图片保存文件，返回拍照后的图片File对象
            Uri photoUri; //保存该图片的uri对象
            // Cleared first, so a failed file never leaves the previous photo's path.
            mCameraImgPath = null;
            // If the file could not be created, the camera still starts, but without EXTRA_OUTPUT,
            // and mCameraImgPath stays null, so setListener later shows "拍照失败".
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    photoUri = FileProvider.getUriForFile(getContext(), FILE_PROVIDER_AUTHORITY, file);
                else
                    photoUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); //photoUri是上面创建的Uri
                mCameraImgPath = file.getAbsolutePath();
            }
            getActivity().startActivityForResult(intent, CHOOSE_CAMERA);
            dismiss();
        });
    }

    /**
     * 创建拍照后的图片保存文件，失败时返回null
     */
    private File createImageFile() {
        // createTempFile uses this name as a prefix and appends generated digits and ".jpg", so
        // the file ends up named like "<millis>.jpeg<digits>.jpg"; any IOException makes the
        // method return null.
        String fileName = System.currentTimeMillis() + ".jpeg"; //随拍照后的图片起名
        //getExternalFilesDir为获取应用私有的picture文件夹
        File fileDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File currenPhoto;
        try {
            currenPhoto = File.createTempFile(fileName, ".jpg", fileDir);

        } catch (IOException e) {
            currenPhoto = null;
            e.printStackTrace();
        }
        return currenPhoto;
    }


    private void initView(View view) {
        tvPhoto = view.findViewById(R.id.tv_photo);
        tvCamera = view.findViewById(R.id.tv_camera);
        ivClose = view.findViewById(R.id.iv_close);
    }


    /**
     * activity中管理照片回调
     */
    public static void setListener(Context context, int requestCode, int resultCode, Intent data, PhotoCallBack photoCallBack) {
        // Any other result code, such as a cancelled picker or camera, matches neither branch and
        // does nothing. In the gallery branch, the URI is resolved to a local path in one of
        // several ways, depending on its authority or scheme.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_PHOTO) {
            Uri uri = data.getData();
            String imagePath = null;
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    //从文档ID中分割出图片的id
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // Numeric Downloads document ids are parsed as a long; a "raw:" id holds the
                    // path itself, and any other id finds no path.
                    if (docId.startsWith("raw:")) {
                        imagePath = docId.substring(4);
                    } else if (TextUtils.isDigitsOnly(docId)) {
                        Uri contentUse = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(context, contentUse, null);
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // A plain content URI is queried directly, while a file URI already carries the
                // path.
                imagePath = getImagePath(context, uri, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                imagePath = uri.getPath();
            }
            // Any route that yields no path ends here with a toast, and no upload starts.
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.show("照片选择失败");
                return;
            }
            uploadImage(context, imagePath, photoCallBack);
        } else if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_CAMERA) {
            // Checks the file on disk before uploading; without a stored path or an existing file,
            // the user sees "拍照失败" and no request is made.
            File file = mCameraImgPath == null ? null : new File(mCameraImgPath);
            if (file == null || !file.exists()) {
                ToastUtils.show("拍照失败");
                return;
            }
            uploadImage(context, mCameraImgPath, photoCallBack);
        }
    }

    /**
     * Queries the resolver with the optional selection and reads the DATA column of the first row
     * only; it returns null when there is no cursor or no row, and closes any cursor it gets.
     */
    private static String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


    /**
     * The LoadingDialog is shown on the given context and dismissed in both onSuccess and onFail.
     * With data, the callback receives the server's fileId plus the local path. A reply without
     * data gets a long toast, and a failure shows the server's message. When the callback is null,
     * the upload still runs and its reply is only logged.
     */
    private static void uploadImage(Context context, String imagePath, PhotoCallBack callBack) {

        /**
         * 上传图片
         */
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        NetWork.getInstance().getService().uploadFile(NetWork.getMultipartBody(imagePath)).enqueue(new BaseCallback<BaseDataBean<UploadFileBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UploadFileBean> bean) {
                loadingDialog.dismiss();
                LogUtil.d(TAG, bean.toString());
                if (bean.data != null) {
                    if (callBack != null)
                        callBack.onUpLoadCallBack(bean.data.fileId, imagePath);
                } else {
                    ToastUtils.showLongToast("文件上传，返回值错误");
                }


            }

            @Override
            public void onFail(String code, String message) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);

            }
        });
    }

}
