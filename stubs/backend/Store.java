/*
 * Stands in for the data of the app's own server (see BackendServer): users, mokers, channels,
 * videos, packages, live rooms, salons, gifts, notices, banners, orders, seeded from
 * backend/seed.json and changed by what the app sends. Callers hold the Store's lock.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Store {

    /** A request the server turns down: the retcode and message of the reply envelope. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Version { String version; int update; }
    static class User {
        int uid, invited_by; String name, avatar, phone, country_code = "86", wechat = "", token;
        double money, msc; boolean shared; long feedRead;
        Set<String> follows = new HashSet<>(), owned = new HashSet<>(), favors = new HashSet<>(),
                collects = new HashSet<>(), reports = new HashSet<>();
    }
    static class Moker { int pk, uid, part; String mid, name, title, program, info; double price; }
    static class Channel { int pk, total, kind; String cid, mid, name; double price; }
    static class Video {
        int pk, seconds, kind = 1, taolun = 1, view_num, favor_num; String vid, cid, mid, title, info;
        double price; long publish_time;
    }
    static class Pack { int pk; String name, kind; List<String> videos = new ArrayList<>(); }
    static class Comment { int pk, uid; String vid, content; long time; Map<Integer, Integer> attitudes = new HashMap<>(); }
    static class Room {
        String rid, mid, title; int kind, state, seconds; double price, gift_value; long start;
        Set<Integer> banned = new HashSet<>(); Map<Integer, Double> gifts = new HashMap<>();
    }
    static class Mode { int kind; String name; }
    static class Seat { int seat, micro, camera, block; }
    static class Salon {
        String sid, title, info, codeword = ""; int host, state; double price, hot; long start, created;
        List<Integer> guests = new ArrayList<>(); List<Mode> attendmode = new ArrayList<>();
        Set<Integer> attended = new HashSet<>(), special = new HashSet<>();
        Map<Integer, Double> gifts = new HashMap<>(); Map<Integer, Seat> seats = new HashMap<>();
    }
    static class Apply { int pk, uid; String sid; }
    static class Gift { int pk, kind; String name; double modian; }
    static class Notice { int pk, kind; String title, message, key, playlist; long timestamp; Set<Integer> readBy = new HashSet<>(); }
    static class Banner { int kind; String key, title, playlist; }
    static class Part { int pk; String name; }
    static class Settle { int pk, state; String mid, date; double value; }
    static class Msc { int pk, uid; String desc; double count; long time; }
    static class Order { int pk, uid; String kind, target, title, mid; double price; long time; }
    static class Topup { String id; int uid, amount; boolean paid; }
    static class Upload { int uid, kind, state = -1; String key, mid, title, info, cid, cover, token; double price; long time; }

    static class Seed {
        Version version; List<User> users; List<Part> parts; List<Moker> mokers; List<Channel> channels;
        List<Video> videos; List<Pack> packages; List<Comment> comments; List<Room> rooms; List<Salon> salons;
        List<Gift> gifts; List<Notice> notices; List<Banner> banners; List<Settle> settles; List<Msc> msc;
        List<Order> orders;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final String base;
    String wsBase;
    Sockets sockets;
    private int seq = 5000;
    private final SecureRandom random = new SecureRandom();
    final Version version;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Moker> mokers = new LinkedHashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Salon> salons = new LinkedHashMap<>();
    final List<Part> parts;
    final List<Pack> packages;
    final List<Comment> comments;
    final List<Gift> gifts;
    final List<Notice> notices;
    final List<Banner> banners;
    final List<Settle> settles;
    final List<Msc> mscs;
    final List<Order> orders;
    final List<Apply> applies = new ArrayList<>();
    final List<Upload> uploads = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<int[]> shares = new ArrayList<>();             // user/share: uid, kind
    final Map<String, Topup> topups = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();     // "cc-phone" -> code
    final Map<String, String> wechatCodes = new HashMap<>();  // used WeChat auth codes
    final Map<String, String> wechatTokens = new HashMap<>(); // access_token -> openid
    final Map<String, byte[]> files = new HashMap<>();        // uploaded files by URL path
    String lastSmsCode;

    Store(String base) {
        this.base = base;
        Seed s = GSON.fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8), Seed.class);
        long now = now();
        version = s.version;
        for (User u : s.users) users.put(u.uid, u);
        for (Moker m : s.mokers) mokers.put(m.mid, m);
        for (Channel c : s.channels) channels.put(c.cid, c);
        for (Video v : s.videos) { v.publish_time += now; videos.put(v.vid, v); }
        for (Room r : s.rooms) { r.start += now; rooms.put(r.rid, r); }
        for (Salon x : s.salons) { x.start += now; x.created += now; salons.put(x.sid, x); }
        for (Comment c : s.comments) c.time += now;
        for (Notice n : s.notices) n.timestamp += now;
        for (Msc m : s.msc) m.time += now;
        for (Order o : s.orders) o.time += now;
        parts = s.parts; packages = s.packages; comments = s.comments; gifts = s.gifts; notices = s.notices;
        banners = s.banners; settles = s.settles; mscs = s.msc; orders = s.orders;
    }

    // ---- small helpers ----

    static long now() { return System.currentTimeMillis() / 1000; }
    int next() { return ++seq; }
    static double round(double v) { return Math.round(v * 100) / 100.0; }
    static String date(long seconds) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000)); }
    String url(String path) { return path == null ? "" : path.startsWith("http") ? path : base + path; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static <T> List<T> slice(List<T> list, int from, int count) {
        if (from < 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + count)));
    }

    static <T> T need(T found, String message) throws Fail {
        if (found == null) throw new Fail(3, message);
        return found;
    }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    String login(User u) {
        u.token = new BigInteger(96, random).toString(36);
        return u.token;
    }

    Moker mokerOf(User u) {
        for (Moker m : mokers.values()) if (u != null && m.uid == u.uid) return m;
        return null;
    }

    Moker needMoker(User u) throws Fail { return need(mokerOf(u), "您还不是专家"); }

    Video video(int pk, String vid) {
        if (vid != null && !vid.isEmpty()) return videos.get(vid);
        for (Video v : videos.values()) if (v.pk == pk) return v;
        return null;
    }

    Moker moker(int pk, String mid) {
        if (mid != null && !mid.isEmpty()) return mokers.get(mid);
        for (Moker m : mokers.values()) if (m.pk == pk) return m;
        return null;
    }

    List<Video> videos(Predicate<Video> p, boolean newestFirst) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos.values()) if (p.test(v)) list.add(v);
        if (newestFirst) list.sort(Comparator.comparingLong((Video v) -> v.publish_time).reversed());
        return list;
    }

    void pay(User u, double price) throws Fail {
        if (u.money + 1e-9 < price) throw new Fail(6, "余额不足");
        u.money = round(u.money - price);
    }

    /** A WeChat Pay order for a top-up, unpaid until WeChat Pay's server says it was paid. */
    Topup topup(User u, int amount) throws Fail {
        if (amount <= 0) throw new Fail(3, "充值金额不正确");
        Topup t = new Topup();
        t.id = "wx" + next();
        t.uid = u.uid;
        t.amount = amount;
        topups.put(t.id, t);
        return t;
    }

    void order(User u, String kind, String target, String title, String mid, double price) {
        Order o = new Order();
        o.pk = next(); o.uid = u.uid; o.kind = kind; o.target = target; o.title = title; o.mid = mid;
        o.price = price; o.time = now();
        orders.add(o);
    }

    /** Ranks uid among the givers of a room or salon (1 = most), 0 when it gave nothing. */
    static List<Map.Entry<Integer, Double>> ranking(Map<Integer, Double> gifts) {
        List<Map.Entry<Integer, Double>> list = new ArrayList<>(gifts.entrySet());
        list.sort(Collections.reverseOrder(Map.Entry.comparingByValue()));
        return list;
    }

    static int rank(Map<Integer, Double> gifts, int uid) {
        List<Map.Entry<Integer, Double>> list = ranking(gifts);
        for (int i = 0; i < list.size(); i++) if (list.get(i).getKey() == uid) return i + 1;
        return 0;
    }

    // ---- views: the shapes the app's entity classes read ----

    String avatar(User u) { return u == null ? "" : url(u.avatar != null ? u.avatar : "/files/avatar/" + u.uid + ".png"); }
    String cover(String id) { return url(files.containsKey("/files/upload/" + id + ".png") ? "/files/upload/" + id + ".png" : "/files/cover/" + id + ".png"); }

    Map<String, Object> userInfo(User u) {
        return m("uid", u.uid, "usertoken", u.token == null ? "" : u.token, "name", u.name, "avatar", avatar(u),
                "phone", u.phone, "country_code", u.country_code, "wechat", u.wechat, "money", u.money,
                "state", state(u), "checked", u.wechat.isEmpty() ? 0 : 1);
    }

    /** The account state AppUserData.isMoker reads: 1 a moker with an account, -1 anyone else. */
    int state(User u) { return mokerOf(u) != null ? 1 : -1; }

    boolean owns(User u, Video v) {
        Moker m = mokers.get(v.mid);
        return v.price <= 0 || u != null && (u.owned.contains("video:" + v.vid) || u.owned.contains("channel:" + v.cid)
                || m != null && m.uid == u.uid);
    }

    /** One shape for VideoInfo and VideoData. */
    Map<String, Object> video(Video v, User u) {
        Channel c = channels.get(v.cid);
        Moker m = mokers.get(v.mid);
        return m("pk", v.pk, "vid", v.vid, "title", v.title, "info", v.info, "cover", cover(v.vid),
                "program", c == null ? "" : c.name, "avatar", m == null ? "" : avatar(users.get(m.uid)),
                "seconds", v.seconds, "publish_time", v.publish_time, "view_num", v.view_num, "favor_num", v.favor_num,
                "hot_num", v.view_num + 10 * v.favor_num, "kind", v.kind, "price", v.price, "taolun", v.taolun,
                "own", owns(u, v) ? 1 : 0, "did_favor", u != null && u.favors.contains(v.vid) ? 1 : 0,
                "did_collect", u != null && u.collects.contains(v.vid) ? 1 : 0,
                "did_report", u != null && u.reports.contains(v.vid) ? 1 : 0,
                "play_url", url("/media/video/" + v.vid + (owns(u, v) ? ".m3u8" : "-preview.m3u8")), "share_url", url("/share/video/" + v.vid));
    }

    List<Map<String, Object>> videoList(List<Video> list, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Video v : list) out.add(video(v, u));
        return out;
    }

    /** One shape for MokerInfo, MokerDetail, HomeData.MokersBean and search results. */
    Map<String, Object> moker(Moker m, User u) {
        int followers = 0;
        for (User x : users.values()) if (x.follows.contains(m.mid)) followers++;
        String avatar = avatar(users.get(m.uid));
        return m("pk", m.pk, "mid", m.mid, "name", m.name, "title", m.title, "program", m.program, "info", m.info,
                "avatar", avatar, "cover", avatar, "price", m.price, "follow_num", followers,
                "video_num", videos(v -> v.mid.equals(m.mid), false).size(),
                "follow_state", u == null ? 0 : u.uid == m.uid ? 2 : u.follows.contains(m.mid) ? 1 : 0,
                "share_url", url("/share/moker/" + m.mid));
    }

    /** One shape for ChannelInfo, HomeData.ProgramsBean and CollectionPackageData. */
    Map<String, Object> channel(Channel c, User u) {
        List<Video> list = videos(v -> v.cid.equals(c.cid), false);
        double single = 0;
        for (Video v : list) if (v.price > 0 && (single == 0 || v.price < single)) single = v.price;
        Moker m = mokers.get(c.mid);
        int bought = u != null && (u.owned.contains("channel:" + c.cid) || m != null && m.uid == u.uid) ? 1 : 0;
        return m("pk", c.pk, "cid", c.cid, "mid", c.mid, "name", c.name, "cover", cover(c.cid), "price", c.price,
                "total", c.total, "video_num", list.size(), "video_price", single, "buy_state", bought, "did_buy", bought,
                "program", m == null ? "" : m.program, "moker", m == null ? "" : m.name, "playlist", "channel:" + c.cid,
                "share_url", url("/share/channel/" + c.cid), "videos", videoList(list, u));
    }

    /** A playlist by id: channel:CID, moker:MID, package:PK, unlock:MID, feed, collect, or a video's vid or pk. */
    Map<String, Object> playlist(String pid, int offset, User u) throws Fail {
        String name;
        List<Video> list;
        Video seed = pid == null ? null : videos.containsKey(pid) ? videos.get(pid) : pid.matches("\\d+") ? video(Integer.parseInt(pid), "") : null;
        if (seed != null) return playlist(channels.containsKey(seed.cid) ? "channel:" + seed.cid : "moker:" + seed.mid, offset, u);   // a video's own list
        String kind = pid == null ? "" : pid.replaceAll(":.*", ""), id = pid == null ? "" : pid.replaceAll("^[^:]*:", "");
        if (kind.equals("channel")) {
            Channel c = need(channels.get(id), "播放列表不存在");
            name = c.name; list = videos(v -> v.cid.equals(id), false);
        } else if (kind.equals("moker")) {
            Moker m = need(mokers.get(id), "播放列表不存在");
            name = m.program; list = videos(v -> v.mid.equals(id), true);
        } else if (kind.equals("package")) {
            Pack p = null;
            for (Pack x : packages) if (String.valueOf(x.pk).equals(id)) p = x;
            need(p, "播放列表不存在");
            name = p.name; list = new ArrayList<>();
            for (String vid : p.videos) if (videos.containsKey(vid)) list.add(videos.get(vid));
        } else if (pid == null || pid.isEmpty()) {
            name = ""; list = new ArrayList<>();
        } else {
            if (u == null) throw new Fail(2, "用户信息失效，请重新登录");
            if (kind.equals("feed")) { name = "正在订阅"; list = videos(v -> u.follows.contains(v.mid) || u.owned.contains("channel:" + v.cid), true); }
            else if (kind.equals("collect")) { name = "我的收藏"; list = videos(v -> u.collects.contains(v.vid), true); }
            else if (kind.equals("unlock")) { name = "单期解锁"; list = videos(v -> v.mid.equals(id) && u.owned.contains("video:" + v.vid), true); }
            else throw new Fail(3, "播放列表不存在");
        }
        return m("pid", pid == null ? "" : pid, "name", name, "videos", videoList(slice(list, offset, 10), u));
    }

    /** HomeLiveInfo and LiveInfo. own: 0 not bought, 1 bought (or free), 2 the host; an ended room streams its recording. */
    int liveOwn(Room r, User u) {
        Moker m = mokers.get(r.mid);
        if (u != null && m != null && m.uid == u.uid) return 2;
        return r.price <= 0 || u != null && u.owned.contains("live:" + r.rid) ? 1 : 0;
    }

    Map<String, Object> room(Room r, User u) {
        Moker m = mokers.get(r.mid);
        int own = liveOwn(r, u);
        String media = url("/media/live/" + r.rid);
        return m("rid", r.rid, "title", r.title, "moker", m == null ? "" : m.name, "avatar", m == null ? "" : avatar(users.get(m.uid)),
                "cover", cover(r.rid), "kind", r.kind, "price", r.price, "state", r.state,
                "start", r.start, "seconds", r.state == 1 ? now() - r.start : r.seconds, "own", own, "my_room", own == 2 ? 1 : 0,
                "stream_url", r.state == 2 ? media + "-replay.mp4" : "rtmp://127.0.0.1/live/" + r.rid, "chat_url", wsBase + "/live/" + r.rid,
                "origin_url", media + ".flv", "medium_url", media + "-medium.flv", "low_url", media + "-low.flv",
                "audio_url", media + ".m4a", "user_num", sockets.online("live", r.rid).size(),
                "user_id", u == null ? 0 : u.uid, "banned", u != null && r.banned.contains(u.uid) ? 1 : 0,
                "share_url", url("/share/live/" + r.rid));
    }

    /** 3 host, 2 guest, 1 attended, 10 special member not yet attended, 0 none. */
    int salonRole(Salon s, User u) {
        if (u == null) return 0;
        if (s.host == u.uid) return 3;
        if (s.guests.contains(u.uid)) return 2;
        if (s.attended.contains(u.uid)) return 1;
        return s.special.contains(u.uid) ? 10 : 0;
    }

    Seat seat(Salon s, int uid) {
        Seat seat = s.seats.get(uid);
        if (seat == null) {
            seat = new Seat();
            if (s.host == uid || s.guests.contains(uid)) { seat.seat = 2; seat.micro = 1; }
            s.seats.put(uid, seat);
        }
        return seat;
    }

    Map<String, Object> person(User u, String extraKey, Object extraValue) {
        return m("uid", String.valueOf(u.uid), "name", u.name, "avatar", avatar(u), extraKey, extraValue);
    }

    /** The sender of a live-room socket message (live/websocketbean/User). */
    Map<String, Object> liveUser(User u, Room r) {
        boolean member = false;
        for (Salon s : salons.values()) member |= s.attended.contains(u.uid);
        return m("id", String.valueOf(u.uid), "name", u.name, "avatar", avatar(u), "rank", rank(r.gifts, u.uid),
                "shalong", member ? 1 : 0);
    }

    /** SalonRoomUser: kind 1 audience, 2 guest, 3 host. */
    Map<String, Object> stageUser(Salon s, int uid) {
        User u = users.get(uid);
        Seat seat = seat(s, uid);
        int role = salonRole(s, u);
        return m("kind", role == 3 || role == 2 ? role : 1, "uid", String.valueOf(uid), "name", u.name, "avatar", avatar(u),
                "online", sockets.online("salon", s.sid).contains(uid) ? 1 : 0, "seat", seat.seat, "micro", seat.micro,
                "camera", seat.camera, "block", seat.block, "pushToZegoRoomStreamId", s.sid + "_" + uid);
    }

    List<Map<String, Object>> stage(Salon s) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(stageUser(s, s.host));
        for (int g : s.guests) list.add(stageUser(s, g));
        for (int a : s.attended) if (seat(s, a).seat == 2) list.add(stageUser(s, a));
        return list;
    }

    Map<String, Object> salon(Salon s, User u, boolean detail) {
        List<Object> guests = new ArrayList<>();
        for (int g : s.guests) guests.add(person(users.get(g), "author", 0));
        Map<String, Object> me = u == null ? m("state", 0) : person(u, "state", salonRole(s, u));
        me.put("shareUrl", url("/share/salon/" + s.sid));
        me.put("shareCover", cover(s.sid));
        if (u != null && detail) {
            Seat seat = seat(s, u.uid);
            me.putAll(m("author", s.host == u.uid ? 1 : 0, "seatState", seat.seat, "microState", seat.micro,
                    "microBlock", seat.block, "cameraState", seat.camera, "codeword", salonRole(s, u) == 3 ? s.codeword : ""));
        }
        return m("sid", s.sid, "title", s.title, "info", s.info, "attendmode", s.attendmode, "price", s.price,
                "number", s.attended.size(), "start", s.start, "state", s.state, "hot", s.hot,
                "host", person(users.get(s.host), "author", 1), "guest", guests, "user", me,
                "chatUrl", wsBase + "/salon/" + s.sid);
    }

    Map<String, Object> gift(Gift g) {
        String png = url("/files/gift/" + g.pk + ".png");
        return m("pk", g.pk, "name", g.name, "modian", g.modian, "kind", g.kind, "thumbnail", png,
                "url", g.kind == 1 ? url("/files/gift/" + g.pk + ".svga") : png);
    }

    Gift gift(int pk) throws Fail {
        for (Gift g : gifts) if (g.pk == pk) return g;
        throw new Fail(3, "礼物不存在");
    }

    /** FansListData / SalonRoomGiftRankListData entries. */
    List<Map<String, Object>> rankList(Map<Integer, Double> gifts, int offset, String valueKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map.Entry<Integer, Double>> list = ranking(gifts);
        for (int i = offset; i < list.size() && i < offset + 20; i++) {
            User u = users.get(list.get(i).getKey());
            out.add(m("rank", i + 1, "name", u.name, "avatar", avatar(u), valueKey, list.get(i).getValue()));
        }
        return out;
    }
}
