/*
 * Computes a request signature for a parameter object. It turns the object into JSON and takes
 * every top-level key except "sign", sorted. It joins them as key=value pairs separated by "&",
 * appends SecretKey=<secret>, and returns the uppercased MD5 string of the UTF-8 bytes of that
 * text.
 */
package com.dordevio.android.statistic;

import com.dordevio.android.base.util.Md5Util;
import com.dordevio.android.statistic.entity.BaseParam;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtil {

    private static final String TAG = SignUtil.class.getSimpleName();

    /**
     * Throws for a null params or secret key. Example: JSON {"b":2,"a":1,"sign":"x"} with secret
     * "k" hashes "a=1&b=2&SecretKey=k". If the JSON cannot be parsed, the key list stays empty and
     * only "SecretKey=k" is hashed.
     */
    public static String sign(BaseParam params, String secretKey) {
        if (params == null || secretKey == null) {
            throw new IllegalArgumentException("sign: the params can not be null");
        }

        List<String> keys = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params.toJson());
            Iterator<String> iterator = jsonObject.keys();
            if (iterator != null) {
                for (;iterator.hasNext();) {
                    String key = iterator.next();
                    // Skipping "sign" keeps a signature already set on the object out of its own
                    // digest.
                    if (! "sign".equals(key)) {
                        keys.add(key);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ascii 码正序排列
        Collections.sort(keys);

        StringBuffer sb = new StringBuffer();
        for (String key : keys) {
            sb.append(key);
            sb.append("=");
            try {
                sb.append(jsonObject.get(key).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sb.append("&");
        }

        sb.append("SecretKey").append("=").append(secretKey);

        String result = null;
        try {
            result = Md5Util.getMd5OfBytes(sb.toString().getBytes("utf-8")).toUpperCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

}
