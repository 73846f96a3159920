package com.hyphenate.easeim;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.api.MD5Util;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.databean.LoginBean;
import com.hyphenate.easeim.stubserver.StubServer;
import com.hyphenate.easeim.util.Env;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a signed-in session against the stub server, and waiting for replies. */
public final class TestSession {

    private TestSession() {
    }

    /**
     * Signs the phone in as the login screen does: SMS code, sign-in (uid and sid kept in Env),
     * then IM login with the MD5 of the uid. Returns the uid.
     */
    public static String signIn(StubServer server, String phone) throws IllegalAccessException {
        RetrofitManager api = RetrofitManager.getInstance();
        Map<String, String> sms = ParamUtil.getEmptyParam();
        sms.put("mobile", phone);
        api.sendSms(ParamUtil.getCommonEncryptMap(sms)).blockingFirst();
        Map<String, String> login = ParamUtil.getEmptyParam();
        login.put("mobile", phone);
        login.put("vcode", server.lastSmsCode(phone));
        LoginBean bean = api.login(ParamUtil.getCommonEncryptMap(login)).blockingFirst();
        Env.getEnv().keepUid(bean.getUid());
        EMClient.getInstance().login(bean.getUid(), MD5Util.getMD5Str(bean.getUid()), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        return bean.getUid();
    }

    /** Points the app at a local port where nothing listens, so its requests fail. */
    public static void unreachable() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
    }

    /** Points the app at the stub server again. */
    public static void reachable(StubServer server) {
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl());
    }

    /** Drags the refresh layout (or a view holding it) from y 'from' to 'to' and lets go: down pulls to refresh, up loads more. */
    public static void pull(View root, int from, int to) {
        View refresh = root.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, from + Integer.signum(to - from) * 20},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 50, m[1], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Runs the main looper until the condition holds: replies come back on other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
