/*
 * Stands in for the endpoints of the app's own server under /api/v2/ (network/MzService): a
 * routing table of small handlers over the Store. A handler returns the reply's data or throws
 * Store.Fail with the retcode the app handles (2 login expired, 3 message, 6 payment required,
 * 7 stale microphone request).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Store.*;

import static backend.Store.m;
import static backend.Store.need;
import static backend.Store.now;
import static backend.Store.round;
import static backend.Store.slice;

class Api {

    /** What a request carries: query, JSON body or multipart parts. */
    static class Req {
        final Map<String, String> query;
        final JsonObject body;
        final Map<String, byte[]> parts;

        Req(Map<String, String> query, JsonObject body, Map<String, byte[]> parts) {
            this.query = query;
            this.body = body;
            this.parts = parts;
        }

        String s(String key) {
            JsonElement e = body == null ? null : body.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            if (parts.containsKey(key)) return new String(parts.get(key), StandardCharsets.UTF_8);
            return query.containsKey(key) ? query.get(key) : "";
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String key) { return (int) d(key); }
        long l(String key) { return (long) d(key); }
        byte[] file(String key) { return parts.get(key + "\u0000file"); }
    }

    interface Handler { Object run(Req q, User u) throws Fail; }

    static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Map<String, Route> routes = new HashMap<>();
    private final Store st;
    private final SecureRandom random = new SecureRandom();

    private void on(String key, Handler h) { routes.put(key, new Route(false, h)); }
    private void user(String key, Handler h) { routes.put(key, new Route(true, h)); }

    Api(Store st) {
        this.st = st;

        // ---- sign-in ----
        on("POST checkcode", (q, u) -> {
            String cc = q.s("country_code"), phone = q.s("phone");
            if (!phone.matches("\\d{5,15}")) throw new Fail(3, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            st.smsCodes.put(cc + "-" + phone, code);
            st.lastSmsCode = code;
            System.out.println("[backend] SMS code for +" + cc + " " + phone + ": " + code);
            return m("valid", 60);
        });
        on("POST login", (q, u) -> {
            User x = phoneUser(q);
            st.login(x);
            return st.userInfo(x);
        });
        on("POST wxlogin", (q, u) -> {
            String openid = wechat(q);
            User bound = byWechat(openid);
            if (u != null) {   // signed in: bind this WeChat to the account
                if (bound != null && bound != u) throw new Fail(3, "该微信已绑定其他账号");
                u.wechat = openid;
                return st.userInfo(u);
            }
            if (bound == null) return m("checked", 0, "wechat", openid, "usertoken", "");
            st.login(bound);
            return st.userInfo(bound);
        });
        on("POST wxregister", (q, u) -> {
            String openid = wechat(q);
            if (byWechat(openid) != null) throw new Fail(3, "该微信已注册");
            User x = phoneUser(q);
            if (!x.wechat.isEmpty()) throw new Fail(3, "该手机号已绑定其他微信");
            x.wechat = openid;
            st.login(x);
            return st.userInfo(x);
        });

        // ---- user centre ----
        user("GET user/home", (q, u) -> {
            Moker mk = st.mokerOf(u);
            Room r = activeRoom(mk);
            return m("state", st.state(u), "online", mk != null ? 1 : 0, "live", r == null ? 2 : r.state,
                    "rid", r == null ? "" : r.rid, "mid", mk == null ? "" : mk.mid, "money", u.money, "msc", u.msc,
                    "name", u.name, "avatar", st.avatar(u));
        });
        user("GET user/history", (q, u) -> {
            int before = q.i("before");
            List<Object> out = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0 && out.size() < 10; i--) {
                Order o = st.orders.get(i);
                if (o.uid != u.uid || before > 0 && o.pk >= before) continue;
                String sign = o.kind.equals("topup") ? "+" : "-";
                out.add(m("pk", o.pk, "title", o.title, "info", sign + o.price + "墨点 · " + Store.date(o.time),
                        "kind", o.kind, "price", o.price, "time", o.time));
            }
            return out;
        });
        user("GET user/notice", (q, u) -> {
            int before = q.i("before");
            List<Object> out = new ArrayList<>();
            List<Notice> list = new ArrayList<>(st.notices);
            list.sort((a, b) -> b.pk - a.pk);
            for (Notice n : list) {
                if (out.size() == 10 || before > 0 && n.pk >= before) continue;
                String pic = st.url("/files/cover/notice" + n.pk + ".png");
                out.add(m("pk", n.pk, "title", n.title, "message", n.message, "kind", n.kind, "key", n.key,
                        "playlist", n.playlist, "timestamp", n.timestamp, "thumbnail", pic, "cover", pic,
                        "read", n.readBy.contains(u.uid) ? 1 : 0));
            }
            return out;
        });
        user("POST user/notice", (q, u) -> {
            int pk = q.i("pk");
            boolean found = false;
            for (Notice n : st.notices) if (pk == 0 || n.pk == pk) { n.readBy.add(u.uid); found = true; }
            if (!found) throw new Fail(3, "通知不存在");
            return "ok";
        });
        user("POST user/share", (q, u) -> {
            int first = u.shared ? 0 : 1;
            u.shared = true;
            st.shares.add(new int[]{u.uid, q.i("kind")});
            return m("first", first);
        });
        user("GET user/invite", (q, u) -> {
            List<String> friends = new ArrayList<>();
            for (User x : st.users.values())
                if (x.invited_by == u.uid) friends.add(x.phone.length() == 11 ? x.phone.substring(0, 3) + "****" + x.phone.substring(7) : x.phone);
            return m("friends", friends, "url", st.url("/share/invite/" + u.uid));
        });
        user("GET user/unlock/mokers", (q, u) -> {
            List<Object> out = new ArrayList<>();
            for (Moker mk : st.mokers.values()) {
                int n = st.videos(v -> v.mid.equals(mk.mid) && u.owned.contains("video:" + v.vid), false).size();
                if (n > 0) out.add(m("mid", mk.mid, "name", mk.name, "program", mk.program,
                        "cover", st.avatar(st.users.get(mk.uid)), "unlock_num", n));
            }
            return out;
        });
        user("GET user/unlock/videos", (q, u) -> {
            String mid = q.s("mid");
            return st.videoList(slice(st.videos(v -> v.mid.equals(mid) && u.owned.contains("video:" + v.vid), true), q.i("page") * 10, 10), u);
        });
        user("POST user/info", (q, u) -> {
            String name = q.s("name").trim();
            if (name.isEmpty() || name.length() > 12) throw new Fail(3, "昵称需为1到12个字");
            u.name = name;
            byte[] avatar = q.file("avatar");
            if (avatar != null) {
                u.avatar = "/files/upload/avatar-" + u.uid + "-" + st.next() + ".png";
                st.files.put(u.avatar, avatar);
            }
            return st.userInfo(u);
        });
        user("POST user/topup/wechat", (q, u) -> {
            int pay = q.i("pay");
            Topup t = st.topup(u, pay);
            String nonce = Integer.toHexString(random.nextInt()), time = String.valueOf(now());
            return m("orderid", t.id, "appid", "wx-backend-stand-in", "partnerid", "1900000109", "prepayid", t.id,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time,
                    "sign", Integer.toHexString((t.id + nonce + time).hashCode()).toUpperCase(), "amount", pay);
        });
        user("POST user/feedback", (q, u) -> {
            String message = q.s("message").trim();
            if (message.isEmpty()) throw new Fail(3, "请填写反馈内容");
            st.feedback.add(new String[]{String.valueOf(u.uid), q.s("wechat"), message});
            return "ok";
        });
        on("GET version", (q, u) -> m("version", st.version.version, "update", st.version.update,
                "url", st.url("/download/app.apk")));

        // ---- explore ----
        on("GET explore", (q, u) -> {
            List<Object> banner = new ArrayList<>(), programs = new ArrayList<>(), mokers = new ArrayList<>(), packs = new ArrayList<>();
            for (Banner b : st.banners)
                banner.add(m("kind", b.kind, "key", b.key, "title", b.title, "playlist", b.playlist,
                        "cover", st.url("/files/cover/banner" + banner.size() + ".png")));
            for (Channel c : st.channels.values()) if (c.kind != 3) programs.add(st.channel(c, u));
            for (Moker mk : st.mokers.values()) mokers.add(st.moker(mk, u));
            for (Pack p : st.packages)
                packs.add(m("pk", p.pk, "name", p.name, "kind", p.kind, "count", p.videos.size(),
                        "cover", st.url("/files/cover/package" + p.pk + ".png")));
            return m("banner", banner, "programs", programs, "mokers", mokers, "packages", packs);
        });
        on("POST explore", (q, u) -> {
            String key = q.s("query").trim();
            List<Object> mokers = new ArrayList<>();
            for (Moker mk : st.mokers.values())
                if (!key.isEmpty() && (mk.name + mk.title + mk.program).contains(key)) mokers.add(st.moker(mk, u));
            return m("mokers", mokers, "videos", st.videoList(st.videos(v -> !key.isEmpty() && (v.title + v.info).contains(key), true), u));
        });
        user("GET explore/feed", (q, u) -> {
            u.feedRead = now();
            Map<String, Object> p = st.playlist("feed", 0, u);
            return m("pid", "feed", "name", p.get("name"), "items", p.get("videos"));
        });
        user("GET explore/collectvideos", (q, u) -> st.playlist("collect", 0, u));
        on("GET explore/partmokers", (q, u) -> {
            int pk = q.i("pk");
            List<Object> out = new ArrayList<>();
            for (Moker mk : st.mokers.values()) if (pk == 1 || mk.part == pk) out.add(st.moker(mk, u));
            return out;
        });
        on("GET explore/notice", (q, u) -> {
            long since = q.l("salonLastClick");
            int live = 0, salon = 0;
            for (Room r : st.rooms.values()) if (r.state == 1) live++;
            for (Salon s : st.salons.values()) if (s.state != 2 && s.created > since) salon++;
            int follow = u == null ? 0 : st.videos(v -> u.follows.contains(v.mid) && v.publish_time > u.feedRead, false).size();
            return m("follow", follow, "live", live, "salon", salon);
        });

        // ---- mokers, channels, playlists ----
        user("POST moker/operation", (q, u) -> {
            Moker mk = need(st.mokers.get(q.s("mid")), "专家不存在");
            if (!q.s("operate").equals("follow")) throw new Fail(3, "不支持的操作");
            if (mk.uid == u.uid) throw new Fail(3, "不能关注自己");
            if (q.i("add") > 0) u.follows.add(mk.mid); else u.follows.remove(mk.mid);
            return "ok";
        });
        on("GET moker/detail", (q, u) -> st.moker(need(st.moker(q.i("pk"), q.s("mid")), "专家不存在"), u));
        on("GET moker/channels", (q, u) -> {
            Moker mk = need(st.moker(q.i("pk"), q.s("mid")), "专家不存在");
            List<Object> out = new ArrayList<>();
            for (Channel c : st.channels.values()) if (c.mid.equals(mk.mid)) out.add(st.channel(c, u));
            return out;
        });
        on("GET moker/package", (q, u) -> st.channel(need(st.channels.get(q.s("cid")), "合辑不存在"), u));
        on("GET moker/videos", (q, u) -> st.playlist("moker:" + need(st.moker(q.i("pk"), q.s("mid")), "专家不存在").mid, 0, u));
        on("GET moker/channel/videos", (q, u) -> st.playlist("channel:" + q.s("cid"), 0, u));
        on("GET package/videos", (q, u) -> st.playlist("package:" + q.i("pk"), 0, u));
        on("GET playlist", (q, u) -> st.playlist(q.s("pid"), q.i("offset"), u));

        // ---- videos and comments ----
        on("GET video/detail", (q, u) -> {
            Video v = need(st.video(q.i("pk"), q.s("vid")), "内容不存在");
            v.view_num++;
            return m("video", st.video(v, u), "moker", st.moker(st.mokers.get(v.mid), u));
        });
        user("GET video/download", (q, u) -> {
            Video v = need(st.video(q.i("pk"), q.s("vid")), "内容不存在");
            if (!st.owns(u, v)) throw new Fail(3, "您尚未购买本期内容");
            return m("url", st.url("/media/video/" + v.vid + ".mp4"));
        });
        on("GET video/comment", (q, u) -> {
            String vid = q.s("vid");
            int before = q.i("before");
            List<Object> out = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0 && out.size() < 10; i--) {
                Comment c = st.comments.get(i);
                if (!c.vid.equals(vid) || before > 0 && c.pk >= before) continue;
                User w = st.users.get(c.uid);
                int[] count = attitudes(c);
                out.add(m("pk", c.pk, "name", w.name, "avatar", st.avatar(w), "ukind", st.mokerOf(w) != null ? 1 : 0,
                        "publish_time", c.time, "content", c.content, "favor", count[0], "unfavor", count[1],
                        "my_attitude", u == null ? 0 : c.attitudes.getOrDefault(u.uid, 0)));
            }
            return out;
        });
        user("POST video/comment", (q, u) -> {
            Video v = need(st.videos.get(q.s("vid")), "内容不存在");
            if (v.taolun != 1) throw new Fail(3, "该节目暂时关闭讨论区");
            String text = q.s("comment").trim();
            if (text.isEmpty()) throw new Fail(3, "评论内容不能为空");
            Comment c = new Comment();
            c.pk = st.next(); c.vid = v.vid; c.uid = u.uid; c.content = text; c.time = now();
            st.comments.add(c);
            return "ok";
        });
        user("POST video/comment/favor", (q, u) -> {
            int pk = q.i("pk"), attitude = q.i("my_attitude");
            Comment c = null;
            for (Comment x : st.comments) if (x.pk == pk) c = x;
            need(c, "评论不存在");
            if (attitude == 0) c.attitudes.remove(u.uid); else c.attitudes.put(u.uid, attitude);
            int[] count = attitudes(c);
            return m("favor", count[0], "unfavor", count[1]);
        });
        user("POST video/operation", (q, u) -> {
            Video v = need(st.videos.get(q.s("vid")), "内容不存在");
            String op = q.s("operate");
            Set<String> set = op.equals("favor") ? u.favors : op.equals("collect") ? u.collects : op.equals("report") ? u.reports : null;
            need(set, "不支持的操作");
            boolean add = q.i("add") > 0, changed = add ? set.add(v.vid) : set.remove(v.vid);
            if (op.equals("favor") && changed) v.favor_num += add ? 1 : -1;
            return "ok";
        });

        // ---- purchases ----
        user("POST order/modian", (q, u) -> {
            String kind = q.s("kind"), target = q.s("target");
            if (kind.equals("video")) {
                Video v = need(st.videos.get(target), "内容不存在");
                if (st.owns(u, v)) throw new Fail(3, "您已拥有本期内容");
                st.pay(u, v.price);
                u.owned.add("video:" + v.vid);
                st.order(u, "video", v.vid, v.title, v.mid, v.price);
            } else if (kind.equals("channel")) {
                Channel c = need(st.channels.get(target), "栏目不存在");
                if ((Integer) st.channel(c, u).get("did_buy") == 1) throw new Fail(3, "您已购买该栏目");
                st.pay(u, c.price);
                u.owned.add("channel:" + c.cid);
                st.order(u, c.kind == 3 ? "package" : "channel", c.cid, c.name, c.mid, c.price);
            } else {
                throw new Fail(3, "不支持的订单类型");
            }
            return "ok";
        });

        // ---- creator: income, uploads ----
        user("GET author/data", (q, u) -> income(st.needMoker(u), u));
        user("GET author/order", (q, u) -> {
            Moker mk = st.needMoker(u);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Order o = st.orders.get(i);
                User buyer = st.users.get(o.uid);
                if (mk.mid.equals(o.mid))
                    out.add(m("pk", o.pk, "title", o.title, "kind", o.kind, "name", buyer.name, "avatar", st.avatar(buyer),
                            "date", Store.date(o.time), "value", o.price));
            }
            return slice(out, q.i("page") * 10, 10);
        });
        user("GET author/account", (q, u) -> {
            Moker mk = st.needMoker(u);
            List<Object> out = new ArrayList<>();
            for (Settle s : st.settles)
                if (s.mid.equals(mk.mid)) out.add(0, m("pk", s.pk, "date", s.date, "value", s.value, "state", s.state));
            return out;
        });
        user("POST author/account", (q, u) -> {
            Moker mk = st.needMoker(u);
            Settle found = null;
            for (Settle s : st.settles) if (s.pk == q.i("pk") && s.mid.equals(mk.mid)) found = s;
            if (need(found, "结算不存在").state != 0) throw new Fail(3, "该笔结算不可提现");
            found.state = 1;
            return "ok";
        });
        user("GET author/channels", (q, u) -> {
            Moker mk = st.needMoker(u);
            List<Object> out = new ArrayList<>();
            for (Channel c : st.channels.values()) if (c.mid.equals(mk.mid)) out.add(m("cid", c.cid, "title", c.name, "name", c.name));
            return out;
        });
        user("POST author/video/upload", (q, u) -> {
            Moker mk = st.needMoker(u);
            Upload x = new Upload();
            x.key = q.s("name");
            x.cid = q.s("cid");
            if (!x.key.matches("[\\w.-]+")) throw new Fail(3, "文件名不正确");
            if (!x.cid.isEmpty() && (!st.channels.containsKey(x.cid) || !st.channels.get(x.cid).mid.equals(mk.mid)))
                throw new Fail(3, "栏目不存在");
            x.uid = u.uid; x.mid = mk.mid; x.title = q.s("title"); x.info = q.s("info"); x.kind = q.i("kind");
            x.price = q.d("price"); x.time = now();   // -1: no price of its own
            byte[] cover = q.file("cover");
            if (cover != null) st.files.put("/files/upload/" + x.key + ".png", cover);
            String policy = Store.GSON.toJson(m("scope", "expert:" + x.key, "deadline", now() + 3600));
            x.token = "backend:" + Integer.toHexString(random.nextInt()) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            st.uploads.add(x);
            return m("token", x.token, "key", x.key);
        });
        user("POST author/video/upload/fail", (q, u) -> {
            String key = q.s("name");
            st.uploads.removeIf(x -> x.uid == u.uid && x.key.equals(key));
            return "ok";
        });
        user("GET author/uploadvideos", (q, u) -> {
            Moker mk = st.needMoker(u);
            List<Object> out = new ArrayList<>();
            for (Upload x : st.uploads) {
                Channel c = st.channels.get(x.cid);
                if (x.mid.equals(mk.mid) && x.state >= 0)
                    out.add(0, m("key", x.key, "title", x.title, "channel", c == null ? "" : c.name, "state", x.state,
                            "pub_time", Store.date(x.time), "cover", st.cover(x.key)));
            }
            return out;
        });

        // ---- community tokens ----
        user("GET msc/account", (q, u) -> m("count", u.msc));
        user("GET msc/history", (q, u) -> {
            List<Object> out = new ArrayList<>();
            for (Msc x : st.mscs) if (x.uid == u.uid) out.add(0, m("pk", x.pk, "date", Store.date(x.time), "desc", x.desc, "count", x.count));
            return out;
        });
        user("POST msc/withdraw", (q, u) -> {
            String address = q.s("address").trim();
            int count = q.i("count");
            if (address.isEmpty()) throw new Fail(3, "请填写提现地址");
            if (count < 1 || count > 560) throw new Fail(3, "提现数量需在1到560之间");
            if (count > u.msc) throw new Fail(3, "通证不足");
            u.msc = round(u.msc - count);
            Msc x = new Msc();
            x.pk = st.next(); x.uid = u.uid; x.desc = "提现至 " + address; x.count = -count; x.time = now();
            st.mscs.add(x);
            return "ok";
        });
        user("GET msc/url", (q, u) -> m("url", st.url("/share/help/msc"), "friends", new ArrayList<>()));

        // ---- live rooms and gifts ----
        on("GET live", (q, u) -> {
            if (q.i("follow") == 1 && u == null) throw new Fail(2, "用户信息失效，请重新登录");
            List<Room> list = new ArrayList<>();
            for (Room r : st.rooms.values()) if (q.i("follow") != 1 || u.follows.contains(r.mid)) list.add(r);
            list.sort((a, b) -> order(a.state) != order(b.state) ? order(a.state) - order(b.state) : Long.compare(b.start, a.start));   // latest first
            List<Object> out = new ArrayList<>();
            for (Room r : list) out.add(st.room(r, u));
            return out;
        });
        user("POST live", (q, u) -> {
            Moker mk = st.needMoker(u);
            if (activeRoom(mk) != null) throw new Fail(3, "您已有未结束的直播");
            Room r = new Room();
            r.title = q.s("title").trim();
            if (r.title.isEmpty()) throw new Fail(3, "请填写直播标题");
            r.rid = "r" + st.next(); r.mid = mk.mid; r.kind = q.i("kind"); r.price = Math.max(0, q.i("price"));
            r.start = q.l("start");
            byte[] cover = q.file("cover");
            if (cover != null) st.files.put("/files/upload/" + r.rid + ".png", cover);
            st.rooms.put(r.rid, r);
            return st.room(r, u);
        });
        on("GET live/room", (q, u) -> st.room(room(q), u));
        user("POST live/room", (q, u) -> {
            Room r = room(q);
            if (st.liveOwn(r, u) != 2) throw new Fail(3, "只有主播可以操作");
            String op = q.s("operate");
            if (op.equals("start")) {
                if (r.state == 2) throw new Fail(3, "直播已结束");
                r.state = 1;
                r.start = now();
                st.sockets.send("live", r.rid, liveMessage(10, m("message", "直播开始了"), null, r), 0);
            } else if (op.equals("stop")) {
                if (r.state != 1) throw new Fail(3, "直播未开始");
                r.state = 2;
                r.seconds = (int) (now() - r.start);
                st.sockets.close("live", r.rid, 4100, "live ended");
            } else {
                throw new Fail(3, "不支持的操作");
            }
            return "ok";
        });
        on("GET live/count", (q, u) -> {
            Room r = room(q);
            int buyers = 0;
            for (User x : st.users.values()) if (x.owned.contains("live:" + r.rid)) buyers++;
            return m("buy_num", buyers, "online_num", st.sockets.online("live", r.rid).size(), "gift_value", r.gift_value);
        });
        on("GET live/rank", (q, u) -> {
            Room r = room(q);
            return m("total", r.gifts.size(), "rank", u == null ? 0 : Store.rank(r.gifts, u.uid),
                    "users", st.rankList(r.gifts, q.i("offset"), "count"));
        });
        user("POST live/banned", (q, u) -> {
            Moker mk = st.needMoker(u);
            User target = need(st.users.get(q.i("pk")), "用户不存在");
            for (Room r : st.rooms.values())
                if (r.mid.equals(mk.mid) && r.state != 2 && r.banned.add(target.uid))
                    st.sockets.send("live", r.rid, liveMessage(2000, "", target, r), 0);
            return "ok";
        });
        on("GET live/gift", (q, u) -> {
            List<Object> out = new ArrayList<>();
            for (Gift g : st.gifts) out.add(st.gift(g));
            return out;
        });
        on("GET gift", (q, u) -> m("list", routes.get("GET live/gift").handler.run(q, u)));
        user("POST live/gift", (q, u) -> {
            Room r = room(q);
            if (r.state != 1) throw new Fail(3, "直播未开始");
            Gift g = st.gift(q.i("pk"));
            st.pay(u, g.modian);
            r.gift_value = round(r.gift_value + g.modian);
            r.gifts.merge(u.uid, g.modian, Double::sum);
            st.order(u, "gift", r.rid, g.name, r.mid, g.modian);
            st.sockets.send("live", r.rid, liveMessage(1101, m("pk", g.pk), u, r), 0);
            return "ok";
        });
        user("POST live/buy", (q, u) -> {
            Room r = room(q);
            if (r.state == 2) throw new Fail(3, "直播结束，无法购买");
            if (st.liveOwn(r, u) > 0) throw new Fail(3, "您已拥有该直播");
            st.pay(u, r.price);
            u.owned.add("live:" + r.rid);
            st.order(u, "live", r.rid, r.title, r.mid, r.price);
            return "ok";
        });

        // ---- salons ----
        on("GET salon/list", (q, u) -> {
            List<Object> out = new ArrayList<>();
            for (Salon s : st.salons.values()) out.add(st.salon(s, u, false));
            return m("list", out);
        });
        user("GET salon", (q, u) -> m("salon", st.salon(salon(q), u, true)));
        user("POST salon/attend", (q, u) -> {
            Salon s = salon(q);
            if (s.state == 2) throw new Fail(3, "沙龙已结束");
            int role = st.salonRole(s, u), mode = q.i("attendmode");
            if (role >= 1 && role <= 3) return "ok";
            if (mode == 10) {
                if (role != 10) throw new Fail(3, "您不是特邀会员");
            } else {
                boolean offered = false;
                for (Mode x : s.attendmode) offered |= x.kind == mode;
                if (!offered || mode != 0 && mode != 5) throw new Fail(3, "不支持该入场方式");
                if (mode == 0 && !s.codeword.equals(q.s("codeword"))) throw new Fail(3, "口令错误");
                if (mode == 5) {
                    st.pay(u, s.price);
                    st.order(u, "salon", s.sid, s.title, hostMid(s), s.price);
                }
            }
            s.attended.add(u.uid);
            return "ok";
        });
        user("POST salon", (q, u) -> {
            Salon s = salon(q);
            if (s.host != u.uid) throw new Fail(3, "只有主持人可以操作");
            int state = q.i("state");
            if (state == 1) {
                if (s.state == 2) throw new Fail(3, "沙龙已结束");
                if (s.state == 0) { s.state = 1; s.start = now(); }
            } else if (state == -1 || state == 2) {
                s.state = 2;
                st.sockets.close("salon", s.sid, 4002, "salon ended");
            } else {
                throw new Fail(3, "不支持的状态");
            }
            return "ok";
        });
        user("GET salon/user", (q, u) -> {
            Salon s = salon(q);
            List<Integer> online = new ArrayList<>(st.sockets.online("salon", s.sid));
            List<Object> out = new ArrayList<>();
            for (int uid : slice(online, q.i("offset"), q.i("size") > 0 ? q.i("size") : 50))
                out.add(st.person(st.users.get(uid), "kind", st.salonRole(s, st.users.get(uid))));
            return m("total", online.size(), "list", out);
        });
        user("GET salon/rank", (q, u) -> {
            Salon s = salon(q);
            Map<String, Object> me = m("rank", Store.rank(s.gifts, u.uid), "name", u.name, "avatar", st.avatar(u),
                    "hot", s.gifts.getOrDefault(u.uid, 0.0));
            return m("total", s.gifts.size(), "hot", s.hot, "myself", me, "users", st.rankList(s.gifts, q.i("offset"), "hot"));
        });
        user("POST salon/gift", (q, u) -> {
            Salon s = salon(q);
            if (s.state != 1) throw new Fail(3, "沙龙未开始");
            if (st.salonRole(s, u) == 0 || st.salonRole(s, u) == 10) throw new Fail(3, "请先参加沙龙");
            Gift g = st.gift(q.i("pk"));
            st.pay(u, g.modian);
            s.hot = round(s.hot + g.modian);
            s.gifts.merge(u.uid, g.modian, Double::sum);
            st.order(u, "gift", s.sid, g.name, hostMid(s), g.modian);
            Map<String, Object> gift = st.gift(g), data = st.person(u, "kind", st.stageUser(s, u.uid).get("kind"));
            data.putAll(m("giftId", g.pk, "giftName", g.name, "giftKind", g.kind, "giftUrl", gift.get("url"),
                    "giftCover", gift.get("thumbnail"), "hot", s.hot));
            st.sockets.send("salon", s.sid, m("code", 1301, "time", now(), "data", data), 0);
            return "ok";
        });
        user("GET salon/microapply", (q, u) -> {
            Salon s = salon(q);
            if (s.host != u.uid) throw new Fail(3, "只有主持人可以查看");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Apply a : st.applies)
                if (a.sid.equals(s.sid)) {
                    User x = st.users.get(a.uid);
                    out.add(m("pk", a.pk, "kind", s.guests.contains(a.uid) ? 2 : 1, "name", x.name, "avatar", st.avatar(x)));
                }
            return m("total", out.size(), "list", slice(out, q.i("offset"), q.i("size") > 0 ? q.i("size") : 100));
        });
        user("POST salon/microapply", (q, u) -> {
            Salon s = salon(q);
            int role = st.salonRole(s, u);
            if (role == 0 || role == 10) throw new Fail(3, "请先参加沙龙");
            if (role == 3) throw new Fail(3, "主持人无需申请");
            if (s.state != 1) throw new Fail(3, "沙龙未开始");
            Seat seat = st.seat(s, u.uid);
            if (seat.seat == 2) throw new Fail(3, "您已在麦上");
            if (seat.seat == 1) throw new Fail(3, "您已申请，请等待主持人同意");
            seat.seat = 1;
            Apply a = new Apply();
            a.pk = st.next(); a.sid = s.sid; a.uid = u.uid;
            st.applies.add(a);
            st.sockets.sendTo("salon", s.sid, s.host, m("code", 1100, "time", now(), "data", st.stageUser(s, u.uid)));
            return "ok";
        });
        user("POST salon/microapply/manage", (q, u) -> {
            Apply a = null;
            for (Apply x : st.applies) if (x.pk == q.i("pk")) a = x;
            if (a == null) throw new Fail(7, "申请已失效");
            Salon s = st.salons.get(a.sid);
            if (s.host != u.uid) throw new Fail(3, "只有主持人可以操作");
            st.applies.remove(a);
            Seat seat = st.seat(s, a.uid);
            if (seat.seat != 1) throw new Fail(7, "申请已失效");
            seat.seat = q.i("target") == 1 ? 2 : 0;
            seat.micro = seat.seat == 2 ? 1 : 0;
            st.sockets.send("salon", s.sid, m("code", 1203, "time", now(), "data", st.stageUser(s, a.uid)), 0);
            return "ok";
        });
        user("POST salon/micro/off", (q, u) -> {
            Salon s = salon(q);
            int uid = q.i("uid");
            if (s.host != u.uid && uid != u.uid) throw new Fail(3, "无权操作");
            if (uid == s.host) throw new Fail(3, "主持人不能离开麦位");
            Seat seat = st.seat(s, uid);
            if (seat.seat != 2) throw new Fail(3, "该用户不在麦上");
            seat.seat = 0; seat.micro = 0; seat.camera = 0;
            st.sockets.send("salon", s.sid, m("code", 1203, "time", now(), "data", st.stageUser(s, uid)), 0);
            return "ok";
        });
        user("POST salon/micro/state", (q, u) -> seatState(q, u, 1200));
        user("POST salon/camera/state", (q, u) -> seatState(q, u, 1202));
    }

    // ---- helpers ----

    private User phoneUser(Req q) throws Fail {
        String cc = q.s("country_code"), phone = q.s("phone"), code = st.smsCodes.get(cc + "-" + phone);
        if (code == null || !code.equals(q.s("code"))) throw new Fail(3, "验证码错误");
        st.smsCodes.remove(cc + "-" + phone);
        for (User u : st.users.values()) if (phone.equals(u.phone) && cc.equals(u.country_code)) return u;
        User u = new User();
        u.uid = st.next(); u.phone = phone; u.country_code = cc;
        u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        st.users.put(u.uid, u);
        return u;
    }

    private String wechat(Req q) throws Fail {
        String openid = st.wechatTokens.get(q.s("access_token"));
        if (openid == null || !openid.equals(q.s("openid"))) throw new Fail(3, "微信授权已失效，请重试");
        return openid;
    }

    private User byWechat(String openid) {
        for (User u : st.users.values()) if (openid.equals(u.wechat)) return u;
        return null;
    }

    /**
     * GET /sns/oauth2/access_token: the WeChat answer for an auth code. The WeChat stand-in writes
     * its signed-in account before the code's last '.', so one account keeps one openid, "o_" + account.
     */
    Map<String, Object> wechatToken(Map<String, String> q) {
        synchronized (st) {
            String code = q.get("code");
            if (code == null || code.isEmpty()) return m("errcode", 40029, "errmsg", "invalid code");
            if (st.wechatCodes.containsKey(code)) return m("errcode", 40163, "errmsg", "code been used");
            String openid = "o_" + (code.lastIndexOf('.') > 0 ? code.substring(0, code.lastIndexOf('.')) : code), token = "wxat" + Integer.toHexString(random.nextInt()) + st.next();
            st.wechatCodes.put(code, openid);
            st.wechatTokens.put(token, openid);
            return m("access_token", token, "expires_in", 7200, "refresh_token", "wxrt" + st.next(), "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "u" + openid);
        }
    }

    private Room activeRoom(Moker mk) {
        Room found = null;
        for (Room r : st.rooms.values()) if (mk != null && r.mid.equals(mk.mid) && r.state != 2) found = r;
        return found;
    }

    private Room room(Req q) throws Fail { return need(st.rooms.get(q.s("rid")), "直播不存在"); }
    private Salon salon(Req q) throws Fail { return need(st.salons.get(q.s("sid")), "沙龙不存在"); }
    private static int order(int state) { return state == 1 ? 0 : state == 0 ? 1 : 2; }

    private String hostMid(Salon s) {
        Moker mk = st.mokerOf(st.users.get(s.host));
        return mk == null ? "" : mk.mid;
    }

    private static int[] attitudes(Comment c) {
        int[] count = new int[2];
        for (int a : c.attitudes.values()) count[a == 1 ? 0 : 1]++;
        return count;
    }

    /** A live-room socket message (live/websocketbean/LiveRoomMessage): data is JSON text. */
    Map<String, Object> liveMessage(int code, Object data, User from, Room r) {
        return m("code", code, "data", data instanceof String ? data : Store.GSON.toJson(data),
                "user", from == null ? null : st.liveUser(from, r), "timestamp", now());
    }

    private Object seatState(Req q, User u, int code) throws Fail {
        Salon s = salon(q);
        int uid = q.i("uid");
        if (s.host != u.uid && uid != u.uid) throw new Fail(3, "无权操作");
        Seat seat = st.seat(s, uid);
        if (seat.seat != 2) throw new Fail(3, "请先上麦");
        if (code == 1200) seat.micro = q.i("state") > 0 ? 1 : 0; else seat.camera = q.i("state") > 0 ? 1 : 0;
        st.sockets.send("salon", s.sid, m("code", code, "time", now(), "data", st.stageUser(s, uid)), 0);
        return "ok";
    }

    /** MokerData: income by source (today and in all) and audience counts. */
    private Map<String, Object> income(Moker mk, User u) {
        String[] keys = {"single", "package", "member", "live", "gift", "award"};
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (String k : keys) sums.put(k, new double[2]);
        Set<Integer> month = new HashSet<>(), members = new HashSet<>();
        Map<Integer, Long> first = new HashMap<>();   // each buyer's first purchase
        int[] hours = new int[24];
        double total = 0;
        for (Order o : st.orders) {
            if (!mk.mid.equals(o.mid)) continue;
            String k = o.kind.equals("video") ? "single" : o.kind.equals("channel") ? "member" : o.kind.equals("package") ? "package"
                    : o.kind.equals("gift") ? "gift" : o.kind.equals("live") || o.kind.equals("salon") ? "live" : "award";
            sums.get(k)[1] += o.price;
            if (o.time > now() - 86400) sums.get(k)[0] += o.price;
            if (o.time > now() - 30 * 86400) month.add(o.uid);
            if (k.equals("member")) members.add(o.uid);
            first.merge(o.uid, o.time, Math::min);
            hours[(int) ((o.time % 86400) / 3600)]++;
            total += o.price;
        }
        Map<String, Object> income = m("total", round(total));
        for (String k : keys) { income.put(k + "_inc", round(sums.get(k)[0])); income.put(k + "_sum", round(sums.get(k)[1])); }
        int peak = 0, active = 0;
        for (int h = 0; h < 24; h++) if (hours[h] > hours[peak]) peak = h;
        for (Room r : st.rooms.values()) if (r.mid.equals(mk.mid)) active += st.sockets.online("live", r.rid).size();
        Map<String, Object> view = st.moker(mk, u);
        long newBuyers = first.values().stream().filter(t -> t > now() - 30 * 86400).count();
        return m("income", income, "people", m("media_count", view.get("video_num"), "paid_sum", month.size(),
                "paid_inc", newBuyers, "fan_sum", view.get("follow_num"), "fan_inc", 0,
                "subscribe_sum", view.get("follow_num"), "subscribe_inc", 0, "member_sum", members.size(), "member_inc", 0,
                "active_count", active, "point_hour", peak));
    }
}
