package com.soltelor.hegongye.net.interceptor;

import android.text.TextUtils;

import com.soltelor.hegongye.ShareConstans;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the saved token as header auth_token. When the system property hegongye.server is set
 * (e.g. "http://127.0.0.1:8080/"), every request goes to its scheme, host and port.
 */
public class CommonHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = SharePreferenceUtil.getString(ShareConstans.TOKEN);
        if (!TextUtils.isEmpty(token)) {
            builder.header("auth_token", token);
        }
        HttpUrl server = HttpUrl.parse(System.getProperty("hegongye.server", ""));
        if (server != null) {
            builder.url(request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
