/*
 * Stands in for the app's backend (JDK only): serves the endpoints of ApiInterface on 127.0.0.1
 * from api-data.json beside this file, and the images under media/. Each reply is computed from
 * data and the request and wrapped in the envelope Modals.Response reads:
 * {"status":true,"msg":"...","result":{"data":"<JSON text>"}}, or {"status":false,"msg":"..."}.
 * Tests start it in-process with start(int) and may change data before the app asks.
 * The data file is found through -Dstubserver.data, else stubs/server/api-data.json or api-data.json
 * under the working directory, else beside this class on the class path.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubApiServer {

    /** The parsed data file: JSON objects are Maps, arrays Lists, numbers Long or Double. */
    public final Map<String, Object> data;
    /** Each request's path and query, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final File mediaDir;
    private final HttpServer http;

    private StubApiServer(int port, File dataFile) throws IOException {
        data = asMap(new Json(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).read());
        mediaDir = new File(dataFile.getAbsoluteFile().getParentFile(), "media");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(port, dataFile());
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub API server on " + server.baseUrl());
        // The server's own thread keeps the process running until it is killed.
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The object reached by following keys from {@link #data}, e.g. obj("exams", "12", "feature_status"). */
    public Map<String, Object> obj(String... keys) {
        Map<String, Object> m = data;
        for (String k : keys) m = asMap(m.get(k));
        return m;
    }

    private static File dataFile() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return new File(prop);
        for (String candidate : new String[]{"stubs/server/api-data.json", "api-data.json"}) {
            File f = new File(candidate);
            if (f.isFile()) return f;
        }
        URL url = StubApiServer.class.getResource("api-data.json");
        if (url != null && "file".equals(url.getProtocol())) return new File(URLDecoder.decode(url.getPath(), "UTF-8"));
        throw new IOException("api-data.json not found (working directory " + new File("").getAbsolutePath() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = ex.getRequestURI().getRawQuery();
            requests.add(path + (query == null ? "" : "?" + query));
            Map<String, String> q = parseQuery(query);
            if (path.matches("media/[A-Za-z0-9_-]+\\.png")) {
                File f = new File(mediaDir, path.substring("media/".length()));
                if (f.isFile()) send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                else send(ex, 404, failure("No such image: " + path));
                return;
            }
            String reply;
            synchronized (data) {
                reply = reply(path, q);
            }
            if (reply == null) send(ex, 404, failure("Unknown path: " + path));
            else send(ex, 200, reply);
        } catch (RuntimeException e) {
            send(ex, 500, failure("Server error: " + e));
        }
    }

    /** The reply body for a known path, or null for an unknown one. */
    private String reply(String path, Map<String, String> q) {
        switch (path) {
            case "api/v1/android/app_update_version":
                return ok(data.get("app_update"), "Latest version");
            case "api/v1/social":
                return ok(data.containsKey("social") ? data.get("social") : new LinkedHashMap<>(), "Social settings");
            case "api/v1/languages":
                return Json.write(data.get("languages"));
            case "api/v1/profile_card": {
                Map<String, Object> card = new LinkedHashMap<>(obj("profile_card"));
                Object image = card.get("profile_image");
                if (image instanceof String && !((String) image).startsWith("http")) card.put("profile_image", baseUrl() + image);
                return ok(card, "Profile card");
            }
            case "api/v1/attempted": {
                Map<String, Object> out = new LinkedHashMap<>();
                Map<String, Object> attempted = obj("attempted");
                for (String key : new String[]{"bought", "offline_purchases"}) {
                    out.put(key, Arrays.asList(key, attempted.containsKey(key) ? attempted.get(key) : new ArrayList<>()));
                }
                return ok(out, "Purchases");
            }
            case "api/v1/topics":
            case "api/v1/feature_status":
            case "api/v1/offers":
            case "api/v1/test_plans":
                break;
            default:
                return null;
        }
        Object examObj = asMap(data.get("exams")).get(q.getOrDefault("exam_id", ""));
        if (!(examObj instanceof Map)) return failure("Unknown exam id: " + q.get("exam_id"));
        Map<String, Object> exam = asMap(examObj);
        switch (path) {
            case "api/v1/topics": {
                Object topics = asMap(exam.get("topics")).get(q.getOrDefault("l3_id", ""));
                if (topics == null) return failure("No topics for l3 id: " + q.get("l3_id"));
                return ok(topics, "Topics");
            }
            case "api/v1/feature_status": {
                Map<String, Object> status = new LinkedHashMap<>(asMap(exam.get("feature_status")));
                status.putAll(obj("contact"));
                return ok(status, "Feature status");
            }
            case "api/v1/offers":
                return ok(exam.containsKey("offers") ? exam.get("offers") : new ArrayList<>(), "Offers");
            default:
                return ok(exam.containsKey("test_plans") ? exam.get("test_plans") : new ArrayList<>(), "Test plans");
        }
    }

    private static String ok(Object payload, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", Json.write(payload));
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("status", true);
        env.put("msg", msg);
        env.put("result", result);
        return Json.write(env);
    }

    private static String failure(String msg) {
        return "{\"status\":false,\"msg\":" + Json.write(msg) + "}";
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) q.put(URLDecoder.decode(pair, "UTF-8"), "");
            else q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    /** A small JSON reader and writer. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object read() {
            Object v = value();
            skip();
            if (i != s.length()) throw error("trailing text");
            return v;
        }

        private Object value() {
            skip();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (peek('}')) return m;
                do {
                    skip();
                    String key = string();
                    skip();
                    expect(':');
                    m.put(key, value());
                    skip();
                } while (peek(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (peek(']')) return l;
                do {
                    l.add(value());
                    skip();
                } while (peek(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw error("unexpected '" + c + "'");
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private boolean peek(char c) {
            boolean hit = i < s.length() && s.charAt(i) == c;
            if (hit) i++;
            return hit;
        }

        private void expect(char c) {
            if (!peek(c)) throw error("expected '" + c + "'");
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c == '\r') b.append("\\r");
                    else if (c == '\t') b.append("\\t");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
