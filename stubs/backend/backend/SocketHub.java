/*
 * Stub backend standing in for the ride service: its socket.io side (netty-socketio, which speaks
 * the Engine.IO v3 protocol of socket.io-client 0.8.3). Clients join and leave rooms with the
 * "joinroom" / "leaveroom" events; the store sends ride events to rooms.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SocketHub {

    private SocketIOServer mServer;
    private int mPort;

    public void start() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            mPort = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(mPort);
        // Long-polling only: now and then the server dropped a session that was upgrading to a
        // websocket while the client stayed connected, so the rooms it had joined were lost.
        config.setTransports(Transport.POLLING);
        mServer = new SocketIOServer(config);
        mServer.addEventListener("joinroom", String.class, (client, room, ack) -> client.joinRoom(room));
        mServer.addEventListener("leaveroom", String.class, (client, room, ack) -> client.leaveRoom(room));
        mServer.start();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    public int port() {
        return mPort;
    }

    /** How many connected clients are in the room (tests wait on this before pushing). */
    public int clientsIn(String room) {
        return mServer.getRoomOperations(room).getClients().size();
    }

    /** Sends the event once to every client in any of the rooms; JSON arguments go as objects. */
    public void send(List<String> rooms, String event, Object... args) {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            plain[i] = args[i] instanceof JsonElement ? plain((JsonElement) args[i]) : args[i];
        }
        Set<UUID> sent = new HashSet<>();
        for (String room : rooms) {
            for (SocketIOClient client : mServer.getRoomOperations(room).getClients()) {
                if (sent.add(client.getSessionId())) {
                    client.sendEvent(event, plain);
                }
            }
        }
    }

    /** A Gson tree as maps, lists and boxed values, for the server's own JSON writer. */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) e).entrySet()) {
                map.put(entry.getKey(), plain(entry.getValue()));
            }
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) e) {
                list.add(plain(item));
            }
            return list;
        }
        JsonPrimitive p = (JsonPrimitive) e;
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && !p.getAsString().contains(".") ? (Object) p.getAsLong() : (Object) d;
        }
        return p.getAsString();
    }
}
