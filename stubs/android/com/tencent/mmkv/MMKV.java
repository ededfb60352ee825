package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Set;

/**
 * Stand-in for the MMKV key-value store, whose served build is an Android-only native library.
 * It keeps the values in SharedPreferences; a Parcelable is stored as the bytes its writeToParcel
 * gives and read back through its class's CREATOR.
 */
public class MMKV {

    private static Context sContext;

    private final SharedPreferences mPref;

    private MMKV(SharedPreferences pref) {
        mPref = pref;
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return mPref.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPref.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPref.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return mPref.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return mPref.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return mPref.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return mPref.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    public float decodeFloat(String key, float defaultValue) {
        return mPref.getFloat(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return mPref.contains(key) ? Double.longBitsToDouble(mPref.getLong(key, 0)) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return mPref.getStringSet(key, defaultValue);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String value = mPref.getString(key, null);
        return value == null ? defaultValue : Base64.decode(value, Base64.NO_WRAP);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key, null);
        if (bytes == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) {
        mPref.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = mPref.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}
