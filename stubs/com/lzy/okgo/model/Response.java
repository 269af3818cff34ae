// Stand-in for OkGo 3.x Response<T> (not served): the converted body or the failure, called members only.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(Throwable throwable, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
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

    /** The HTTP status message, null when no reply came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
