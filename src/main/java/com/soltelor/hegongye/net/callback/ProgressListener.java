package com.soltelor.hegongye.net.callback;

/**
 * Receives upload progress for the request at the given url.
 */
public interface ProgressListener {
    /**
     * @param url          当前请求地址
     * @param bytesWrite   当前已上传的字节长度
     * @param contentLength 总长度字节
     * @param done         是否上传完成
     */
    void update(String url, long bytesWrite, long contentLength, boolean done);
}
