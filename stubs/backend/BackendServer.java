/*
 * Stands in for the app's own server, which can't be had: one loopback HTTP server (the JDK's
 * HttpServer) for every fixed host the app names once `expert.server` points at it - the API
 * under /api/v2/ (envelope {retcode, message, data}, X-Token), the CDN's /download/app.apk, the
 * WeChat token answer /sns/oauth2/access_token and the qiniu upload host (POST / form upload,
 * /mkblk, /bput, /mkfile) - plus the media and files its answers point at, with HEAD and Range.
 * The websockets run in Sockets on a second port. State lives in Store, seeded from seed.json.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import backend.Store.Fail;
import backend.Store.Upload;
import backend.Store.User;

import static backend.Store.m;

public class BackendServer {

    /** Size of the generated payload of each video and live stream. */
    static final int MEDIA_BYTES = 600 * 1024;
    /** How long the CDN takes over each request for a piece of a video file, unless a test says otherwise. */
    static final int DOWNLOAD_PIECE_MS = 5000;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private final Sockets sockets;
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();
    private volatile boolean downloadsPaced = true;
    private volatile Semaphore downloadGate;
    private volatile Semaphore uploadGate;
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>(); // qiniu resumable blocks by ctx

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        api = new Api(store);
        sockets = new Sockets(store, api);
        store.sockets = sockets;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port), websockets on a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.sockets.start();
        try {
            if (!server.sockets.started.await(10, TimeUnit.SECONDS) || server.sockets.failure != null)
                throw new IOException("websocket server did not start", server.sockets.failure);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        server.store.wsBase = "ws://127.0.0.1:" + server.sockets.getPort();
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return store.base; }
    /** ws://127.0.0.1:PORT of the websockets (live rooms at /live/RID, salons at /salon/SID). */
    public String socketUrl() { return store.wsBase; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The last SMS code sent (the code is also written to stdout). */
    public String lastSmsCode() {
        synchronized (store) { return store.lastSmsCode; }
    }

    /** Marks a pending WeChat top-up paid and credits its amount; false if unknown or paid. */
    public boolean payTopup(String orderId) {
        synchronized (store) {
            Store.Topup t = store.topups.get(orderId);
            if (t == null || t.paid) return false;
            t.paid = true;
            User u = store.users.get(t.uid);
            u.money = Store.round(u.money + t.amount);
            store.order(u, "topup", t.id, "微信充值", "", t.amount);
            return true;
        }
    }

    /** Pays the newest pending top-up; returns its order id, or null if none is pending. */
    public String payLatestTopup() {
        synchronized (store) {
            String latest = null;
            for (Store.Topup t : store.topups.values()) if (!t.paid) latest = t.id;
            return latest != null && payTopup(latest) ? latest : null;
        }
    }

    /** The shares reported through user/share, oldest first: uid, kind. */
    public java.util.List<int[]> shares() {
        synchronized (store) { return new java.util.ArrayList<>(store.shares); }
    }

    /** The feedback received so far, oldest first: uid, WeChat contact, message. */
    public java.util.List<String[]> feedback() {
        synchronized (store) { return new java.util.ArrayList<>(store.feedback); }
    }

    /**
     * For tests: downloads of video files go at full speed from now on; with n >= 0 only the next n
     * requests for them go through and the rest wait (a stalled network) until this is called again.
     */
    public void holdDownloads(int n) {
        Semaphore old = downloadGate;
        downloadsPaced = false;
        downloadGate = n < 0 ? null : new Semaphore(n);
        if (old != null) old.release(1 << 20);
    }

    /** For tests: with true, files sent to the upload host wait (a stalled network) until this is called with false. */
    public void holdUploads(boolean hold) {
        Semaphore old = uploadGate;
        uploadGate = hold ? new Semaphore(0) : null;
        if (old != null) old.release(1 << 20);
    }

    /**
     * The newest upload with this title that author/video/upload announced: key, cid, kind,
     * price, state (-1 until the file arrives, 0 in review) and, once it arrived, the file's bytes; null if none.
     */
    public Map<String, Object> upload(String title) {
        synchronized (store) {
            for (int i = store.uploads.size() - 1; i >= 0; i--) {
                Upload x = store.uploads.get(i);
                if (x.title.equals(title))
                    return m("key", x.key, "cid", x.cid, "kind", x.kind, "price", x.price, "state", x.state,
                            "file", store.files.get("/media/upload/" + x.key));
            }
            return null;
        }
    }

    /** The release the version endpoint announces; update 1 forces the update. */
    public void setLatestVersion(String version, int update) {
        synchronized (store) {
            store.version.version = version;
            store.version.update = update;
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.baseUrl() + " (websockets " + server.socketUrl()
                + "); start the app with -Dexpert.server=" + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (path.startsWith("/api/v2/")) {
                api(ex, method, path.substring(8).replaceAll("/+$", ""));
            } else if (path.equals("/sns/oauth2/access_token")) {
                send(ex, 200, "application/json", Store.GSON.toJson(api.wechatToken(query(ex))).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && (path.equals("/") || path.matches("/(mkblk|bput|mkfile)/.*"))) {
                qiniu(ex, path);
            } else if (method.equals("GET") && path.matches("/wap/appcz(/pay)?")) {
                recharge(ex, path);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                files(ex, path);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String path) throws IOException {
        Api.Route route = api.routes.get(method + " " + path);
        Map<String, Object> reply;
        if (route == null) {
            reply = m("retcode", 1, "message", "no such endpoint: " + method + " " + path);
        } else {
            Api.Req req = request(ex);
            synchronized (store) {
                try {
                    User user = store.byToken(ex.getRequestHeaders().getFirst("X-Token"));
                    if (route.auth && user == null) throw new Fail(2, "用户信息失效，请重新登录");
                    Object data = route.handler.run(req, user);
                    reply = m("retcode", 0, "message", "ok", "data", data == null ? "ok" : data);
                } catch (Fail f) {
                    reply = m("retcode", f.code, "message", f.getMessage());
                }
            }
        }
        send(ex, route == null ? 404 : 200, "application/json;charset=UTF-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException ignored) {
                    // a malformed pair is left out
                }
            }
        }
        return q;
    }

    private static Api.Req request(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> parts = type.startsWith("multipart/") ? multipart(body, type) : new HashMap<>();
        JsonObject json = null;
        if (!type.startsWith("multipart/") && body.length > 0) {
            try {
                json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException notJson) {
                // a form or other body: only the query is read
            }
        }
        return new Api.Req(query(ex), json, parts);
    }

    /** Text parts by name; file parts also under name + "\0file". */
    static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, dash, 0);
        if (pos < 0) return parts;
        pos += dash.length;
        while (pos + 2 <= body.length && body[pos] != '-') {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = head < 0 ? -1 : indexOf(body, delim, head + 4);
            if (end < 0) break;
            String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] data = Arrays.copyOfRange(body, head + 4, end);
            parts.put(headers.contains("filename=") ? name + "\u0000file" : name, data);
            pos = end + delim.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---- qiniu upload host: form upload and resumable blocks ----

    private void qiniu(HttpExchange ex, String path) throws IOException {
        Semaphore gate = uploadGate;
        try {
            if (gate != null) gate.tryAcquire(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        byte[] body = readAll(ex.getRequestBody());
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        Map<String, Object> reply;
        int code = 200;
        synchronized (store) {
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^UpToken ", "");
            if (path.equals("/")) {
                Map<String, byte[]> parts = multipart(body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
                String token = text(parts.get("token")), key = text(parts.get("key"));
                Upload up = upload(token, key);
                byte[] file = parts.get("file\u0000file");
                if (up == null || file == null) { code = 401; reply = m("error", "invalid upload token or key"); }
                else reply = received(up, file);
            } else if (upload(auth, null) == null) {
                code = 401; reply = m("error", "invalid upload token");
            } else if (path.startsWith("/mkblk/") || path.startsWith("/bput/")) {
                String ctx = path.startsWith("/mkblk/") ? "ctx" + store.next() : path.split("/")[2];
                ByteArrayOutputStream block = blocks.computeIfAbsent(ctx, k -> new ByteArrayOutputStream());
                block.write(body, 0, body.length);
                CRC32 crc = new CRC32();
                crc.update(body);
                reply = m("ctx", ctx, "checksum", Long.toHexString(crc.getValue()), "crc32", crc.getValue(),
                        "offset", block.size(), "host", store.base, "expired_at", Store.now() + 86400);
            } else {   // /mkfile/<size>[/key/<base64>][/...]: the body lists the blocks' ctx
                String[] seg = path.split("/");
                String key = null;
                for (int i = 3; i + 1 < seg.length; i += 2)
                    if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                Upload up = upload(auth, key);
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx.trim());
                    if (block != null) file.write(block.toByteArray());
                }
                if (up == null || file.size() != Long.parseLong(seg[2])) { code = 400; reply = m("error", "bad key or size"); }
                else reply = received(up, file.toByteArray());
            }
        }
        send(ex, code, "application/json", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] part) {
        return part == null ? "" : new String(part, StandardCharsets.UTF_8);
    }

    /** The upload that author/video/upload issued this token for (and this key, when given). */
    private Upload upload(String token, String key) {
        for (Upload up : store.uploads) if (up.token.equals(token) && (key == null || up.key.equals(key))) return up;
        return null;
    }

    private Map<String, Object> received(Upload up, byte[] file) {
        store.files.put("/media/upload/" + up.key, file);
        up.state = 0;   // 正在审核
        up.time = Store.now();
        CRC32 crc = new CRC32();
        crc.update(file);
        return m("key", up.key, "hash", Long.toHexString(crc.getValue()), "fsize", file.length);
    }

    // ---- media and files ----

    private void files(HttpExchange ex, String path) throws IOException {
        byte[] data;
        if (path.startsWith("/media/key/")) {   // a video's HLS key, for those who own it
            synchronized (store) {
                Store.Video v = store.videos.get(path.substring(11));
                data = v != null && store.owns(store.byToken(ex.getRequestHeaders().getFirst("X-Token")), v)
                        ? Arrays.copyOf(bytes(path, 16), 16) : null;
            }
            if (data == null) send(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
            else serve(ex, data, "application/octet-stream");
            return;
        }
        synchronized (store) {
            data = store.files.get(path);
            if (data == null) data = generated(path);
        }
        if (data == null && path.startsWith("/share/")) {
            synchronized (store) { data = page(path); }
            if (data != null) {
                send(ex, 200, "text/html;charset=UTF-8", data);
                return;
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (ex.getRequestMethod().equals("GET") && path.matches("/media/video/\\w+\\.mp4")) paceDownload();
        serve(ex, data, type(path));
    }

    /** A slow network: each request for a piece of a video file (the app downloads them by Range) takes its time. */
    private void paceDownload() {
        Semaphore gate = downloadGate;
        try {
            if (downloadsPaced) Thread.sleep(DOWNLOAD_PIECE_MS);
            else if (gate != null) gate.tryAcquire(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Generated stand-ins for the files the answers point at; null when nothing is there. */
    private byte[] generated(String path) {
        String name = path.replaceAll(".*/", ""), id = name.replaceAll("[.-].*", "");
        boolean known;
        int size;
        if (path.matches("/media/video/\\w+(-preview)?\\.m3u8")) return store.videos.containsKey(id) ? playlist(store.videos.get(id), name.contains("-preview")) : null;
        if (path.startsWith("/media/video/")) { known = store.videos.containsKey(id); size = MEDIA_BYTES; }
        else if (path.startsWith("/media/live/")) { known = store.rooms.containsKey(id); size = MEDIA_BYTES; }
        else if (path.startsWith("/files/gift/") && name.endsWith(".svga")) {
            known = false;
            for (Store.Gift g : store.gifts) known |= (g.pk + "").equals(id) && g.kind == 1;
            size = 4096;
        } else if (path.equals("/download/app.apk")) { known = true; size = 256 * 1024; }
        else if (path.matches("/(files/(cover|avatar|gift)|static)/[\\w-]+\\.png")) return generated.computeIfAbsent(path, BackendServer::png);
        else return null;
        return known ? generated.computeIfAbsent(path, p -> bytes(p, size)) : null;
    }

    /** A video's HLS playlist of 10-s segments: the whole of it under an AES-128 key, or the keyless preview of at most 90 s. */
    static byte[] playlist(Store.Video v, boolean preview) {
        int seconds = preview ? Math.min(v.seconds, 90) : v.seconds;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
        if (!preview) sb.append("#EXT-X-KEY:METHOD=AES-128,URI=\"/media/key/").append(v.vid).append("\"\n");
        for (int s = 0; s < seconds; s += 10)
            sb.append("#EXTINF:").append(Math.min(10, seconds - s)).append(".0,\n").append(v.vid).append('-').append(s / 10).append(".ts\n");
        return sb.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Deterministic bytes for a path. */
    static byte[] bytes(String path, int size) {
        byte[] data = new byte[size];
        new Random(path.hashCode()).nextBytes(data);
        return data;
    }

    /** A 16x16 PNG in one colour taken from the path. */
    static byte[] png(String path) {
        int w = 16, rgb = path.hashCode();
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++)
                for (int c = 0; c < 3; c++) raw[y * (1 + 3 * w) + 1 + 3 * x + c] = (byte) (rgb >> (16 - 8 * c));
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        for (int s = 24; s >= 0; s -= 8) out.write(data.length >> s);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        for (int s = 24; s >= 0; s -= 8) out.write((int) (crc.getValue() >> s));
    }

    private static String type(String path) {
        String[][] types = {{".mp4", "video/mp4"}, {".m3u8", "application/vnd.apple.mpegurl"}, {".ts", "video/mp2t"}, {".flv", "video/x-flv"}, {".m4a", "audio/mp4"}, {".png", "image/png"},
                {".apk", "application/vnd.android.package-archive"}};
        for (String[] t : types) if (path.endsWith(t[0])) return t[1];
        return "application/octet-stream";
    }

    /** GET and HEAD with a single Range (bytes=a-b, a-, -n): 206 with Content-Range, or 416. */
    private static void serve(HttpExchange ex, byte[] data, String type) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        h.set("Accept-Ranges", "bytes");
        int from = 0, to = data.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split(",")[0].trim().split("-", -1);
            try {
                if (r[0].isEmpty()) {
                    from = Math.max(0, data.length - Integer.parseInt(r[1]));
                } else {
                    from = Integer.parseInt(r[0]);
                    if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                }
            } catch (RuntimeException e) {
                from = data.length;
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + data.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        int length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            h.set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length > 0 ? length : -1);
        ex.getResponseBody().write(data, from, length);
    }

    /**
     * The rooms' recharge page (/wap/appcz?_t=TOKEN): the balance of the token's user and one link
     * per amount; a link (/wap/appcz/pay?_t=TOKEN&pay=N) makes an unpaid WeChat order and hands it
     * to WeChat as a weixin:// link, as WeChat's H5 pay does.
     */
    private void recharge(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex);
        StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>充值</title></head><body>");
        synchronized (store) {
            User u = store.byToken(q.get("_t"));
            if (u == null) {
                html.append("<p>请先登录</p>");
            } else if (path.endsWith("/pay")) {
                Store.Topup t;
                try {
                    t = store.topup(u, q.containsKey("pay") && q.get("pay").matches("\\d{1,6}") ? Integer.parseInt(q.get("pay")) : 0);
                } catch (Fail f) {
                    send(ex, 400, "text/plain;charset=UTF-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                ex.getResponseHeaders().set("Location", "weixin://wap/pay?prepayid=" + t.id);
                send(ex, 302, "text/plain", new byte[0]);
                return;
            } else {
                html.append("<h1>墨点余额 ").append(u.money).append("</h1>");
                for (int pay : new int[]{6, 30, 60, 98})
                    html.append("<p><a href=\"/wap/appcz/pay?_t=").append(java.net.URLEncoder.encode(q.get("_t"), "UTF-8")).append("&pay=").append(pay).append("\">").append(pay).append("元</a></p>");
            }
        }
        send(ex, 200, "text/html;charset=UTF-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The share pages (/share/video/VID, moker/MID, channel/CID, live/RID, salon/SID, invite/UID, help/...). */
    private byte[] page(String path) {
        String[] p = path.split("/");
        if (p.length != 4) return null;
        String title = null, info = "";
        if (p[2].equals("video") && store.videos.containsKey(p[3])) { title = store.videos.get(p[3]).title; info = store.videos.get(p[3]).info; }
        else if (p[2].equals("moker") && store.mokers.containsKey(p[3])) { title = store.mokers.get(p[3]).program; info = store.mokers.get(p[3]).info; }
        else if (p[2].equals("channel") && store.channels.containsKey(p[3])) title = store.channels.get(p[3]).name;
        else if (p[2].equals("live") && store.rooms.containsKey(p[3])) title = store.rooms.get(p[3]).title;
        else if (p[2].equals("salon") && store.salons.containsKey(p[3])) { title = store.salons.get(p[3]).title; info = store.salons.get(p[3]).info; }
        else if (p[2].equals("invite") && p[3].matches("\\d+") && store.users.containsKey(Integer.parseInt(p[3]))) title = store.users.get(Integer.parseInt(p[3])).name + " 邀请你加入";
        else if (p[2].equals("help")) title = "帮助：" + p[3];
        if (title == null) return null;
        StringBuilder links = new StringBuilder();   // the in-app browser opens these object:// links in the app
        if (p[2].equals("video")) links.append("<p><a href=\"object://moker=").append(store.videos.get(p[3]).mid).append("\">").append(store.mokers.get(store.videos.get(p[3]).mid).program).append("</a></p>");
        if (p[2].equals("moker")) for (Store.Video v : store.videos.values())
            if (p[3].equals(v.mid)) links.append("<p><a href=\"object://video=").append(v.vid).append("\">").append(v.title).append("</a></p>");
        return ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + info + "</p>" + links + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
