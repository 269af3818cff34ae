// Stand-in for OkGo 3.x request base (not served): fluent, self-typed, called members only.
// execute() sends the request with OkHttp, converts the reply on the network thread and calls back
// on the main thread. Host rewrite: see OkGo.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request<T, R>> {

    /** Last good reply per cache key (REQUEST_FAILED_READ_CACHE), kept for the process. */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;

    Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            for (Map.Entry<String, List<String>> e : httpParams.urlParamsMap.entrySet()) {
                params.urlParamsMap.put(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** The URL as written, or its path + query on the base given by system property edr.api.host. */
    protected HttpUrl targetUrl() {
        HttpUrl written = HttpUrl.parse(url);
        String host = System.getProperty("edr.api.host");
        if (host == null || host.isEmpty()) return written;
        return HttpUrl.parse(host).newBuilder()
                .encodedPath(written.encodedPath())
                .encodedQuery(written.encodedQuery())
                .build();
    }

    protected abstract okhttp3.Request buildRequest();

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        final String cacheKey = url + params.urlParamsMap;
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        OkGo.getInstance().pending.add(call);
        // Each request is sent once and no onStart call comes first; OkGo calls onStart on the
        // main thread before sending, and retries a timed-out request up to its retry count, three
        // by default.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(e, null);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        failed(new HttpException(raw.code(), raw.message()), raw);
                        return;
                    }
                    T body = callback.convertResponse(raw);
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && body != null) CACHE.put(cacheKey, body);
                    deliver(() -> callback.onSuccess(Response.success(body, raw)));
                } catch (Throwable t) {
                    failed(t, raw);
                } finally {
                    raw.close();
                }
            }

            private void failed(Throwable t, okhttp3.Response raw) {
                Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? CACHE.get(cacheKey) : null;
                if (cached != null) {
                    deliver(() -> callback.onCacheSuccess(Response.success((T) cached, raw)));
                } else {
                    deliver(() -> callback.onError(Response.error(t, raw)));
                }
            }

            private void deliver(Runnable r) {
                MAIN.post(() -> {
                    OkGo.getInstance().pending.remove(call);
                    if (call.isCanceled()) return;
                    r.run();
                    callback.onFinish();
                });
            }
        });
    }
}
