/*
 * Provides app version data, device model and maker, and a stable device id. The id is looked up
 * in order: an in-memory cache, then private SharedPreferences, then a hidden file on external
 * storage, and only then freshly generated. Each hit is copied into the earlier layers, and the
 * external file outlives app data, so clearing data or reinstalling can restore the same id. The
 * save flag in preferences records whether the external copy exists, so writing it is retried
 * until it succeeds.
 */
package com.dordevio.android.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.UUID;

public class AppUtil {

    private static final String TAG = AppUtil.class.getSimpleName();

    private static final String SP_NAME = "app_util";

    private static final String DEVICE_FILE_NAME = "device";

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SAVE_TO_SDCARD_FLAG = "save_sdcard_flag";

    /**
     * Process-wide cache; once set, getDeviceId returns it without touching preferences or
     * storage.
     */
    private static String sDeviceId;


    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Kept when the package lookup throws; the returned value can still be null if the package
        // declares no version name.
        String versionName = "Unknown";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static long getAppVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();

        long code = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long code also carries the major version bits; older releases only
            // expose the int versionCode. Returns 0 when the lookup fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                code = packageInfo.getLongVersionCode();
            } else {
                code = packageInfo.versionCode;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getEquipmentVendor(){
        return Build.MANUFACTURER;
    }

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }

        SharedPreferences prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);

        if (!TextUtils.isEmpty(deviceId)) {
            sDeviceId = deviceId;

            // The external copy is written at most until one write succeeds; after the flag is set
            // this branch no longer touches storage.
            if (!prefs.getBoolean(KEY_SAVE_TO_SDCARD_FLAG, false)
                        && saveDeviceIdToSdcard(context, deviceId)) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(KEY_SAVE_TO_SDCARD_FLAG, true);
                editor.apply();
            }

            return deviceId;
        }

        String readDeviceId = readDeviceIdFromFile(context);

        // An id recovered from the external file is copied into preferences with the flag already
        // true, since the file is known to exist.
        if (!TextUtils.isEmpty(readDeviceId)) {
            sDeviceId = readDeviceId;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_DEVICE_ID, readDeviceId);
            editor.putBoolean(KEY_SAVE_TO_SDCARD_FLAG, true);
            editor.apply();

            return readDeviceId;
        }

        String newDeviceId = generateDeviceId(context);

        sDeviceId = newDeviceId;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_DEVICE_ID, newDeviceId);
        // The flag is set only on a successful write, so a failed write is retried on the next
        // call that reads the id from preferences.
        if (saveDeviceIdToSdcard(context, newDeviceId)) {
            editor.putBoolean(KEY_SAVE_TO_SDCARD_FLAG, true);
        }
        editor.apply();

        return newDeviceId;
    }


    private static String readDeviceIdFromFile(Context context) {
        String deviceFilePath = generateDeviceFilePath(context);

        if (TextUtils.isEmpty(deviceFilePath)) {
            return null;
        }

        File deviceFile = new File(deviceFilePath);

        if (!deviceFile.exists()) {
            return null;
        }

        // The file content is returned as the id with no format check.
        return FileUtil.readString(deviceFile);
    }


    private static String generateDeviceFolder(Context context) {
        File sdcardRoot = Environment.getExternalStorageDirectory();

        if (sdcardRoot == null || !sdcardRoot.exists()) {
            return null;
        }

        // Builds a hidden folder named after the package, for example root/.com.example.app, so
        // each app keeps its own id file.
        String deviceFolderPath = sdcardRoot.getAbsolutePath() + File.separator
                + "." + context.getPackageName();

        Log.i(TAG, "generateDeviceFolder: deviceFolder = " + deviceFolderPath);

        return deviceFolderPath;
    }

    private static String generateDeviceFilePath(Context context) {
        // Appends the fixed file name to the folder path, giving root/.package/device.
        String deviceFilePath = generateDeviceFolder(context) + File.separator + DEVICE_FILE_NAME;

        Log.i(TAG, "generateDeviceFilePath: deviceFilePath = " + deviceFilePath);

        return deviceFilePath;
    }


    /**
     * Concatenates the telephony device id and the MAC address; if both are unavailable, a random
     * UUID without dashes is used instead. Hashing with MD5 gives every id the same length
     * whichever source supplied it. A random UUID yields a new id each time, so only persisting it
     * keeps the value stable.
     */
    private static String generateDeviceId(Context context){
        StringBuffer sb = new StringBuffer();
        try {
            // Reading the telephony id can throw when the permission is missing; the exception is
            // caught so the MAC and UUID fallbacks still run.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getDeviceId() != null)
                sb.append(tm.getDeviceId());
        }
        catch(Exception e){
            e.printStackTrace();
        }

        sb.append(getLocalMac(context));

        if (TextUtils.isEmpty(sb.toString())) {
            UUID uuid = UUID.randomUUID();
            sb.append(uuid.toString().replace("-", ""));
        }

        return Md5Util.getMd5OfString(sb.toString());
    }

    private static String getLocalMac(Context context){
        StringBuffer sb = new StringBuffer();
        try {
            // Tries eth1 first, then wlan0, and returns an empty string if neither exists.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null)
            {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null)
            {
                return "";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            // the hardware address may be unavailable to the app
            if (addr == null) {
                return "";
            }
            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits plus a colon, for example bytes 0x0A
                // and 0x1B give 0A:1B: before trimming.
                sb.append(String.format("%02X:", b));
            }
            if (sb.length() > 0) {
                // Removes the trailing colon left after the last byte.
                sb.deleteCharAt(sb.length() - 1);
            }

            return sb.toString();

        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean saveDeviceIdToSdcard(Context context, String deviceId) {
        String deviceFolder = AppUtil.generateDeviceFolder(context);
        if (TextUtils.isEmpty(deviceFolder)) {
            return false;
        }

        File folderFile = new File(deviceFolder);
        // mkdirs failing on a missing folder ends the save, so the caller leaves the flag unset.
        if (!folderFile.exists() && !folderFile.mkdirs()) {
            Log.e(TAG, "saveDeviceIdToSdcard : make " + folderFile.getAbsolutePath() + " folder failure.");

            return false;
        }

        String deviceFilePath = AppUtil.generateDeviceFilePath(context);
        File deviceFile = new File(deviceFilePath);
        if (!deviceFile.exists()) {
            try {
                // Creates the file first so the write below targets an existing file; a creation
                // error reports false.
                deviceFile.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        // The result of the write decides whether callers mark the external copy as saved.
        return FileUtil.write(deviceFile, deviceId);
    }
}
