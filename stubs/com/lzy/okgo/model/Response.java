// Stand-in for OkGo 3.x Response<T> (not served): the converted body or the failure, called members only.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private Throwable throwable;
    private boolean fromCache;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(boolean isFromCache, T body, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.fromCache = isFromCache;
        r.body = body;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(boolean isFromCache, Throwable throwable, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.fromCache = isFromCache;
        r.throwable = throwable;
        r.rawResponse = rawResponse;
        return r;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** The HTTP status message, null when no reply came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
