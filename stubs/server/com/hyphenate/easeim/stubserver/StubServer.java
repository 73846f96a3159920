package com.hyphenate.easeim.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST backend (the server behind api/APIService), which cannot be had here.
 * A small working server on 127.0.0.1: JDK HttpServer, Gson, all state in memory (see {@link Backend}).
 * It reads the form-encoded POSTs and multipart uploads the app's Retrofit client sends, checks the
 * checkCode that api/ParamUtil signs every request with, keeps sessions by sid, and answers in the
 * envelope api/MimiGsonConverterFactory reads: {header:{statusCode, info, sid, confirmCode, ...}, body:{...}}.
 * Uploaded files are served back by GET at the url returned. Payments are never confirmed (billing answers unpaid).
 */
public class StubServer {
    /** The system property api/RetrofitManager reads for its base URL; set by {@link #start()}. */
    public static final String BASE_URL_PROPERTY = "mimi.base.url";
    /** The signing key the app's ParamUtil appends as "private=..." (its COMMON_KEY). */
    static final String COMMON_KEY = "YOUR_COMMON_KEY";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Backend backend = new Backend();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    /** Starts on 127.0.0.1 on a free port, points the app at it and returns the base URL (ending in "/"). */
    public synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        synchronized (backend) {
            backend.seed(baseUrl);
        }
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        log("listening on " + baseUrl);
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            if (baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) {
                System.clearProperty(BASE_URL_PROPERTY);
            }
            log("stopped");
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- what tests may read or set ----

    /** The last SMS code issued to this phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (backend) {
            return backend.smsCodes.get(phone);
        }
    }

    /** The uid signed up with this phone, or null. */
    public String uidOf(String phone) {
        synchronized (backend) {
            return backend.uidOf(phone);
        }
    }

    /** A snapshot of a user: profile, coins, memberStatus, statuses, follows, fans, blacklist, visitors, groups. */
    public Map<String, Object> user(String uid) {
        synchronized (backend) {
            return backend.snapshot(uid);
        }
    }

    /** Sets a user's coin balance (coins come only from payments, which never complete here). */
    public void setCoins(String uid, int coins) {
        synchronized (backend) {
            backend.user(uid).coins = coins;
        }
    }

    /** Posts of one user (or all when uid is null), newest first, as the app would read them. */
    public List<Map<String, Object>> posts(String uid) {
        synchronized (backend) {
            return backend.postsOf(uid);
        }
    }

    /** Notices a user has received, newest first. */
    public List<Map<String, Object>> notices(String uid) {
        synchronized (backend) {
            return backend.copy(backend.user(uid).notices);
        }
    }

    public List<Map<String, Object>> complaints() {
        synchronized (backend) {
            return backend.copy(backend.complaints);
        }
    }

    /** Payment orders with their status ("unpaid") and the result the app reported. */
    public List<Map<String, Object>> orders() {
        synchronized (backend) {
            return backend.copy(backend.orders);
        }
    }

    /** Members (uids) of a group, or null when there is no such group. */
    public List<String> groupMembers(String hxId) {
        synchronized (backend) {
            return backend.groupMembers(hxId);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            Map<String, String> params = new TreeMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Backend.Upload upload = null;
            if (type.startsWith("multipart/")) {
                upload = parseMultipart(raw, type, params);
            } else {
                parseQuery(new String(raw, StandardCharsets.UTF_8), params);
            }
            byte[] out;
            synchronized (backend) { // the answer may hold the backend's own lists
                out = gson.toJson(call(path, params, upload)).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            log("error: " + e);
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        }
    }

    private Map<String, Object> call(String path, Map<String, String> params, Backend.Upload upload) {
        int code = 200;
        String info = "success";
        Object body;
        String sid;
        synchronized (backend) {
            sid = params.get("sid");
            String uid = sid == null ? null : backend.sessions.get(sid);
            if (uid == null) {
                sid = null;
            }
            try {
                if (!signed(params)) {
                    throw new Backend.Fail(400, "签名错误");
                }
                Backend.Req req = new Backend.Req(path, params, upload, uid, sid);
                body = backend.handle(req);
                sid = req.sid;
            } catch (Backend.Fail f) {
                code = f.code;
                info = f.getMessage();
                body = new LinkedHashMap<>();
            } catch (RuntimeException e) { // e.g. a JSON array param that does not parse
                code = 400;
                info = "参数错误";
                body = new LinkedHashMap<>();
                log("bad request " + path + ": " + e);
            }
            if (code == 200 && sid == null) {
                sid = backend.newSession(null);
            }
        }
        log("POST " + path + " -> " + code + (code == 200 ? "" : " " + info));
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("statusCode", code);
        header.put("info", info);
        header.put("sid", sid);
        header.put("confirmCode", 0);
        header.put("confirmMessage", "");
        header.put("pagePath", "");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("header", header);
        reply.put("body", body);
        return reply;
    }

    /** ParamUtil's rule: the non-empty params sorted by key as "k=v&", then "private=KEY", SHA-1 in lowercase hex. */
    private static boolean signed(Map<String, String> params) {
        String given = params.get("checkCode");
        if (given == null) {
            return false;
        }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("checkCode") && !e.getValue().isEmpty()) {
                s.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        s.append("private=").append(COMMON_KEY);
        return Backend.sha1(s.toString()).equals(given);
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        synchronized (backend) {
            if (path.startsWith("files/")) {
                data = backend.files.get(path.substring(6));
                type = URLConnection.guessContentTypeFromName(path);
            } else {
                String page = path.startsWith("quiz/") ? backend.quizPage(path.substring(5)) : null;
                data = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, data.length);
        ex.getResponseBody().write(data);
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Reads the parts of a multipart body: the file part becomes the upload, text parts become params. */
    private static Backend.Upload parseMultipart(byte[] raw, String type, Map<String, String> params) {
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Backend.Upload upload = null;
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            String name = head.replaceFirst("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.matches("(?is).*\\bfilename=\".*")) {
                String file = head.replaceFirst("(?is).*\\bfilename=\"([^\"]*)\".*", "$1");
                if ("fileData".equals(name)) {
                    upload = new Backend.Upload(file, content);
                }
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return upload;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }
}
