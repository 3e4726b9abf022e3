// Stand-in for the app's HTTP backend (not available here): a small in-memory server on loopback, built on the
// JDK's com.sun.net.httpserver. It answers the endpoints of utils/Constant (and the ones the admin screens name
// inline) in the code/text/data envelope the beans read, doing the real work on its own state. Its starting data
// (dictionaries, countries, prices ...) is in data.json beside it. SMS codes it "sends" are logged and readable
// through lastSmsCode(phone), as a phone would show them. Started by the tests and by the README's start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.NimServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {

    /** System properties that BaseConstants.APP_IP and the image host read (host:port). */
    public static final String APP_IP_PROPERTY = "suiyiliao.app.ip";
    public static final String IMAGE_IP_PROPERTY = "suiyiliao.image.ip";

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One uploaded file of a multipart request. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<Upload>> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public List<Upload> allFiles() {
            List<Upload> all = new ArrayList<>();
            for (List<Upload> list : files.values()) {
                all.addAll(list);
            }
            return all;
        }
    }

    private static Backend sInstance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Starting data, data.json. */
    public final Map<String, Object> data;
    /** Accounts: each a row of the fields the login beans read (id, account, password, userType, yx_accid ...). */
    public final List<Map<String, Object>> users = new ArrayList<>();
    public final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    /** How long a code sent by SMS stays valid. */
    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000;
    private final Map<String, byte[]> stored = new HashMap<>();
    private final HttpServer server;

    private Backend() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("data.json");
        data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {
        }.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        AccountApi.register(this);
        ProfileApi.register(this);
        CallApi.register(this);
        MoneyApi.register(this);
        TaskApi.register(this);
        ShowApi.register(this);
        AdminApi.register(this);
        server.start();
    }

    /**
     * Starts the stand-in once (on 127.0.0.1, a free port) and points the app's hosts at it.
     */
    public static synchronized Backend start() {
        if (sInstance == null) {
            try {
                sInstance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String host = "127.0.0.1:" + sInstance.server.getAddress().getPort();
            System.setProperty(APP_IP_PROPERTY, host);
            System.setProperty(IMAGE_IP_PROPERTY, host);
        }
        return sInstance;
    }

    public static synchronized Backend get() {
        return start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers an endpoint by its path without the leading slash, e.g. "mob/user/_login". */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    // ---- envelope ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("text", "成功");
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> ok() {
        return ok(new LinkedHashMap<String, Object>());
    }

    public static Map<String, Object> fail(String text) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("text", text);
        return answer;
    }

    /** A JSON object from alternating keys and values. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- accounts ----

    public synchronized Map<String, Object> user(int id) {
        for (Map<String, Object> user : users) {
            if (((Number) user.get("id")).intValue() == id) {
                return user;
            }
        }
        return null;
    }

    public Map<String, Object> user(Request request) {
        return user(request.intParam("userId", -1));
    }

    public synchronized Map<String, Object> userBy(String field, String value) {
        for (Map<String, Object> user : users) {
            if (value != null && value.equals(user.get(field))) {
                return user;
            }
        }
        return null;
    }

    // ---- SMS ----

    public synchronized String sendSms(String phone) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        smsCodes.put(phone, code);
        smsSentAt.put(phone, System.currentTimeMillis());
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    /** The last code sent to this phone, as the phone shows it (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks a code; a code is used once, within SMS_VALID_MILLIS of being sent. */
    public synchronized boolean checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code) && System.currentTimeMillis() - smsSentAt.get(phone) < SMS_VALID_MILLIS) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    // ---- files ----

    /** Stores an upload and answers the URL it is served back at. */
    public synchronized String store(Upload upload) {
        String name = "files/" + ids.incrementAndGet() + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        stored.put(name, upload.bytes);
        return baseUrl() + name;
    }

    // ---- IM pushes ----

    /**
     * Pushes a server event to an IM account, as the real backend does through the IM cloud, from the system
     * account "administrator" (the messages tab shows its messages as system notices).
     */
    public void push(String toAccid, String text, Map<String, Object> remoteExtension) {
        NimServer.deliverText("administrator", toAccid, text, remoteExtension);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (stored.containsKey(path)) {
                body = stored.get(path);
                type = "application/octet-stream";
            } else {
                Handler handler = handlers.get(path);
                if (handler == null) {
                    status = 404;
                    body = gson.toJson(fail("接口不存在：" + path)).getBytes(StandardCharsets.UTF_8);
                } else {
                    Object answer;
                    try {
                        answer = handler.handle(parse(exchange, path));
                    } catch (Exception e) {
                        e.printStackTrace();
                        answer = fail("服务器错误：" + e);
                    }
                    body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Request parse(HttpExchange exchange, String path) throws IOException {
        Request request = new Request(path);
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        byte[] body = buffer.toByteArray();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                if (!request.files.containsKey(name)) {
                    request.files.put(name, new ArrayList<Upload>());
                }
                request.files.get(name).add(new Upload(fileName, content));
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
