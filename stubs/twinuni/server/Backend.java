/*
 * Stands in for the app's backend API server (part of the replacement server, see ApiServer): its state and
 * the answer of each live endpoint. Users (device, QQ, Google and WeChat logins, their tokens and secrets),
 * membership, orders (granted only when a payment is confirmed to them), tasks with their photos, chosen
 * styles and placeholder results, the free trial, and the catalogue's cases. All in memory.
 */
package twinuni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static twinuni.server.Catalogue.num;
import static twinuni.server.Catalogue.str;

/**
 * Besides the app's own endpoints, this class also plays the parts of WeChat sign-in, Google
 * sign-in and Google Play, using codes, tokens and keys made inside this process. None of these
 * can be checked by the real services, and tokens or codes issued by the real services do not pass
 * here.
 */
final class Backend {
    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int LOG_IN = 401;
    static final int NOT_READY = 412;
    static final int NOT_FOUND = 404;

    private static final int MAX_PHOTOS_PER_TASK = 20;
    private static final int MAX_OPEN_TRIALS = 3;
    private static final int MAX_EVENTS = 500;
    private static final int MAX_USERS = 10000;
    private static final int MAX_ORDERS = 100000;
    private static final long MAX_UPLOAD_BYTES = 256L * 1024 * 1024;
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** An endpoint's answer: code, message, and the data to encrypt (or to send plain). */
    static final class Reply {
        final int code;
        final String msg;
        final JsonElement data;
        final boolean plain;

        Reply(int code, String msg, JsonElement data, boolean plain) {
            this.code = code;
            this.msg = msg;
            this.data = data;
            this.plain = plain;
        }
    }

    /** One decoded request. */
    static final class Call {
        String path;
        JsonObject body = new JsonObject();
        Map<String, String> headers = new HashMap<>();
        Map<String, String> fields = new HashMap<>();
        List<Protocol.Part> files = new ArrayList<>();
        /** The server's own address as the client reached it, ending in "/". */
        String base;
        User user;

        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return fields.getOrDefault(key, "");
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String header(String name) {
            String v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        String url(String relative) {
            if (relative == null || relative.isEmpty() || relative.startsWith("http://") || relative.startsWith("https://")) {
                return relative == null ? "" : relative;
            }
            return base + relative;
        }
    }

    static final class User {
        String id;
        String key;
        String type;
        String level = "none";
        long memberUntil;
        boolean paidPack;
        boolean purchased;
        long created;
    }

    static final class Session {
        String token;
        String secret;
        String userId;
    }

    static final class Order {
        String no;
        String userId;
        String kind;
        String itemId;
        String supplier;
        String price;
        Set<String> products = new HashSet<>();
        String taskId;
        boolean paid;
        String purchaseToken;
    }

    static final class Task {
        String id;
        String userId;
        String orderNo;
        String kind;
        int status = 1;
        String subject = "";
        String name = "";
        String prompt = "";
        int quota;
        int imagesPerStyle;
        final List<Integer> styles = new ArrayList<>();
        final List<String> photoIds = new ArrayList<>();
        int appendQuota;
        final List<Integer> appendStyles = new ArrayList<>();
        String appendStatus = "1";
        String appendMsg = "";
        long created;
        long readyAt;
        long appendReadyAt;
    }

    static final class Trial {
        String no;
        String userId;
        int polls;
    }

    static final class Purchase {
        String token;
        String productId;
        String json;
        String usedBy;
    }

    final Catalogue cat;
    volatile long renderMillis;
    private final SecureRandom random = new SecureRandom();
    private final byte[] idTokenKey = new byte[32];

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> accounts = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, Trial> trials = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> wechatCodes = new HashMap<>();
    final Set<String> wechatOpenids = new HashSet<>();
    final Map<String, Purchase> playPurchases = new HashMap<>();
    final Deque<JsonObject> events = new ArrayDeque<>();
    private int seq;

    Backend(Catalogue cat) {
        this.cat = cat;
        this.renderMillis = Long.getLong("twinuni.server.renderMillis", cat.intSetting("render_millis"));
        random.nextBytes(idTokenKey);
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    synchronized Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** Whether the path needs a logged-in user (its third segment is "u", or it stores a file). */
    static boolean needsUser(String path) {
        String[] parts = path.split("/");
        return (parts.length > 2 && parts[2].equals("u")) || path.equals("system/put_file");
    }

    synchronized Reply handle(Call c) {
        for (Task t : tasks.values()) {
            advance(t);
        }
        switch (c.path) {
            case "app/data/api/setting": return setting(c);
            case "app/data/api/event":
            case "app/data/api/event_special": return event(c);
            case "user/device/api/login": return deviceLogin(c);
            case "user/third/api/qq": return thirdLogin(c, "qq");
            case "user/third/api/google": return thirdLogin(c, "google");
            case "user/third/api/wechat": return thirdLogin(c, "wechat");
            case "user/account/u/member_info": return memberInfo(c);
            case "user/account/u/logoff": return logoff(c);
            case "index/data/api/get_v14": return home(c);
            case "img/category/api/get_speci_list":
            case "img/album/api/get_model_list": return speciList(c);
            case "img/entry/api/get_list_page":
            case "img/album/api/get_page_list": return entryPage(c);
            case "img/entry/api/get": return entry(c);
            case "img/trial/u/create": return trialCreate(c);
            case "img/trial/u/get": return trialGet(c);
            case "img/trial/u/del": return trialDelete(c);
            case "order/member/api/get_level_list": return levelList(c);
            case "order/setmeal/u/get_list": return setMeals(c);
            case "order/direct/u/get_list": return directList(c);
            case "order/data/u/create": return createOrder(c, "pack", c.s("set_meal_id"));
            case "order/data/u/create_member": return createOrder(c, "member", c.s("member_id"));
            case "order/data/u/create_direct": return createOrder(c, "direct", c.s("direct_id"));
            case "order/data/u/create_append": return createOrder(c, "append", c.s("append_id"));
            case "finance/payment/u/google_verify": return googleVerify(c);
            case "order/task/u/get_task": return getTask(c);
            case "order/task/u/task_parameters": return taskSubject(c);
            case "system/put_file": return putFile(c);
            case "order/task/u/get_style_list": return styleList(c);
            case "order/task/u/task_parameters_particulars": return startTask(c);
            case "order/task/u/continue_style": return continueStyles(c);
            case "order/task/u/get_my_task": return myTasks(c);
            case "order/task/u/get_my_imgs": return myImages(c);
            case "order/task/u/retry": return retry(c);
            default: return fail(NOT_FOUND, "no such endpoint: " + c.path);
        }
    }

    static Reply ok(JsonElement data) {
        return new Reply(OK, "ok", data == null ? new JsonObject() : data, false);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null, false);
    }

    // ---------------------------------------------------------------------------------------------
    // App settings and events

    private Reply setting(Call c) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"agreement_privacy", "agreement_user", "cn_agreement_privacy", "cn_agreement_user",
                "cn_agreement_privacy_huawei", "cn_agreement_user_huawei", "login_cover", "login_video"}) {
            d.addProperty(k, c.url(cat.setting(k)));
        }
        return ok(d);
    }

    private Reply event(Call c) {
        JsonObject e = new JsonObject();
        e.addProperty("path", c.path);
        e.addProperty("user_id", c.user == null ? "" : c.user.id);
        e.addProperty("time", System.currentTimeMillis());
        e.add("body", c.body);
        events.addLast(e);
        while (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
        return ok(null);
    }

    // ---------------------------------------------------------------------------------------------
    // Users

    private Reply deviceLogin(Call c) {
        String fingerprint = c.header("X-Fingerprint");
        if (fingerprint.isEmpty()) {
            fingerprint = c.s("fingerprint");
        }
        if (fingerprint.isEmpty()) {
            return fail(BAD_REQUEST, "no device fingerprint");
        }
        return login(c, "device", fingerprint);
    }

    private Reply thirdLogin(Call c, String type) {
        String openid = c.s("openid");
        if (openid.isEmpty()) {
            return fail(BAD_REQUEST, "no openid");
        }
        if (type.equals("google")) {
            String subject = googleSubject(openid);
            if (subject == null) {
                return fail(LOG_IN, "invalid Google ID token");
            }
            openid = subject;
        } else if (type.equals("wechat") && !wechatOpenids.contains(openid)) {
            return fail(LOG_IN, "unknown WeChat openid");
        }
        return login(c, type, openid);
    }

    private Reply login(Call c, String type, String id) {
        String key = type + ":" + id;
        User u = users.get(accounts.get(key));
        if (u == null) {
            if (users.size() >= MAX_USERS) {
                return fail(BAD_REQUEST, "too many accounts on this server");
            }
            u = new User();
            u.id = String.valueOf(10000 + (++seq));
            u.key = key;
            u.type = type;
            u.created = System.currentTimeMillis();
            users.put(u.id, u);
            accounts.put(key, u.id);
        }
        Session s = new Session();
        s.token = hex(16);
        s.secret = hex(16);
        s.userId = u.id;
        sessions.put(s.token, s);
        JsonObject account = new JsonObject();
        account.addProperty("id", u.id);
        account.addProperty("type", type);
        account.addProperty("nickname", "Twin " + u.id);
        account.addProperty("member_level", level(u));
        JsonObject token = new JsonObject();
        token.addProperty("token", s.token);
        token.addProperty("secret", s.secret);
        JsonObject d = new JsonObject();
        d.add("account", account);
        d.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        d.add("token", token);
        d.addProperty("validity_time", u.memberUntil > System.currentTimeMillis() ? date(u.memberUntil) : "");
        return ok(d);
    }

    private Reply memberInfo(Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("member_level", level(c.user));
        d.addProperty("is_validity", isMember(c.user));
        return ok(d);
    }

    private Reply logoff(Call c) {
        String id = c.user.id;
        users.remove(id);
        accounts.values().removeIf(id::equals);
        sessions.values().removeIf(s -> s.userId.equals(id));
        for (Iterator<Task> it = tasks.values().iterator(); it.hasNext(); ) {
            Task t = it.next();
            if (t.userId.equals(id)) {
                t.photoIds.forEach(uploads::remove);
                it.remove();
            }
        }
        trials.values().removeIf(t -> t.userId.equals(id));
        return ok(null);
    }

    String level(User u) {
        return isMember(u) ? u.level : "none";
    }

    static boolean isMember(User u) {
        return u != null && u.memberUntil > System.currentTimeMillis();
    }

    // ---------------------------------------------------------------------------------------------
    // Catalogue: home, categories, cases

    private Reply home(Call c) {
        JsonArray tabs = new JsonArray();
        for (JsonObject tab : cat.list("home")) {
            JsonObject t = new JsonObject();
            t.addProperty("model", str(tab, "model"));
            t.addProperty("title", str(tab, "title"));
            JsonArray items = new JsonArray();
            for (JsonElement flag : tab.getAsJsonArray("categories")) {
                JsonObject category = cat.category(flag.getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("id", str(category, "id"));
                item.addProperty("title", str(category, "title"));
                item.addProperty("flag", str(category, "flag"));
                item.addProperty("model", str(category, "model"));
                items.add(item);
            }
            t.add("list", items);
            tabs.add(t);
        }
        JsonObject d = new JsonObject();
        d.addProperty("purchase_status", isMember(c.user));
        d.add("slider", sliders(c, "home"));
        d.add("list", tabs);
        return ok(d);
    }

    private JsonArray sliders(Call c, String place) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cat.sliders(place)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("path", c.url(str(s, "path")));
            out.add(s);
        }
        return out;
    }

    private Reply speciList(Call c) {
        JsonObject category = cat.category(c.s("category"));
        if (category == null) {
            return fail(BAD_REQUEST, "no such category");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : category.getAsJsonArray("specis")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", str(s, "id"));
            item.addProperty("flag", str(s, "flag"));
            item.addProperty("title", str(s, "title"));
            item.addProperty("category", str(category, "flag"));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private Reply entryPage(Call c) {
        String model = c.s("model");
        String category = c.s("category");
        String speci = c.s("speci");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : cat.list("entries")) {
            if ((category.isEmpty() || category.equals(str(e, "category")))
                    && (speci.isEmpty() || speci.equals(str(e, "speci")))
                    && (model.isEmpty() || model.equals(cat.modelOf(e)))) {
                found.add(e);
            }
        }
        int size = cat.intSetting("page_size");
        int page = Math.max(1, parseInt(c.s("page"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(caseItem(c, found.get(i)));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("page", String.valueOf(page));
        d.addProperty("page_size", String.valueOf(size));
        d.addProperty("page_total", String.valueOf((found.size() + size - 1) / size));
        d.addProperty("total", String.valueOf(found.size()));
        return ok(d);
    }

    private JsonObject caseItem(Call c, JsonObject e) {
        JsonObject category = cat.category(str(e, "category"));
        JsonObject speci = cat.speci(category, str(e, "speci"));
        JsonObject item = new JsonObject();
        item.addProperty("id", str(e, "id"));
        item.addProperty("title", str(e, "title"));
        item.addProperty("category", str(e, "category"));
        item.addProperty("category_id", str(category, "id"));
        item.addProperty("speci", str(e, "speci"));
        item.addProperty("speci_id", str(speci, "id"));
        item.addProperty("model", cat.modelOf(e));
        item.addProperty("model_id", cat.modelOf(e));
        item.addProperty("cover_1", c.url(str(e, "cover")));
        item.addProperty("video_1", "");
        item.addProperty("video_2", c.url(str(e, "video")));
        return item;
    }

    private Reply entry(Call c) {
        JsonObject e = cat.entry(parseInt(c.s("id"), -1));
        if (e == null) {
            return fail(BAD_REQUEST, "no such case");
        }
        JsonObject d = caseItem(c, e);
        d.addProperty("cover_2", c.url(str(e, "cover")));
        d.addProperty("cover_share", c.url(cat.setting("share_cover")));
        d.addProperty("member_level", level(c.user));
        return ok(d);
    }

    // ---------------------------------------------------------------------------------------------
    // Free trial

    private Reply trialCreate(Call c) {
        Protocol.Part photo = file(c, "photo");
        if (photo == null || !isImage(photo.data)) {
            return new Reply(BAD_REQUEST, "please upload a photo", null, true);
        }
        long open = trials.values().stream().filter(t -> t.userId.equals(c.user.id)).count();
        if (open >= MAX_OPEN_TRIALS) {
            return new Reply(BAD_REQUEST, "too many free trials at once", null, true);
        }
        Trial t = new Trial();
        t.no = "TR" + stamp() + (++seq);
        t.userId = c.user.id;
        trials.put(t.no, t);
        JsonObject d = new JsonObject();
        d.addProperty("order_no", t.no);
        return new Reply(OK, "ok", d, true);
    }

    private Reply trialGet(Call c) {
        Trial t = trials.get(c.s("order_no"));
        if (t == null || !t.userId.equals(c.user.id)) {
            return fail(BAD_REQUEST, "no such trial");
        }
        t.polls++;
        boolean done = t.polls >= cat.intSetting("trial_polls");
        JsonObject d = new JsonObject();
        d.addProperty("order_no", t.no);
        d.addProperty("status", done ? "success" : "wait");
        d.addProperty("output", done ? c.url(cat.setting("trial_output")) : "");
        return ok(d);
    }

    private Reply trialDelete(Call c) {
        Trial t = trials.get(c.s("order_no"));
        if (t == null || !t.userId.equals(c.user.id)) {
            return fail(BAD_REQUEST, "no such trial");
        }
        trials.remove(t.no);
        return ok(null);
    }

    // ---------------------------------------------------------------------------------------------
    // Price lists

    private Reply levelList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject l : cat.list("levels")) {
            JsonObject p = new JsonObject();
            for (String k : new String[]{"id", "title", "level", "pay_price", "discount", "discount_text", "prompt",
                    "google_product_id", "view_weekly_price", "is_subscribe"}) {
                p.addProperty(k, str(l, k));
            }
            p.add("prompt_list", l.getAsJsonArray("prompts").deepCopy());
            p.addProperty("product_pay_price", str(l, "pay_price"));
            p.addProperty("banner_type", "image");
            p.addProperty("banner_path", c.url("media/banner.png"));
            list.add(p);
        }
        JsonObject d = new JsonObject();
        d.addProperty("purchase_status", isMember(c.user));
        d.add("list", list);
        d.addProperty("agreement", c.url(cat.setting("agreement")));
        return ok(d);
    }

    private Reply setMeals(Call c) {
        JsonObject d = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject hot = null;
        for (JsonObject p : cat.list("packs")) {
            JsonObject item = packItem(c, p);
            if (p.has("hot") && p.get("hot").getAsBoolean()) {
                hot = item;
            } else {
                list.add(item);
            }
        }
        JsonObject first = cat.list("packs").get(0);
        d.addProperty("id", "set_meals");
        d.addProperty("name", "Packs");
        d.addProperty("price", str(first, "pay_price"));
        d.addProperty("original_price", str(first, "original_price"));
        d.addProperty("hot", hot == null ? "" : str(hot, "id"));
        d.addProperty("sheets", num(first, "images"));
        d.addProperty("vip_days", "0");
        d.addProperty("text", "");
        d.addProperty("discount", "");
        d.addProperty("type", "normal");
        d.addProperty("is_pay", c.user.paidPack ? "1" : "0");
        d.addProperty("currencyCode", str(cat.root.getAsJsonObject("payment"), "currency"));
        d.add("slider", sliders(c, "recharge"));
        d.add("list", list);
        if (hot != null) {
            d.add("luxury", hot);
        }
        return ok(d);
    }

    private JsonObject packItem(Call c, JsonObject p) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"id", "title", "introduction", "type", "original_price", "pay_price", "model_title",
                "view_price", "google_product_id", "google_rebuy_product_id", "min_mum_text"}) {
            item.addProperty(k, str(p, k));
        }
        boolean hot = p.has("hot") && p.get("hot").getAsBoolean();
        item.addProperty("model", "pack");
        item.addProperty("param_output_img_title", "Photos");
        item.addProperty("param_output_img_nu", String.valueOf(num(p, "images")));
        item.addProperty("input_img_nu", String.valueOf(num(p, "input_images")));
        item.addProperty("task_quantity", "1");
        if (p.has("universes")) {
            item.addProperty("param_first_title", "Universes");
            item.addProperty("param_first", String.valueOf(num(p, "universes")));
        }
        item.addProperty("param_style_title", "Styles");
        item.addProperty("param_style_nu", String.valueOf(num(p, "styles")));
        item.addProperty("is_custom_prompt", "0");
        item.addProperty("param_end_title", "Ready in");
        item.addProperty("param_end", "<b>" + num(p, "ready_minutes") + " minutes</b>");
        item.addProperty("is_luxury", hot ? "1" : "0");
        item.addProperty("is_vip", false);
        item.addProperty("is_choose_native", false);
        item.addProperty("num_img", String.valueOf(num(p, "images")));
        item.addProperty("num_img_text", num(p, "images") + " photos");
        item.addProperty("image", c.url("media/banner.png"));
        return item;
    }

    private Reply directList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject p : cat.list("directs")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(p, "id"));
            item.addProperty("title", str(p, "title"));
            item.addProperty("give_style_each", String.valueOf(num(p, "styles")));
            item.addProperty("give_style_each_output", String.valueOf(num(p, "images_per_style")));
            item.addProperty("pay_price", str(p, "pay_price"));
            item.addProperty("discount", str(p, "discount"));
            item.addProperty("google_product_id", str(p, "google_product_id"));
            item.addProperty("google_rebuy_product_id", str(p, "google_rebuy_product_id"));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    // ---------------------------------------------------------------------------------------------
    // Orders and payments

    private Reply createOrder(Call c, String kind, String itemId) {
        String supplier = c.s("supplier");
        if (!supplier.equals("alipay") && !supplier.equals("wechat") && !supplier.equals("google")) {
            return fail(BAD_REQUEST, "unknown payment supplier");
        }
        JsonObject item;
        String taskId = null;
        switch (kind) {
            case "member": {
                item = cat.find("levels", "id", itemId);
                // The year offer: billed at its own price, for its own Play product, granting its level.
                JsonObject offer = cat.root.getAsJsonObject("year_offer");
                if (item == null && itemId.equals(str(offer, "id"))) {
                    item = offer;
                    itemId = str(offer, "level_id");
                }
                break;
            }
            case "pack": item = cat.find("packs", "id", itemId); break;
            case "direct": item = cat.find("directs", "id", itemId); break;
            default:
                item = cat.find("appends", "id", itemId);
                Task t = ownTask(c, c.s("task_id"));
                if (t == null) {
                    return fail(BAD_REQUEST, "no such universe");
                }
                if (t.status != 5) {
                    return fail(BAD_REQUEST, "the universe is not finished yet");
                }
                taskId = t.id;
        }
        if (item == null) {
            return fail(BAD_REQUEST, "no such item");
        }
        if (orders.size() >= MAX_ORDERS) {
            return fail(BAD_REQUEST, "too many orders on this server");
        }
        Order o = new Order();
        o.no = "TU" + stamp() + (++seq);
        o.userId = c.user.id;
        o.kind = kind;
        o.itemId = itemId;
        o.supplier = supplier;
        o.price = str(item, "pay_price");
        o.taskId = taskId;
        for (String k : new String[]{"google_product_id", "google_rebuy_product_id"}) {
            if (!str(item, k).isEmpty()) {
                o.products.add(str(item, k));
            }
        }
        orders.put(o.no, o);
        JsonObject d = new JsonObject();
        d.addProperty("order_no", o.no);
        switch (supplier) {
            case "alipay": d.addProperty("pay", alipayOrder(o, str(item, "title"))); break;
            case "wechat": d.add("pay", wechatPay(o)); break;
            default: d.addProperty("pay", str(item, c.user.paidPack && kind.equals("pack") ? "google_rebuy_product_id" : "google_product_id"));
        }
        return ok(d);
    }

    private String alipayOrder(Order o, String subject) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", o.no);
        content.addProperty("total_amount", o.price);
        content.addProperty("subject", subject);
        content.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", str(cat.root.getAsJsonObject("payment"), "alipay_app_id"));
        p.put("biz_content", content.toString());
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "MD5");
        p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        // Alipay signs an alipay.trade.app.pay order string with the merchant's RSA private key.
        // Here sign_type says MD5, and the sign is an MD5 over the sorted pairs plus a fresh
        // random suffix. No key reproduces it, so nothing can verify it.
        return encoded + "&sign=" + com.peldelor.blind.library.util.MD5.hash(plain + hex(8));
    }

    private JsonObject wechatPay(Order o) {
        JsonObject payment = cat.root.getAsJsonObject("payment");
        Map<String, String> p = new TreeMap<>();
        p.put("appid", str(payment, "wechat_app_id"));
        p.put("partnerid", str(payment, "wechat_partner_id"));
        p.put("prepayid", "wx" + o.no);
        p.put("noncestr", hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        JsonObject d = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            d.addProperty(e.getKey(), e.getValue());
        }
        // WeChat Pay builds its sign from the sorted pairs followed by "key=" and the merchant's
        // fixed API key. Here a new random 16-byte hex value takes the key's place on every call,
        // so the sign cannot be recomputed by anyone.
        d.addProperty("sign", com.peldelor.blind.library.util.MD5.hash(sb + "key=" + hex(16)).toUpperCase(Locale.ROOT));
        return d;
    }

    private Reply googleVerify(Call c) {
        Order o = orders.get(c.s("order_no"));
        if (o == null || !o.userId.equals(c.user.id)) {
            return fail(BAD_REQUEST, "no such order");
        }
        if (!o.supplier.equals("google")) {
            return fail(BAD_REQUEST, "the order is not a Google Play order");
        }
        JsonObject purchase = Protocol.parseObject(c.s("data"));
        String token = str(purchase, "purchaseToken");
        // Play purchases are normally checked through the Google Play Developer API. Here the only
        // purchase tokens known are the ones minted by playPurchase in this process and kept in
        // playPurchases.
        Purchase known = token.isEmpty() ? null : playPurchases.get(token);
        if (known == null || !known.productId.equals(str(purchase, "productId"))) {
            return fail(BAD_REQUEST, "Google Play does not know this purchase");
        }
        if (!o.products.contains(known.productId)) {
            return fail(BAD_REQUEST, "the purchase is for another product");
        }
        if (known.usedBy != null && !known.usedBy.equals(o.no)) {
            return fail(BAD_REQUEST, "the purchase was used for another order");
        }
        known.usedBy = o.no;
        o.purchaseToken = token;
        confirm(o);
        return ok(null);
    }

    /** Grants what a paid order buys: the membership, a task, or more styles for a task. */
    synchronized boolean confirm(Order o) {
        if (o.paid) {
            return true;
        }
        User u = users.get(o.userId);
        if (u == null) {
            return false;
        }
        o.paid = true;
        u.purchased = true;
        switch (o.kind) {
            case "member": {
                JsonObject level = cat.level(o.itemId);
                long now = System.currentTimeMillis();
                if (!isMember(u) || rank(str(level, "level")) > rank(u.level)) {
                    u.level = str(level, "level");
                }
                u.memberUntil = Math.max(now, u.memberUntil) + num(level, "days") * DAY;
                o.taskId = newTask(u, o, num(level, "task_styles"), num(level, "images_per_style")).id;
                break;
            }
            case "pack": {
                JsonObject pack = cat.find("packs", "id", o.itemId);
                u.paidPack = true;
                int styles = Math.max(1, num(pack, "styles"));
                o.taskId = newTask(u, o, styles, Math.max(1, num(pack, "images") / styles)).id;
                break;
            }
            case "direct": {
                JsonObject direct = cat.find("directs", "id", o.itemId);
                o.taskId = newTask(u, o, num(direct, "styles"), num(direct, "images_per_style")).id;
                break;
            }
            default: {
                Task t = tasks.get(o.taskId);
                if (t != null) {
                    t.appendQuota += num(cat.find("appends", "id", o.itemId), "give_style_amount");
                }
            }
        }
        return true;
    }

    private static int rank(String level) {
        switch (level) {
            case "year": return 3;
            case "month": return 2;
            case "week": return 1;
            default: return 0;
        }
    }

    private Task newTask(User u, Order o, int quota, int imagesPerStyle) {
        Task t = new Task();
        t.id = String.valueOf(50000 + (++seq));
        t.userId = u.id;
        t.orderNo = o.no;
        t.kind = o.kind;
        t.quota = quota;
        t.imagesPerStyle = Math.max(1, imagesPerStyle);
        t.created = System.currentTimeMillis();
        tasks.put(t.id, t);
        return t;
    }

    private Reply getTask(Call c) {
        Order o = orders.get(c.s("order_no"));
        if (o == null || !o.userId.equals(c.user.id)) {
            return fail(BAD_REQUEST, "no such order");
        }
        if (!o.paid || o.taskId == null) {
            return fail(NOT_READY, "the payment is not confirmed yet");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", o.taskId);
        return ok(d);
    }

    // ---------------------------------------------------------------------------------------------
    // Tasks

    private Task ownTask(Call c, String id) {
        Task t = tasks.get(id);
        return t != null && t.userId.equals(c.user.id) ? t : null;
    }

    private Reply taskSubject(Call c) {
        Task t = ownTask(c, c.s("task_id"));
        if (t == null) {
            return fail(BAD_REQUEST, "no such universe");
        }
        String subject = c.s("task_style");
        if (!cat.settings().getAsJsonObject("subjects").has(subject)) {
            return fail(BAD_REQUEST, "choose a man, a woman, a cat or a dog");
        }
        if (t.status > 2) {
            return fail(BAD_REQUEST, "the universe already has its photos");
        }
        t.subject = subject;
        t.status = 2;
        return ok(null);
    }

    private Reply putFile(Call c) {
        String id = c.s("task_id");
        if (id.isEmpty()) {
            id = c.s("role_type_id");
        }
        Task t = ownTask(c, id);
        if (t == null) {
            return fail(BAD_REQUEST, "no such universe");
        }
        if (t.status != 2 && t.status != 3) {
            return fail(BAD_REQUEST, "the universe takes no photos now");
        }
        Protocol.Part photo = file(c, "photo");
        if (photo == null || !isImage(photo.data)) {
            return fail(BAD_REQUEST, "please upload a photo");
        }
        if (t.photoIds.size() >= MAX_PHOTOS_PER_TASK) {
            return fail(BAD_REQUEST, "enough photos already");
        }
        if (uploads.values().stream().mapToLong(b -> b.length).sum() + photo.data.length > MAX_UPLOAD_BYTES) {
            return fail(BAD_REQUEST, "no room for more photos on this server");
        }
        String photoId = hex(12) + extension(photo.data);
        uploads.put(photoId, photo.data);
        t.photoIds.add(photoId);
        t.status = 3;
        JsonObject d = new JsonObject();
        d.addProperty("id", photoId);
        d.addProperty("url", c.url("upload/" + photoId));
        d.addProperty("path", "upload/" + photoId);
        d.addProperty("count", t.photoIds.size());
        return ok(d);
    }

    private Reply styleList(Call c) {
        String id = c.s("task_id");
        Task t = id.equals("-1") ? null : ownTask(c, id);
        if (t == null && !id.equals("-1")) {
            return fail(BAD_REQUEST, "no such universe");
        }
        JsonArray categories = new JsonArray();
        for (JsonObject category : cat.list("categories")) {
            JsonArray items = new JsonArray();
            for (JsonObject e : cat.list("entries")) {
                int styleId = num(e, "id");
                if (!str(e, "category").equals(str(category, "flag"))
                        || (t != null && (!Catalogue.suits(e, t.subject) || t.styles.contains(styleId) || t.appendStyles.contains(styleId)))) {
                    continue;
                }
                JsonObject item = caseItem(c, e);
                item.addProperty("id", styleId);
                items.add(item);
            }
            JsonObject group = new JsonObject();
            group.addProperty("flag", str(category, "flag"));
            group.addProperty("title", str(category, "title"));
            group.addProperty("model", str(category, "model"));
            group.add("list", items);
            categories.add(group);
        }
        JsonArray buy = new JsonArray();
        for (JsonObject a : cat.list("appends")) {
            JsonObject b = new JsonObject();
            for (String k : new String[]{"id", "title", "pay_price", "discount", "discount_text"}) {
                b.addProperty(k, str(a, k));
            }
            b.addProperty("give_style_amount", num(a, "give_style_amount"));
            buy.add(b);
        }
        JsonObject offer = cat.root.getAsJsonObject("year_offer");
        JsonObject year = new JsonObject();
        year.addProperty("id", str(offer, "id"));
        year.addProperty("member_level", "year");
        for (String k : new String[]{"pay_price", "pay_source_price", "append_pay_discount", "append_pay_discount_text"}) {
            year.addProperty(k, str(offer, k));
        }
        JsonObject lux = cat.root.getAsJsonObject("luxurious");
        JsonObject luxPack = cat.find("packs", "id", str(lux, "pack_id"));
        JsonObject luxurious = new JsonObject();
        luxurious.addProperty("id", str(lux, "pack_id"));
        luxurious.addProperty("money", str(lux, "money"));
        luxurious.addProperty("pay_rebuy_price", str(lux, "pay_rebuy_price"));
        luxurious.addProperty("google_rebuy_product_id", str(luxPack, "google_rebuy_product_id"));
        JsonObject d = new JsonObject();
        d.add("luxurious", luxurious);
        d.add("slider", sliders(c, "styles"));
        d.add("category_list", categories);
        d.add("buy_list", buy);
        d.addProperty("style_num", t == null ? 0 : (t.status >= 4 ? t.appendQuota : t.quota));
        d.addProperty("model_name", t == null ? "" : str(cat.settings().getAsJsonObject("subjects"), t.subject));
        d.addProperty("is_vip", isMember(c.user) ? 1 : 0);
        d.addProperty("is_year_member", level(c.user).equals("year"));
        d.add("member_year", year);
        return ok(d);
    }

    /** The style ids of a style_list field: a JSON array, or its text as the app sends it ("[1,2]"). */
    private List<Integer> styleIds(Call c) {
        JsonElement e = c.body.get("style_list");
        List<Integer> ids = new ArrayList<>();
        try {
            if (e != null && e.isJsonPrimitive()) {
                e = JsonParser.parseString(e.getAsString());
            }
            if (e != null && e.isJsonArray()) {
                for (JsonElement id : e.getAsJsonArray()) {
                    ids.add(id.getAsInt());
                }
            }
        } catch (RuntimeException ex) {
            return null;
        }
        return ids;
    }

    /** Null when every style can be chosen for this task by this user, else the reason why not. */
    private String checkStyles(Call c, Task t, List<Integer> ids, int allowed) {
        if (ids == null || ids.isEmpty()) {
            return "choose at least one style";
        }
        if (ids.size() > allowed) {
            return "choose at most " + allowed + " styles";
        }
        Set<Integer> seen = new HashSet<>();
        for (int id : ids) {
            JsonObject e = cat.entry(id);
            if (e == null || !seen.add(id) || t.styles.contains(id) || !Catalogue.suits(e, t.subject)) {
                return "style " + id + " cannot be chosen";
            }
            if (!cat.modelOf(e).equals("face") && !level(c.user).equals("year")) {
                return "style " + id + " needs the yearly membership";
            }
        }
        return null;
    }

    private Reply startTask(Call c) {
        Task t = ownTask(c, c.s("task_id"));
        if (t == null) {
            return fail(BAD_REQUEST, "no such universe");
        }
        if (t.status != 3) {
            return fail(BAD_REQUEST, t.status < 3 ? "upload your photos first" : "the universe has started already");
        }
        List<Integer> ids = styleIds(c);
        String why = checkStyles(c, t, ids, t.quota);
        if (why != null) {
            return fail(BAD_REQUEST, why);
        }
        String name = c.s("task_name").trim();
        t.name = name.isEmpty() ? "Universe " + t.id : name;
        t.prompt = level(c.user).equals("year") ? c.s("task_prompt").trim() : "";
        t.styles.addAll(ids);
        t.status = 4;
        t.readyAt = System.currentTimeMillis() + renderMillis;
        return ok(null);
    }

    private Reply continueStyles(Call c) {
        Task t = ownTask(c, c.s("task_id"));
        if (t == null) {
            return fail(BAD_REQUEST, "no such universe");
        }
        if (t.status != 5) {
            return fail(BAD_REQUEST, "the universe is not finished yet");
        }
        if (t.appendQuota <= 0) {
            return fail(BAD_REQUEST, "pay for more styles first");
        }
        List<Integer> ids = styleIds(c);
        String why = checkStyles(c, t, ids, t.appendQuota);
        if (why == null && ids.stream().anyMatch(t.appendStyles::contains)) {
            why = "those styles are being made already";
        }
        if (why != null) {
            return fail(BAD_REQUEST, why);
        }
        t.appendQuota -= ids.size();
        t.appendStyles.addAll(ids);
        t.appendStatus = "3";
        t.appendMsg = "Making " + t.appendStyles.size() + " more styles";
        t.appendReadyAt = System.currentTimeMillis() + renderMillis;
        return ok(null);
    }

    /** The renderer: a waiting task (or its added styles) is finished once its time has come. */
    private void advance(Task t) {
        long now = System.currentTimeMillis();
        if (t.status == 4 && now >= t.readyAt) {
            boolean anyImage = false;
            for (String id : t.photoIds) {
                anyImage |= uploads.containsKey(id) && isImage(uploads.get(id));
            }
            t.status = anyImage ? 5 : 6;
        }
        if (t.appendStatus.equals("3") && now >= t.appendReadyAt) {
            int n = t.appendStyles.size();
            t.styles.addAll(t.appendStyles);
            t.appendStyles.clear();
            t.appendStatus = "5";
            t.appendMsg = n + " more styles are ready";
        }
    }

    private Reply retry(Call c) {
        Task t = ownTask(c, c.s("task_id"));
        if (t == null) {
            return fail(BAD_REQUEST, "no such universe");
        }
        if (t.status != 6) {
            return fail(BAD_REQUEST, "only a failed universe can be retried");
        }
        t.status = 4;
        t.readyAt = System.currentTimeMillis() + renderMillis;
        return ok(null);
    }

    private Reply myTasks(Call c) {
        List<Task> mine = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.userId.equals(c.user.id)) {
                mine.add(0, t);
            }
        }
        int size = cat.intSetting("task_page_size");
        int page = Math.max(0, parseInt(c.s("page"), 0));
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
            list.add(universe(c, mine.get(i)));
        }
        JsonObject d = new JsonObject();
        d.add("slider", sliders(c, "universe"));
        d.addProperty("member_level", level(c.user));
        d.addProperty("validity_day", isMember(c.user) ? (int) ((c.user.memberUntil - System.currentTimeMillis() + DAY - 1) / DAY) : 0);
        d.add("list", list);
        d.addProperty("customer_service", cat.setting("customer_service"));
        d.addProperty("is_purchased", c.user.purchased);
        d.addProperty("course_url", c.url(cat.setting("course_url")));
        return ok(d);
    }

    private JsonObject universe(Call c, Task t) {
        JsonObject u = new JsonObject();
        u.addProperty("id", t.id);
        u.addProperty("uuid", t.id);
        u.addProperty("user_id", t.userId);
        u.addProperty("order_no", t.orderNo);
        u.addProperty("type", t.kind);
        u.addProperty("speci_type", t.subject);
        u.addProperty("role_type", t.subject);
        u.addProperty("task_name", t.name);
        u.addProperty("name", t.name);
        u.addProperty("status", t.status);
        u.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(t.created)));
        long left = Math.max(0, t.readyAt - System.currentTimeMillis());
        u.addProperty("progress", t.status == 4 ? (int) (100 - 100 * left / Math.max(1, renderMillis)) : t.status == 5 ? 100 : 0);
        u.addProperty("wait_time", t.status == 4 ? "About " + Math.max(1, (left + 999) / 1000) + " s" : "");
        u.addProperty("model_seconds", (int) (left / 1000 % 60));
        u.addProperty("model_minute", (int) (left / 60000));
        u.addProperty("entry_id", t.styles.isEmpty() ? "" : String.valueOf(t.styles.get(0)));
        JsonArray covers = new JsonArray();
        if (t.status == 5) {
            for (JsonObject style : results(c, t)) {
                for (JsonElement r : style.getAsJsonArray("list")) {
                    if (covers.size() < 4) {
                        covers.add(str(r.getAsJsonObject(), "min"));
                    }
                }
            }
        }
        u.add("result_img_cover", covers);
        int styles = t.status >= 4 ? t.styles.size() : t.quota;
        u.addProperty("out_img_style", styles + " styles · " + styles * t.imagesPerStyle + " photos");
        u.addProperty("num_img", t.photoIds.size());
        u.addProperty("quota", t.quota);
        u.addProperty("surplus_quota", Math.max(0, t.quota - t.styles.size()));
        u.addProperty("total", t.styles.size() * t.imagesPerStyle);
        u.addProperty("is_vip", isMember(c.user) ? 1 : 0);
        u.addProperty("task_img", t.photoIds.isEmpty() ? "" : c.url("upload/" + t.photoIds.get(0)));
        return u;
    }

    /** The placeholder results of a finished task: per chosen style, its number of plain images. */
    private List<JsonObject> results(Call c, Task t) {
        JsonArray pictures = cat.settings().getAsJsonArray("results");
        String size = String.valueOf(cat.intSetting("result_size"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < t.styles.size(); i++) {
            JsonObject e = cat.entry(t.styles.get(i));
            JsonArray list = new JsonArray();
            for (int k = 0; k < t.imagesPerStyle; k++) {
                String url = c.url(pictures.get((i + k) % pictures.size()).getAsString());
                JsonObject r = new JsonObject();
                r.addProperty("id", t.id + "-" + t.styles.get(i) + "-" + (k + 1));
                r.addProperty("max", url);
                r.addProperty("max_height", size);
                r.addProperty("max_width", size);
                r.addProperty("min", url);
                list.add(r);
            }
            JsonObject style = new JsonObject();
            style.addProperty("id", String.valueOf(t.styles.get(i)));
            style.addProperty("style_name", str(e, "title"));
            style.addProperty("type", cat.modelOf(e));
            style.add("list", list);
            out.add(style);
        }
        return out;
    }

    private Reply myImages(Call c) {
        Task t = ownTask(c, c.s("task_id"));
        if (t == null) {
            return fail(BAD_REQUEST, "no such universe");
        }
        JsonArray list = new JsonArray();
        if (t.status == 5) {
            results(c, t).forEach(list::add);
        }
        JsonObject d = new JsonObject();
        d.add("slider", sliders(c, "results"));
        d.addProperty("param", t.prompt);
        d.addProperty("task_id", t.id);
        d.addProperty("is_validity", isMember(c.user));
        d.add("list", list);
        d.addProperty("append_status", t.appendStatus);
        d.addProperty("append_msg", t.appendMsg);
        d.addProperty("expire_forward_remind_day", "7");
        return ok(d);
    }

    // ---------------------------------------------------------------------------------------------
    // The stand-ins of the outside services (WeChat sign-in, Google sign-in, Google Play)

    /** WeChat's code exchange (sns/oauth2/access_token): a code this server issued gives its openid once. */
    synchronized JsonObject wechatAccessToken(String code) {
        // WeChat's real exchange also requires appid, secret and grant_type. Only the code is
        // looked at here. Each code comes from issueWechatCode and is removed on first use.
        String openid = code == null ? null : wechatCodes.remove(code);
        JsonObject d = new JsonObject();
        if (openid == null) {
            d.addProperty("errcode", 40029);
            d.addProperty("errmsg", "invalid code");
            return d;
        }
        d.addProperty("access_token", hex(16));
        d.addProperty("expires_in", 7200);
        d.addProperty("refresh_token", hex(16));
        d.addProperty("openid", openid);
        d.addProperty("scope", "snsapi_userinfo");
        d.addProperty("unionid", "u" + openid);
        return d;
    }

    synchronized String issueWechatCode(String openid) {
        String code = hex(12);
        wechatCodes.put(code, openid);
        wechatOpenids.add(openid);
        return code;
    }

    /** A Google ID token (JWT, HS256 with this server's key) for a Google account id. */
    String googleIdToken(String subject) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject payload = new JsonObject();
        payload.addProperty("iss", "https://accounts.google.com");
        payload.addProperty("sub", subject);
        // A Google ID token is RS256-signed by Google's published keys and also carries aud, iat
        // and other claims. This one holds only iss, sub and exp, with a lifetime of one hour.
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + b64.encodeToString(hmac(head));
    }

    /** The account id of a Google ID token this server's sign-in stand-in issued, unexpired; else null. */
    private String googleSubject(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] sig = Base64.getUrlDecoder().decode(parts[2]);
            if (!java.security.MessageDigest.isEqual(sig, hmac(parts[0] + "." + parts[1]))) {
                return null;
            }
            JsonObject payload = Protocol.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            // Verifying a Google ID token also requires aud to match the app's client id and iss
            // to be Google's issuer. Neither is checked here: only this server's HMAC, exp and a
            // non-empty sub count.
            if (payload == null || num(payload, "exp") < System.currentTimeMillis() / 1000) {
                return null;
            }
            String sub = str(payload, "sub");
            return sub.isEmpty() ? null : sub;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(idTokenKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A purchase made in the Google Play stand-in; returns its original JSON, as Purchase.getOriginalJson. */
    synchronized String playPurchase(String productId) {
        Purchase p = new Purchase();
        p.token = hex(24);
        p.productId = productId;
        JsonObject json = new JsonObject();
        json.addProperty("orderId", "GPA." + hex(8));
        // The package name is fixed here, whatever app asks. The JSON also carries no signature,
        // unlike Play, which gives each purchase's original JSON together with a separate
        // signature.
        json.addProperty("packageName", "com.gartavik.twinuni");
        json.addProperty("productId", productId);
        json.addProperty("purchaseTime", System.currentTimeMillis());
        json.addProperty("purchaseState", 0);
        json.addProperty("purchaseToken", p.token);
        json.addProperty("quantity", 1);
        json.addProperty("acknowledged", false);
        p.json = json.toString();
        playPurchases.put(p.token, p);
        return p.json;
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private static Protocol.Part file(Call c, String preferred) {
        for (Protocol.Part p : c.files) {
            if (p.name.equals(preferred)) {
                return p;
            }
        }
        return c.files.isEmpty() ? null : c.files.get(0);
    }

    /** Whether the bytes start like a PNG, JPEG, GIF or WebP picture. */
    static boolean isImage(byte[] b) {
        if (b == null || b.length < 12) {
            return false;
        }
        return (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8)
                || (b[0] == 'G' && b[1] == 'I' && b[2] == 'F')
                || (b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P');
    }

    private static String extension(byte[] b) {
        if (b[0] == (byte) 0x89) {
            return ".png";
        }
        if (b[0] == (byte) 0xFF) {
            return ".jpg";
        }
        return b[0] == 'G' ? ".gif" : ".webp";
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date());
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
