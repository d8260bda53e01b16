// Stand-in for the unavailable backend server: answers the app's API on 127.0.0.1, data in memory and in stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Paths are the CommonService method names (POST, JSON body; checkUpdate and queryImSig are GET), plus
 * GET files/NAME (uploads), GET update/NAME (the update file), GET|POST contract/SHOPID (contract page, POST signs)
 * and POST admin/review {shopId, result: pass|free|refuse|sign, fee, msg, step, messages}.
 * Settings: ssm.standin.data (data folder), ssm.standin.update (path of an update file: needUpdate "Y" when set),
 * ssm.standin.version, ssm.standin.force ("Y" forces the update).
 */
public class StandInServer implements HttpHandler {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Path files = Files.createTempDirectory("standin-files");
    private final Path data = Paths.get(System.getProperty("ssm.standin.data", "stubs/server/data"));
    private final Map<String, String> codes = new HashMap<>();       // phone -> SMS code
    private final Map<String, JsonObject> users = new HashMap<>();   // phone -> user
    private final Map<String, String> tokens = new HashMap<>();      // access token -> phone
    private final Map<String, JsonObject> shops = new HashMap<>();   // shopId -> shop
    private int nextId = 1000;

    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastSmsCode(String phone) {
        return codes.get(digits(phone));
    }

    public synchronized JsonObject user(String phone) {
        return users.get(digits(phone));
    }

    public synchronized JsonObject shop(String shopId) {
        return shops.get(shopId);
    }

    /** What a reviewer does: result pass (fee in cents), free, refuse (msg, step to redo), sign; messages adds to the count. */
    public synchronized void review(JsonObject b) {
        JsonObject shop = shops.get(s(b, "shopId"));
        if (shop == null) throw new Fail("1", "店铺不存在");
        switch (s(b, "result")) {
            case "pass": shop.addProperty("reviewStatus", 1); shop.addProperty("fee", b.get("fee").getAsInt()); break;
            case "free": shop.addProperty("reviewStatus", 1); shop.addProperty("fee", 0); break;
            case "refuse":
                shop.addProperty("reviewStatus", 2);
                shop.addProperty("reviewMsg", s(b, "msg"));
                shop.addProperty("step", b.has("step") ? b.get("step").getAsInt() : 0);
                break;
            case "sign": shop.addProperty("reviewStatus", 3); break;
        }
        if (b.has("messages")) shop.addProperty("msgCount", shop.get("msgCount").getAsInt() + b.get("messages").getAsInt());
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] in = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("files/")) {
                send(ex, "image/jpeg", Files.readAllBytes(files.resolve(Paths.get(path.substring(6)).getFileName())));
            } else if (path.startsWith("update/")) {
                send(ex, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(System.getProperty("ssm.standin.update"))));
            } else if (path.startsWith("contract/")) {
                send(ex, "text/html; charset=utf-8", contract(path.substring(9), ex.getRequestMethod().equals("POST")).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("checkUpdate") || path.equals("queryImSig")) {
                JsonObject o = new JsonObject();
                o.addProperty("code", "0000");
                o.addProperty("message", "成功");
                o.add("data", path.equals("checkUpdate") ? update() : GSON.toJsonTree(token()));
                send(ex, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("admin/review")) {
                review(json(in));
                envelope(ex, "0", "成功", GSON.toJsonTree("成功"));
            } else {
                envelope(ex, "0", "成功", GSON.toJsonTree(call(path, in, ex)));
            }
        } catch (RuntimeException e) {
            envelope(ex, e instanceof Fail ? ((Fail) e).code : "500", String.valueOf(e.getMessage()), null);
        }
    }

    private Object call(String path, byte[] in, HttpExchange ex) throws IOException {
        JsonObject b = path.startsWith("upload") ? null : json(in);
        switch (path) {
            case "sendSms": issue(s(b, "mobile")); return map("info", "发送成功", "status", "1");
            case "smsAuthCodeSend": issue(s(b, "phone")); return "发送成功";
            case "register": {
                String phone = digits(s(b, "username"));
                if (users.containsKey(phone)) throw new Fail("1", "该手机号已注册");
                checkCode(phone, s(b, "verifyCode"));
                JsonObject u = new JsonObject();
                u.addProperty("userId", String.valueOf(nextId++));
                u.addProperty("phone", phone);
                u.addProperty("password", s(b, "password"));
                u.addProperty("shopId", "");
                users.put(phone, u);
                return login(u);
            }
            case "resetPassword": {
                JsonObject u = registered(s(b, "username"));
                checkCode(s(u, "phone"), s(b, "code"));
                u.addProperty("password", s(b, "password"));
                return "密码已重置";
            }
            case "login": {
                JsonObject u = registered(s(b, "username"));
                if (!s(b, "code").isEmpty()) checkCode(s(u, "phone"), s(b, "code"));
                else if (!s(u, "password").equals(s(b, "password"))) throw new Fail("1", "密码错误");
                return login(u);
            }
        }
        JsonObject u = users.get(tokens.get(ex.getRequestHeaders().getFirst("Authorization")));
        if (u == null) throw new Fail("401", "登录已失效，请重新登录");
        switch (path) {
            case "brandList": return read("brands.json");
            case "categoryList": {
                JsonElement list = read("categories.json").getAsJsonObject().get(s(b, "categoryType"));
                return list == null ? new JsonArray() : list;
            }
            case "bankList": {
                JsonArray all = read("banks.json").getAsJsonArray(), page = new JsonArray();
                int size = b.get("pageSize").getAsInt();
                for (int i = b.get("pageNo").getAsInt() * size; i < all.size() && page.size() < size; i++) page.add(all.get(i));
                JsonObject o = new JsonObject();
                o.add("list", page);
                o.addProperty("total", all.size());
                return o;
            }
            case "getAreaList": {
                JsonElement list = read("areas.json").getAsJsonObject().get(s(b, "areaCode"));
                return list == null ? new JsonArray() : list;
            }
            case "location":
                for (Map.Entry<String, JsonElement> level : read("areas.json").getAsJsonObject().entrySet())
                    for (JsonElement area : level.getValue().getAsJsonArray())
                        if (s(area.getAsJsonObject(), "code").equals(s(b, "code"))) return s(area.getAsJsonObject(), "name");
                throw new Fail("1", "未找到该地区");
            case "uploadFile": return upload(in, ex).get(0);
            case "uploadFiles": return upload(in, ex);
            case "firstCommit":
            case "firstEdit": {
                JsonObject shop = shops.get(s(u, "shopId"));
                if (shop == null) {
                    shop = new JsonObject();
                    shop.addProperty("shopId", String.valueOf(nextId++));
                    shop.addProperty("userId", s(u, "userId"));
                    shop.addProperty("fee", 0);
                    shop.add("reviewMsg", null);
                    shop.addProperty("msgCount", 0);
                    shops.put(s(shop, "shopId"), shop);
                    u.addProperty("shopId", s(shop, "shopId"));
                }
                b.addProperty("shopId", s(shop, "shopId"));
                return commit(shop, 1, b);
            }
            case "secondCommit": return commit(shop(b, u), 2, b);
            case "thirdCommit": checkCode(s(b, "bankPhone"), s(b, "checkCode")); return commit(shop(b, u), 3, b);
            case "fourthCommit": return commit(shop(b, u), 4, b);
            case "shopDetail": return GSON.toJson(detail(shop(b, u)));
            case "accessShopBackDetail": return detail(shop(b, u));
            case "shopCheck": {
                JsonObject shop = shops.get(s(u, "shopId"));
                JsonObject o = new JsonObject();
                o.addProperty("userId", Integer.parseInt(s(u, "userId")));
                o.addProperty("shopId", shop == null ? null : s(shop, "shopId"));
                for (String k : new String[]{"reviewStatus", "step", "fee", "reviewMsg"}) o.add(k, shop == null ? null : shop.get(k));
                if (shop == null) {
                    o.addProperty("reviewStatus", -1);
                    o.addProperty("step", 0);
                    o.addProperty("fee", 0);
                }
                return o;
            }
            case "pingPay": {
                shop(b, u);
                JsonObject charge = new JsonObject();
                charge.addProperty("id", "ch_" + token());
                charge.addProperty("object", "charge");
                charge.addProperty("livemode", false);
                charge.addProperty("paid", false);
                charge.addProperty("channel", s(b, "channel"));
                charge.addProperty("order_no", s(b, "shopId"));
                charge.addProperty("amount", Integer.parseInt(s(b, "amount")));
                charge.addProperty("currency", "cny");
                charge.addProperty("subject", "开店费用");
                charge.addProperty("created", System.currentTimeMillis() / 1000);
                return charge.toString();
            }
            case "previewContract": return url() + "contract/" + s(shop(b, u), "shopId");
            case "signContract": return map("shortUrl", url() + "contract/" + s(shop(b, u), "shopId"));
            case "getCheYunSms": issue(s(b, "phone")); return map("message", "验证码已发送");
            case "getHomeMsgSize": return shop(b, u).get("msgCount").getAsString();
        }
        throw new Fail("404", "未知接口 " + path);
    }

    private Object login(JsonObject u) {
        String token = token();
        tokens.put(token, s(u, "phone"));
        return map("accessToken", token, "tokenType", "bearer", "refreshToken", token(), "expiresIn", "7200", "scope", "all",
                "userId", s(u, "userId"), "account", s(u, "phone"), "phone", s(u, "phone"), "shopId", s(u, "shopId"));
    }

    private JsonObject registered(String phone) {
        JsonObject u = users.get(digits(phone));
        if (u == null) throw new Fail("1", "该手机号未注册");
        return u;
    }

    private JsonObject shop(JsonObject b, JsonObject u) {
        JsonObject shop = shops.get(s(b, "shopId"));
        if (shop == null || !s(shop, "userId").equals(s(u, "userId"))) throw new Fail("1", "店铺不存在");
        return shop;
    }

    /** Stores a step as submitted; the fourth step (or a resubmitted account step) sends the shop to review. */
    private Object commit(JsonObject shop, int step, JsonObject b) {
        boolean accountRedo = step == 3 && shop.get("reviewStatus").getAsInt() == 2 && shop.get("step").getAsInt() == 2;
        shop.add("step" + step, b);
        shop.addProperty("step", step);
        shop.addProperty("reviewStatus", step == 4 || accountRedo ? 0 : -1);
        return map("shopId", s(shop, "shopId"), "step", step);
    }

    /** The stored steps, their yyyy-MM-dd dates answered as epoch milliseconds, as the app reads them back. */
    private JsonObject detail(JsonObject shop) {
        JsonObject o = new JsonObject();
        String[] names = {"One", "Two", "Three", "Four"};
        for (int i = 0; i < 4; i++) {
            JsonObject step = shop.has("step" + (i + 1)) ? shop.getAsJsonObject("step" + (i + 1)).deepCopy() : null;
            if (step != null) for (Map.Entry<String, JsonElement> e : step.entrySet()) {
                String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (v.matches("\\d{4}-\\d{2}-\\d{2}")) e.setValue(new JsonPrimitive(String.valueOf(date(v))));
            }
            o.add("respAccessStep" + names[i] + "DTO", step);
        }
        return o;
    }

    private static long date(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(ymd).getTime();
        } catch (ParseException e) {
            throw new Fail("1", "日期格式错误");
        }
    }

    private String contract(String shopId, boolean sign) {
        JsonObject shop = shops.get(shopId);
        if (shop == null) throw new Fail("1", "店铺不存在");
        if (sign) shop.addProperty("reviewStatus", 4);
        JsonObject first = shop.has("step1") ? shop.getAsJsonObject("step1") : new JsonObject();
        return "<html><head><meta charset=\"utf-8\"><title>入驻合同</title></head><body><h3>商户入驻合同</h3><p>商户："
                + s(first, "merchantName") + "（店铺编号 " + shopId + "）</p>"
                + (sign ? "<p>合同已签署</p>" : "<form method=\"post\"><button type=\"submit\">签署合同</button></form>") + "</body></html>";
    }

    private JsonElement update() {
        String file = System.getProperty("ssm.standin.update");
        String name = file == null ? "" : Paths.get(file).getFileName().toString();
        JsonObject o = new JsonObject();
        o.addProperty("needUpdate", file == null ? "N" : "Y");
        o.addProperty("version", System.getProperty("ssm.standin.version", "1.0.0"));
        o.addProperty("forceFlag", System.getProperty("ssm.standin.force", "N"));
        o.addProperty("updateInfo", file == null ? "已是最新版本" : "发现新版本");
        o.addProperty("fileName", name);
        o.addProperty("updateFileUrl", file == null ? "" : url() + "update/" + name);
        return o;
    }

    /** Stores each multipart file part in the temp folder and answers the URLs that serve them. */
    private JsonArray upload(byte[] in, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        JsonArray urls = new JsonArray();
        for (String part : new String(in, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), fn = part.indexOf("filename=\"");
            if (head < 0 || fn < 0 || fn > head) continue;
            String original = part.substring(fn + 10, part.indexOf('"', fn + 10));
            String name = UUID.randomUUID() + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
            Files.write(files.resolve(name), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            urls.add(url() + "files/" + name);
        }
        if (urls.size() == 0) throw new Fail("1", "没有上传文件");
        return urls;
    }

    private void issue(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(digits(phone), code);
        System.out.println("[stand-in] SMS code for " + digits(phone) + ": " + code);
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(digits(phone)))) throw new Fail("1", "验证码错误");
        codes.remove(digits(phone));
    }

    private JsonElement read(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8));
    }

    private String token() {
        return new java.math.BigInteger(128, random).toString(16);
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject json(byte[] in) {
        JsonElement e = new JsonParser().parse(new String(in, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void envelope(HttpExchange ex, String code, String msg, JsonElement body) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("respCode", code);
        o.addProperty("respMsg", msg);
        o.add("respBody", body);
        send(ex, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
