// Part of the server replacement (stubs/server): the data in memory, seeded from seed.json, and every
// endpoint's answer computed from the request and that data. Keys follow the framework beans.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Api {

    final JsonObject seed;
    final Set<String> files = new HashSet<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<String, List<String>> pictures = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 100;

    Api() {
        seed = new Gson().fromJson(new InputStreamReader(
                Api.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement v : seed.getAsJsonArray("videos")) {
            videos.add(v.getAsJsonObject());
        }
        // Each template category expands into count rows (videoType 3) with a file and pictures.
        for (JsonElement e : seed.getAsJsonArray("templateCategories")) {
            JsonObject c = e.getAsJsonObject();
            for (int i = 1; i <= c.get("count").getAsInt(); i++) {
                String id = str(c, "categoryId") + String.format(Locale.ROOT, "%02d", i);
                JsonObject v = new JsonObject();
                v.addProperty("videoId", id);
                v.addProperty("categoryId", str(c, "categoryId"));
                v.addProperty("videoType", "3");
                v.addProperty("title", str(c, "name") + " " + i);
                v.addProperty("keywords", str(c, "keywords"));
                v.addProperty("duration", (10 + i) + "页");
                v.addProperty("upVote", String.valueOf(1000 - i * 7));
                v.addProperty("link", "{base}files/tpl_" + id + ".pptx");
                v.addProperty("coverImage", "{base}files/tpl_" + id + ".png");
                videos.add(v);
                List<String> pics = new ArrayList<>();
                for (int p = 1; p <= c.get("pictures").getAsInt(); p++) {
                    pics.add("{base}files/tpl_" + id + "_p" + p + ".png");
                }
                pictures.put(id, pics);
            }
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject());
        }
        for (JsonElement o : seed.getAsJsonArray("orders")) {
            orders.add(o.getAsJsonObject());
        }
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            coupons.put(str(c.getAsJsonObject(), "coupon"), c.getAsJsonObject());
        }
        // Every file a seed value or a generated row points at is served under files/.
        Matcher m = Pattern.compile("\\{base}files/([\\w.-]+)")
                .matcher(seed.toString() + videos + pictures);
        while (m.find()) {
            files.add(m.group(1));
        }
    }

    synchronized JsonObject handle(String path, JsonObject req) {
        switch (path) {
            case "api/config/get": return config(req);
            case "api/ad/platform": return platformAd(req);
            case "api/ad/list": return adList(req);
            case "api/video/list": return videoList(req);
            case "api/video/ext": return videoExt(req);
            case "api/bilibili/playUrl": return bilibili(req);
            case "api/user/sendCode": return sendCode(req);
            case "api/user/phoneLogin": return phoneLogin(req);
            case "api/user/login": return login(req);
            case "api/user/info": return userInfo(req);
            case "api/user/logoff": return logoff(req);
            case "api/feedback/add": return addFeedback(req);
            case "api/feedback/list": return feedbackList(req);
            case "api/coupon/check": return checkCoupon(req);
            case "api/product/list": return products(req);
            case "api/order/create": return createOrder(req);
            case "api/order/recent": return recentOrders(req);
            case "api/version/check": return version(req);
            case "api/device/add": return addDevice(req);
            default: return null;
        }
    }

    private JsonObject config(JsonObject req) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("config")) {
            if (str(e.getAsJsonObject(), "keyword").equals(str(req, "keyword"))) {
                data.add(e);
            }
        }
        return ok(data);
    }

    private JsonObject platformAd(JsonObject req) {
        for (JsonElement e : seed.getAsJsonArray("platformAds")) {
            if (str(e.getAsJsonObject(), "adsenseCode").equals(str(req, "adsenseCode"))) {
                return ok(e);
            }
        }
        return reply("1", "暂无广告");
    }

    private JsonObject adList(JsonObject req) {
        JsonElement ad = seed.getAsJsonObject("adLists").get(str(req, "code"));
        return ad == null ? reply("1", "广告位不存在") : ok(ad);
    }

    private JsonObject videoList(JsonObject req) {
        String category = str(req, "categoryId");
        String type = str(req, "videoType");
        List<JsonObject> rows = videos.stream()
                .filter(v -> category.isEmpty() || category.equals(str(v, "categoryId")))
                .filter(v -> type.isEmpty() || type.equals(str(v, "videoType")))
                .collect(Collectors.toList());
        if ("1".equals(str(req, "orderBy"))) {
            rows.sort(Comparator.comparingInt((JsonObject v) -> -Integer.parseInt(str(v, "upVote"))));
        }
        return page(rows, req);
    }

    private JsonObject videoExt(JsonObject req) {
        List<String> links = pictures.get(str(req, "videoId"));
        if (links == null) {
            return reply("1", "模板不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String link : links) {
            JsonObject row = new JsonObject();
            row.addProperty("videoId", str(req, "videoId"));
            row.addProperty("link", link);
            rows.add(row);
        }
        return page(rows, new JsonObject());
    }

    private JsonObject bilibili(JsonObject req) {
        JsonElement url = seed.getAsJsonObject("bilibili").get(str(req, "url"));
        return url == null ? reply("1", "无法解析播放地址") : ok(url);
    }

    private JsonObject sendCode(JsonObject req) {
        String phone = str(req, "phone");
        if (!phone.matches("1\\d{10}")) {
            return reply("1", "手机号格式不正确");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // There is no SMS gateway here: the code comes back in the answer.
        JsonObject r = ok(new Gson().toJsonTree(code));
        r.addProperty("msg", "验证码已发送");
        return r;
    }

    private JsonObject phoneLogin(JsonObject req) {
        String phone = str(req, "phone");
        if (!phone.matches("1\\d{10}")) {
            return reply("1", "手机号格式不正确");
        }
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(str(req, "code"))) {
            return reply("1", "验证码错误");
        }
        smsCodes.remove(phone);
        return signIn(userBy("phone", phone));
    }

    private JsonObject login(JsonObject req) {
        if (str(req, "openId").isEmpty()) {
            return reply("1", "登录信息不完整");
        }
        JsonObject user = userBy("openId", str(req, "openId"));
        if (!str(req, "nickName").isEmpty()) {
            user.addProperty("userName", str(req, "nickName"));
        }
        return signIn(user);
    }

    private JsonObject userInfo(JsonObject req) {
        JsonObject user = tokens.get(str(req, "token"));
        if (user == null) {
            return reply("401", "登录已失效，请重新登录");
        }
        JsonObject data = new JsonObject();
        for (String k : new String[]{"userId", "userName", "avatar", "userType", "endDate"}) {
            data.addProperty(k, str(user, k));
        }
        return ok(data);
    }

    private JsonObject logoff(JsonObject req) {
        JsonObject user = tokens.get(str(req, "token"));
        if (user == null) {
            return reply("401", "登录已失效，请重新登录");
        }
        users.remove(user);
        tokens.values().removeIf(u -> u == user);
        return reply("0", "账号已注销");
    }

    private JsonObject addFeedback(JsonObject req) {
        String text = str(req, "feed_back").trim();
        if (text.isEmpty()) {
            return reply("1", "反馈内容不能为空");
        }
        if (text.length() > 200) {
            return reply("1", "反馈内容不能超过200字");
        }
        if (str(req, "phone_num").trim().isEmpty()) {
            return reply("1", "联系方式不能为空");
        }
        if (str(req, "imei").isEmpty()) {
            return reply("1", "设备号不能为空");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(nextId++));
        row.addProperty("feed_back", text);
        row.addProperty("phone_num", str(req, "phone_num").trim());
        row.addProperty("imei", str(req, "imei"));
        row.addProperty("createDate", now());
        feedback.add(0, row);
        return reply("0", "反馈成功");
    }

    private JsonObject feedbackList(JsonObject req) {
        String imei = str(req, "imei");
        return page(feedback.stream().filter(f -> !imei.isEmpty() && imei.equals(str(f, "imei")))
                .collect(Collectors.toList()), req);
    }

    private JsonObject checkCoupon(JsonObject req) {
        String code = str(req, "coupon").trim();
        if (code.isEmpty()) {
            return reply("1", "兑换码不能为空");
        }
        JsonObject coupon = coupons.get(code);
        if (coupon == null) {
            return reply("1", "兑换码无效");
        }
        if (!str(coupon, "usedBy").isEmpty()) {
            return reply("1", "兑换码已被使用");
        }
        coupon.addProperty("usedBy", str(req, "token").isEmpty() ? "-" : str(req, "token"));
        return reply("0", "兑换成功");
    }

    private JsonObject products(JsonObject req) {
        String useType = str(req, "useType");
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (useType.isEmpty() || useType.equals(str(e.getAsJsonObject(), "useType"))) {
                data.add(e);
            }
        }
        return ok(data);
    }

    private JsonObject createOrder(JsonObject req) {
        JsonObject user = tokens.get(str(req, "token"));
        if (user == null) {
            return reply("401", "请先登录");
        }
        JsonObject product = null;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "productId").equals(str(req, "productId"))) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            return reply("1", "产品不存在");
        }
        if (!"1".equals(str(req, "payType")) && !"2".equals(str(req, "payType"))) {
            return reply("1", "支付方式不正确");
        }
        String tradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + (nextId++);
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", tradeNo);
        order.addProperty("productId", str(product, "productId"));
        order.addProperty("productName", str(product, "name"));
        order.addProperty("amount", str(product, "salePrice"));
        order.addProperty("payType", str(req, "payType"));
        order.addProperty("userName", str(user, "userName"));
        order.addProperty("status", "0");
        order.addProperty("statusName", "待支付");
        order.addProperty("createDate", now());
        orders.add(0, order);
        JsonObject data = new JsonObject();
        data.addProperty("outTradeNo", tradeNo);
        data.addProperty("prepayid", "prepay_" + tradeNo);
        data.addProperty("mwebUrl", "");
        data.addProperty("payDomain", "");
        return ok(data);
    }

    /** Paid orders only (status "1"); created orders stay unpaid. */
    private JsonObject recentOrders(JsonObject req) {
        return page(orders.stream().filter(o -> "1".equals(str(o, "status"))).collect(Collectors.toList()), req);
    }

    private JsonObject version(JsonObject req) {
        JsonObject found = null;
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            String channel = str(e.getAsJsonObject(), "channelNumber");
            if (channel.equalsIgnoreCase(str(req, "channelNumber")) || (found == null && channel.equals("default"))) {
                found = e.getAsJsonObject();
            }
        }
        JsonObject data = found.deepCopy();
        data.addProperty("hasNew", newer(str(found, "versionName"), str(req, "appCode")) ? "1" : "0");
        return ok(data);
    }

    private JsonObject addDevice(JsonObject req) {
        String deviceNo = str(req, "deviceNo");
        if (deviceNo.isEmpty()) {
            return reply("1", "设备号不能为空");
        }
        JsonObject device = req.deepCopy();
        JsonObject old = devices.get(deviceNo);
        device.addProperty("createDate", old == null ? now() : str(old, "createDate"));
        device.addProperty("updateDate", now());
        devices.put(deviceNo, device);
        return reply("0", old == null ? "设备已添加" : "设备已更新");
    }

    // Test hooks (called only by tests through AppServer).

    synchronized void makeVip(String phone, String endDate) {
        JsonObject user = userBy("phone", phone);
        user.addProperty("userType", "1");
        user.addProperty("endDate", endDate);
    }

    synchronized void addCoupon(String code) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("coupon", code);
        coupons.put(code, coupon);
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : users) {
            if (value.equals(str(u, key))) {
                return u;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("userId", "u" + (nextId++));
        u.addProperty(key, value);
        u.addProperty("userName", key.equals("phone") ? value.substring(0, 3) + "****" + value.substring(7) : "用户" + nextId);
        u.addProperty("avatar", "{base}files/avatar.png");
        u.addProperty("userType", "0");
        u.addProperty("endDate", "");
        users.add(u);
        return u;
    }

    private JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        JsonObject r = ok(new Gson().toJsonTree(token));
        r.addProperty("msg", "登录成功");
        return r;
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /** A paged answer: pageIndex is 1-based; without a pageSize every row comes on page 1. */
    private static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int size = num(str(req, "pageSize"), rows.isEmpty() ? 10 : rows.size());
        int index = num(str(req, "pageIndex"), 1);
        JsonArray out = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            out.add(rows.get(i));
        }
        JsonObject r = reply("0", "成功");
        r.addProperty("total", String.valueOf(rows.size()));
        r.add("rows", out);
        return r;
    }

    private static int num(String s, int dflt) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject r = reply("0", "成功");
        r.add("data", data);
        return r;
    }

    private static JsonObject reply(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }
}
