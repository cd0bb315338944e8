/*
 * Process-wide HTTP access point. A lazily built singleton creates one OkHttpClient with header,
 * common and logging interceptors, wraps it in Retrofit with a Gson converter and exposes the
 * NetWorkService proxy. The base URL comes from the hegongye.server system property, with a
 * built-in default when the property is unset. Static helpers build request bodies: a JSON body
 * from a string map, and a multipart form carrying the stored token plus one file.
 */
package com.soltelor.hegongye.net;

import com.soltelor.hegongye.ShareConstans;
import com.soltelor.hegongye.net.interceptor.CommonHeaderInterceptor;
import com.soltelor.hegongye.net.interceptor.CommonInterceptor;
import com.soltelor.hegongye.utils.GsonUtils;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {

    Retrofit retrofit;
    private final NetWorkService service;
    private final OkHttpClient okHttpClient;


    private NetWork() {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // With level NONE, the logging interceptor passes requests and responses through without
        // logging anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added, so CommonHeaderInterceptor sees each
        // request first and the logging interceptor sees it last.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CommonHeaderInterceptor())
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(interceptor).build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("hegongye.server", "https://203.0.113.73:9000/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();


        service = retrofit.create(NetWorkService.class);
    }

    public static RequestBody getMultipartBody(String filePath) {

        File file = new File(filePath);

        // The file content is read only when the request is written, so a missing file surfaces at
        // send time, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form carries the auth_token field before the file part, and the token is read from
        // preferences on every call.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("auth_token", SharePreferenceUtil.getString(ShareConstans.TOKEN))
                .addFormDataPart("file", file.getName(), requestBody)
                .build();

    }

    /**
     * Holder is initialised on the first getInstance call, so the client is built lazily. JVM
     * class initialisation ensures it is built only once even under concurrent calls.
     */
    private static class Holder {
        private static NetWork SINGLE_INSTANCE = new NetWork();
    }

    public static NetWork getInstance() {
        return Holder.SINGLE_INSTANCE;
    }


    public NetWorkService getService() {
        return service;
    }


    /**
     * 获取请求体的Map
     */
    public static Map<String, String> getMap() {
        // Returns a new mutable map on each call, for callers to fill and pass to getParamBody.
        return new HashMap<>();
    }


    /**
     * 把请求参数转为 请求体
     */
    public static RequestBody getParamBody(Map<String, String> map) {
        // A null map is replaced with an empty one, so GsonUtils always receives a map to
        // serialise.
        if (map == null) {
            map = new HashMap<>();
        }
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map));
    }


}
