/*
 * Rewrites each outgoing GET and POST request so that it carries a timestamp parameter holding the
 * current time in seconds, unless the caller already supplied one. A GET request gets it as a
 * query parameter. A form-encoded POST body is rebuilt field by field with the timestamp appended,
 * and a multipart body is rebuilt with the timestamp as its first part. Other methods, and POST
 * bodies of any other type, go out as they were built.
 */
package com.soltelor.hegongye.net.interceptor;

import android.text.TextUtils;

import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.RsaUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 给每个请求加上公共参数
 */
public class CommonInterceptor implements Interceptor {
    private String TAG = this.getClass().getSimpleName();

    public static final String PARAM_TIME_STAMP = "timestamp";
    private String REQUEST_METHOD_GET = "GET";
    private String REQUEST_METHOD_POST = "POST";

    private String PARAM_SIGN = "sign";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();

        // 添加新的参数
        Request newRequest = oldRequest;
        // The method names are compared exactly, so only GET and POST are rewritten; PUT, DELETE
        // and other methods pass through unchanged.
        if (REQUEST_METHOD_GET.equals(oldRequest.method())) {
            newRequest = addGetBaseParams(oldRequest);
        } else if (REQUEST_METHOD_POST.equals(oldRequest.method())) {
            newRequest = addPostBaseParams(oldRequest);
        }

        return chain.proceed(newRequest);
    }

    /**
     * The request comes back unchanged when the body is neither a FormBody nor a MultipartBody,
     * including a null body. It also comes back unchanged when reading a multipart body fails.
     */
    private Request addPostBaseParams(Request request) {
        if (request.body() instanceof FormBody) {
            FormBody oldBody = (FormBody) request.body();
            // 新的请求体
            FormBody.Builder newBodyBuilder = new FormBody.Builder();
            // 保存原有参数的map
            HashMap<String, String> newParamsMap = new HashMap<>();
            // The names are tracked separately so that an existing timestamp field is detected and
            // not added a second time.
            List<String> paramNameList = new ArrayList<>();

            // 添加原有的请求参数
            for (int i = 0; i < oldBody.size(); i++) {
                paramNameList.add(oldBody.name(i));

                // TextUtils.isEmpty is true for both null and empty values, and both are sent as
                // an empty string.
                if (!TextUtils.isEmpty(oldBody.value(i))) {
                    newBodyBuilder.add(oldBody.name(i), oldBody.value(i));
                    newParamsMap.put(oldBody.name(i), oldBody.value(i));
                } else {
                    newBodyBuilder.add(oldBody.name(i), "");
                    newParamsMap.put(oldBody.name(i), "");
                }
            }

            // 添加公共参数
            if (!paramNameList.contains(PARAM_TIME_STAMP)) {
                paramNameList.add(PARAM_TIME_STAMP);
                // Dividing the milliseconds by 1000 gives whole seconds; for example,
                // 1700000000123 becomes 1700000000.
                newParamsMap.put(PARAM_TIME_STAMP, String.valueOf(System.currentTimeMillis() / 1000));
                newBodyBuilder.add(PARAM_TIME_STAMP, newParamsMap.get(PARAM_TIME_STAMP));
            }

            // 构建失败时沿用原请求体
            FormBody newBody = oldBody;
            // If building throws, the original body is sent as it was.
            try {
                newBody = newBodyBuilder.build();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // post() swaps in the new body and keeps the URL and headers of the original request.
            return request.newBuilder()
                    .post(newBody)
                    .build();
        } else if (request.body() instanceof MultipartBody) {
            HashMap<String, String> newParamsMap = new HashMap<>();
            List<String> paramNameList = new ArrayList<>();

            MultipartBody multipartBody = (MultipartBody) request.body();

            // The new builder gets its own boundary, and FORM makes the body multipart/form-data.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            try {
                // The whole body, file contents included, is written into memory. This is done
                // only to recover each part's name, in part order, from its Content-Disposition
                // header line.
                Buffer buff = new Buffer();
                multipartBody.writeTo(buff);
                String body = buff.readUtf8();
                String[] lines = body.split("\n");
                List<String> keys = new ArrayList<>();
                for (String s : lines) {
                    if (s.contains("Content-Disposition")) {
                        // Only the header prefix and the quote marks are removed, so for a file
                        // part the filename segment stays in the key.
                        s = s.replace("Content-Disposition: form-data; name=", "")
                                .replace("\"", "");
                        keys.add(s);
                    }
                }

                List<MultipartBody.Part> parts = multipartBody.parts();
                for (int i = 0; i < parts.size(); i++) {
                    MultipartBody.Part part = parts.get(i);
                    RequestBody requestBody = part.body();

                    // Only parts without a content type, which are plain text fields, are read as
                    // values. File parts are skipped but still use up their index, so keys.get(i)
                    // stays paired with part i.
                    if (requestBody.contentType() == null) {
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        String value = buffer.readUtf8();

                        // This check stops keys.get(i) from throwing when there are fewer header
                        // lines than parts.
                        if (keys.size() > i) {
                            if (!TextUtils.isEmpty(value)) {
                                newParamsMap.put(keys.get(i), value);
                            } else {
                                newParamsMap.put(keys.get(i), "");
                            }
                            paramNameList.add(keys.get(i));
                        }
                    }
                }

                // 添加公共参数
                // A body without a timestamp gets its part first, and every original part is then
                // copied after it unchanged.
                if (!paramNameList.contains(PARAM_TIME_STAMP)) {
                    paramNameList.add(PARAM_TIME_STAMP);
                    newParamsMap.put(PARAM_TIME_STAMP, String.valueOf(System.currentTimeMillis() / 1000));
                    builder.addFormDataPart(PARAM_TIME_STAMP, newParamsMap.get(PARAM_TIME_STAMP));
                }

                // The original Part objects are reused, so their bodies are written out again when
                // the new request is sent.
                for (MultipartBody.Part part : multipartBody.parts()) {
                    builder.addPart(part);
                }

                RequestBody newBody = builder.build();
                return request.newBuilder()
                        .post(newBody)
                        .build();
            } catch (IOException e1) {
                // On failure the partly built body is dropped, and the method ends by returning
                // the original request.
                e1.printStackTrace();
            }
        }

        return request;
    }

    /**
     * HttpUrl is immutable, so adding the timestamp produces a new URL, which then replaces the
     * old one in the rebuilt request.
     */
    private Request addGetBaseParams(Request request) {
        HttpUrl oldUrl = request.url();

        // 添加公共参数
        if (!oldUrl.queryParameterNames().contains(PARAM_TIME_STAMP)) {
            oldUrl = oldUrl.newBuilder()
                    .addQueryParameter(PARAM_TIME_STAMP, String.valueOf(System.currentTimeMillis() / 1000))
                    .build();
        }

        Set<String> oldQueryParameterNames = oldUrl.queryParameterNames();
        List<String> paramNameList = new ArrayList<>();
        paramNameList.addAll(oldQueryParameterNames);

        // 保存原有参数的map
        HashMap<String, String> oldParamsMap = new HashMap<>();

        // 遍历原有参数
        for (String key : oldQueryParameterNames) {
            if (TextUtils.isEmpty(oldUrl.queryParameter(key))) {
                oldParamsMap.put(key, "");
            } else {
                oldParamsMap.put(key, oldUrl.queryParameter(key));
            }
        }

        HttpUrl newUrl = oldUrl.newBuilder()
                .build();

        return request.newBuilder()
                .url(newUrl)
                .build();
    }

    /**
     * Sorts the names in place and joins them as key=value with "&". For example, page=1 and
     * timestamp=1700000000 give "page=1&timestamp=1700000000", which RsaUtil then signs.
     */
    private String getSign(List<String> paramNameList, HashMap<String, String> oldParamsMap) {
        Collections.sort(paramNameList);

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < paramNameList.size(); i++) {
            if (i == 0) {
                buffer.append(paramNameList.get(i));
                buffer.append("=");
                buffer.append(oldParamsMap.get(paramNameList.get(i)));
            } else {
                buffer.append("&");
                buffer.append(paramNameList.get(i));
                buffer.append("=");
                buffer.append(oldParamsMap.get(paramNameList.get(i)));
            }
        }
        LogUtil.d(TAG, buffer.toString());

        String sign = RsaUtil.sign(buffer.toString());
        LogUtil.d(TAG, sign);
        return sign;
    }


}
