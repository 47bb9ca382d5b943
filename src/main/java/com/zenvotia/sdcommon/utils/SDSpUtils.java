/*
 * Key-value store for the SDK, backed by the private SharedPreferences file named in SD_CACHE_DATA
 * and reached through one lazily created instance. Each putData overload writes one value and
 * commits before returning. Each getter returns the supplied default when there are no
 * preferences.
 */
package com.zenvotia.sdcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvotia.sdcommon.SDCommonSdk;

/**
 * 配置类
 */
public class SDSpUtils{
    public static final String SD_CACHE_DATA = "sd_cache_data";
    private static SDSpUtils mInstance;
    private SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;

    public static SDSpUtils getInstance(){
        // Created on first use, so SDCommonSdk must already hold a context when this is first
        // called.
        if (mInstance == null){
            mInstance = new SDSpUtils();
        }
        return mInstance;
    }

    private SDSpUtils() {
         mSharedPreferences = SDCommonSdk.getInstance().getContext().getSharedPreferences(SD_CACHE_DATA, Context.MODE_PRIVATE);
         mEditor = mSharedPreferences.edit();
    }

    public void putData(String key, String data) {
        if (mEditor != null) {
            mEditor.putString(key, data);
            // commit writes synchronously on the calling thread, so each put finishes its disk
            // write before returning.
            mEditor.commit();

        }
    }

    public void putData(String key, boolean data) {
        if (mEditor != null) {
            mEditor.putBoolean(key, data);
            mEditor.commit();
        }
    }

    public void putData(String key, int data) {
        if (mEditor != null) {
            mEditor.putInt(key, data);
            mEditor.commit();
        }
    }

    public void putData(String key, long data) {
        if (mEditor != null) {
            mEditor.putLong(key, data);
            mEditor.commit();
        }
    }

    public void putData(String key, float data) {
        if (mEditor != null) {
            mEditor.putFloat(key, data);
            mEditor.commit();
        }
    }

    /**
     * Reading a key that was stored with a different type makes SharedPreferences throw a
     * ClassCastException rather than return the default.
     */
    public String getStringData(String key, String defaultValue) {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public int getIntData(String key, int defaultValue) {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public boolean getBooleanData(String key, boolean defaultValue) {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public long getLongData(String key, long defaultValue) {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public float getFloatData(String key, float defaultFloat) {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getFloat(key, defaultFloat);
        }
        return defaultFloat;
    }



}
