/*
 * Persists the statistics access key, secret key and a first-open flag in the private
 * SharedPreferences file "statis", through one process-wide instance. Key strings are stored
 * Base64-encoded and decoded on read; the flag is stored as a plain boolean.
 */
package com.dordevio.android.statistic;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

class StatisticPrefHelper {

    private static final String PREF_NAME = "statis";

    /**
     * Created from the first context passed in; later contexts are ignored.
     */
    private static StatisticPrefHelper instance;

    private SharedPreferences mPref;
    /**
     * One editor is reused for every write; apply() updates memory at once and writes to disk in
     * the background.
     */
    private SharedPreferences.Editor mEditor;

    private StatisticPrefHelper(Context context) {
        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    public static synchronized StatisticPrefHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticPrefHelper(context);
        }

        return instance;
    }

    /**
     * Null and empty strings pass through unchanged, so a missing key stays null. Bytes use the
     * platform default charset, and decode reverses it the same way.
     */
    private static String encode(final String val) {
        if (TextUtils.isEmpty(val)) {
            return val;
        }

        return Base64.encodeToString(val.getBytes(), Base64.DEFAULT);
    }

    private static String decode(final String val) {
        if (TextUtils.isEmpty(val)) {
            return val;
        }

        byte[] bytes = Base64.decode(val, Base64.DEFAULT);
        return new String(bytes);
    }

    private void saveString(String key, String val) {
        String value = encode(val);
        mEditor.putString(key, value);
        mEditor.apply();
    }

    private String getString(String key) {
        // A key never saved reads as null, which decode returns as is.
        String value = mPref.getString(key, null);
        return decode(value);
    }

    private void saveBoolean(String key, boolean val) {
        mEditor.putBoolean(key, val);
        mEditor.apply();
    }

    private boolean getBoolean(String key, boolean defVal) {
        return mPref.getBoolean(key, defVal);
    }

    public String getAccessKey() {
        return getString(Key.ACCESS_KEY);
    }

    public void saveAccessKey(String accessKey) {
        saveString(Key.ACCESS_KEY, accessKey);
    }

    public String getSecretKey() {
        return getString(Key.SECRET_KEY);
    }

    public void saveSecretKey(String secretKey) {
        saveString(Key.SECRET_KEY, secretKey);
    }

    /**
     * Defaults to true until setFirstOpenApp(false) is saved.
     */
    public boolean firstOpenApp() {
        return getBoolean(Key.FIRST_OPEN_APP, true);
    }

    public void setFirstOpenApp(boolean isFirstOpen) {
        saveBoolean(Key.FIRST_OPEN_APP, isFirstOpen);
    }

    private interface Key {
        String ACCESS_KEY = "access_key";
        String SECRET_KEY = "secret_key";
        String FIRST_OPEN_APP = "first_open_app";
    }

}
