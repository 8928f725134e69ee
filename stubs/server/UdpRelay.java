// The walkie-talkie's UDP relay of the stand-in server (control port and voice port), written from the app's talk client.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.github.jaredmdobson.concentus.OpusDecoder;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Messages are "key:value\r\n" lines; a voice frame is "f:phone,roomid,name,usertype\r\n" + one Opus
 * packet, relayed to the room's other members as "f:phone#name\r\n" + the packet. Members are who
 * joined (1001) and have not left; the mic is one speaker per room (1000); muted phones (1002/1003)
 * are kept in the room's "muted" list; each talk spurt becomes a voice-history row (1004) whose
 * voice is served as a WAV file (talk/voice?id=).
 */
final class UdpRelay {

    /** A phone in a room: where its client is and what it last reported. */
    static final class Member {
        final String phone;
        final String room;
        volatile String name;
        volatile String label;
        volatile SocketAddress address;
        volatile String lat = "-";
        volatile String lon = "-";
        final long joined = System.currentTimeMillis();

        Member(String phone, String room) {
            this.phone = phone;
            this.room = room;
        }
    }

    /** The mic holder of a room and the packets of their talk spurt. */
    private static final class Spurt {
        final Member speaker;
        final List<byte[]> packets = new ArrayList<>();
        final long start = System.currentTimeMillis();

        Spurt(Member speaker) {
            this.speaker = speaker;
        }
    }

    /** Frames are 960 samples (60 ms) of 16 kHz mono audio. */
    private static final int RATE = 16000;
    private static final int FRAME_MS = 60;

    private final StandInServer server;
    private final DatagramSocket control;
    private final DatagramSocket voice;
    final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Spurt> spurts = new ConcurrentHashMap<>();
    /** WAV files of the talk spurts, by history row id. */
    final Map<String, byte[]> voices = new ConcurrentHashMap<>();

    UdpRelay(StandInServer server, int port) throws Exception {
        this.server = server;
        this.control = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
        this.voice = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        listen(control, "walkie-udp-control");
        listen(voice, "walkie-udp-voice");
    }

    int port() {
        return control.getLocalPort();
    }

    void stop() {
        control.close();
        voice.close();
    }

    private void listen(DatagramSocket socket, String name) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    byte[] bytes = new byte[packet.getLength()];
                    System.arraycopy(packet.getData(), 0, bytes, 0, bytes.length);
                    handle(bytes, packet.getSocketAddress(), socket);
                } catch (Exception e) {
                    if (!socket.isClosed()) {
                        e.printStackTrace();
                    }
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    // ------------------------------------------------------------------ messages

    private void handle(byte[] bytes, SocketAddress from, DatagramSocket via) throws Exception {
        Map<String, String> msg = new LinkedHashMap<>();
        byte[] payload = parse(bytes, msg);
        String a = msg.get("a");
        if (a == null) {
            if (msg.containsKey("f")) {
                voice(msg.get("f"), payload);
            }
            return;
        }
        String phone = msg.getOrDefault("deviceID", "");
        switch (a) {
            case "1001":
                join(msg, phone, from, via);
                break;
            case "1000":
                mic(msg, phone, from, via);
                break;
            case "1002":
            case "1003":
                mute(a, msg, from);
                break;
            case "1005":
                heartbeat(msg, phone, from, via);
                break;
            case "1007":
                kick(msg, from);
                break;
            case "1008":
                dissolve(msg, phone);
                break;
            case "1011":
                leave(msg.getOrDefault("channel", ""), phone, "0".equals(msg.get("r")));
                break;
            case "1012":
                synchronized (server.store) {
                    JSONObject call = new JSONObject(new LinkedHashMap<>());
                    call.put("room", msg.get("channel"));
                    call.put("state", msg.get("r"));
                    call.put("time", System.currentTimeMillis());
                    server.store.table("videoCalls").put(phone, call);
                    server.store.save();
                }
                break;
            case "2000":
                counts(msg.get("r"), from, via);
                break;
            default:
                break;
        }
    }

    /** 1001: joins the room (a member of it from now on); the reply carries the voice port. */
    private void join(Map<String, String> msg, String phone, SocketAddress from, DatagramSocket via) throws Exception {
        String roomId = msg.getOrDefault("channel", "");
        JSONObject room = server.store.room(roomId);
        if (room == null || phone.isEmpty()) {
            return;
        }
        Member member = members.get(phone);
        boolean already = member != null && member.room.equals(roomId);
        if (member != null && !already) {
            leave(member.room, phone, false);
        }
        if (!already) {
            member = new Member(phone, roomId);
            members.put(phone, member);
        }
        member.name = msg.getOrDefault("petname", phone);
        member.label = msg.get("label");
        member.address = from;
        synchronized (server.store) {
            JSONArray list = room.getJSONArray("members");
            if (list == null) {
                list = new JSONArray();
                room.put("members", list);
            }
            if (!list.contains(phone)) {
                list.add(phone);
            }
            server.store.save();
        }
        send(via, from, "a", "1001", "channel", already ? "Alreadyexists" : roomId, "r", String.valueOf(voice.getLocalPort()), "n", "127.0.0.1");
        if (!already) {
            toRoom(roomId, phone, "a", "1010", "number", "2", "r", phone, "csize", roomId, "f", member.name);
        }
    }

    /** 1000: r "0" asks for the mic (granted when free and not muted), r "1" gives it back. */
    private void mic(Map<String, String> msg, String phone, SocketAddress from, DatagramSocket via) throws Exception {
        Member member = members.get(phone);
        if (member == null || !member.room.equals(msg.get("channel"))) {
            return;
        }
        member.address = from;
        if ("1".equals(msg.get("r"))) {
            Spurt spurt = spurts.get(member.room);
            if (spurt != null && spurt.speaker == member) {
                spurts.remove(member.room);
                toRoom(member.room, phone, "a", "1000A");
                history(spurt);
            }
            return;
        }
        Spurt spurt = spurts.get(member.room);
        if (muted(member.room, phone) || (spurt != null && spurt.speaker != member)) {
            send(via, from, "a", "1000", "r", "no");
            return;
        }
        spurts.putIfAbsent(member.room, new Spurt(member));
        send(via, from, "a", "1000", "r", "ok");
    }

    /** A voice frame of the room's mic holder, relayed to the room's other members. */
    private void voice(String header, byte[] packet) throws Exception {
        String[] f = header.split(",");
        Member member = members.get(f[0]);
        if (member == null || f.length < 2 || !member.room.equals(f[1])) {
            return;
        }
        Spurt spurt = spurts.get(member.room);
        if (spurt == null || spurt.speaker != member) {
            return;
        }
        spurt.packets.add(packet);
        byte[] head = ("f:" + member.phone + "#" + member.name + "\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[head.length + packet.length];
        System.arraycopy(head, 0, frame, 0, head.length);
        System.arraycopy(packet, 0, frame, head.length, packet.length);
        for (Member other : inRoom(member.room)) {
            if (other != member && other.address != null) {
                voice.send(new DatagramPacket(frame, frame.length, other.address));
            }
        }
    }

    /** 1002 mute / 1003 unmute of deviceID in the room, by its owner; the room hears it as 1002 (r -1 muted, 0 not). */
    private void mute(String a, Map<String, String> msg, SocketAddress from) throws Exception {
        String roomId = msg.getOrDefault("channel", "");
        String target = msg.getOrDefault("deviceID", "");
        JSONObject room = server.store.room(roomId);
        if (room == null || !isOwner(room, sender(from))) {
            return;
        }
        synchronized (server.store) {
            JSONArray muted = room.getJSONArray("muted");
            if (muted == null) {
                muted = new JSONArray();
                room.put("muted", muted);
            }
            muted.remove(target);
            if ("1002".equals(a)) {
                muted.add(target);
            }
            server.store.save();
        }
        toRoom(roomId, null, "a", "1002", "channel", roomId, "deviceID", target, "petname", msg.getOrDefault("petname", target),
                "r", "1002".equals(a) ? "-1" : "0");
    }

    /** 1005: the member's position; the reply lists the room's positions and the voice port. */
    private void heartbeat(Map<String, String> msg, String phone, SocketAddress from, DatagramSocket via) throws Exception {
        Member member = members.get(phone);
        StringBuilder positions = new StringBuilder();
        if (member != null && member.room.equals(msg.get("channel"))) {
            member.address = from;
            String[] latlon = msg.getOrDefault("latlon", "-,-").split(",");
            if (latlon.length == 2) {
                member.lat = latlon[0];
                member.lon = latlon[1];
            }
            for (Member other : inRoom(member.room)) {
                if (!"-".equals(other.lat) && !"-".equals(other.lon)) {
                    positions.append(positions.length() == 0 ? "" : "#").append(other.phone).append(',').append(other.lat).append(',').append(other.lon);
                }
            }
        }
        if (via == control) {
            send(via, from, "a", "1005", "latlon", positions.toString(), "n", String.valueOf(voice.getLocalPort()), "m", "127.0.0.1");
        }
    }

    /** 1007: the room's owner puts deviceID out of the room; it is no longer a member. */
    private void kick(Map<String, String> msg, SocketAddress from) throws Exception {
        String roomId = msg.getOrDefault("channel", "");
        String target = msg.getOrDefault("deviceID", "");
        JSONObject room = server.store.room(roomId);
        if (room == null || !isOwner(room, sender(from)) || target.equals(room.getString("ownerid"))) {
            return;
        }
        synchronized (server.store) {
            JSONArray list = room.getJSONArray("members");
            if (list != null) {
                list.remove(target);
            }
            server.store.save();
        }
        Member member = members.get(target);
        if (member != null && member.room.equals(roomId)) {
            send(control, member.address, "a", "1007", "r", roomId);
            members.remove(target);
            Spurt spurt = spurts.get(roomId);
            if (spurt != null && spurt.speaker == member) {
                spurts.remove(roomId);
            }
            toRoom(roomId, null, "a", "1010", "number", "0", "r", target, "csize", roomId, "f", member.name);
        }
    }

    /** 1008: the owner dissolves the room; everyone in it is told and the room is gone. */
    private void dissolve(Map<String, String> msg, String phone) throws Exception {
        String roomId = msg.getOrDefault("channel", "");
        JSONObject room = server.store.room(roomId);
        if (room == null || !isOwner(room, phone)) {
            return;
        }
        toRoom(roomId, null, "a", "1008", "channel", roomId);
        for (Member member : inRoom(roomId)) {
            members.remove(member.phone);
        }
        spurts.remove(roomId);
        synchronized (server.store) {
            server.store.table("rooms").remove(roomId);
            server.store.save();
        }
    }

    /** 1011: the phone leaves the room's talk (it stays a member of the room). */
    private void leave(String roomId, String phone, boolean kicked) throws Exception {
        Member member = members.get(phone);
        if (member == null || !member.room.equals(roomId)) {
            return;
        }
        members.remove(phone);
        Spurt spurt = spurts.get(roomId);
        if (spurt != null && spurt.speaker == member) {
            spurts.remove(roomId);
            toRoom(roomId, null, "a", "1000A");
            history(spurt);
        }
        if (!kicked) {
            toRoom(roomId, null, "a", "1010", "number", "1", "r", phone, "csize", roomId, "f", member.name);
        }
    }

    /** 2000: r is the JSON list of room ids; the reply counts who is in each. */
    private void counts(String ids, SocketAddress from, DatagramSocket via) throws Exception {
        JSONArray rooms = ids == null || "null".equals(ids) ? new JSONArray() : JSON.parseArray(ids);
        JSONArray counts = new JSONArray();
        for (Object id : rooms) {
            JSONObject count = new JSONObject(new LinkedHashMap<>());
            count.put("rid", String.valueOf(id));
            count.put("oCount", inRoom(String.valueOf(id)).size());
            counts.add(count);
        }
        send(via, from, "a", "2000", "csize", Base64.getEncoder().encodeToString(counts.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    /** A finished talk spurt: a voice-history row of the room, pushed to its members (1004). */
    private void history(Spurt spurt) throws Exception {
        if (spurt.packets.isEmpty()) {
            return;
        }
        Member speaker = spurt.speaker;
        String id = String.valueOf(server.store.nextId());
        voices.put(id, wav(spurt.packets));
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("messageid", id);
        row.put("messagetype", "-1");
        row.put("roomid", speaker.room);
        row.put("phone", speaker.phone);
        row.put("tx", avatar(speaker.phone));
        row.put("title", speaker.name);
        row.put("content", "");
        row.put("voiceurl", "http://127.0.0.1:" + server.getPort() + "/talk/voice?id=" + id);
        row.put("time", spurt.start);
        row.put("ptname", speaker.name);
        row.put("duration", String.valueOf(Math.max(1, (spurt.packets.size() * FRAME_MS + 999) / 1000)));
        row.put("label", speaker.label == null ? "" : speaker.label);
        row.put("usertype", 1);
        synchronized (server.store) {
            JSONObject table = server.store.table("voiceHistory");
            JSONArray rows = table.getJSONArray(speaker.room);
            if (rows == null) {
                rows = new JSONArray();
                table.put(speaker.room, rows);
            }
            rows.add(row);
            server.store.save();
        }
        toRoom(speaker.room, null, "a", "1004", "r", Base64.getEncoder().encodeToString(row.toJSONString().getBytes(StandardCharsets.UTF_8)));
    }

    // ------------------------------------------------------------------ helpers

    List<Member> inRoom(String roomId) {
        List<Member> list = new ArrayList<>();
        for (Member member : members.values()) {
            if (member.room.equals(roomId)) {
                list.add(member);
            }
        }
        return list;
    }

    boolean muted(String roomId, String phone) {
        JSONObject room = server.store.room(roomId);
        JSONArray muted = room == null ? null : room.getJSONArray("muted");
        return muted != null && muted.contains(phone);
    }

    private static boolean isOwner(JSONObject room, String phone) {
        return phone != null && phone.equals(room.getString("ownerid"));
    }

    /** The phone whose client sends from this address. */
    private String sender(SocketAddress from) {
        for (Member member : members.values()) {
            if (from.equals(member.address)) {
                return member.phone;
            }
        }
        return null;
    }

    String avatar(String phone) {
        JSONObject user = server.store.user(phone);
        JSONObject talk = user == null ? null : user.getJSONObject("talk");
        String src = talk == null ? null : talk.getString("imagesrc");
        return src == null ? "" : src;
    }

    /** Sends the message to the member's client; false when the phone is not on the relay. */
    boolean toMember(String phone, String... fields) throws Exception {
        Member member = members.get(phone);
        if (member == null || member.address == null) {
            return false;
        }
        send(control, member.address, fields);
        return true;
    }

    private void toRoom(String roomId, String except, String... fields) throws Exception {
        for (Member member : inRoom(roomId)) {
            if (!member.phone.equals(except) && member.address != null) {
                send(control, member.address, fields);
            }
        }
    }

    private static void send(DatagramSocket socket, SocketAddress to, String... fields) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            text.append(fields[i]).append(':').append(fields[i + 1]).append("\r\n");
        }
        byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(bytes, bytes.length, to));
    }

    /** The "key:value\r\n" lines into msg; the bytes after an f, n or m line (a voice frame's packet). */
    static byte[] parse(byte[] bytes, Map<String, String> msg) {
        int start = 0;
        for (int i = 0; i + 1 < bytes.length; i++) {
            if (bytes[i] == '\r' && bytes[i + 1] == '\n') {
                String line = new String(bytes, start, i - start, StandardCharsets.UTF_8);
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String key = line.substring(0, colon);
                    msg.put(key, line.substring(colon + 1));
                    if (key.equals("f") && !msg.containsKey("a")) {
                        byte[] payload = new byte[bytes.length - i - 2];
                        System.arraycopy(bytes, i + 2, payload, 0, payload.length);
                        return payload;
                    }
                }
                start = i + 2;
                i++;
            }
        }
        return new byte[0];
    }

    /** The spurt's Opus packets decoded into a 16 kHz mono 16-bit WAV file. */
    private static byte[] wav(List<byte[]> packets) throws Exception {
        OpusDecoder decoder = new OpusDecoder(RATE, 1);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        short[] samples = new short[5760];
        for (byte[] packet : packets) {
            int n = decoder.decode(packet, 0, packet.length, samples, 0, samples.length, false);
            ByteBuffer frame = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
            frame.asShortBuffer().put(samples, 0, n);
            pcm.write(frame.array());
        }
        byte[] data = pcm.toByteArray();
        ByteBuffer wav = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data.length).put(data);
        return wav.array();
    }
}
