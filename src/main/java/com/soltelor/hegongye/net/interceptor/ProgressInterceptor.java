/*
 * Wraps each response body in a counting source. On every read the listener gets the url, the
 * bytes read so far, the content length and whether the end was reached. The caller receives a
 * rebuilt response whose body reads through that counter.
 */
package com.soltelor.hegongye.net.interceptor;

import com.soltelor.hegongye.net.callback.ProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the bytes read from the response body to the listener, on the thread that reads it.
 */
public class ProgressInterceptor implements Interceptor {

    private final ProgressListener mListener;

    public ProgressInterceptor(ProgressListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        String url = chain.request().url().toString();
        ForwardingSource source = new ForwardingSource(body.source()) {
            private long mBytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // A read of -1 marks the end and is not added, so the count equals the bytes
                // actually delivered.
                long read = super.read(sink, byteCount);
                if (read != -1) {
                    mBytesRead += read;
                }
                // contentLength is -1 when the length is unknown, so a percentage needs a check
                // first. The last call, with done true, repeats the final total.
                mListener.update(url, mBytesRead, body.contentLength(), read == -1);
                return read;
            }
        };
        return response.newBuilder()
                .body(ResponseBody.create(body.contentType(), body.contentLength(), Okio.buffer(source)))
                .build();
    }
}
