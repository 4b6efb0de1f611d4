/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that
 * answers every call of com.cyvevo.cinema.network.api.AppService in the JSON shapes the app reads
 * (code 1 or 1024 = success, 99 = login expired, any other code = refused with "msg").
 * Accounts live in memory (Accounts), the videos come from stubs/backend/catalogue.json
 * (Catalogue), e-mailed codes go to an outbox file instead of a mail server, and billing answers
 * unpaid unless a test calls setPaid(true).
 *
 * Start it by hand with: java -cp <test classes>:<gson jar> backend.BackendServer [port]
 * (default port 8765), then point the app at it with -Dcinema.baseUrl=http://127.0.0.1:PORT/
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Reply codes as base/BaseSubscriber.kt judges them. */
    static final int OK = 1;
    static final int REFUSED = 0;
    static final int LOGIN_EXPIRED = 99;
    /**
     * Detail replies: mvp/presenter/VideoDataSubscriber.kt sends code 1024 to showVideoDetail
     * (the player) and every other success code to showPreferVideo (the locked view).
     */
    static final int DETAIL_PLAYABLE = 1024;
    static final int DETAIL_LOCKED = 1;

    private static final Pattern PLAY_PAGE = Pattern.compile("/play/(\\d+)-(\\d+)\\.html$");
    private static final Pattern MEDIA = Pattern.compile("^/media/(\\d+)/(\\d+)\\.mp4$");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String baseUrl;
    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Path dataDir;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private volatile boolean paid;
    private volatile int latestVersion;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(catalogueFile()), StandardCharsets.UTF_8);
        catalogue = new Catalogue(text.replace("{base}", baseUrl));
        latestVersion = catalogue.root.getAsJsonObject("version").get("code").getAsInt();
        dataDir = Files.createTempDirectory("cinema-backend");
        accounts = new Accounts(dataDir.resolve("outbox.txt"));
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for the app's cinema.baseUrl setting. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Stops serving and removes the outbox and the directory that start made for it. */
    public void stop() {
        server.stop(0);
        accounts.outbox().toFile().delete();
        dataDir.toFile().delete();
    }

    /** The last code the outbox holds for the address, or null. */
    public String lastCode(String email) {
        return accounts.lastCode(email);
    }

    /** Test-only: with true, paying for VIP and redeeming a card succeed. Default unpaid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The version code the update check answers (the catalogue's by default). */
    public void setLatestVersion(int versionCode) {
        this.latestVersion = versionCode;
    }

    /** The file the e-mailed codes are written to. */
    public Path outbox() {
        return accounts.outbox();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in on " + s.baseUrl() + " (outbox: " + s.outbox() + ")");
    }

    private static Path catalogueFile() {
        String set = System.getProperty("cinema.catalogue");
        if (set != null) return Paths.get(set);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/backend/catalogue.json");
            if (f.isFile()) return f.toPath();
        }
        throw new IllegalStateException("stubs/backend/catalogue.json not found (set -Dcinema.catalogue)");
    }

    // ---------------------------------------------------------------- requests

    private static final class Request {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String contentType;
        final byte[] body;

        Request(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getRawPath();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            body = readAll(ex.getRequestBody());
            // In the query '+' is a plus sign (OkHttp encodes spaces as %20); in a form it is a space.
            parse(ex.getRequestURI().getRawQuery(), false);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), true);
            }
        }

        private void parse(String raw, boolean plusIsSpace) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                if (!plusIsSpace) value = value.replace("+", "%2B");
                params.putIfAbsent(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int getInt(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        String token() {
            return get("token");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request(ex);
            Object reply = route(r, ex);
            if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // An error status carries {"message"}, as model/HttpExceptionBean reads it.
            JsonObject error = new JsonObject();
            error.addProperty("message", "服务器错误：" + e);
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The JSON reply for an API call, or null when the file/page was already sent. */
    private Object route(Request r, HttpExchange ex) throws IOException {
        switch (r.path) {
            // catalogue
            case "/start_img": return startImg();
            case "/banner": return banner();
            case "/nav/list": return navList();
            case "/category/list": return categoryList();
            case "/hot": return hotList();
            case "/video/list": return videoList(r);
            case "/video/search": return search(r);
            case "/video/prefer": return prefer(r);
            case "/video/detail": return detail(r);
            case "/video/parse": return parse(r);
            case "/option": return option(r);
            case "/upload/image": return upload(r);
            // accounts
            case "/user/send_email": return sendEmail(r);
            case "/user/reg": return register(r);
            case "/user/login": return login(r);
            case "/user/info": return userInfo(r);
            case "/user/logout": return logout(r);
            case "/user/change_password": return changePassword(r);
            case "/user/reset_password": return resetPassword(r);
            // billing
            case "/vip/list": return vipList();
            case "/vip/pay": return payVip(r);
            case "/user/recharge": return recharge(r);
            case "/card_url": return data(OK, "", catalogue.root.get("card_shop").getAsString());
            case "/user/trade_record": return tradeRecords(r);
            default: files(r, ex); return null;
        }
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A BaseData reply: {code, msg, data}. */
    private JsonObject data(int code, String msg, Object data) {
        JsonObject o = reply(code, msg);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    private static JsonObject withList(JsonArray list) {
        JsonObject o = reply(OK, "");
        o.add("list", list);
        return o;
    }

    /**
     * The logged-in user, or null after a refusal has been put in out[0]: 99 for a token that
     * is not (or no longer) valid, a plain refusal when no token was sent.
     */
    private Accounts.User requireUser(Request r, JsonObject[] out) {
        if (Catalogue.blank(r.token())) {
            out[0] = reply(REFUSED, "请先登录");
            return null;
        }
        Accounts.User user = accounts.byToken(r.token());
        if (user == null) out[0] = reply(LOGIN_EXPIRED, "登录已失效，请重新登录");
        return user;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject startImg() {
        return data(OK, "", catalogue.root.get("start_img").getAsString());
    }

    private JsonObject banner() {
        JsonArray list = new JsonArray();
        for (JsonElement id : catalogue.root.getAsJsonArray("banner")) {
            JsonObject v = catalogue.video(id.getAsString());
            if (v != null) list.add(catalogue.item(v));
        }
        return withList(list);
    }

    private JsonObject navList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.types()) {
            JsonObject t = e.getAsJsonObject();
            JsonObject extend = new JsonObject();
            for (String f : new String[]{"class", "area", "lang", "year"}) extend.add(f, t.get(f));
            JsonObject nav = new JsonObject();
            nav.add("type_id", t.get("type_id"));
            nav.add("type_name", t.get("type_name"));
            nav.add("type_extend", extend);
            list.add(nav);
        }
        return withList(list);
    }

    private JsonObject categoryList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogue.types()) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> videos = catalogue.filter(t.get("type_id").getAsString(), "", "", "", "");
            JsonObject c = new JsonObject();
            c.add("type_id", t.get("type_id"));
            c.add("type_name", t.get("type_name"));
            c.add("vlist", catalogue.items(videos.subList(0, Math.min(6, videos.size()))));
            list.add(c);
        }
        return withList(list);
    }

    private JsonObject hotList() {
        JsonObject keys = new JsonObject();
        keys.addProperty("keys", catalogue.hotWords(10));
        JsonObject o = reply(OK, "");
        o.add("data", keys);
        return o;
    }

    private JsonObject videoList(Request r) {
        List<JsonObject> all = catalogue.filter(r.get("tid"), r.get("class"), r.get("area"), r.get("lang"), r.get("year"));
        return paged(all, r.getInt("pageNo", 1));
    }

    private JsonObject search(Request r) {
        if (Catalogue.blank(r.get("text"))) return reply(REFUSED, "请输入搜索内容");
        return paged(catalogue.search(r.get("text")), r.getInt("pageNo", 1));
    }

    private JsonObject paged(List<JsonObject> all, int pageNo) {
        JsonObject o = reply(OK, "");
        for (Map.Entry<String, JsonElement> e : catalogue.page(all, pageNo).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private JsonObject prefer(Request r) {
        List<JsonObject> same = catalogue.filter(r.get("tid"), "", "", "", "");
        JsonObject o = reply(OK, "");
        o.add("list", catalogue.items(same.subList(0, Math.min(9, same.size()))));
        return o;
    }

    /** A VIP-only video is playable for a user whose VIP has not ended; others get it locked. */
    private boolean mayPlay(JsonObject video, Request r) {
        if (!catalogue.isVipOnly(video)) return true;
        Accounts.User user = Catalogue.blank(r.token()) ? null : accounts.byToken(r.token());
        return user != null && user.isVip();
    }

    private JsonObject detail(Request r) {
        JsonObject video = catalogue.video(r.get("id").trim());
        if (video == null) return reply(REFUSED, "视频不存在");
        boolean playable = mayPlay(video, r);
        JsonObject bean = catalogue.item(video);
        JsonArray sources = new JsonArray();
        for (JsonElement e : video.getAsJsonArray("sources")) {
            JsonObject src = e.getAsJsonObject().deepCopy();
            if (!playable) {
                // Locked: the episode names stay, their addresses are left out.
                StringBuilder eps = new StringBuilder();
                for (String ep : src.get("url").getAsString().split("#")) {
                    if (eps.length() > 0) eps.append('#');
                    eps.append(ep, 0, Math.max(0, ep.indexOf('$') + 1));
                }
                src.addProperty("url", eps.toString());
            }
            sources.add(src);
        }
        bean.add("vod_url_with_player", sources);
        bean.addProperty("parse_url", baseUrl + "video/parse?url=");
        JsonObject o = reply(playable ? DETAIL_PLAYABLE : DETAIL_LOCKED, playable ? "" : "该视频为VIP专享，请开通VIP后观看");
        o.add("data", bean);
        return o;
    }

    /** Turns a play page (".../play/ID-EP.html") into the address of its media file. */
    private JsonObject parse(Request r) {
        Matcher m = PLAY_PAGE.matcher(r.get("url"));
        JsonObject video = m.find() ? catalogue.video(m.group(1)) : null;
        if (video == null) return reply(REFUSED, "解析失败");
        if (!mayPlay(video, r)) return reply(REFUSED, "该视频为VIP专享，请开通VIP后观看");
        String page = r.get("url").substring(r.get("url").lastIndexOf("/play/"));
        for (JsonElement e : video.getAsJsonArray("sources")) {
            String[] eps = e.getAsJsonObject().get("url").getAsString().split("#");
            int ep = Integer.parseInt(m.group(2));
            if (ep >= 1 && ep <= eps.length && eps[ep - 1].endsWith(page)) {
                JsonObject o = reply(OK, "");
                o.addProperty("url", baseUrl + "media/" + m.group(1) + "/" + ep + ".mp4");
                o.addProperty("metareferer", "never");
                return o;
            }
        }
        return reply(REFUSED, "解析失败");
    }

    /** Options by key; "android" (and "version") answer the update check. */
    private JsonObject option(Request r) {
        String type = r.get("type");
        if (type.equals("android") || type.equals("version")) {
            JsonObject v = catalogue.root.getAsJsonObject("version").deepCopy();
            v.addProperty("code", latestVersion);
            return data(OK, "", gson.toJson(v));
        }
        JsonObject options = catalogue.root.getAsJsonObject("options");
        if (!options.has(type)) return reply(REFUSED, "没有该配置");
        return data(OK, "", options.get(type).getAsString());
    }

    /** Stores the multipart "file" part and answers its address. */
    private JsonObject upload(Request r) {
        String type = r.contentType == null ? "" : r.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) return reply(REFUSED, "请选择图片");
        byte[] file = Multipart.filePart(r.body, type.substring(b + 9).replace("\"", ""));
        if (file == null || file.length == 0) return reply(REFUSED, "请选择图片");
        String name = "uploads/" + (uploads.size() + 1) + ".png";
        uploads.put("/" + name, file);
        JsonObject o = reply(OK, "");
        o.addProperty("url", baseUrl + name);
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private static boolean isEmail(String s) {
        return s.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private JsonObject sendEmail(Request r) throws IOException {
        String email = r.get("email");
        int type = r.getInt("type", 0);
        if (!isEmail(email)) return reply(REFUSED, "邮箱格式不正确");
        if (type == Accounts.CODE_REGISTER && accounts.byEmail(email) != null) return reply(REFUSED, "该邮箱已注册");
        if (type == Accounts.CODE_RESET && accounts.byEmail(email) == null) return reply(REFUSED, "该邮箱未注册");
        if (type != Accounts.CODE_REGISTER && type != Accounts.CODE_RESET) return reply(REFUSED, "验证码类型不正确");
        accounts.sendCode(email, type);
        return data(OK, "验证码已发送", "");
    }

    private JsonObject register(Request r) {
        String email = r.get("email");
        if (!isEmail(email)) return reply(REFUSED, "邮箱格式不正确");
        if (r.get("password").isEmpty()) return reply(REFUSED, "请输入密码");
        if (accounts.byEmail(email) != null) return reply(REFUSED, "该邮箱已注册");
        if (!accounts.useCode(email, Accounts.CODE_REGISTER, r.get("code"))) return reply(REFUSED, "验证码错误");
        accounts.create(email, r.get("password"));
        return data(OK, "注册成功", "");
    }

    private JsonObject login(Request r) {
        Accounts.User user = accounts.byEmail(r.get("email"));
        if (user == null) return reply(REFUSED, "用户不存在");
        if (!accounts.checkPassword(user, r.get("password"))) return reply(REFUSED, "密码错误");
        return data(OK, "登录成功", accounts.info(user, accounts.login(user)));
    }

    private JsonObject userInfo(Request r) {
        JsonObject[] refused = new JsonObject[1];
        Accounts.User user = requireUser(r, refused);
        if (user == null) return refused[0];
        return data(OK, "", accounts.info(user, r.token()));
    }

    /** Always succeeds, so the app can clear a session the stand-in no longer knows. */
    private JsonObject logout(Request r) {
        accounts.logout(r.token());
        return data(OK, "已退出登录", "");
    }

    private JsonObject changePassword(Request r) {
        JsonObject[] refused = new JsonObject[1];
        Accounts.User user = requireUser(r, refused);
        if (user == null) return refused[0];
        if (!accounts.checkPassword(user, r.get("oldPassword"))) return reply(REFUSED, "原密码错误");
        if (r.get("newPassword").isEmpty()) return reply(REFUSED, "请输入新密码");
        accounts.setPassword(user, r.get("newPassword"));
        accounts.logoutOthers(user, r.token());
        return data(OK, "密码已修改", "");
    }

    private JsonObject resetPassword(Request r) {
        Accounts.User user = accounts.byEmail(r.get("email"));
        if (user == null) return reply(REFUSED, "用户不存在");
        if (r.get("password").isEmpty()) return reply(REFUSED, "请输入密码");
        if (!accounts.useCode(r.get("email"), Accounts.CODE_RESET, r.get("code"))) return reply(REFUSED, "验证码错误");
        accounts.setPassword(user, r.get("password"));
        accounts.logoutOthers(user, null);
        return data(OK, "密码已重置", "");
    }

    // ---------------------------------------------------------------- billing

    private JsonObject vipList() {
        JsonArray plans = new JsonArray();
        for (JsonElement e : catalogue.root.getAsJsonArray("vip_plans")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.remove("days");
            plans.add(p);
        }
        JsonObject o = reply(OK, "");
        o.add("data", plans);
        return o;
    }

    private JsonObject plan(int type) {
        for (JsonElement e : catalogue.root.getAsJsonArray("vip_plans")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    /** Unpaid (nothing changes) unless a test called setPaid(true); then the plan's days are added. */
    private JsonObject payVip(Request r) {
        JsonObject[] refused = new JsonObject[1];
        Accounts.User user = requireUser(r, refused);
        if (user == null) return refused[0];
        JsonObject plan = plan(r.getInt("vipId", -1));
        if (plan == null) return reply(REFUSED, "套餐不存在");
        if (!paid) return reply(REFUSED, "支付未完成，未开通VIP");
        synchronized (accounts) {
            LocalDate from = user.isVip() ? user.vipEnd : LocalDate.now();
            user.vipEnd = from.plusDays(plan.get("days").getAsInt());
        }
        accounts.addTrade(user, "开通" + plan.get("name").getAsString(), plan.get("price").getAsString(), 0);
        return data(OK, "开通成功", "");
    }

    /** Unpaid (nothing changes) unless a test called setPaid(true); then a valid unused card adds its points. */
    private JsonObject recharge(Request r) {
        JsonObject[] refused = new JsonObject[1];
        Accounts.User user = requireUser(r, refused);
        if (user == null) return refused[0];
        if (!paid) return reply(REFUSED, "充值卡未付款，无法充值");
        synchronized (accounts) {
            for (JsonElement e : catalogue.root.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                if (!card.get("no").getAsString().equals(r.get("no").trim())
                        || !card.get("password").getAsString().equals(r.get("password").trim())) continue;
                if (card.has("used")) return reply(REFUSED, "该充值卡已使用");
                card.addProperty("used", true);
                int points = card.get("points").getAsInt();
                user.points += points;
                accounts.addTrade(user, "充值卡 " + card.get("no").getAsString(), String.valueOf(points), points);
                return data(OK, "充值成功", "");
            }
        }
        return reply(REFUSED, "卡号或密码错误");
    }

    private JsonObject tradeRecords(Request r) {
        JsonObject[] refused = new JsonObject[1];
        Accounts.User user = requireUser(r, refused);
        if (user == null) return refused[0];
        return data(OK, "", accounts.trades(user));
    }

    // ---------------------------------------------------------------- files

    /** Pictures, media, play pages and the card shop page the replies point at. */
    private void files(Request r, HttpExchange ex) throws IOException {
        String path = r.path;
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            boolean wide = path.equals("/img/start.png");
            send(ex, 200, "image/png", Png.solid(path, wide ? 90 : 60, wide ? 160 : 80));
        } else if (uploads.containsKey(path)) {
            send(ex, 200, "image/png", uploads.get(path));
        } else if (MEDIA.matcher(path).matches() && catalogue.video(path.split("/")[2]) != null) {
            // A stand-in media body: the address is what the app works with.
            send(ex, 200, "video/mp4", ("stand-in media " + path).getBytes(StandardCharsets.UTF_8));
        } else if (PLAY_PAGE.matcher(path).find()) {
            send(ex, 200, "text/html; charset=utf-8", page("播放页", "请通过解析接口获取播放地址。"));
        } else if (path.equals("/shop.html")) {
            send(ex, 200, "text/html; charset=utf-8", page("充值卡商店", "本服务暂不出售充值卡。"));
        } else if (path.equals("/download/app.apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("stand-in apk v" + latestVersion).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "application/json; charset=utf-8", gson.toJson(reply(REFUSED, "未找到")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] page(String title, String text) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
