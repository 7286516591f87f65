// Stand-in for OkGo (com.lzy.okgo), which no registry serves: GET requests with query params on OkHttp,
// callbacks delivered on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();


    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
