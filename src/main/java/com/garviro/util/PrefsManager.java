package com.garviro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over one private SharedPreferences file named "sharedpreferences". All writes share
 * one editor and are committed synchronously.
 */
public class PrefsManager {

    private static PrefsManager instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * Only the first context is used to open the file; later calls get the same instance whatever
     * context they pass. The inner synchronized re-enters the lock already held.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    synchronized (PrefsManager.class) {
                        instance = new PrefsManager(context);
                    }
                }
            }
        }
        return instance;
    }

    private PrefsManager(Context context) {
        // The static fields are set here, and the constructor runs once per process.
        preferences = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 储存String类型数据
     *
     * @param key   键
     * @param value String类型值
     */
    public synchronized boolean putString(String key, String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 储存int类型数据
     *
     * @param key   键
     * @param value int类型值
     */
    public synchronized boolean putInt(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 储存boolean类型数据
     *
     * @param key   键
     * @param value boolean类型值
     */
    public synchronized boolean putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 通过key获取String类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String类型值
     */
    public String getString(String key, String defaultValue) {
        // Reads go straight to the preferences and see every committed value.
        return preferences.getString(key, defaultValue);
    }

    /**
     * 通过key获取int类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return int类型值
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * 通过key获取boolean类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return boolean类型值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 通过key删除存储的值
     *
     * @param key 键
     * @return 操作结果：成功/失败
     */
    public synchronized boolean remove(String key) {
        // Commits immediately, like the put methods.
        editor.remove(key);
        return editor.commit();
    }


}
