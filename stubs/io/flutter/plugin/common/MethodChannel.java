package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Flutter's method channel (Flutter's engine is not served here). Calls and replies
 * travel as JSON on the messenger: a call is {"method", "args"}, a reply is [result] for success,
 * [code, message, details] for an error, and no bytes for a method that is not implemented.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                JSONObject call = new JSONObject(decode(message));
                // Maps and lists reach the handler as JSONObject and JSONArray, where Flutter's
                // standard codec gives HashMap and ArrayList.
                handler.onMethodCall(new MethodCall(call.getString("method"), call.opt("args")), new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(encode(new JSONArray().put(wrap(result))));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(encode(new JSONArray().put(errorCode).put(wrap(errorMessage)).put(wrap(errorDetails))));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (JSONException e) {
                reply.reply(encode(new JSONArray().put("error").put(e.getMessage()).put(JSONObject.NULL)));
            }
        });
    }

    /**
     * Sends a call on this channel; the handler at the other end answers through callback.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        JSONObject call = new JSONObject();
        try {
            call.put("method", method).put("args", wrap(arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        messenger.send(name, encode(call), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            try {
                JSONArray envelope = new JSONArray(decode(reply));
                if (envelope.length() == 1) {
                    callback.success(unwrap(envelope.get(0)));
                } else {
                    callback.error(envelope.getString(0), (String) unwrap(envelope.get(1)), unwrap(envelope.get(2)));
                }
            } catch (JSONException e) {
                // An exception thrown by callback also reaches the sender, whereas Flutter's
                // channel logs it.
                callback.error("error", e.getMessage(), null);
            }
        });
    }

    private static Object wrap(Object value) {
        return value instanceof Map ? new JSONObject((Map<?, ?>) value) : value == null ? JSONObject.NULL : JSONObject.wrap(value);
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }

    private static ByteBuffer encode(Object json) {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes).flip();
        return buffer;
    }

    private static String decode(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
