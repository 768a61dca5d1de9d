/*
 * STAND-IN: not the parent side's chat server. A plain local STOMP-over-WebSocket server that lets
 * the app's chat (ChatFragment, ChatActivity) run on this machine. It understands CONNECT,
 * SUBSCRIBE and SEND and sends MESSAGE frames. A chat message sent to a room
 * ("<prefix>.room.<deviceId>.message", any prefix) goes to every subscriber of that room and is
 * kept for the history; the app's acknowledgements go to the parent's side, which this server
 * plays: it answers an app's "SENT" for a message with "DELIVERED". Parent messages are put in by
 * sendFromParent. Everything is kept in memory.
 */
package pl.fenvitix.safemob.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.socket.stomp.StompFrame;
import pl.fenvitix.safemob.models.chat.CustomStomp;

public class ChatServer {

    private static final String WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    /** The app's createDate format. */
    private static final DateTimeFormatter CREATE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private final ServerSocket serverSocket;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** Chat messages by room, oldest first. */
    private final Map<String, List<JsonObject>> rooms = new HashMap<>();
    /** The body of every SEND the app made, oldest first. */
    private final List<JsonObject> received = new ArrayList<>();

    private ChatServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts on a free localhost port and points the app's chat URL at it. */
    public static ChatServer start() throws IOException {
        ChatServer chatServer = new ChatServer();
        Thread acceptor = new Thread(chatServer::accept, "ChatServer");
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty(CustomStomp.URL_PROPERTY, chatServer.url());
        return chatServer;
    }

    public String url() {
        return "ws://localhost:" + serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
        dropConnections();
    }

    /** Ends every open socket without a closing handshake, as a lost connection does. */
    public void dropConnections() throws IOException {
        for (Connection connection : connections) {
            connection.socket.close();
        }
    }

    /** Whether an open connection subscribes to the device's room. */
    public boolean subscribed(String deviceId) {
        for (Connection connection : connections) {
            for (String[] subscription : connection.subscriptions) {
                if (subscription[2].equals(room(deviceId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A copy of the bodies of what the app has sent, oldest first. */
    public synchronized List<JsonObject> received() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject body : received) {
            copy.add(body.deepCopy());
        }
        return copy;
    }

    /**
     * The history answer's messages of one conversation, newest first, at most limit of them,
     * only those created before beforeCreateDate when it is given.
     */
    public synchronized JsonArray history(String conversationId, String beforeCreateDate, int limit) {
        JsonArray history = new JsonArray();
        List<JsonObject> messages = rooms.getOrDefault(room(conversationId), new ArrayList<>());
        for (int i = messages.size() - 1; i >= 0 && history.size() < limit; i--) {
            JsonObject message = messages.get(i);
            if (beforeCreateDate == null || OffsetDateTime.parse(message.get("createDate").getAsString(), CREATE_DATE)
                    .isBefore(OffsetDateTime.parse(beforeCreateDate, CREATE_DATE))) {
                history.add(message.deepCopy());
            }
        }
        return history;
    }

    /**
     * A parent's chat message to the device: kept and sent to the room's subscribers. createDate
     * may be null for now.
     */
    public synchronized void sendFromParent(String deviceId, String message, boolean blocking, String createDate) {
        JsonObject body = new JsonObject();
        body.addProperty("type", "TextChatMessage");
        body.addProperty("createDate", createDate != null ? createDate : OffsetDateTime.now().format(CREATE_DATE));
        body.addProperty("messageUUID", UUID.randomUUID().toString());
        body.addProperty("senderProfileName", "Parent");
        body.addProperty("senderDeviceId", "parent");
        body.addProperty("recipientDeviceId", deviceId);
        body.addProperty("senderPresentationGroup", "PARENT_APP");
        body.addProperty("message", message);
        body.addProperty("blocking", blocking);
        rooms.computeIfAbsent(room(deviceId), key -> new ArrayList<>()).add(body);
        publish(room(deviceId), body);
    }

    /** The room part of a destination, the same for the send and the subscribe prefix. */
    private static String room(String destinationOrDeviceId) {
        int room = destinationOrDeviceId.indexOf(".room.");
        return room >= 0 ? destinationOrDeviceId.substring(room) : ".room." + destinationOrDeviceId + ".message";
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Connection connection = new Connection(serverSocket.accept());
                connections.add(connection);
                Thread reader = new Thread(connection::run, "ChatServer connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Sends body to each subscription of the room. */
    private synchronized void publish(String room, JsonObject body) {
        for (Connection connection : connections) {
            for (String[] subscription : connection.subscriptions) {
                if (subscription[2].equals(room)) {
                    connection.sendText("MESSAGE\ndestination:" + subscription[1] + "\nsubscription:" + subscription[0]
                            + "\nmessage-id:" + UUID.randomUUID() + "\ncontent-type:application/json\n\n" + body + "\0");
                }
            }
        }
    }

    /** A SEND from the app. */
    private synchronized void onSend(String destination, String text) {
        JsonObject body = JsonParser.parseString(text).getAsJsonObject();
        received.add(body.deepCopy());
        String room = room(destination);
        List<JsonObject> messages = rooms.computeIfAbsent(room, key -> new ArrayList<>());
        if ("MessageStatusUpdate".equals(body.get("type").getAsString())) {
            for (JsonObject message : messages) {
                if (message.get("messageUUID").equals(body.get("messageUUID"))) {
                    message.add("status", body.get("status"));
                    if ("SENT".equals(body.get("status").getAsString())) {
                        // the parent's app has it
                        message.addProperty("status", "DELIVERED");
                        JsonObject delivered = new JsonObject();
                        delivered.addProperty("type", "MessageStatusUpdate");
                        delivered.add("messageUUID", message.get("messageUUID"));
                        delivered.add("createDate", message.get("createDate"));
                        delivered.addProperty("status", "DELIVERED");
                        publish(room, delivered);
                    }
                }
            }
        } else {
            // The app sends "TextChatMessage" as the id of a new message; the server gives it one.
            body.addProperty("messageUUID", UUID.randomUUID().toString());
            messages.add(body);
            publish(room, body);
        }
    }

    private class Connection {

        private final Socket socket;
        /** Each is {id, destination as sent, room}. */
        private final List<String[]> subscriptions = new CopyOnWriteArrayList<>();
        private OutputStream out;

        Connection(Socket socket) {
            this.socket = socket;
        }

        private void run() {
            try (Socket ignored = socket) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                String key = null;
                for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                    if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                        key = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                // Any request that reaches a blank line gets 101 in this stub: the Upgrade and
                // version headers are not checked, and a missing key still yields an accept value,
                // where the WebSocket standard has the server refuse the handshake.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + WEBSOCKET_GUID).getBytes(StandardCharsets.US_ASCII)));
                synchronized (this) {
                    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                            + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                while (true) {
                    // The FIN bit is ignored here, so a message split over continuation frames
                    // (opcode 0) is dropped rather than joined, and a ping (opcode 9) gets no
                    // pong, unlike the WebSocket standard, which asks for both.
                    int opcode = in.readUnsignedByte() & 0x0F;
                    int second = in.readUnsignedByte();
                    long length = second & 0x7F;
                    if (length == 126) {
                        length = in.readUnsignedShort();
                    } else if (length == 127) {
                        length = in.readLong();
                    }
                    byte[] mask = new byte[4];
                    if ((second & 0x80) != 0) {
                        in.readFully(mask);
                    }
                    byte[] payload = new byte[(int) length];
                    in.readFully(payload);
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    if (opcode == 0x8) {
                        writeFrame(0x8, payload);
                        return;
                    }
                    if (opcode == 0x1) {
                        onFrame(new String(payload, StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException | NoSuchAlgorithmException e) {
                // the socket ended
            } finally {
                connections.remove(this);
            }
        }

        /** One STOMP frame from the app. */
        private void onFrame(String text) {
            StompFrame frame = StompFrame.parse(text);
            switch (frame.getCommand()) {
                case "CONNECT":
                    sendText("CONNECTED\nversion:1.1\nheart-beat:0,0\n\n\0");
                    break;
                case "SUBSCRIBE":
                    String destination = frame.getHeader("destination");
                    subscriptions.add(new String[]{frame.getHeader("id"), destination, room(destination)});
                    break;
                case "SEND":
                    onSend(frame.getHeader("destination"), frame.getBody());
                    break;
                // UNSUBSCRIBE and DISCONNECT land here and do nothing in this stub, so a
                // subscription lasts until its socket ends and no RECEIPT is ever sent, unlike a
                // STOMP server.
                default:
                    break;
            }
        }

        private void sendText(String text) {
            try {
                writeFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                // the reader ends this connection
            }
        }

        private synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) ((long) payload.length >> shift) & 0xFF);
                }
            }
            out.write(payload);
            out.flush();
        }

        private String readLine(DataInputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.readUnsignedByte(); c != '\n'; c = in.readUnsignedByte()) {
                if (c != '\r') {
                    line.append((char) c);
                }
            }
            return line.toString();
        }
    }
}
