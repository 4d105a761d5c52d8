/*
 * Stand-in for the app's backend server, which can't be had: a small working replacement on
 * localhost. It serves the paths that com.lanbero.solrotra_rx calls over HTTP (the JDK's
 * HttpServer) from the data in ServerData, and runs the MQTT brokers that the push config rows
 * point at (moquette, in this process; one broker per config row, since the client gives its
 * clients for different rows the same client id).
 *
 * Paths: POST /api/rpc/<view or function>, POST /solrotra/oauth/login and /bind, POST
 * /solrotraProgramCollection/baseToPicController/transcodingAndSave (upload), GET /resources/...
 * (stored files: uploads, event pictures, tile packages). Success: {"data": ...}; a query page sits
 * at the top level ({"currPage","pageSize","totalCount","totalPage","data":[...]}); errors:
 * {"code","message","hint","details"} with the HTTP status; 401 without a valid token.
 *
 * Start: ReplacementServer [httpPort [mqttPort [seedFile]]] (8080, 1883, stubs/server/seed.json);
 * the chat and location brokers take mqttPort+1 and mqttPort+2.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReplacementServer {

    public static final String HOST = "127.0.0.1";
    /** The config rows' brokers, in port order from mqttPort. */
    public static final List<String> BROKERS = Arrays.asList("system", "chat", "location");
    /** Paths answered without a token. */
    private static final List<String> OPEN = Arrays.asList("solrotraUserLogin", "solrotraUserRegister", "view_app_version_basic");

    private final Map<String, Server> brokers = new LinkedHashMap<>();
    private final Map<String, Integer> brokerPorts = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private ServerData data;

    private ReplacementServer() {
    }

    /**
     * Starts the brokers and the HTTP server on 127.0.0.1 and loads the seed. Port 0 picks a free
     * port; the seed's ${http}, ${mqtt.system|chat|location} and ${now} take the actual values.
     */
    public static ReplacementServer start(int httpPort, int mqttPort, File seedFile) throws IOException {
        ReplacementServer server = new ReplacementServer();
        try {
            for (int i = 0; i < BROKERS.size(); i++) {
                int port = mqttPort == 0 ? freePort() : mqttPort + i;
                Properties p = new Properties();
                p.setProperty("host", HOST);
                p.setProperty("port", Integer.toString(port));
                p.setProperty("allow_anonymous", "true");
                p.setProperty("persistence_enabled", "false");
                p.setProperty("telemetry_enabled", "false");
                // Chat carries voice and pictures as base64.
                p.setProperty("netty.mqtt.message_size", Integer.toString(16 * 1024 * 1024));
                Server broker = new Server();
                broker.startServer(new MemoryConfig(p));
                server.brokers.put(BROKERS.get(i), broker);
                server.brokerPorts.put(BROKERS.get(i), port);
            }
            server.http = HttpServer.create(new InetSocketAddress(HOST, httpPort), 0);
            String seed = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)
                    .replace("${http}", server.getBaseUrl())
                    .replace("${now}", Long.toString(System.currentTimeMillis()));
            for (Map.Entry<String, Integer> e : server.brokerPorts.entrySet()) {
                seed = seed.replace("${mqtt." + e.getKey() + "}", Integer.toString(e.getValue()));
            }
            server.data = new ServerData(seed);
            server.http.createContext("/", server::handle);
            server.executor = Executors.newFixedThreadPool(8);
            server.http.setExecutor(server.executor);
            server.http.start();
            return server;
        } catch (IOException | RuntimeException e) {
            server.stop();
            throw e;
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName(HOST))) {
            return socket.getLocalPort();
        }
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port: the value for the client's server setting. */
    public String getBaseUrl() {
        return "http://" + HOST + ":" + getHttpPort();
    }

    /** The system broker's port. */
    public int getMqttPort() {
        return getMqttPort("system");
    }

    /** The port of the broker that the config row of this broker ("system", "chat", "location") points at. */
    public int getMqttPort(String broker) {
        return brokerPorts.get(broker);
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        // Each broker waits about two seconds for its network threads, so they stop side by side.
        List<Thread> stopping = new ArrayList<>();
        for (Server broker : brokers.values()) {
            Thread thread = new Thread(broker::stopServer);
            thread.start();
            stopping.add(thread);
        }
        for (Thread thread : stopping) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        brokers.clear();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("/resources/")) {
                byte[] bytes = data.file(path);
                if (bytes == null) {
                    throw new ServerData.ApiError(404, "文件不存在");
                }
                String type = path.endsWith(".zip") ? "application/zip"
                        : path.endsWith(".png") ? "image/png"
                        : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                send(exchange, 200, type, bytes);
                return;
            }
            if (!method.equals("POST")) {
                throw new ServerData.ApiError(405, "不支持的请求方法");
            }
            JSONObject request;
            try {
                request = JSON.parseObject(readAll(exchange.getRequestBody()), Feature.OrderedField);
            } catch (RuntimeException e) {
                throw new ServerData.ApiError(400, "请求不是有效的JSON");
            }
            if (request == null) {
                request = new JSONObject();
            }
            JSONObject params = request.getJSONObject("body");
            if (params == null) {
                params = new JSONObject();
            }
            String name = path.startsWith("/api/rpc/") ? path.substring("/api/rpc/".length()) : null;
            if (path.equals("/solrotra/oauth/login")) {
                ok(exchange, data.oauthLogin(params));
                return;
            }
            if (name != null && OPEN.contains(name)) {
                if (name.equals("solrotraUserLogin")) {
                    ok(exchange, data.login(params));
                } else if (name.equals("solrotraUserRegister")) {
                    ok(exchange, data.register(params));
                } else {
                    send(exchange, 200, data.query(name, params, new JSONObject()));
                }
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            JSONObject user = data.userOfToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
            if (path.equals("/solrotra/oauth/bind")) {
                ok(exchange, data.oauthBind(params, user));
            } else if (path.equals("/solrotraProgramCollection/baseToPicController/transcodingAndSave")) {
                ok(exchange, data.upload(request));
            } else if (name != null && name.startsWith("view_")) {
                send(exchange, 200, data.query(name, params, user));
            } else if (name != null) {
                ok(exchange, data.submit(name, params, user));
            } else {
                throw new ServerData.ApiError(404, "接口不存在：" + path);
            }
        } catch (ServerData.ApiError e) {
            error(exchange, e.status, e.getMessage());
        } catch (RuntimeException e) {
            error(exchange, 500, "服务器内部错误：" + e);
        } finally {
            exchange.close();
        }
    }

    /** The success envelope: {"data": ...}. */
    private static void ok(HttpExchange exchange, Object result) throws IOException {
        JSONObject envelope = new JSONObject(true);
        envelope.put("data", result);
        send(exchange, 200, envelope);
    }

    private static void error(HttpExchange exchange, int status, String message) throws IOException {
        JSONObject body = new JSONObject(true);
        body.put("code", Integer.toString(status));
        body.put("message", message);
        body.put("hint", null);
        body.put("details", null);
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8",
                JSON.toJSONString(body, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        File seed = new File(args.length > 2 ? args[2] : "stubs/server/seed.json");
        ReplacementServer server = start(httpPort, mqttPort, seed);
        System.out.println("服务已启动: " + server.getBaseUrl() + "  MQTT: " + HOST + " " + server.brokerPorts);
    }
}
