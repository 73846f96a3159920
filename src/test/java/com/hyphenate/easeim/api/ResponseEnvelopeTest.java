/*
 * Each test sets reply to a JSON envelope with a fixed body and the header under test, and calls
 * RetrofitManager.start synchronously. It then idles the main looper so values posted on the bus
 * reach the observers. Those observers, registered in setUp under an owner held RESUMED, record
 * the common_action codes and the confirm beans in the lists the assertions read. tearDown
 * destroys the owner and clears the base url property.
 */
package com.hyphenate.easeim.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hyphenate.easeim.databean.CommonConformBean;
import com.hyphenate.easeim.databean.StatusBean;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.util.Env;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The envelope rules of MimiGsonConverterFactory, seen through RetrofitManager against a local
 * server that answers whatever envelope the test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseEnvelopeTest {
    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile.
     */
    private volatile String reply;
    private final Owner owner = new Owner();
    private final List<Integer> actions = new ArrayList<>();
    private final List<CommonConformBean> confirms = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the base url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same reply, with its exact byte length sent in the headers.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Env.init(RuntimeEnvironment.getApplication());
        // Observers receive values only while their owner is at least started, so the owner is
        // resumed before observing.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        MimiLiveDataBus.get().with("common_action", Integer.class).observe(owner, actions::add);
        MimiLiveDataBus.get().with("COMMON_CONFORM_ACTION", CommonConformBean.class).observe(owner, confirms::add);
    }

    @After
    public void tearDown() {
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        System.clearProperty(RetrofitManager.BASE_URL_PROPERTY);
        server.stop(0);
    }

    /**
     * Wraps the header in the full envelope: header {"statusCode":200} gives
     * {"header":{"statusCode":200},"body":{"result":1,"desc":"done"}}.
     */
    private StatusBean call(String header) {
        reply = "{\"header\":" + header + ",\"body\":{\"result\":1,\"desc\":\"done\"}}";
        try {
            return RetrofitManager.getInstance().start(new HashMap<>()).blockingFirst();
        } finally {
            // Placed in finally so posted values are delivered even when the call throws.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ApiException callFailing(String header) {
        try {
            call(header);
        } catch (ApiException e) {
            return e;
        }
        // fail throws, so the return after it is never reached.
        fail("no ApiException for " + header);
        return null;
    }

    @Test
    public void status200ReturnsTheBodyAndKeepsTheSid() throws Exception {
        StatusBean bean = call("{\"statusCode\":200,\"sid\":\"S1\"}");
        assertEquals(1, bean.getResult());
        assertEquals("done", bean.getDesc());
        // A 200 header's sid is stored in Env.
        assertEquals("S1", Env.getEnv().sId);
        assertTrue(actions.isEmpty());
        assertTrue(confirms.isEmpty());
    }

    @Test
    public void accountCodesArePostedOnCommonActionAndRaised() {
        // Each of these account codes must fail the call, with the header's info as the message.
        for (int code : new int[]{106, 107, 108, 110, 112}) {
            ApiException e = callFailing("{\"statusCode\":" + code + ",\"info\":\"code " + code + "\"}");
            assertEquals(code, e.getErrorCode());
            assertEquals("code " + code, e.getMessage());
        }
        // Each failing code is also posted once, in the order called.
        assertEquals(Arrays.asList(106, 107, 108, 110, 112), actions);
    }

    @Test
    public void confirmCodesOneToFourArePostedForTheDialog() {
        // Codes 0 to 5 are sent, yet only 1 to 4 should reach the confirm list; every one still
        // returns the body.
        for (int code = 0; code <= 5; code++) {
            StatusBean bean = call("{\"statusCode\":200,\"confirmCode\":" + code
                    + ",\"confirmMessage\":\"m" + code + "\",\"pagePath\":\"http://p/" + code + "\"}");
            assertEquals(1, bean.getResult());
        }
        assertEquals(4, confirms.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(i + 1, confirms.get(i).getConfirmCode());
            assertEquals("m" + (i + 1), confirms.get(i).getConfirmMessage());
            assertEquals("http://p/" + (i + 1), confirms.get(i).getPagePath());
        }
    }

    @Test
    public void anotherStatusRaisesItsCodeAndKeepsNoSid() throws Exception {
        call("{\"statusCode\":200,\"sid\":\"S1\"}");
        // The earlier S1 must survive a non-200 header that carries its own sid.
        ApiException e = callFailing("{\"statusCode\":500,\"info\":\"server busy\",\"sid\":\"S2\"}");
        assertEquals(500, e.getErrorCode());
        assertEquals("server busy", e.getMessage());
        assertEquals("S1", Env.getEnv().sId);
        assertTrue(actions.isEmpty());
    }

    /**
     * Minimal lifecycle owner whose state the test sets directly.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
