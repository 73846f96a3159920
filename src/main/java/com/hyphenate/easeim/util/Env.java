/*
 * Holds the session ids, last location, city code and several switches in one process-wide
 * instance backed by the "mimi_env" preferences file. init builds the instance, which reads every
 * value once into public fields. getEnv hands the instance out and throws until init has run. Each
 * keep or update method sets its field and writes the same key, so fields and storage stay in step
 * while values are changed only through these methods.
 */
package com.hyphenate.easeim.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session and settings shared by every screen, kept in SharedPreferences so they survive a
 * restart. Unset values are empty strings, never null.
 */
public class Env {
    private static Env env;

    private final SharedPreferences sp;

    public String uId;
    public String sId;
    public String lng;
    public String lat;
    public String city;
    public String cityCode;
    public String openSwitch;
    public String permission;
    public String payType;
    public String personaSwitch;

    private Env(Context context) {
        sp = context.getSharedPreferences("mimi_env", Context.MODE_PRIVATE);
        uId = sp.getString("uId", "");
        sId = sp.getString("sId", "");
        lng = sp.getString("lng", "");
        lat = sp.getString("lat", "");
        city = sp.getString("city", "");
        cityCode = sp.getString("cityCode", "");
        openSwitch = sp.getString("openSwitch", "");
        permission = sp.getString("permission", "");
        payType = sp.getString("payType", "");
        personaSwitch = sp.getString("personaSwitch", "");
    }

    /**
     * Called once by the application before any screen starts.
     */
    public static synchronized void init(Context context) {
        // Uses the application context so the instance holds no screen. Calling init again builds
        // a fresh instance reloaded from storage.
        env = new Env(context.getApplicationContext());
    }

    public static Env getEnv() throws IllegalAccessException {
        if (env == null) {
            throw new IllegalAccessException("Env is not initialised");
        }
        return env;
    }

    private void keep(String key, String value) {
        // apply writes in the background, so the field changes at once while the file catches up.
        sp.edit().putString(key, value).apply();
    }

    public synchronized void keepSid(String sid) {
        sId = sid;
        keep("sId", sid);
    }

    public synchronized void keepUid(String uid) {
        uId = uid;
        keep("uId", uid);
    }

    public synchronized void keepCityCode(String code) {
        cityCode = code;
        keep("cityCode", code);
    }

    public synchronized void keepGEO(String lng, String lat, String city) {
        this.lng = lng;
        this.lat = lat;
        this.city = city;
        // All three values go in one edit, so they are stored together.
        sp.edit().putString("lng", lng).putString("lat", lat).putString("city", city).apply();
    }

    public synchronized void keepLocationPermission(String permission) {
        this.permission = permission;
        keep("permission", permission);
    }

    public synchronized void keepPayType(String type) {
        payType = type;
        keep("payType", type);
    }

    public synchronized void updateOpenSwitch(String open) {
        openSwitch = open;
        keep("openSwitch", open);
    }

    public synchronized void updatePersonaSwitch(String open) {
        personaSwitch = open;
        keep("personaSwitch", open);
    }
}
