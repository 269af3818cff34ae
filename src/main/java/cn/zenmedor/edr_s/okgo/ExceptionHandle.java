/*
 * handleException wraps any Throwable in a ResponseThrowable that keeps it as the cause. It sets a
 * short message chosen by the Throwable's type, and for an HttpException it also records the HTTP
 * status code. Presenters pass that message on to their views.
 */
package cn.zenmedor.edr_s.okgo;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a request failure into a message the user can read.
 */
public class ExceptionHandle {

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex = new ResponseThrowable(e);
        if (e instanceof HttpException) {
            ex.code = ((HttpException) e).code();
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            ex.message = "解析错误";
        } else if (e instanceof ConnectException) {
            ex.message = "连接失败";
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "网络连接超时";
        } else if (e instanceof UnknownHostException) {
            ex.message = "网络不可用";
        } else {
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable cause) {
            super(cause);
        }

        /**
         * Returns only the readable message, without the class name or the cause.
         */
        @Override
        public String toString() {
            return message;
        }
    }
}
