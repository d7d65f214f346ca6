package io.flutter.plugin.common;

import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for Flutter's method call (Flutter's engine is not served here): a method name and its
 * arguments, a map or a JSON object.
 */
public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            Object value = ((JSONObject) arguments).opt(key);
            // Flutter's returns JSONObject.NULL as is.
            return value == JSONObject.NULL ? null : (T) value;
        }
        // Flutter's throws ClassCastException for other non-null arguments.
        return null;
    }
}
