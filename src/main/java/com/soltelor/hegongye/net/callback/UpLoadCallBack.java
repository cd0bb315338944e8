/*
 * Upload result callback: subclasses must handle success, while the failure and progress hooks do
 * nothing by default.
 */
package com.soltelor.hegongye.net.callback;

public abstract class UpLoadCallBack {
    public abstract void onUpLoadSuccess();

    public void onUpLoadFail() {
    }


    /**
     * contentLength 总字节
     * bytesWriten   已写入字节
     * 这两个参数, 可以拿来计算百分比,以更新进度
     */
    public void onProgress(Long contentLength, Long bytesWriten) {
    }
}
