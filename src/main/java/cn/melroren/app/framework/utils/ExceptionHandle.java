/*
 * Maps any throwable from a network call to one ResponeThrowable with a numeric code and a Chinese
 * message for the user. HTTP errors keep their status code. Connection, unknown-host and timeout
 * failures share the network code, Gson parse failures share the parse code, and anything else
 * gets the unknown code. Callers such as the init channel read only the message field.
 */
package cn.melroren.app.framework.utils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import retrofit2.HttpException;

/**
 * Turns a request's failure into a ResponeThrowable whose message says what failed.
 */
public class ExceptionHandle {
    private static final int ERROR_NETWORK = 1001;
    private static final int ERROR_PARSE = 1002;
    private static final int ERROR_UNKNOWN = 1000;

    public static ResponeThrowable handleException(Throwable e) {
        // A failure that was already converted passes through unchanged, so converting the same
        // error twice gives the same object.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // Example: a 500 reply gives code 500 and a message ending in HTTP 500.
            return new ResponeThrowable(e, code, "服务器错误: HTTP " + code);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, ERROR_NETWORK, "连接服务器失败");
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ResponeThrowable(e, ERROR_PARSE, "服务器返回的数据无法解析");
        }
        // The cause's own message is appended by string concatenation, so a throwable without one
        // yields the word null here.
        return new ResponeThrowable(e, ERROR_UNKNOWN, "请求失败: " + e.getMessage());
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
