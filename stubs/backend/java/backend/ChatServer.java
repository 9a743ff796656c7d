// Stand-in for the older live chat server behind xtchat.XTClient (wss chatserv.example:8282, not reachable here): a tiny RFC 6455 server.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.net.ssl.SSLContext;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Collectors;

/**
 * A connection brings its token (Base64url JSON with courseId, CipherUtil's encoding); bindUid binds "s" + an account's uid,
 * joinRoom puts it in a room, {"type":"ping"} gets a pong. roomText goes to every member of the sender's room (the sender
 * too: the app lists its own line as it comes back), Text to its receiver and the sender, stamped with the server time.
 * Tests play the teacher: say(room, json) sends a frame into a room, received() lists what the app sent, members(room).
 */
public final class ChatServer {
    static final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private static final List<Conn> conns = Collections.synchronizedList(new ArrayList<>());

    private static final class Conn {
        final OutputStream out;
        String uid, room;
        Conn(OutputStream out) { this.out = out; }
    }

    static void listen(InetAddress at, SSLContext ssl) throws IOException {
        ServerSocket ss = ssl.getServerSocketFactory().createServerSocket(8282, 50, at);
        daemon(() -> { while (true) try { Socket s = ss.accept(); daemon(() -> serve(s)); } catch (IOException e) { return; } });
    }

    /** Sends a frame (as the teacher) to every member of the room; answers how many got it. */
    public static int say(String room, String json) {
        List<Conn> to = of(c -> room.equals(c.room));
        to.forEach(c -> send(c, 1, json.getBytes(StandardCharsets.UTF_8)));
        return to.size();
    }

    public static List<String> received() { synchronized (received) { return new ArrayList<>(received); } }

    /** The bound users in the room whose sockets are open. */
    public static List<String> members(String room) { return of(c -> room.equals(c.room)).stream().map(c -> c.uid).collect(Collectors.toList()); }

    private static List<Conn> of(java.util.function.Predicate<Conn> p) { synchronized (conns) { return conns.stream().filter(p).collect(Collectors.toList()); } }

    private static void serve(Socket s) {
        Conn c = null;
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            String key = null, token = null;
            for (String l : Backend.head(in)) {
                // Only the Sec-WebSocket-Key line is read from the handshake; the Upgrade,
                // Connection and Sec-WebSocket-Version headers, which RFC 6455 has a server check,
                // are never looked at.
                if (l.toLowerCase(Locale.ROOT).startsWith("sec-websocket-key:")) key = l.substring(18).trim();
                if (l.startsWith("GET ") && l.contains("token=")) token = l.split("token=")[1].split("[& ]")[0];
            }
            if (key == null || !validToken(token)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            conns.add(c = new Conn(out));
            DataInputStream d = new DataInputStream(in);
            while (true) {
                int b0 = d.read(), b1 = d.read();
                if (b0 < 0 || b1 < 0) return;
                long len = b1 & 127;
                if (len == 126) len = d.readUnsignedShort(); else if (len == 127) len = d.readLong();
                // Frames are taken as they come: an unmasked client frame is still read, where RFC
                // 6455 has a server fail the connection. A text frame without the FIN bit is
                // handled as a whole message, and continuation frames (opcode 0) are read and
                // dropped rather than joined into one message.
                byte[] mask = (b1 & 128) != 0 ? d.readNBytes(4) : null, p = d.readNBytes((int) len);
                for (int i = 0; mask != null && i < p.length; i++) p[i] ^= mask[i & 3];
                int op = b0 & 15;
                if (op == 8) { send(c, 8, p); return; }
                if (op == 9) send(c, 10, p);
                if (op == 1) text(c, new String(p, StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) conns.remove(c);
        }
    }

    private static boolean validToken(String token) {
        try {
            return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8)).getAsJsonObject().get("courseId").getAsInt() > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void text(Conn c, String t) {
        received.add(t);
        JsonObject m;
        try { m = JsonParser.parseString(t).getAsJsonObject(); } catch (RuntimeException e) { return; }
        if ("ping".equals(Backend.str(m, "type"))) { reply(c, Backend.obj("type", "pong")); return; }
        String type = Backend.str(m, "MessageType"), send = Backend.str(m, "send"), to = Backend.str(m, "receive");
        if ("bindUid".equals(type)) {
            boolean known = send != null && send.startsWith("s") && Backend.find("accounts", "uid", send.substring(1)) != null;
            if (known) c.uid = send;
            reply(c, Backend.obj("Type", "chat", "MessageType", known ? "bindUid" : "bindFail", "send", "server", "message", known ? "绑定成功" : "用户不存在", "receive", send));
        } else if (c.uid == null || !c.uid.equals(send) || to == null) {
            reply(c, Backend.obj("Type", "chat", "MessageType", "ERROR", "send", "server", "message", "请先绑定用户", "receive", send));
        } else if ("joinRoom".equals(type)) {
            c.room = to;
        } else if ("roomText".equals(type) || "Text".equals(type)) {
            if ("roomText".equals(type) && !to.equals(c.room)) {
                reply(c, Backend.obj("Type", "chat", "MessageType", "ERROR", "send", "server", "message", "您不在该房间", "receive", send));
                return;
            }
            m.addProperty("time", Backend.now());
            byte[] b = m.toString().getBytes(StandardCharsets.UTF_8);
            for (Conn o : of(o -> o == c || ("roomText".equals(type) ? to.equals(o.room) : to.equals(o.uid)))) send(o, 1, b);
        }
    }

    private static void reply(Conn c, JsonObject m) { send(c, 1, m.toString().getBytes(StandardCharsets.UTF_8)); }

    private static void send(Conn c, int op, byte[] p) {
        synchronized (c.out) {
            try {
                c.out.write(0x80 | op);
                if (p.length < 126) c.out.write(p.length);
                else if (p.length < 65536) c.out.write(new byte[]{126, (byte) (p.length >> 8), (byte) p.length});
                else { c.out.write(127); c.out.write(java.nio.ByteBuffer.allocate(8).putLong(p.length).array()); }
                c.out.write(p);
                c.out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    private static void daemon(Runnable r) { Thread t = new Thread(r, "chatserv"); t.setDaemon(true); t.start(); }
}
