/*
 * Stands in for the websockets of the app's own server (Java-WebSocket's WebSocketServer on a
 * second loopback port): live-room chat at ws://127.0.0.1:PORT/live/<rid> (live/LiveService) and
 * salon rooms at ws://127.0.0.1:PORT/salon/<sid> (salonroom/live/SalonRoomModel). The app takes
 * these URLs from chat_url (live/room) and chatUrl (salon).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import backend.Store.Room;
import backend.Store.Salon;
import backend.Store.User;

import static backend.Store.m;
import static backend.Store.now;

class Sockets extends WebSocketServer {

    /** The room a connection is in and, once its token is checked, whose it is (uid 0 before). */
    static class Session {
        final String kind, id;
        int uid;

        Session(String kind, String id) {
            this.kind = kind;
            this.id = id;
        }
    }

    private final Store st;
    private final Api api;
    final CountDownLatch started = new CountDownLatch(1);
    Exception failure;

    Sockets(Store st, Api api) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
        this.st = st;
        this.api = api;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket c, Exception e) {
        if (c == null) {
            failure = e;
            started.countDown();
        }
    }

    @Override
    public void onOpen(WebSocket c, ClientHandshake handshake) {
        String[] p = c.getResourceDescriptor().replaceAll("\\?.*", "").split("/");
        synchronized (st) {
            boolean live = p.length == 3 && p[1].equals("live") && st.rooms.containsKey(p[2]);
            boolean salon = p.length == 3 && p[1].equals("salon") && st.salons.containsKey(p[2]);
            if (!live && !salon) {
                c.close(4000, "no such room");
                return;
            }
            c.setAttachment(new Session(p[1], p[2]));
            // Both ask for the token first: code 0 in a live room, 1000 in a salon.
            c.send(json(live ? m("code", 0, "timestamp", now()) : m("code", 1000, "time", now())));
        }
    }

    @Override
    public void onMessage(WebSocket c, String text) {
        Session s = c.getAttachment();
        JsonObject o;
        try {
            o = new JsonParser().parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int code = o.has("code") ? o.get("code").getAsInt() : -1;
        synchronized (st) {
            if (s == null) return;
            if (s.kind.equals("live")) live(c, s, code, o); else salon(c, s, code, o);
        }
    }

    @Override
    public void onClose(WebSocket c, int code, String reason, boolean remote) {
        Session s = c.getAttachment();
        synchronized (st) {
            if (s == null || s.uid == 0) return;
            int uid = s.uid;
            s.uid = 0;
            if (online(s.kind, s.id).contains(uid) || !s.kind.equals("salon")) return;
            send("salon", s.id, m("code", 1002, "time", now(), "data", st.stageUser(st.salons.get(s.id), uid)), 0);
        }
    }

    /** Live room: 1000/1001 carry the token as JSON text; 1100 chat goes to everyone else. */
    private void live(WebSocket c, Session s, int code, JsonObject o) {
        Room r = st.rooms.get(s.id);
        if (code == 1000 || code == 1001) {
            User u = st.byToken(token(o.get("data")));
            if (u == null) {
                c.close(4000, "login expired");
            } else if (st.liveOwn(r, u) == 0) {
                c.close(4003, "not bought");
            } else if (s.uid != u.uid) {
                s.uid = u.uid;
                send("live", r.rid, api.liveMessage(10, m("message", u.name + " 进入了直播间"), null, r), u.uid);
            }
        } else if (code == 1100 && s.uid != 0 && r.state == 1 && !r.banned.contains(s.uid)) {
            JsonElement data = o.get("data");
            send("live", r.rid, api.liveMessage(1100, data == null ? "" : data.getAsString(), st.users.get(s.uid), r), s.uid);
        }
    }

    /** Salon: 2000 carries {token}; the answer is the stage list (1210), then a join (1001) for all. */
    private void salon(WebSocket c, Session s, int code, JsonObject o) {
        if (code != 2000) return;
        Salon x = st.salons.get(s.id);
        User u = st.byToken(token(o.get("data")));
        int role = st.salonRole(x, u);
        if (x.state == 2) {
            c.close(4002, "salon ended");
            return;
        }
        if (u == null || x.state != 1 || role < 1 || role > 3) {
            c.close(4000, "session error");
            return;
        }
        for (WebSocket other : in("salon", x.sid)) {
            Session os = other.getAttachment();
            if (other != c && os.uid == u.uid) {
                os.uid = 0;
                other.close(4001, "logged in elsewhere");
            }
        }
        s.uid = u.uid;
        c.send(json(m("code", 1210, "time", now(), "data", m("list", st.stage(x)))));
        send("salon", x.sid, m("code", 1001, "time", now(),
                "data", m("total", online("salon", x.sid).size(), "user", st.stageUser(x, u.uid))), 0);
    }

    private static String token(JsonElement data) {
        try {
            JsonObject t = data.isJsonObject() ? data.getAsJsonObject() : new JsonParser().parse(data.getAsString()).getAsJsonObject();
            return t.get("token").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String json(Object o) {
        return Store.GSON.toJson(o);
    }

    /** The signed-in connections of one room. */
    List<WebSocket> in(String kind, String id) {
        List<WebSocket> list = new ArrayList<>();
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s != null && s.uid != 0 && s.kind.equals(kind) && s.id.equals(id) && c.isOpen()) list.add(c);
        }
        return list;
    }

    Set<Integer> online(String kind, String id) {
        Set<Integer> uids = new LinkedHashSet<>();
        for (WebSocket c : in(kind, id)) uids.add(c.<Session>getAttachment().uid);
        return uids;
    }

    /** To everyone in the room but exceptUid (0: everyone). */
    void send(String kind, String id, Object message, int exceptUid) {
        String text = json(message);
        for (WebSocket c : in(kind, id)) {
            if (c.<Session>getAttachment().uid == exceptUid) continue;
            try {
                c.send(text);
            } catch (RuntimeException closed) {
                // the connection went away meanwhile
            }
        }
    }

    void sendTo(String kind, String id, int uid, Object message) {
        for (WebSocket c : in(kind, id)) if (c.<Session>getAttachment().uid == uid) c.send(json(message));
    }

    void close(String kind, String id, int code, String reason) {
        for (WebSocket c : in(kind, id)) c.close(code, reason);
    }
}
