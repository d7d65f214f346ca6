/*
 * Wraps one SharedPreferences file behind static methods. getInstance stores the opened file in a
 * static field that every other method reads, so it must run before any put or get. Calling it
 * again with another name switches all callers to that file. Objects go through fastjson: they are
 * turned into JSON text on put and parsed back into the requested class on get.
 */
package cn.melroren.app.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import com.alibaba.fastjson.JSON;

/**
 * The app's settings file, opened by getInstance when the application starts. Objects are kept as
 * JSON text.
 */
public class SharedPreferencesUtil {
    private static final SharedPreferencesUtil INSTANCE = new SharedPreferencesUtil();
    private static SharedPreferences preferences;

    public static SharedPreferencesUtil getInstance(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return INSTANCE;
    }

    public static void putData(String key, String value) {
        // apply writes to disk in the background, but getData sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is kept under the key.
     */
    public static String getData(String key) {
        return preferences.getString(key, null);
    }

    public static void putHashMapData(String key, Object data) {
        putData(key, JSON.toJSONString(data));
    }

    /**
     * Null when nothing is kept under the key.
     */
    public static <T> T getHashMapDataToObject(String key, Class<T> clazz) {
        String json = getData(key);
        return json == null ? null : JSON.parseObject(json, clazz);
    }
}
