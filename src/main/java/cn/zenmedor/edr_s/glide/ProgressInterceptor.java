package cn.zenmedor.edr_s.glide;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 图片下载进度拦截器: keeps a progress listener per image URL; a screen removes its listener when the image is done.
 */
public class ProgressInterceptor implements Interceptor {
    static final Map<String, Object> LISTENER_MAP = new HashMap<>();

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
