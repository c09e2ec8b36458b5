/*
 * Wraps one SharedPreferences file with static getters and setters for boolean, String, float, int
 * and long. init must run before any other call, because until then context is null. Every put
 * uses commit, which writes synchronously and blocks the calling thread, while clear uses apply,
 * which writes in the background.
 */
package com.seltelio.pptcourse_master.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * Stores the application context rather than the one passed in, so no activity is kept alive
     * by this static field.
     */
    public static Context context;
    /**
     * This name applies only until init replaces it with the package name.
     */
    public static String configFileName = "configFileName";


    //SharePreferences初始化
    public static void init(Context context) {
        Preferences.context = context.getApplicationContext();
        configFileName = context.getPackageName();
    }


    //SharePreferences存储boolean类型
    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    // SharePreferences getBoolean
    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    //SharePreferences存储String类型
    public static void putString(String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    // SharePreferences getString
    public static String getString(String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    //SharePreferences存储float类型
    public static void putFloat(String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        sp.edit().putFloat(key, value).commit();
    }

    // SharePreferences getFloat
    public static float getFloat(String key, float defValue) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }

    //SharePreferences存储int类型
    public static void putInt(String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    // SharePreferences getInt
    public static int getInt(String key, int defValue) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }

    //SharePreferences存储long类型
    public static void putLong(String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        sp.edit().putLong(key, value).commit();
    }

    // SharePreferences getLong
    public static long getLong(String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }

    /**
     * 删除字段
     */
    public static void clear(String key) {
        SharedPreferences sp = context.getSharedPreferences(configFileName, Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

}
