package com.bratenix.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地存储：get/put 使用 SDK 的默认文件，getSaveString/setSaveString 使用指定文件。
 */
public class SPUtils {

    private static final String FILE_NAME = "bratenix_core_sp";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存；其他类型保存其字符串形式。
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context, FILE_NAME).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取。
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context, FILE_NAME);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * 读取文件 name 中的字符串，没有时返回空串。
     */
    public static String getSaveString(Context context, String name, String key) {
        return prefs(context, name).getString(key, "");
    }

    public static void setSaveString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }
}
