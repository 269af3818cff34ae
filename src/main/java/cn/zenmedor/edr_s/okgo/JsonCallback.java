package cn.zenmedor.edr_s.okgo;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the reply with Gson into the type argument of the (anonymous) subclass:
 * DataResponse&lt;X&gt;, raw DataResponse, or a model read without the envelope.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String body = response.body() == null ? null : response.body().string();
        Type type = resultType();
        if (type == String.class) {
            return (T) body;
        }
        T result = GSON.fromJson(body, type);
        if (result == null) {
            throw new IllegalStateException("empty reply");
        }
        return result;
    }

    private Type resultType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type t = c.getGenericSuperclass();
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : DataResponse.class;
    }
}
