// A small replacement for the app's backend (the hosts api.example and backend.example), for runs and tests:
// the JDK's HTTP server on 127.0.0.1. Its data is loaded afresh on every start from /backend/data.json on the class
// path (stubs/backend/data.json) and its placeholder images from /backend/images/; all state stays in memory.
// Replies use the app's model property names as JSON keys; a page holds 10 items and carries an absolute nextPageUrl
// on this server (null on the last page); image urls are absolute on this server too.
// Start: BackendServer.start(port) (0 = a free port), or `java backend.BackendServer PORT`, which prints the base url;
// the app is pointed at it with -Dwallpapers.api=<base url>.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] WALLPAPER_KEYS =
            {"id", "title", "number", "categoryId", "resolution", "size", "likes", "colors", "tags", "isPremium"};

    private final HttpServer server;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> wallpapers = new ArrayList<>();
    /** Sign-in uid -> favourite wallpaper ids, newest first. */
    private final Map<String, List<Integer>> favorites = new HashMap<>();
    /** "profileId:categoryId" pairs. */
    private final Set<String> purchases = new HashSet<>();
    /** Sign-in uid -> stored user; its numeric id is given on first sight. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    /** An answer other than 200, with its message. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port) throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("/backend/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.getAsJsonArray("categories").forEach(c -> categories.add(c.getAsJsonObject()));
        for (JsonElement element : data.getAsJsonArray("wallpapers")) {
            JsonObject wallpaper = element.getAsJsonObject();
            wallpaper.addProperty("size", image(wallpaper.get("image").getAsString() + ".png").length);
            wallpapers.add(wallpaper);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with a fresh copy of the data on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for the wallpapers.api setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", image(path.substring("/images/".length())));
                return;
            }
            Map<String, String> params = params(exchange);
            JsonElement reply;
            if (path.equals("/app/api/categories")) reply = categories(exchange, params);
            else if (path.startsWith("/aiwallpapers/api/myfavorites/")) reply = myFavorites(exchange, params,
                    path.substring("/aiwallpapers/api/myfavorites/".length()));
            else if (path.equals("/aiwallpapers/api/favorites")) reply = toggleFavorite(params);
            else if (path.equals("/aiwallpapers/api/isliked")) reply = isLiked(params);
            else if (path.equals("/api/purchases")) reply = purchase(params);
            else if (path.equals("/aiwallpapers/api/wallpapers")) reply = wallpapers(exchange, params);
            else if (path.equals("/aiwallpapers/api/tags")) reply = related(exchange, params);
            else if (path.equals("/aiwallpapers/api/search")) reply = search(exchange, params);
            else if (path.equals("/aiwallpapers/api/count")) reply = count(params);
            else if (path.equals("/app/api/users")) reply = upsertUser(params);
            else throw new Failure(404, "no such path: " + path);
            sendJson(exchange, 200, reply);
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("error", failure.getMessage());
            sendJson(exchange, failure.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            sendJson(exchange, 500, error);
        }
    }

    // ---- endpoints ----

    /** GET /app/api/categories?profile_id&type&isCollection[&page]: isPurchased is per profile. */
    private JsonObject categories(HttpExchange exchange, Map<String, String> params) {
        String profile = params.getOrDefault("profile_id", "0");
        List<JsonObject> matching = categories.stream()
                .filter(c -> !params.containsKey("type") || c.get("type").getAsString().equals(params.get("type")))
                .filter(c -> !params.containsKey("isCollection")
                        || c.get("isCollection").getAsString().equals(params.get("isCollection")))
                .collect(Collectors.toList());
        return page(exchange, params, matching, c -> {
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "name", "premiumCode", "isPremium"}) out.add(key, c.get(key));
            out.addProperty("image", imageUrl(c.get("image").getAsString()));
            out.addProperty("isPurchased", purchases.contains(profile + ":" + c.get("id").getAsInt()));
            return out;
        });
    }

    /** GET /aiwallpapers/api/myfavorites/{uid}[?page]: newest favourite first. */
    private JsonObject myFavorites(HttpExchange exchange, Map<String, String> params, String uid) {
        List<JsonObject> list = favorites.getOrDefault(uid, Collections.emptyList()).stream()
                .map(this::wallpaper).collect(Collectors.toList());
        return page(exchange, params, list, this::wallpaperView);
    }

    /** POST /aiwallpapers/api/favorites user_id, wallpaper_id: adds or removes the favourite; likes follow. */
    private JsonObject toggleFavorite(Map<String, String> params) {
        List<Integer> list = favorites.computeIfAbsent(required(params, "user_id"), uid -> new ArrayList<>());
        JsonObject wallpaper = wallpaper(number(required(params, "wallpaper_id")));
        Integer id = wallpaper.get("id").getAsInt();
        boolean favorite = !list.remove(id);
        if (favorite) list.add(0, id);
        wallpaper.addProperty("likes", wallpaper.get("likes").getAsInt() + (favorite ? 1 : -1));
        JsonObject out = new JsonObject();
        out.addProperty("favorite", favorite);
        out.add("likes", wallpaper.get("likes"));
        return out;
    }

    /** POST /aiwallpapers/api/isliked user_id, wallpaper_id. */
    private JsonObject isLiked(Map<String, String> params) {
        String uid = required(params, "user_id");
        Integer id = wallpaper(number(required(params, "wallpaper_id"))).get("id").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("liked", favorites.getOrDefault(uid, Collections.emptyList()).contains(id));
        return out;
    }

    /** POST (backend.example) /api/purchases profile_id, category_id: recorded once for a known profile. */
    private JsonObject purchase(Map<String, String> params) {
        int profile = number(required(params, "profile_id"));
        int categoryId = number(required(params, "category_id"));
        if (users.values().stream().noneMatch(u -> u.get("id").getAsInt() == profile)) {
            throw new Failure(404, "no such profile: " + profile);
        }
        if (categories.stream().noneMatch(c -> c.get("id").getAsInt() == categoryId)) {
            throw new Failure(404, "no such category: " + categoryId);
        }
        purchases.add(profile + ":" + categoryId);
        JsonObject out = new JsonObject();
        out.addProperty("ok", true);
        return out;
    }

    /** GET /aiwallpapers/api/wallpapers?category_id&sort&type[&page]: the category is used when above 0. */
    private JsonObject wallpapers(HttpExchange exchange, Map<String, String> params) {
        int categoryId = params.containsKey("category_id") ? number(params.get("category_id")) : 0;
        List<JsonObject> list = ofType(params, w -> categoryId <= 0 || w.get("categoryId").getAsInt() == categoryId);
        return page(exchange, params, sort(list, params), this::wallpaperView);
    }

    /** GET /aiwallpapers/api/tags?user_id&orderBy&tags[&page]: wallpapers sharing a comma-separated tag, newest first. */
    private JsonObject related(HttpExchange exchange, Map<String, String> params) {
        Set<String> wanted = tags(params.getOrDefault("tags", ""));
        List<JsonObject> list = ofType(params, w -> !Collections.disjoint(wanted, tags(text(w, "tags"))));
        list.sort(Comparator.comparing((JsonObject w) -> text(w, "createdAt"))
                .thenComparing(w -> w.get("id").getAsInt()).reversed());
        return page(exchange, params, list, this::wallpaperView);
    }

    /** GET /aiwallpapers/api/search?query&sort&type[&page]: "#rrggbb" matches a colour, other text title, tags or category. */
    private JsonObject search(HttpExchange exchange, Map<String, String> params) {
        String query = params.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        Predicate<JsonObject> match;
        if (query.matches("#[0-9a-f]{6}")) {
            match = w -> {
                for (JsonElement colour : w.getAsJsonArray("colors")) {
                    if (colour.getAsString().equalsIgnoreCase(query)) return true;
                }
                return false;
            };
        } else {
            match = w -> (text(w, "title") + "\n" + text(w, "tags") + "\n" + categoryName(w))
                    .toLowerCase(Locale.ROOT).contains(query);
        }
        return page(exchange, params, sort(ofType(params, match), params), this::wallpaperView);
    }

    /** POST /aiwallpapers/api/count wallpaper_id, column (views | downloads). */
    private JsonObject count(Map<String, String> params) {
        String column = required(params, "column");
        if (!column.equals("views") && !column.equals("downloads")) throw new Failure(400, "no such counter: " + column);
        JsonObject wallpaper = wallpaper(number(required(params, "wallpaper_id")));
        wallpaper.addProperty(column, wallpaper.get(column).getAsInt() + 1);
        JsonObject out = new JsonObject();
        out.addProperty("ok", true);
        return out;
    }

    /** POST /app/api/users userId, name, email, photo, isUpgraded: upsert by uid, a numeric id on first sight. */
    private JsonObject upsertUser(Map<String, String> params) {
        String uid = required(params, "userId");
        JsonObject user = users.get(uid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("userId", uid);
            users.put(uid, user);
        }
        for (String key : new String[]{"name", "email", "photo"}) {
            if (params.containsKey(key) || !user.has(key)) user.addProperty(key, params.getOrDefault(key, ""));
        }
        if (params.containsKey("isUpgraded") || !user.has("isUpgraded")) {
            user.addProperty("isUpgraded", Boolean.parseBoolean(params.get("isUpgraded")));
        }
        return user;
    }

    // ---- helpers ----

    private List<JsonObject> ofType(Map<String, String> params, Predicate<JsonObject> filter) {
        String type = params.get("type");
        return wallpapers.stream().filter(w -> type == null || text(w, "type").equals(type)).filter(filter)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    /** latest | oldest | likes | views | id; anything else is random, kept stable across pages by a seed. */
    private List<JsonObject> sort(List<JsonObject> list, Map<String, String> params) {
        String sort = params.getOrDefault("sort", "random");
        Comparator<JsonObject> byId = Comparator.comparingInt(w -> w.get("id").getAsInt());
        Comparator<JsonObject> byDate = Comparator.comparing((JsonObject w) -> text(w, "createdAt")).thenComparing(byId);
        switch (sort) {
            case "latest": list.sort(byDate.reversed()); break;
            case "oldest": list.sort(byDate); break;
            case "likes":
            case "views": list.sort(Comparator.comparingInt((JsonObject w) -> -w.get(sort).getAsInt()).thenComparing(byId)); break;
            case "id": list.sort(byId); break;
            default:
                if (!params.containsKey("seed")) params.put("seed", String.valueOf(new Random().nextInt(Integer.MAX_VALUE)));
                list.sort(byId);
                Collections.shuffle(list, new Random(number(params.get("seed"))));
        }
        return list;
    }

    /** One page of items; nextPageUrl repeats the request's query with the next page number. */
    private JsonObject page(HttpExchange exchange, Map<String, String> params, List<JsonObject> items,
                            Function<JsonObject, JsonObject> view) {
        int page = params.containsKey("page") ? number(params.get("page")) : 1;
        if (page < 1) throw new Failure(400, "page starts at 1");
        JsonArray data = new JsonArray();
        int from = Math.min((page - 1) * PAGE_SIZE, items.size());
        int to = Math.min(from + PAGE_SIZE, items.size());
        for (JsonObject item : items.subList(from, to)) data.add(view.apply(item));
        JsonObject out = new JsonObject();
        out.add("data", data);
        if (to < items.size()) {
            Map<String, String> next = new LinkedHashMap<>(params);
            next.put("page", String.valueOf(page + 1));
            String query = next.entrySet().stream()
                    .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                            + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                    .collect(Collectors.joining("&"));
            out.addProperty("nextPageUrl", baseUrl() + exchange.getRequestURI().getRawPath() + "?" + query);
        } else {
            out.add("nextPageUrl", JsonNull.INSTANCE);
        }
        return out;
    }

    private JsonObject wallpaperView(JsonObject wallpaper) {
        JsonObject out = new JsonObject();
        for (String key : WALLPAPER_KEYS) out.add(key, wallpaper.get(key));
        out.addProperty("categoryName", categoryName(wallpaper));
        String url = imageUrl(wallpaper.get("image").getAsString());
        out.addProperty("image", url);
        out.addProperty("thumbnail", url);
        out.addProperty("background", url);
        return out;
    }

    private JsonObject wallpaper(int id) {
        return wallpapers.stream().filter(w -> w.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Failure(404, "no such wallpaper: " + id));
    }

    private String categoryName(JsonObject wallpaper) {
        int id = wallpaper.get("categoryId").getAsInt();
        return categories.stream().filter(c -> c.get("id").getAsInt() == id).map(c -> text(c, "name"))
                .findFirst().orElse("");
    }

    private String imageUrl(String name) {
        return baseUrl() + "/images/" + name + ".png";
    }

    private static byte[] image(String fileName) throws IOException {
        if (!fileName.matches("[A-Za-z0-9_-]+\\.png")) throw new Failure(404, "no such image: " + fileName);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/images/" + fileName)) {
            if (in == null) throw new Failure(404, "no such image: " + fileName);
            return in.readAllBytes();
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Set<String> tags(String list) {
        Set<String> set = new HashSet<>();
        for (String tag : list.split(",")) {
            if (!tag.isBlank()) set.add(tag.trim().toLowerCase(Locale.ROOT));
        }
        return set;
    }

    private static String required(Map<String, String> params, String key) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) throw new Failure(400, "missing " + key);
        return value;
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, "not a number: " + value);
        }
    }

    /** The query string and, for a form POST, the body, URL-decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement reply) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
