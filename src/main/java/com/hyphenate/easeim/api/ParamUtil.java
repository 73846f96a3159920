/*
 * Builds and signs the form parameters for API calls. getEmptyParam fills a sorted map with fixed
 * client fields, the current timestamp and any non-empty uid, session id and coordinates from Env.
 * Callers add their own fields, then getCommonEncryptMap drops empty values and appends a SHA-1
 * checkCode over the remaining pairs and a private key.
 */
package com.hyphenate.easeim.api;

import android.text.TextUtils;

import com.hyphenate.easeim.util.Env;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 参数生成
 */
public class ParamUtil {
    // 秘钥
    private static final String COMMON_KEY = "YOUR_COMMON_KEY";

    private ParamUtil() {
    }

    /**
     * 获取空白参数
     */
    public static Map<String, String> getEmptyParam() {
        // A TreeMap keeps keys in sorted order, so the signature string is built in key order. A
        // map of another kind passed to getCommonEncryptMap would be signed in that map's own
        // iteration order.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("serialNumber", "android"); // 设备编号
        params.put("iosVersion", "V1.0.0"); // 系统版本
        params.put("system", "android"); // 系统
        params.put("serverVersion", "1.0.0"); // 服务器版本
        long time = System.currentTimeMillis(); // 时间戳
        params.put("timeStamp", time + "");
        params.put("productName", "nearby");
        try {
            if(!TextUtils.isEmpty(Env.getEnv().uId)){
                params.put("uid", Env.getEnv().uId);
            }

            if(!TextUtils.isEmpty(Env.getEnv().sId)){
                params.put("sid", Env.getEnv().sId);
            }

            if(!TextUtils.isEmpty(Env.getEnv().lng)){
                params.put("posx", Env.getEnv().lng);
            }

            if(!TextUtils.isEmpty(Env.getEnv().lat)){
                params.put("posy", Env.getEnv().lat);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 移除空值参数并加入签名
     */
    public static Map<String, String> getCommonEncryptMap(Map<String, String> params) {
        StringBuffer str = new StringBuffer();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();

            String key = entry.getKey();
            String value = entry.getValue();

            // Null or empty values are removed from the caller's map and left out of the
            // signature. For example, {a=1, b=""} signs "a=1&private=<key>" and comes back as
            // {a=1, checkCode=...}.
            if (!TextUtils.isEmpty(value)) {
                str.append(key).append("=");
                str.append(value).append("&");

                // Putting a value for a key that is already present replaces it without a
                // structural change, so iteration continues without a
                // ConcurrentModificationException.
                params.put(key, value);
            } else {
                // 如果value为空，移除这个key
                it.remove();
            }
        }
        str.append("private").append("=").append(COMMON_KEY);

        String newStr = str.toString();

        // checkCode is added after the string is built, so it is not part of its own signature.
        // Passing the same map in a second time would sign the earlier checkCode as an ordinary
        // field.
        params.put("checkCode", SHA1Util.getSHA(newStr));
        return params;
    }
}
