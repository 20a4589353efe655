/*
 * Stand-in for the mobile server that the app talks to (a program of its own that can't be had
 * here), on loopback only. Its folder holds one subfolder a database and the item images.
 *   POST /ipos5u.php       form act (Base64), mdt, tkn: the server type
 *   POST /ipos5u/api.php   form act (hex SHA-256 of the action and the key), mdt, tkn: the cloud type
 *   GET  ?pt=<name>        the image file of that name, 404 where there is none
 *   websocket              each message a form with job, act (Base64), mdt, tkn; the answer is the
 *                          job name, a new line, then the same text that HTTP answers
 * The one action is listdb: the names of the folder's subfolders as a JSON array. HTTP and the
 * websocket share the port: a relay hands each connection to the JDK's HTTP server or to the
 * Java-WebSocket server by its request head.
 * Run: java mobileserver.MobileServer <port> <folder>
 */
package mobileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class MobileServer {
    /** The app's settings: mappconfig's _app_file_name and _cloud_base_url, msecurity's _key_act_req. */
    static final String APP_FILE_NAME = "ipos5u.php";
    static final String CLOUD_BASE_URL = "/ipos5u/api.php";
    static final String KEY_ACT_REQ = "ipos5u";
    static final String[] ACTIONS = {"listdb"};

    private final File folder;
    private final ServerSocket front;
    private final HttpServer http;
    private final WebSocketServer ws;

    public static void main(String[] args) throws Exception {
        MobileServer server = new MobileServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Mobile server stand-in on 127.0.0.1:" + server.getPort());
    }

    /** Listens on the port (0: a free one) of the loopback address. */
    public MobileServer(int port, File folder) throws Exception {
        this.folder = folder;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        final CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress(loopback, 0)) {
            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                HashMap<String, String> form = form(message);
                String answer = answer(decode(form.get("act")));
                conn.send(form.get("job") + "\n" + (answer == null ? "Error: unknown action" : answer));
            }

            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }
        };
        ws.start();
        started.await();
        front = new ServerSocket(port, 50, loopback);
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    new Thread(() -> relay(client)).start();
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        accept.start();
    }

    public int getPort() {
        return front.getLocalPort();
    }

    public void stop() throws Exception {
        front.close();
        http.stop(0);
        ws.stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        int status = 404;
        byte[] body = "Not found".getBytes(StandardCharsets.UTF_8);
        if (exchange.getRequestMethod().equals("GET") && query != null) {
            File image = new File(folder, form(query).getOrDefault("pt", ""));
            if (image.isFile()) {
                status = 200;
                body = Files.readAllBytes(image.toPath());
            }
        } else if (exchange.getRequestMethod().equals("POST") && (path.equals("/" + APP_FILE_NAME) || path.equals(CLOUD_BASE_URL))) {
            String act = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("act");
            String answer = answer(path.equals(CLOUD_BASE_URL) ? unhash(act) : decode(act));
            status = answer == null ? 400 : 200;
            body = (answer == null ? "Error: unknown action" : answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to an action, or null for one that it doesn't know. */
    String answer(String action) {
        if (!"listdb".equals(action))
            return null;
        File[] databases = folder.listFiles(File::isDirectory);
        StringBuilder json = new StringBuilder("[");
        if (databases != null) {
            Arrays.sort(databases);
            for (File db : databases)
                json.append(json.length() > 1 ? "," : "").append('"').append(db.getName().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append(']').toString();
    }

    static String decode(String act) {
        try {
            return new String(Base64.getDecoder().decode(act), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The action whose hash with the key is act, or null. */
    static String unhash(String act) {
        try {
            for (String action : ACTIONS) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest((action + KEY_ACT_REQ).getBytes(StandardCharsets.UTF_8)))
                    hex.append(String.format("%02x", b));
                if (hex.toString().equals(act))
                    return action;
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static HashMap<String, String> form(String text) {
        HashMap<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                fields.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Reads the request head and hands the connection to the websocket or the HTTP server. */
    private void relay(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                head.write(b);
                if (b == '\n' && head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n"))
                    break;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase().contains("upgrade: websocket");
            Socket server = new Socket(InetAddress.getLoopbackAddress(), upgrade ? ws.getPort() : http.getAddress().getPort());
            server.getOutputStream().write(head.toByteArray());
            new Thread(() -> pipe(in, server)).start();
            pipe(server.getInputStream(), client);
        } catch (IOException e) {
            // the peer went away
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try (to) {
            in.transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other side closed
        }
    }
}
