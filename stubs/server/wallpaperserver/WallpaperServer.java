// Stand-in for the app's online wallpaper server, used for local runs and tests only.
// It serves GET /get_category_details from catalogue.json and the picture files from
// the catalogue folder's upload/ and images/ directories.
package wallpaperserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WallpaperServer {

    private static final Pattern CONDITION =
            Pattern.compile("\\bAND\\s+g\\.(\\w+)\\s*=\\s*'([^']*)'", Pattern.CASE_INSENSITIVE);
    private static final Pattern ORDER = Pattern.compile(
            "ORDER\\s+BY\\s+(?:(RAND\\(\\))|g\\.(\\w+)(?:\\s+(ASC|DESC))?)", Pattern.CASE_INSENSITIVE);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static HttpServer start(int port, File folder) throws IOException {
        File root = folder.getCanonicalFile();
        List<JsonObject> catalogue = new ArrayList<>();
        Set<String> fields = new HashSet<>();
        try (Reader in = Files.newBufferedReader(new File(root, "catalogue.json").toPath(), StandardCharsets.UTF_8)) {
            for (JsonElement e : GSON.fromJson(in, JsonArray.class)) {
                catalogue.add(e.getAsJsonObject());
                fields.addAll(e.getAsJsonObject().keySet());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/get_category_details", ex -> handle(ex, () -> details(ex, catalogue, fields)));
        server.createContext("/upload/", ex -> handle(ex, () -> file(ex, new File(root, "upload"), "/upload/")));
        server.createContext("/images/", ex -> handle(ex, () -> file(ex, new File(root, "images"), "/images/")));
        server.createContext("/", ex -> handle(ex, () -> error(ex, 404, "not found")));
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "wallpaper-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: WallpaperServer <port> <catalogue folder>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("http://localhost:" + server.getAddress().getPort());
    }

    private interface Action {
        void run() throws IOException;
    }

    private static void handle(HttpExchange ex, Action action) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                error(ex, 405, "only GET is supported");
            } else {
                action.run();
            }
        } catch (RuntimeException e) {
            error(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void details(HttpExchange ex, List<JsonObject> catalogue, Set<String> fields) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            int page = number(q, "page", 1);
            int count = number(q, "count", 10);
            String id = q.getOrDefault("id", "");
            List<JsonObject> items = new ArrayList<>(catalogue);
            items.removeIf(item -> !id.isEmpty() && !id.equals(text(item.get("category_id"))));
            String filter = conditions(q.getOrDefault("filter", ""), items, fields).trim();
            if (!filter.isEmpty()) {
                throw new IllegalArgumentException("unsupported filter: " + filter);
            }
            String order = conditions(q.getOrDefault("order", ""), items, fields).trim();
            Matcher m = ORDER.matcher(order);
            if (m.matches() && m.group(1) != null) {
                Collections.shuffle(items);
            } else if (m.matches()) {
                String field = known(m.group(2), fields);
                Comparator<JsonObject> cmp = (a, b) -> compare(a.get(field), b.get(field));
                items.sort("DESC".equalsIgnoreCase(m.group(3)) ? cmp.reversed() : cmp);
            } else if (!order.isEmpty()) {
                throw new IllegalArgumentException("unsupported order: " + order);
            }
            String host = ex.getRequestHeaders().containsKey("Host") ? ex.getRequestHeaders().getFirst("Host")
                    : "localhost:" + ex.getLocalAddress().getPort();
            JsonArray posts = new JsonArray();
            long end = Math.min(items.size(), (long) page * count);
            for (long i = (long) (page - 1) * count; i < end; i++) {
                JsonObject post = items.get((int) i).deepCopy();
                String url = text(post.get("image_url"));
                if ("url".equals(text(post.get("type"))) && !url.matches("(?i)https?://.*")) {
                    post.addProperty("image_url", "http://" + host + "/" + url.replaceFirst("^/+", ""));
                }
                posts.add(post);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "ok");
            answer.addProperty("count", posts.size());
            answer.addProperty("count_total", items.size());
            answer.addProperty("pages", (items.size() + count - 1) / count);
            answer.add("posts", posts);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) { // bad parameters, unknown fields, unsupported SQL
            error(ex, 400, e.getMessage());
        }
    }

    /** Keeps the items matching every "AND g.field = 'value'" in text; returns the rest of the text. */
    private static String conditions(String text, List<JsonObject> items, Set<String> fields) {
        Matcher m = CONDITION.matcher(text);
        while (m.find()) {
            String field = known(m.group(1), fields);
            String value = m.group(2);
            items.removeIf(item -> !value.equals(text(item.get(field))));
        }
        return m.replaceAll(" ");
    }

    /** Checks that the catalogue has the field; g.id is the server's row id, kept as image_id. */
    private static String known(String field, Set<String> fields) {
        if ("id".equals(field) && !fields.contains(field)) {
            return "image_id";
        }
        if (!fields.contains(field)) {
            throw new IllegalArgumentException("unknown field: g." + field);
        }
        return field;
    }

    private static int compare(JsonElement a, JsonElement b) {
        boolean na = a instanceof JsonPrimitive && ((JsonPrimitive) a).isNumber();
        boolean nb = b instanceof JsonPrimitive && ((JsonPrimitive) b).isNumber();
        if (na && nb) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return text(a).compareTo(text(b));
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(Map<String, String> q, String name, int fallback) {
        String v = q.getOrDefault(name, "").trim();
        if (!v.isEmpty() && !v.matches("\\d{1,9}") || v.matches("0+")) {
            throw new IllegalArgumentException(name + " must be a whole number from 1 to 999999999: " + v);
        }
        return v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int eq = part.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            q.put(name, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static void file(HttpExchange ex, File dir, String prefix) throws IOException {
        String name = ex.getRequestURI().getPath().substring(prefix.length());
        File base = dir.getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!target.equals(base) && !target.getPath().startsWith(base.getPath() + File.separator)) {
            error(ex, 403, "path leaves the folder");
        } else if (!target.isFile()) {
            error(ex, 404, "no such file: " + prefix + name);
        } else {
            String lower = target.getName().toLowerCase();
            String type = lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                    : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(target.toPath()));
        }
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
