// Stand-in for OkGo 3.x (com.lzy.okgo; not served): called members only. Really sends HTTP with OkHttp;
// when system property edr.api.host is set, every request goes to that base (path + query kept).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** Requests sent and not yet called back (Request adds and removes them). */
    public final Set<Call> pending = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** Cancels the pending requests tagged with {@code tag}; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : pending) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
