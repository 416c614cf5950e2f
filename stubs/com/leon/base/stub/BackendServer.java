// Backend stand-in for this build: a loopback JDK HTTP server answering the app's backend paths from backend.json and recording what the app sends.
package com.leon.base.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.base.utils.Const;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class BackendServer {
    /** The data file's content; a test may switch values in it after start. */
    public static JsonObject data;
    /** Every request's parameters by path, in arrival order. */
    public static final Map<String, List<Map<String, String>>> RECORDS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static volatile long adsRemovedUntil;
    private static volatile boolean shielded;
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts afresh (data reloaded, records cleared) on the loopback port (0: a free one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        InputStream in = BackendServer.class.getResourceAsStream("/backend.json");
        data = JsonParser.parseReader(new InputStreamReader(in != null ? in : Files.newInputStream(Paths.get("stubs/backend.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        RECORDS.clear();
        FILES.clear();
        adsRemovedUntil = 0;
        shielded = false;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Map<String, String> p = params(ex);
        RECORDS.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(p);
        JsonObject body = null;
        try {
            if (path.equals(Const.WECHAT_CONFIG)) {
                body = ok(data.get("wechatConfig"));
            } else if (path.equals(Const.APP_INTERFACE)) {
                body = ok(data.get("appInterface"));
            } else if (path.equals(Const.APP_INFO)) {
                body = ok(data.get("appInfo"));
            } else if (path.equals(Const.DICT)) {
                body = ok(data.get("features"));
            } else if (path.equals(Const.SCENE_CONFIG)) {
                body = ok(data.get("sceneConfig"));
            } else if (path.equals(Const.SCENE_PRAISE)) {
                body = ok(data.get("praise"));
            } else if (path.equals(Const.PROXY)) {
                JsonObject product = new JsonObject();
                product.addProperty("apkUrl", base + "/files/app.apk");
                body = ok(product);
            } else if (path.equals(Const.VIP_OVER_TIME)) {
                // 到期状态总是已过期、非会员
                JsonObject vip = new JsonObject();
                vip.addProperty("vip", false);
                vip.addProperty("endTime", "2000-01-01 00:00:00");
                body = ok(vip);
            } else if (path.equals(Const.PROXY2)) {
                if (!data.getAsJsonObject("agreements").has(p.get("agreementType"))) {
                    throw new IllegalArgumentException("no agreement of type " + p.get("agreementType"));
                }
                body = ok(new Gson().toJsonTree(base + "/pages/agreement?type=" + p.get("agreementType")));
            } else if (path.equals(Const.AD_CONFIG)) {
                JsonObject config = data.getAsJsonObject("adConfig").deepCopy();
                if (shielded || System.currentTimeMillis() < adsRemovedUntil) {
                    for (Map.Entry<String, JsonElement> e : config.entrySet()) {
                        if (e.getValue().isJsonObject()) {
                            e.getValue().getAsJsonObject().addProperty("show", false);
                        }
                    }
                }
                body = ok(config);
            } else if (path.equals(Const.SCENE_SAVE)) {
                adsRemovedUntil = System.currentTimeMillis() + data.getAsJsonObject("sceneConfig").get("benefit").getAsLong() * 3600_000L;
                body = ok(null);
            } else if (path.equals(Const.FREE_TIME_ADVERT)) {
                adsRemovedUntil = Math.max(adsRemovedUntil, System.currentTimeMillis()) + data.get("freeTimeMinutes").getAsLong() * 60_000L;
                body = ok(null);
            } else if (path.equals(Const.APP_SHIELD)) {
                JsonArray apps = data.getAsJsonObject("appInterface").getAsJsonArray("shieldApps");
                for (String app : p.getOrDefault("installList", "").split(",")) {
                    shielded |= !app.isEmpty() && apps.contains(new Gson().toJsonTree(app));
                }
                shielded |= data.get("shield").getAsBoolean();
                body = ok(new Gson().toJsonTree(shielded));
            } else if (path.equals(Const.UPLOAD)) {
                String name = p.get("file");
                body = ok(null);
                if (name != null) {
                    JsonObject upload = new JsonObject();
                    upload.addProperty("url", base + "/files/" + name);
                    body = ok(upload);
                }
            } else if (path.equals(Const.FEED_BACK)) {
                body = ok(null);
                body.addProperty("msg", "提交成功");
            } else if (path.equals(Const.SAVE_APP_INFO) || path.equals(Const.VPN) || path.startsWith("/renren-api/api/advert/")) {
                body = ok(null);
            } else if (path.equals(Const.NEWS_LIST)) {
                body = news(base, p);
            } else if (path.startsWith("/pages/")) {
                String title = path.equals("/pages/agreement") ? data.getAsJsonObject("agreements").get(p.get("type")).getAsString() : p.get("title");
                reply(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + data.get("pageText").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] bytes = FILES.containsKey(name) ? FILES.get(name) : name.endsWith(".png") ? PNG : ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
                String type = URLConnection.guessContentTypeFromName(name);
                reply(ex, 200, type != null ? type : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
                return;
            }
        } catch (RuntimeException e) {
            body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("msg", String.valueOf(e));
        }
        if (body == null) {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        body.addProperty("msg", "success");
        if (value != null) {
            body.add("data", value);
        }
        return body;
    }

    /** 按类型分页：第page页，每页page_size条；第i条依次为纯文字、一图、三图 */
    private static JsonObject news(String base, Map<String, String> p) {
        String type = p.get("type");
        JsonArray titles = data.getAsJsonObject("news").getAsJsonArray(type);
        JsonObject body = new JsonObject();
        if (titles == null) {
            body.addProperty("error_code", "10001");
            body.addProperty("reason", "unknown type");
            return body;
        }
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, titles.size()); i++) {
            JsonObject item = new JsonObject();
            String title = titles.get(i).getAsString();
            item.addProperty("title", title);
            item.addProperty("date", data.get("newsDate").getAsString());
            item.addProperty("author_name", data.get("newsAuthor").getAsString());
            item.addProperty("url", base + "/pages/news?title=" + java.net.URLEncoder.encode(title, StandardCharsets.UTF_8));
            String[] keys = i % 3 == 0 ? new String[0] : i % 3 == 1 ? new String[]{"thumbnail_pic_s"} : new String[]{"thumbnail_pic_s", "thumbnail_pic_s02", "thumbnail_pic_s03"};
            for (String key : keys) {
                item.addProperty(key, base + "/files/" + type + "-" + i + "-" + key + ".png");
            }
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("data", list);
        body.addProperty("error_code", "0");
        body.addProperty("reason", "success");
        body.add("result", result);
        return body;
    }

    /** 查询串与请求体（表单、JSON、multipart；上传的文件存下，参数值为文件名）的参数 */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, boundary, start + boundary.length);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    fileName = System.currentTimeMillis() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    FILES.put(fileName, content);
                    p.put(name, fileName);
                } else if (name != null) {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        } else if (type.contains("json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
