// Stand-in for the school's server behind model/api/ApiService (not reachable here): every call the app makes, served from stubs/backend/data.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.*;

/**
 * Listens on 127.0.0.1:80 (http) and :443 (https, key from target/backend.jks, password changeit), 127.0.0.2:80 (media),
 * and 127.0.0.1:8282 (the live chat WebSocket, ChatServer).
 * Hosts: see stubs/backend/hosts. API answers are {code, msg, data}: 0 ok, 10000 session missing or ended,
 * 1 session of an account disabled since, 400 refused (the message says why). State lives in memory; reset() reloads data.json.
 */
public final class Backend {
    public static final int OK = 0, LOGGED_OUT = 10000, REFUSED = 400;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static JsonObject db;
    static long loadTime;
    static final Map<Integer, Integer> epochs = new HashMap<>();
    static final Map<String, String[]> sms = new HashMap<>();           // phone -> {code, act, issued ms}
    static final Map<String, byte[]> uploads = new HashMap<>();
    static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Route> routes = new LinkedHashMap<>();
    private static HttpServer http, https;

    interface Route { Object handle(Req r) throws Exception; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(REFUSED, msg); }

    // ---------------------------------------------------------------- start and test helpers

    public static synchronized void start() {
        if (http != null) return;
        reset();
        Throwable[] err = new Throwable[1];
        Thread t = new Thread(() -> { try { listen(); } catch (Throwable e) { err[0] = e; } }, "backend-start");
        t.setDaemon(true);   // the servers' threads inherit it, so they never keep a JVM alive
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (err[0] != null) { if (http != null) http.stop(0); http = null; throw new IllegalStateException("backend did not start", err[0]); }
    }

    private static void listen() throws Exception {
        SchoolApi.register();
        UserApi.register();
        LessonApi.register();
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("backend.httpPort", 80)), 50);
        http.createContext("/", Backend::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, daemon()));
        http.start();
        media(InetAddress.getByName("127.0.0.2"), http.getAddress().getPort());
        File ks = new File(System.getProperty("backend.keystore", "target/backend.jks"));
        if (ks.isFile()) {
            KeyStore store = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("backend.httpsPort", 443)), 50);
            ((HttpsServer) https).setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", Backend::serve);
            https.setExecutor(Executors.newFixedThreadPool(2, daemon()));
            https.start();
            ChatServer.listen(lo, ssl);
        } else {
            System.err.println("backend: no " + ks + ", https not served");
        }
    }

    /** media.school.example (127.0.0.2, see hosts): hands each request on to the http server and gives the answer's header
     *  names their usual case (Content-Length ...), which the JDK server lower-cases and the downloader (Aria) looks up as is. */
    private static void media(InetAddress at, int port) throws IOException {
        java.net.ServerSocket ss = new java.net.ServerSocket(port, 50, at);
        daemon().newThread(() -> {
            while (true) try { java.net.Socket c = ss.accept(); daemon().newThread(() -> relay(c, port)).start(); } catch (IOException e) { return; }
        }).start();
    }

    private static void relay(java.net.Socket c, int port) {
        try (c; java.net.Socket b = new java.net.Socket(InetAddress.getByName("127.0.0.1"), port)) {
            InputStream ci = new BufferedInputStream(c.getInputStream()), bi = new BufferedInputStream(b.getInputStream());
            StringBuilder req = new StringBuilder();
            long len = 0;
            for (String l : head(ci)) {
                if (l.toLowerCase(Locale.ROOT).startsWith("content-length:")) len = Long.parseLong(l.substring(15).trim());
                if (!l.toLowerCase(Locale.ROOT).startsWith("connection:")) req.append(l).append("\r\n");
            }
            OutputStream bo = b.getOutputStream(), co = c.getOutputStream();
            bo.write((req + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            bo.write(ci.readNBytes((int) len));
            bo.flush();
            StringBuilder rsp = new StringBuilder();
            for (String l : head(bi)) {
                int i = l.indexOf(':');
                if (i > 0) l = java.util.regex.Pattern.compile("(^|-)([a-z])").matcher(l.substring(0, i)).replaceAll(m -> m.group(1) + m.group(2).toUpperCase(Locale.ROOT)) + l.substring(i);
                rsp.append(l).append("\r\n");
            }
            co.write((rsp + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            bi.transferTo(co);
            co.flush();
        } catch (IOException ignored) {
        }
    }

    /** The lines of a request's or answer's head, up to the empty line. */
    static List<String> head(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder l = new StringBuilder();
        for (int ch; (ch = in.read()) >= 0; ) {
            if (ch != '\n') { if (ch != '\r') l.append((char) ch); continue; }
            if (l.length() == 0) break;
            lines.add(l.toString());
            l.setLength(0);
        }
        return lines;
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; };
    }

    /** Reloads data.json and forgets sessions ended, SMS codes, uploads and received requests. */
    public static synchronized void reset() {
        try {
            String path = System.getProperty("backend.data", "stubs/backend/data.json");
            db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        loadTime = System.currentTimeMillis() / 1000;
        epochs.clear(); sms.clear(); uploads.clear(); received.clear(); ChatServer.received.clear();
    }

    /** The live data (accounts, lessons, orders ...) for a test to read or change. */
    public static JsonObject data() { return db; }

    /** The last SMS code issued to this phone, or null. */
    public static synchronized String lastSmsCode(String phone) { String[] s = sms.get(phone); return s == null ? null : s[0]; }

    /** The last SMS code issued to any phone (the one a user reads off the phone), or null. */
    public static synchronized String lastSmsCode() { return sms.values().stream().max(Comparator.comparingLong(s -> Long.parseLong(s[2]))).map(s -> s[0]).orElse(null); }

    /** Makes the phone's pending SMS code expired. */
    public static synchronized void expireSmsCode(String phone) { String[] s = sms.get(phone); if (s != null) s[2] = "0"; }

    /** Ends every session of the account: its token then answers 10000. */
    public static synchronized void endSessions(int uid) { epochs.merge(uid, 1, Integer::sum); }

    /** Marks an unpaid order paid (the only way an order gets paid) and gives what it bought. */
    public static synchronized boolean markOrderPaid(String oum) { return UserApi.pay(oum); }

    /** A purchase as a paid order records it: the account's order for a lesson (or type "vip", a card id), marked paid. */
    public static synchronized boolean buy(String login, String type, int id) {
        return UserApi.pay(str(UserApi.order(find("accounts", "login", login), type, id), "oum"));
    }

    /** Issues an unused activation code for the lessons (the data holds none that works). */
    public static synchronized void issueActivationCode(String jhm, int... lessons) {
        add("activation_codes", obj("jhm", jhm, "lessons", lessons, "used_by", 0, "expire", 0));
    }

    /** WeChat's side: the one-time code its SDK would hand the app for this unionid. */
    public static synchronized String wechatCode(String unionid) {
        String code = "wx" + md5(unionid + System.nanoTime()).substring(0, 12);
        if (!db.has("wechat_codes")) db.add("wechat_codes", new JsonObject());
        child(db, "wechat_codes").addProperty(code, unionid);
        return code;
    }

    /** Every request received since the last reset: "_host", "_path", "_act", "_method", "_agencytoken", "_scheme", then its parameters. */
    public static List<Map<String, String>> received() { synchronized (received) { return new ArrayList<>(received); } }

    /** The acts (or /api/ paths) received, in order. */
    public static List<String> receivedActs() { return received().stream().map(m -> m.get("_act")).collect(Collectors.toList()); }

    /** The last request with this act or api path, or null. */
    public static Map<String, String> lastRequest(String act) {
        List<Map<String, String>> l = received();
        for (int i = l.size() - 1; i >= 0; i--) if (act.equals(l.get(i).get("_act"))) return l.get(i);
        return null;
    }

    // ---------------------------------------------------------------- request

    static final class Req {
        String host, method, path, act;
        final Map<String, String> q = new LinkedHashMap<>(), f = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Headers headers;
        String[] seg = new String[0];

        String p(String k) { String v = f.get(k); return v != null ? v : q.get(k); }
        String s(String k, String d) { String v = p(k); return v == null ? d : v; }
        int i(String k, int d) {
            try { return Integer.parseInt(p(k).trim()); } catch (Exception e) { return d; }
        }
        long l(String k, long d) {
            try { return Long.parseLong(p(k).trim()); } catch (Exception e) { return d; }
        }

        /** The account of the oauth_token, null without a token; an unknown token ends the session (10000), a disabled account's revokes it (1). */
        JsonObject user() {
            String t = q.get("oauth_token");
            if (t == null || t.isEmpty()) t = f.get("oauth_token");
            if (t == null || t.isEmpty()) return null;
            for (JsonObject a : list("accounts")) if (token(a).equals(t)) {
                if (num(a, "disabled") == 1) throw new Fail(1, "账号已被禁用，请联系客服");
                return a;
            }
            throw new Fail(LOGGED_OUT, "登录已过期，请重新登录");
        }

        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new Fail(LOGGED_OUT, "请先登录");
            return u;
        }

        /** The school named by the request's school id field, else by its agencytoken header, else by its host. */
        JsonObject school() {
            for (String k : new String[]{"agency_id", "agencyId", "agency", "teacherId"}) {
                JsonObject s = Backend.school(p(k));
                if (s != null) return s;
            }
            String tok = headers.getFirst("agencytoken");
            if (tok != null && !tok.isEmpty())
                for (JsonObject s : list("schools")) if (tok.equals(str(s, "agency_token"))) return s;
            for (JsonObject s : list("schools")) if (host.equals(str(s, "host")) || has(ids(s, "alt_hosts"), host)) return s;
            return list("schools").get(0);
        }
    }

    static JsonObject school(String idOrName) {
        if (idOrName == null || idOrName.trim().isEmpty()) return null;
        for (JsonObject s : list("schools"))
            if (idOrName.trim().equals(str(s, "agencyId")) || idOrName.trim().equals(str(s, "agency_name")) || idOrName.trim().equals(str(s, "domain_name"))) return s;
        return null;
    }

    static String token(JsonObject a) { return md5("t:" + num(a, "uid") + ":" + str(a, "password") + ":" + epochs.getOrDefault(num(a, "uid"), 0)); }
    static String secret(JsonObject a) { return md5("s:" + token(a)); }

    // ---------------------------------------------------------------- serving

    private static final Object gate = new Object();
    private static boolean held;   // guarded by gate

    /** While held, answers wait (at most 2 s): the host draws a new screen's first frame sooner than any network answers. */
    public static void hold(boolean on) {
        synchronized (gate) { held = on; gate.notifyAll(); }
    }

    private static void serve(HttpExchange x) {
        try {
            synchronized (gate) { if (held) gate.wait(2000); }
            Req r = parse(x);
            Map<String, String> rec = new LinkedHashMap<>();
            rec.put("_host", r.host); rec.put("_path", r.path); rec.put("_act", r.act); rec.put("_method", r.method);
            rec.put("_agencytoken", r.headers.getFirst("agencytoken"));
            rec.put("_scheme", x instanceof HttpsExchange ? "https" : "http");
            rec.putAll(r.q); rec.putAll(r.f);
            r.files.forEach((k, v) -> rec.put(k, "<" + v.length + " bytes>"));
            received.add(rec);
            if (r.path.equals("/index.php") || r.path.startsWith("/api/")) {
                Route h = route(r);
                Object out;
                synchronized (Backend.class) {
                    try {
                        if (h == null) throw new Fail(404, "接口不存在");
                        Object d = h.handle(r);
                        out = d instanceof JsonObject && ((JsonObject) d).has("code") ? d : env(OK, "操作成功", d);
                    } catch (Fail e) {
                        out = env(e.code, e.getMessage(), null);
                    }
                }
                send(x, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (Backend.class) { Pages.serve(r, x); }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try { send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            x.close();
        }
    }

    static JsonObject env(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok(String msg, Object data) { return env(OK, msg, data); }

    private static Route route(Req r) {
        if (r.path.equals("/index.php")) return routes.get(r.q.get("mod") + "/" + r.act);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] k = e.getKey().split("/");
            if (k.length != r.seg.length) continue;
            boolean m = true;
            for (int i = 0; i < k.length && m; i++) m = k[i].equals("*") || k[i].equals(r.seg[i]);
            if (m) return e.getValue();
        }
        return null;
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(x.getRequestMethod())) {   // the length a GET would send, and no body
            x.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            x.sendResponseHeaders(status, -1);
            return;
        }
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = x.getResponseBody()) { o.write(body); }
    }

    private static Req parse(HttpExchange x) throws IOException {
        Req r = new Req();
        r.headers = x.getRequestHeaders();
        String h = r.headers.getFirst("Host");
        r.host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
        r.method = x.getRequestMethod();
        r.path = x.getRequestURI().getRawPath().replaceAll("/+", "/");
        form(x.getRequestURI().getRawQuery(), r.q);
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(r.headers.getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (body.length > 0 && !ct.contains("json")) form(new String(body, StandardCharsets.UTF_8), r.f);
        String key = r.f.remove("key");
        if (key != null) {   // CipherUtil.convertCipherMap: base64url JSON of the form fields
            JsonObject o = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(key.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) r.f.putIfAbsent(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        List<String> seg = new ArrayList<>();
        for (String s : r.path.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        r.seg = seg.toArray(new String[0]);
        r.act = r.path.equals("/index.php") ? r.q.get("act") : r.path.substring(1);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            String name = m.find() ? m.group(1) : "";
            String val = part.substring(end + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.files.put(name, bytes);
            else {
                String v = new String(bytes, StandardCharsets.UTF_8);
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = JsonParser.parseString(v).getAsString(); // gson-converted @Part String
                r.f.put(name, v);
            }
        }
    }

    // ---------------------------------------------------------------- data helpers

    static List<JsonObject> list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> where(String name, Predicate<JsonObject> p) { return list(name).stream().filter(p).collect(Collectors.toList()); }

    static JsonObject find(String name, String field, Object value) {
        for (JsonObject o : list(name)) if (String.valueOf(value).equals(str(o, field))) return o;
        return null;
    }

    static void add(String name, JsonObject o) { list(name); db.getAsJsonArray(name).add(o); }

    static int nextId(String name, String field) { return list(name).stream().mapToInt(o -> num(o, field)).max().orElse(0) + 1; }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) { return (int) lng(o, k); }

    static long lng(JsonObject o, String k) {
        try { return o.get(k).getAsLong(); } catch (Exception e) { return 0; }
    }

    static double dbl(JsonObject o, String k) {
        try { return o.get(k).getAsDouble(); } catch (Exception e) { return 0; }
    }

    /** The object under k, or null (also for a JSON null). */
    static JsonObject child(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonArray ids(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static boolean has(JsonArray a, Object v) {
        for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies only the named fields of o (absent ones are left out). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k).deepCopy());
        return c;
    }

    /** Page p (from 1) of count items. */
    static <T> List<T> page(List<T> l, int page, int count) {
        if (count <= 0) count = 10;
        int from = Math.max(0, (Math.max(page, 1) - 1) * count);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + count)));
    }

    static JsonArray arr(Collection<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static long now() { return System.currentTimeMillis() / 1000; }

    // ---------------------------------------------------------------- keys (the libconfig stand-in's form)

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What LessonUtil.getRealUrl decodes: Base64 of AES/ECB/PKCS5 with the key getMD52(id, id.length()). */
    static String encUrl(String url, String id) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(md5(id + id.length()).getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(url.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A video in the .vep form of stubs/native/libconfig.c, struct version 3: plain XOR the raw MD5 of the play key
     *  getMD5(authCode, fileSign), then the config block (encrypt type 1, seed 7, 1280x720). */
    public static byte[] vep(String fileSign, String authCode, String videoKey, byte[] plain) {
        try {
            byte[] m = MessageDigest.getInstance("MD5").digest(md5(authCode + fileSign).getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream b = new ByteArrayOutputStream(), blk = new ByteArrayOutputStream();
            for (int i = 0; i < plain.length; i++) b.write(plain[i] ^ m[i & 15]);
            blk.write(java.nio.ByteBuffer.allocate(40).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("VEPC".getBytes(StandardCharsets.US_ASCII))
                    .putInt(3).putInt(1).putInt(7).putInt(1).putInt(1).putInt(1280).putInt(720).putLong(plain.length).array());
            StringBuilder hash = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(plain)) hash.append(String.format("%02x", x));
            for (String v : new String[]{fileSign, hash.toString(), videoKey}) {
                byte[] u = v.getBytes(StandardCharsets.UTF_8);
                blk.write(le(u.length));
                blk.write(u);
            }
            blk.write(le(blk.size() + 4));
            blk.writeTo(b);
            return b.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] le(int v) { return java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(v).array(); }

    static String random(int digits) {
        SecureRandom r = new SecureRandom();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(r.nextInt(10));
        return b.toString();
    }

    // ---------------------------------------------------------------- pages, images, media, school host list

    static final class Pages {
        static void serve(Req r, HttpExchange x) throws IOException {
            String p = r.path;
            if (r.host.startsWith("domainlist.") && p.endsWith(".txt")) {   // school name -> host, as EnterSchoolActivity reads it
                JsonObject s = school(r.seg.length == 1 ? r.seg[0].substring(0, r.seg[0].length() - 4) : null);
                String h = s == null ? null : str(s, "host");   // an alt host of this list's domain first
                if (s != null) for (JsonElement a : ids(s, "alt_hosts")) if (a.getAsString().endsWith(r.host.substring(11))) h = a.getAsString();
                if (h == null) send(x, 404, "text/plain", new byte[0]);
                else send(x, 200, "text/plain; charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (p.startsWith("/img/")) {   // plain placeholder picture, a dark colour from its name (white text on it stays readable)
                BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(new Color((md5(p).hashCode() & 0x7F7F7F) | 0x303030));
                g.fillRect(0, 0, 160, 90);
                g.dispose();
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ImageIO.write(img, "png", o);
                send(x, 200, "image/png", o.toByteArray());
                return;
            }
            if (p.startsWith("/upload/")) {
                byte[] b = uploads.get(p);
                send(x, b == null ? 404 : 200, "image/jpeg", b == null ? new byte[0] : b);
                return;
            }
            if (p.startsWith("/media/")) { media(r, x); return; }
            if (UserApi.orderPage(r, x)) return;
            JsonObject pages = child(db, "pages"), page = null;   // the page of the path or of its nearest parent
            for (String k = r.host + p; pages != null && page == null && k.contains("/"); k = k.substring(0, k.lastIndexOf('/')))
                if (pages.has(k)) page = child(pages, k);
            if (page == null) { send(x, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8)); return; }
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(esc(str(page, "title"))).append("</title></head><body><h1>").append(esc(str(page, "title"))).append("</h1>");
            JsonObject u;
            try { u = r.user(); } catch (Fail e) { u = null; }
            if (u != null) b.append("<p id=\"user\">").append(esc(str(u, "uname"))).append("</p>");
            b.append(str(page, "body")).append("</body></html>");
            send(x, 200, "text/html; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
        }

        static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

        /** Files of stubs/backend/media (else the videos MediaFiles makes), with byte ranges for the players and the downloader. */
        static void media(Req r, HttpExchange x) throws IOException {
            Path dir = Paths.get(System.getProperty("backend.media", "stubs/backend/media")).toAbsolutePath().normalize();
            Path f = dir.resolve(r.path.substring(7)).normalize();
            byte[] all = !f.startsWith(dir) ? null : Files.isRegularFile(f) ? Files.readAllBytes(f) : MediaFiles.make(r.path.substring(7));
            if (all == null) { send(x, 404, "text/plain", new byte[0]); return; }
            String range = r.headers.getFirst("Range");
            String type = f.toString().endsWith(".mp4") ? "video/mp4" : f.toString().endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "application/octet-stream";
            x.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (range != null && range.startsWith("bytes=")) {
                String[] ab = range.substring(6).split("-", -1);
                int a = ab[0].isEmpty() ? Math.max(0, all.length - Integer.parseInt(ab[1])) : Integer.parseInt(ab[0]);
                int b = ab[0].isEmpty() || ab[1].isEmpty() ? all.length - 1 : Math.min(all.length - 1, Integer.parseInt(ab[1]));
                if (a > b) { x.getResponseHeaders().set("Content-Range", "bytes */" + all.length); send(x, 416, type, new byte[0]); return; }
                x.getResponseHeaders().set("Content-Range", "bytes " + a + "-" + b + "/" + all.length);
                send(x, 206, type, Arrays.copyOfRange(all, a, b + 1));
            } else send(x, 200, type, all);
        }
    }
}
