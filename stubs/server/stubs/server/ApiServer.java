// Stand-in for the app's backend, which can't be had here: a small working replacement of the
// API in ../shared/api.md, listening on 127.0.0.1. Users and cities come from api-seed.json
// (stubs/data); posts, tokens, views and uploads live in memory for the run.
// Start: mvn -q test-compile exec:exec@api -Dnl.port=8088
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ApiServer {

    private static final String API = "/api/reader/v4/";
    private static final Pattern POST_ID = Pattern.compile(API + "posts/(\\d+)/");
    private static final Pattern PROFILE_ID = Pattern.compile(API + "profile/(\\d+)/");
    private static final Pattern UPLOAD = Pattern.compile("/uploads/(\\d+)/.*");

    private final HttpServer mServer;
    private final Map<Integer, JsonObject> mUsers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> mCities = new LinkedHashMap<>();
    private final Map<String, Integer> mTokens = new HashMap<>();
    private final Map<Integer, JsonObject> mPosts = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> mViews = new HashMap<>();
    private final Map<Integer, JsonObject> mAttachments = new HashMap<>();
    private final Map<Integer, byte[]> mUploads = new HashMap<>();
    private final Map<Integer, String> mDeviceIds = new HashMap<>();
    private int mNextId = 1;
    private boolean mDown;

    public ApiServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            mCities.put(city.getAsJsonObject().get("id").getAsInt(), city.getAsJsonObject());
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            copy.addProperty("avatar", "");
            mUsers.put(copy.get("id").getAsInt(), copy);
        }
        // Binds only to the loopback address, so only clients on this machine can reach it, unlike
        // a deployed backend; baseUrl and the next-page links are built on the same address.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 && !args[0].isEmpty() ? Integer.parseInt(args[0]) : 8088);
        server.start();
        System.out.println("Stand-in API at " + server.baseUrl());
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The base URL the app is pointed at, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** While down, every call is answered 503, as a server under maintenance would. */
    public synchronized void setDown(boolean down) {
        mDown = down;
    }

    /** The device id last sent by the user with this user id, or null. */
    public synchronized String deviceIdOf(String userId) {
        return mDeviceIds.get(userByUserId(userId).get("id").getAsInt());
    }

    // ---- dispatch

    private static class HttpError extends Exception {
        final int mCode;
        final JsonObject mBody = new JsonObject();

        HttpError(int code, String key, String message) {
            super(message);
            mCode = code;
            if (key.equals("detail")) {
                mBody.addProperty(key, message);
            } else {
                JsonArray messages = new JsonArray();
                messages.add(message);
                mBody.add(key, messages);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            if (mDown) throw new HttpError(503, "detail", "Service unavailable.");
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            Matcher upload = UPLOAD.matcher(path);
            if (method.equals("GET") && upload.matches()) {
                serveUpload(exchange, Integer.parseInt(upload.group(1)));
                return;
            }
            if (method.equals("POST") && path.equals(API + "login/")) {
                send(exchange, 200, login(json(body)));
                return;
            }
            JsonObject user = authorize(exchange);
            Matcher postId = POST_ID.matcher(path);
            Matcher profileId = PROFILE_ID.matcher(path);
            String route = method + " " + path;
            if (route.equals("GET " + API + "posts/")) {
                send(exchange, 200, feed(exchange, user, query));
            } else if (route.equals("GET " + API + "posts/my/")) {
                send(exchange, 200, outbox(exchange, user, query));
            } else if (route.equals("GET " + API + "posts/downline/")) {
                send(exchange, 200, downline(exchange, user, query));
            } else if (route.equals("POST " + API + "posts/mark-viewed/")) {
                for (JsonElement id : json(body).getAsJsonArray("posts")) {
                    mViews.computeIfAbsent(id.getAsInt(), key -> new HashSet<>()).add(id(user));
                }
                send(exchange, 200, new JsonObject());
            } else if (route.equals("POST " + API + "posts/")) {
                JsonObject post = new JsonObject();
                post.addProperty("id", mNextId++);
                post.addProperty("owner_id", id(user));
                post.addProperty("date_pub_timestamp", System.currentTimeMillis() / 1000);
                fill(post, json(body), user);
                mPosts.put(post.get("id").getAsInt(), post);
                send(exchange, 201, detailed(post, user));
            } else if (postId.matches()) {
                JsonObject post = mPosts.get(Integer.parseInt(postId.group(1)));
                if (post == null) throw new HttpError(404, "detail", "Not found.");
                if (method.equals("GET")) {
                    send(exchange, 200, detailed(post, user));
                    return;
                }
                if (post.get("owner_id").getAsInt() != id(user)) {
                    throw new HttpError(403, "detail", "You do not have permission to perform this action.");
                }
                if (method.equals("PUT")) {
                    fill(post, json(body), user);
                    send(exchange, 200, detailed(post, user));
                } else if (method.equals("DELETE")) {
                    mPosts.remove(post.get("id").getAsInt());
                    send(exchange, 204, null);
                } else {
                    throw new HttpError(405, "detail", "Method not allowed.");
                }
            } else if (route.equals("POST " + API + "create-attachment/")) {
                Part file = multipart(exchange, body).get("file");
                if (file == null || file.mFileName == null) throw new HttpError(400, "file", "No file was submitted.");
                send(exchange, 201, attachment(file));
            } else if (route.equals("GET " + API + "current-profile/")) {
                send(exchange, 200, profile(user));
            } else if (route.equals("PATCH " + API + "current-profile/")) {
                send(exchange, 200, editProfile(exchange, user, body));
            } else if (method.equals("GET") && profileId.matches()) {
                JsonObject other = mUsers.get(Integer.parseInt(profileId.group(1)));
                if (other == null) throw new HttpError(404, "detail", "Not found.");
                send(exchange, 200, profile(other));
            } else if (route.equals("GET " + API + "cities/")) {
                String q = query.getOrDefault("q", "").toLowerCase();
                JsonArray cities = new JsonArray();
                for (JsonObject city : mCities.values()) {
                    if (city.get("title").getAsString().toLowerCase().contains(q)) cities.add(city);
                }
                send(exchange, 200, cities);
            } else {
                throw new HttpError(404, "detail", "Not found.");
            }
        } catch (HttpError e) {
            send(exchange, e.mCode, e.mBody);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, null);
        }
    }

    // ---- auth

    private JsonObject login(JsonObject request) throws HttpError {
        for (String field : new String[]{"manager_id", "password"}) {
            if (!request.has(field) || request.get(field).isJsonNull() || request.get(field).getAsString().isEmpty()) {
                throw new HttpError(400, field, "This field is required.");
            }
        }
        JsonObject user = userByUserId(request.get("manager_id").getAsString());
        if (user == null || !user.get("password").getAsString().equals(request.get("password").getAsString())) {
            throw new HttpError(400, "non_field_errors", "Unable to log in with provided credentials.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, id(user));
        JsonObject response = new JsonObject();
        response.addProperty("token", token);
        return response;
    }

    private JsonObject authorize(HttpExchange exchange) throws HttpError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Token ")) {
            throw new HttpError(401, "detail", "Authentication credentials were not provided.");
        }
        Integer userId = mTokens.get(header.substring("Token ".length()));
        if (userId == null) throw new HttpError(401, "detail", "Invalid token.");
        return mUsers.get(userId);
    }

    private JsonObject userByUserId(String userId) {
        for (JsonObject user : mUsers.values()) {
            if (user.get("user_id").getAsString().equals(userId)) return user;
        }
        return null;
    }

    private static int id(JsonObject object) {
        return object.get("id").getAsInt();
    }

    // ---- feeds

    private JsonObject feed(HttpExchange exchange, JsonObject user, Map<String, String> query) throws HttpError {
        String type = query.get("type");
        String owner = query.get("owner");
        return page(exchange, user, query, post -> (type == null || type.equals(post.get("type").getAsString()))
                && (owner == null || owner.equals(post.get("owner_id").getAsString())));
    }

    private JsonObject outbox(HttpExchange exchange, JsonObject user, Map<String, String> query) throws HttpError {
        String type = query.get("type");
        long start = day(query.get("start"), 0);
        long end = day(query.get("end"), 24 * 60 * 60);
        return page(exchange, user, query, post -> post.get("owner_id").getAsInt() == id(user)
                && (type == null || type.equals(post.get("type").getAsString()))
                && post.get("date_pub_timestamp").getAsLong() >= start
                && post.get("date_pub_timestamp").getAsLong() < end);
    }

    private JsonObject downline(HttpExchange exchange, JsonObject user, Map<String, String> query) throws HttpError {
        String managerId = query.get("manager_id");
        Set<Integer> cityIds = query.containsKey("city_id")
                ? Arrays.stream(query.get("city_id").split(",")).map(Integer::valueOf).collect(Collectors.toSet())
                : null;
        return page(exchange, user, query, post -> {
            JsonObject owner = mUsers.get(post.get("owner_id").getAsInt());
            if (!isBelow(owner, id(user)) || !owner.get("show_my_posts_to_upline").getAsBoolean()) return false;
            if (managerId != null && !managerId.equals(owner.get("user_id").getAsString())) return false;
            if (cityIds == null) return true;
            for (JsonElement city : owner.getAsJsonArray("cities")) {
                if (cityIds.contains(city.getAsInt())) return true;
            }
            return false;
        });
    }

    private boolean isBelow(JsonObject owner, int uplineId) {
        for (JsonElement up = owner.get("upline"); up != null && !up.isJsonNull(); up = mUsers.get(up.getAsInt()).get("upline")) {
            if (up.getAsInt() == uplineId) return true;
        }
        return false;
    }

    private long day(String date, long offsetSeconds) throws HttpError {
        if (date == null) return offsetSeconds == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        try {
            return new SimpleDateFormat("dd-MM-yyyy").parse(date).getTime() / 1000 + offsetSeconds;
        } catch (ParseException e) {
            throw new HttpError(400, "detail", "Dates are dd-MM-yyyy.");
        }
    }

    private interface PostFilter {
        boolean test(JsonObject post);
    }

    /** Newest first, pages counted from 1. */
    private JsonObject page(HttpExchange exchange, JsonObject user, Map<String, String> query, PostFilter filter) {
        List<JsonObject> posts = mPosts.values().stream().filter(filter::test).collect(Collectors.toList());
        posts.sort((a, b) -> b.get("date_pub_timestamp").getAsLong() != a.get("date_pub_timestamp").getAsLong()
                ? Long.compare(b.get("date_pub_timestamp").getAsLong(), a.get("date_pub_timestamp").getAsLong())
                : Integer.compare(id(b), id(a)));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("page_size", "10"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(posts.size(), page * size); i++) {
            results.add(post(posts.get(i), user));
        }
        JsonObject response = new JsonObject();
        response.add("results", results);
        if (page * size < posts.size()) {
            String uri = exchange.getRequestURI().toString().replaceAll("([?&])page=\\d+", "$1page=" + (page + 1));
            response.addProperty("next", "http://127.0.0.1:" + mServer.getAddress().getPort() + uri);
        } else {
            response.add("next", JsonNull.INSTANCE);
        }
        return response;
    }

    // ---- posts

    private static final String[] AUDIENCE = {"quals", "period", "priv_pv_gte", "priv_pv_lte", "group_pv_gte",
            "group_pv_lte", "firstline", "branches", "exclude_branches", "active"};

    private void fill(JsonObject post, JsonObject request, JsonObject user) throws HttpError {
        String type = request.has("type") && !request.get("type").isJsonNull() ? request.get("type").getAsString() : "";
        String flag = type.equals("global") ? "can_add_company_post" : type.equals("leader") ? "can_add_leader_post" : null;
        if (flag == null) throw new HttpError(400, "type", "Type is leader or global.");
        if (!user.get(flag).getAsBoolean()) {
            throw new HttpError(403, "detail", "You do not have permission to perform this action.");
        }
        post.addProperty("type", type);
        for (String field : new String[]{"title", "text", "short"}) {
            post.addProperty(field, request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString() : "");
        }
        for (String field : AUDIENCE) {
            post.add(field, request.has(field) ? request.get(field) : JsonNull.INSTANCE);
        }
        JsonArray cities = new JsonArray();
        for (JsonElement id : array(request, "cities")) {
            JsonObject city = mCities.get(id.getAsInt());
            if (city == null) throw new HttpError(400, "cities", "Unknown city " + id);
            cities.add(city);
        }
        post.add("cities", cities);
        JsonArray attachments = new JsonArray();
        for (JsonElement id : array(request, "attachments")) {
            JsonObject attachment = mAttachments.get(id.getAsInt());
            if (attachment == null) throw new HttpError(400, "attachments", "Unknown attachment " + id);
            attachments.add(attachment);
        }
        post.add("attachments", attachments);
        if (request.has("original_post") && !request.get("original_post").isJsonNull()) {
            if (!mPosts.containsKey(request.get("original_post").getAsInt())) {
                throw new HttpError(400, "original_post", "Unknown post.");
            }
            post.add("original_post", request.get("original_post"));
        }
    }

    private static JsonArray array(JsonObject request, String field) {
        return request.has(field) && request.get(field).isJsonArray() ? request.getAsJsonArray(field) : new JsonArray();
    }

    private JsonObject post(JsonObject post, JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "type", "title", "text", "short", "date_pub_timestamp", "attachments"}) {
            out.add(field, post.get(field));
        }
        JsonObject owner = mUsers.get(post.get("owner_id").getAsInt());
        JsonObject ownerOut = new JsonObject();
        for (String field : new String[]{"id", "user_id", "name", "avatar", "is_company"}) {
            ownerOut.add(field, owner.get(field));
        }
        out.add("owner", ownerOut);
        out.add("tags", new JsonArray());
        Set<Integer> views = mViews.getOrDefault(id(post), new HashSet<>());
        out.addProperty("is_editable", id(owner) == id(user));
        out.addProperty("is_viewed", views.contains(id(user)));
        out.addProperty("view_count", views.size());
        JsonObject original = post.has("original_post") ? mPosts.get(post.get("original_post").getAsInt()) : null;
        out.add("original_post", original != null ? post(original, user) : JsonNull.INSTANCE);
        return out;
    }

    private JsonObject detailed(JsonObject post, JsonObject user) {
        JsonObject out = post(post, user);
        for (String field : AUDIENCE) {
            if (!field.equals("active")) out.add(field, post.get(field).isJsonNull() && !field.contains("_pv_") ? empty(field) : post.get(field));
        }
        out.add("cities", post.get("cities"));
        return out;
    }

    private static JsonElement empty(String field) {
        if (field.equals("period")) return new JsonPrimitive("current");
        if (field.equals("firstline")) return new JsonPrimitive(false);
        return new JsonArray();
    }

    // ---- profiles

    private JsonObject profile(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "is_company", "user_id", "name", "about", "avatar",
                "show_my_posts_to_upline", "can_add_company_post", "can_add_leader_post"}) {
            out.add(field, user.get(field));
        }
        JsonArray cities = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("cities")) {
            cities.add(mCities.get(id.getAsInt()));
        }
        out.add("cities", cities);
        return out;
    }

    private JsonObject editProfile(HttpExchange exchange, JsonObject user, byte[] body) throws HttpError {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Part avatar = multipart(exchange, body).get("avatar");
            if (avatar == null) throw new HttpError(400, "avatar", "No avatar was submitted.");
            user.addProperty("avatar", avatar.mFileName == null || avatar.mData.length == 0
                    ? "" : attachment(avatar).get("file").getAsString());
            JsonObject response = new JsonObject();
            response.add("avatar", user.get("avatar"));
            return response;
        }
        JsonObject request = json(body);
        if (request.has("about")) user.add("about", request.get("about"));
        if (request.has("show_my_posts_to_upline")) user.add("show_my_posts_to_upline", request.get("show_my_posts_to_upline"));
        if (request.has("cities")) {
            for (JsonElement id : request.getAsJsonArray("cities")) {
                if (!mCities.containsKey(id.getAsInt())) throw new HttpError(400, "cities", "Unknown city " + id);
            }
            user.add("cities", request.get("cities"));
        }
        if (request.has("device_id")) mDeviceIds.put(id(user), request.get("device_id").getAsString());
        return profile(user);
    }

    // ---- uploads

    private static class Part {
        String mFileName;
        byte[] mData;
    }

    private JsonObject attachment(Part file) {
        int id = mNextId++;
        String type = URLConnection.guessContentTypeFromName(file.mFileName);
        if (type == null) type = file.mFileName.endsWith(".m4a") ? "audio/mp4" : "application/octet-stream";
        String url = baseUrl() + "uploads/" + id + "/" + file.mFileName.replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id);
        attachment.addProperty("content_type", type);
        attachment.addProperty("file", url);
        attachment.addProperty("preview", type.startsWith("image/") ? url : "");
        attachment.addProperty("original_filename", file.mFileName);
        mAttachments.put(id, attachment);
        mUploads.put(id, file.mData);
        return attachment;
    }

    private void serveUpload(HttpExchange exchange, int id) throws IOException {
        byte[] data = mUploads.get(id);
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", mAttachments.get(id).get("content_type").getAsString());
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, Part> multipart(HttpExchange exchange, byte[] body) throws HttpError {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundaryMatcher.find()) throw new HttpError(400, "detail", "Expected a multipart body.");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + boundaryMatcher.group(1);
        Map<String, Part> parts = new HashMap<>();
        for (String chunk : text.split(Pattern.quote(boundary))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = chunk.substring(0, headerEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Part part = new Part();
            part.mFileName = fileName.find() ? new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
            String data = chunk.substring(headerEnd + 4, chunk.length() - (chunk.endsWith("\r\n") ? 2 : 0));
            part.mData = data.getBytes(StandardCharsets.ISO_8859_1);
            parts.put(name.group(1), part);
        }
        return parts;
    }

    // ---- plumbing

    private static JsonObject json(byte[] body) throws HttpError {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "detail", "Expected a JSON object.");
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
            return;
        }
        byte[] bytes = new GsonBuilder().serializeNulls().create().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
