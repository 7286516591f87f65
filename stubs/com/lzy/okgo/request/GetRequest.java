// Stand-in for OkGo's GetRequest: collects the query params and sends the GET through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;


import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final HttpUrl.Builder url;
    private Object tag;

    public GetRequest(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    public GetRequest<T> params(String key, String value) {
        url.addQueryParameter(key, value == null ? "" : value);
        return this;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(StringCallback callback) {
        Request request = new Request.Builder().url(url.build()).tag(tag == null ? "" : tag).build();
        com.lzy.okgo.OkGo.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call reaches onError with only a null body in this stub, while OkGo's
                // Response also carries the exception that caused it.
                MAIN.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body().string();
                Response<String> result = new Response<>(body);
                MAIN.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }
}
