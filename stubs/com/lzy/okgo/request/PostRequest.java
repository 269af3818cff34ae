// Stand-in for OkGo 3.x PostRequest (not served): params sent form-encoded.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            // Always a plain form body; OkGo switches to multipart once files are added.
            for (String v : e.getValue()) form.add(e.getKey(), v);
        }
        return new okhttp3.Request.Builder().url(targetUrl()).tag(tag).post(form.build()).build();
    }
}
