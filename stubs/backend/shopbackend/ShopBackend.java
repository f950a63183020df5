/* Stand-in for the shop backend (not served): a small HTTP server answering every endpoint of Apis.java under /buyer/ and /base/, from the in-memory Store. */
package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static shopbackend.Store.G;
import static shopbackend.Store.arr;
import static shopbackend.Store.d;
import static shopbackend.Store.i;
import static shopbackend.Store.money;
import static shopbackend.Store.o;
import static shopbackend.Store.page;
import static shopbackend.Store.pub;
import static shopbackend.Store.s;
import static shopbackend.Store.time;

/**
 * Test hooks: {@link #markPaid}, {@link #lastSmsCode}, {@link #lastCaptcha}, {@link #setShopStatus}, {@link #grant}.
 * Seeded logins: 13800138000 / kirin123 (certified shop), 13900139000 / kirin123 (shop not certified).
 */
public class ShopBackend {
    interface Handler {
        Object run(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    static class Req {
        String method, msg = "操作成功";
        List<String> p = new ArrayList<>();
        Map<String, String> a = new HashMap<>();
        JsonObject b = new JsonObject(), top = new JsonObject();
        Map<String, Part> parts = new HashMap<>();
        Store.Member m;

        String a(String k) {
            return a.containsKey(k) ? a.get(k).trim() : "";
        }

        int n(String k, int def) {
            try {
                return (int) Double.parseDouble(a(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final HttpServer server;
    private final ExecutorService exec = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-backend");
        t.setDaemon(true);
        return t;
    });
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    private ShopBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(url());
        routes();
        server.createContext("/", this::handle);
        server.setExecutor(exec);
        server.start();
    }

    public static ShopBackend start(int port) {
        try {
            return new ShopBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        exec.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ShopBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("shop backend stand-in at " + b.url());
        Thread.currentThread().join();
    }

    /** Marks the unpaid orders whose sn or trade sn (the pay tradeNo) is given as paid; false if none. */
    public boolean markPaid(String sn) {
        synchronized (store) {
            boolean any = false;
            for (Store.Member m : store.members.values()) {
                for (JsonObject order : m.orders) {
                    if ((sn.equals(s(order, "sn")) || sn.equals(s(order, "trade_sn"))) && i(order, "order_status_main") == 1) {
                        store.paid(m, order);
                        any = true;
                    }
                }
            }
            return any;
        }
    }

    /** The SMS code last sent to this phone (shopBase/sms, passport/login/smscode), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** The text of the last picture captcha issued. */
    public String lastCaptcha() {
        synchronized (store) {
            return store.lastCaptcha;
        }
    }

    /** Sets the certification status (0 new, 1 under review, 2 rejected, 3 approved) of the shop owned by this phone. */
    public void setShopStatus(String mobile, int status) {
        synchronized (store) {
            JsonObject shop = byMobile(mobile).shop;
            shop.addProperty("shop_check_status", status);
            if (status == 2 && s(shop, "rec_msg").isEmpty()) shop.addProperty("rec_msg", "营业执照照片不清晰，请重新上传");
        }
    }

    /** Gives the shop owned by this phone n more cash (3) or gift (2) coupons valid for 30 days, or n more point (5) or rebate (6) bills. */
    public void grant(String mobile, int type, int n) {
        synchronized (store) {
            long now = System.currentTimeMillis();
            for (int k = 0; k < n; k++) {
                if (type == 2 || type == 3) store.coupon(byMobile(mobile), type, "奖励券", 10, now, now + 30 * Store.DAY, "");
                else store.bill(byMobile(mobile), type, 10, "奖励", now, true);
            }
        }
    }

    // ---- http ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(1);
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        if (path.startsWith("files/")) {
            String name = decode(path.substring(6));
            synchronized (store) {
                out = store.files.get(name);
            }
            if (out == null && name.endsWith(".png")) out = png(name);
            type = name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : name.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else {
            out = G.toJson(answer(ex, path)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        try {
            parse(ex.getRequestURI().getRawQuery(), r.a);
            byte[] body = Store.bytes(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("multipart")) r.parts = multipart(body, ct);
            else if (ct.contains("json") && body.length > 0) r.b = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            else parse(new String(body, StandardCharsets.UTF_8), r.a);
            if (!path.startsWith("buyer/") && !path.startsWith("base/")) throw new Fail(404, "接口不存在");
            String[] segs = path.substring(path.indexOf('/') + 1).split("/");
            for (Map.Entry<String, Handler> rt : routes.entrySet()) {
                String[] spec = rt.getKey().split(" ");
                String[] pat = spec[1].split("/");
                if (pat.length != segs.length) continue;
                List<String> args = new ArrayList<>();
                for (int n = 0; n < pat.length && args != null; n++) {
                    if (pat[n].equals("*")) args.add(decode(segs[n]));
                    else if (!pat[n].equals(segs[n])) args = null;
                }
                if (args == null) continue;
                if (!spec[0].startsWith(r.method)) throw new Fail(405, "请求方式错误");
                r.p = args;
                synchronized (store) {
                    if (!spec[0].endsWith("!")) r.m = auth(r);
                    JsonElement data = G.toJsonTree(rt.getValue().run(r));
                    JsonObject env = envelope(0, true, r.msg);
                    env.add("data", data);
                    for (Map.Entry<String, JsonElement> e : r.top.entrySet()) env.add(e.getKey(), e.getValue());
                    return env;
                }
            }
            throw new Fail(404, "接口不存在");
        } catch (Fail f) {
            return envelope(f.code, false, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, false, "服务器异常：" + e.getMessage());
        }
    }

    private static JsonObject envelope(int code, boolean success, String msg) {
        return o("code", code, "success", success, "msg", msg, "message", msg);
    }

    private Store.Member auth(Req r) {
        Store.Member m = null;
        try {
            m = store.members.get(Integer.parseInt(r.a("uid")));
        } catch (NumberFormatException ignored) {
        }
        if (m == null || r.a("sign").isEmpty()) throw new Fail(403, "请先登录");
        for (String token : m.tokens) {
            if (md5(r.a("uid") + r.a("nonce") + r.a("timestamp") + token).equals(r.a("sign"))) return m;
        }
        throw new Fail(403, "登录已失效，请重新登录");
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parse(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static Map<String, Part> multipart(byte[] body, String ct) {
        byte[] boundary = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        for (int pos = indexOf(body, boundary, 0), next; pos >= 0 && pos + boundary.length + 2 <= body.length && body[pos + boundary.length] != '-'; pos = next) {
            int start = pos + boundary.length + 2;
            next = indexOf(body, boundary, start);
            if (next < 0) break;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, sep - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = attr(head, "name");
            p.filename = attr(head, "filename");
            p.data = Arrays.copyOfRange(body, sep + 4, next - 2);
            parts.put(p.name, p);
        }
        return parts;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : "";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int n = from; n <= hay.length - needle.length; n++) {
            for (int k = 0; k < needle.length; k++) if (hay[n + k] != needle[k]) continue outer;
            return n;
        }
        return -1;
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? rgb : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- routes: "METHOD path" signed, "METHOD! path" open; * is a path parameter ----

    private void on(String spec, Handler h) {
        routes.put(spec, h);
    }

    private static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    private Store.Member byMobile(String mobile) {
        for (Store.Member m : store.members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    private JsonObject login(Store.Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        m.tokens.add(token);
        return o("uid", String.valueOf(m.uid), "access_token", token, "mobile", m.mobile);
    }

    private Store.Member member(String mobile) {
        Store.Member m = byMobile(mobile);
        if (m != null) return m;
        m = new Store.Member();
        for (Store.Member x : store.members.values()) m.uid = Math.max(m.uid, x.uid + 1);
        m.mobile = mobile;
        m.password = "";
        m.openid = "";
        m.shop = o("shop_check_status", 0, "shop_keeper_phone", mobile, "is_member_alone", 1);
        store.members.put(m.uid, m);
        return m;
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(mobile))) throw new Fail(-10001, "验证码错误");
        store.smsCodes.remove(mobile);
    }

    private void sendSms(Req r, String mobile) {
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        store.smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        r.msg = "验证码已发送";
    }

    /** The part after the given prefix of a one-tap token "jv:phone:nonce" or WeChat code "wx:openid:nonce". */
    private String fromCode(String code, String prefix, String error) {
        String[] f = code.split(":");
        if (f.length != 3 || !f[0].equals(prefix) || f[1].isEmpty()) throw new Fail(-10001, error);
        if (!store.usedCodes.add(code)) throw new Fail(-10001, "授权已失效，请重新登录");
        return f[1];
    }

    private void approved(Store.Member m, int code) {
        if (i(m.shop, "shop_check_status") != 3) throw new Fail(code, "门店认证通过后才能使用该功能");
    }

    private int coupons(Store.Member m, int type) {
        int n = 0;
        for (JsonObject c : m.coupons) if (i(c, "coupon_type") == type && Store.couponStatus(c) == 0) n++;
        return n;
    }

    private JsonArray couponList(Store.Member m, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : m.coupons) {
            int st = Store.couponStatus(c);
            if (!r.a("coupon_type").isEmpty() && i(c, "coupon_type") != r.n("coupon_type", 0)) continue;
            if (!r.a("used_status").isEmpty() && st != r.n("used_status", 0)) continue;
            JsonObject v = pub(c);
            v.addProperty("used_status", st);
            a.add(v);
        }
        return a;
    }

    private JsonObject region(String code) {
        for (JsonElement p : store.data.getAsJsonArray("regions")) {
            if (s(p.getAsJsonObject(), "code").equals(code)) return p.getAsJsonObject();
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city_vos")) {
                if (s(c.getAsJsonObject(), "code").equals(code)) return c.getAsJsonObject();
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("area_vo_list")) if (s(a.getAsJsonObject(), "code").equals(code)) return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when province > city > county codes nest in the region tree and carry these names. */
    private boolean regionOk(String... codeName) {
        JsonObject parent = null;
        for (int n = 0; n < 6; n += 2) {
            JsonObject node = region(codeName[n]);
            if (node == null || !s(node, "name").equals(codeName[n + 1])) return false;
            if (parent != null && !parent.getAsJsonArray(n == 2 ? "city_vos" : "area_vo_list").contains(node)) return false;
            parent = node;
        }
        return true;
    }

    private JsonObject address(Store.Member m, String id) {
        for (JsonObject a : m.addresses) if (String.valueOf(i(a, "addr_id")).equals(id)) return a;
        throw fail("收货地址不存在");
    }

    private JsonObject saveAddress(Req r, JsonObject a) {
        String[] k = {"region.province_id", "region.province", "region.city_id", "region.city", "region.county_id", "region.county"};
        if (r.a("name").isEmpty() || r.a("addr").isEmpty()) throw fail("请填写完整信息");
        if (!r.a("mobile").matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (!regionOk(r.a(k[0]), r.a(k[1]), r.a(k[2]), r.a(k[3]), r.a(k[4]), r.a(k[5]))) throw fail("所选地区不存在");
        for (String f : new String[]{"name", "mobile", "addr"}) a.addProperty(f, r.a(f));
        for (int n = 0; n < 6; n += 2) {
            a.addProperty(k[n + 1].substring(7), r.a(k[n + 1]));
            a.addProperty(k[n].substring(7), Long.parseLong(r.a(k[n])));
        }
        a.addProperty("def_addr", r.n("def_addr", 0) == 1 ? 1 : 0);
        return a;
    }

    /** Keeps exactly one default address: the given one if it asks to be default, else the first. */
    private void oneDefault(Store.Member m, JsonObject keep) {
        if (keep != null && i(keep, "def_addr") == 1) for (JsonObject a : m.addresses) if (a != keep) a.addProperty("def_addr", 0);
        JsonObject def = store.defaultAddress(m);
        if (def != null) def.addProperty("def_addr", 1);
    }

    private List<JsonObject> lines(Store.Member m, String way) {
        List<JsonObject> lines = new ArrayList<>();
        if ("BUY_NOW".equals(way)) {
            if (m.buyNow != null) lines.add(m.buyNow);
        } else {
            lines.addAll(m.cart);
        }
        return lines;
    }

    private JsonObject cart(Store.Member m, String way, boolean checkout) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        double total = 0;
        int num = 0;
        for (JsonObject line : lines(m, way)) {
            if (checkout && i(line, "checked") == 0) continue;
            JsonObject sku = store.skus.get(i(line, "sku_id")), g = store.goods.get(i(sku, "goods_id")), dealer = store.dealerOf(sku);
            JsonObject group = groups.get(s(dealer, "seller_id"));
            if (group == null) {
                groups.put(s(dealer, "seller_id"), group = o("seller_id", i(dealer, "seller_id"), "seller_name", s(dealer, "dealer_name"), "checked", 1, "sku_list", new JsonArray()));
            }
            group.getAsJsonArray("sku_list").add(o("sku_id", i(sku, "sku_id"), "goods_id", i(g, "goods_id"), "checked", i(line, "checked"), "num", i(line, "num"),
                    "original_price", d(sku, "price"), "subtotal", money(d(sku, "price") * i(line, "num")), "name", s(g, "goods_name"), "goods_image", s(g, "thumbnail"),
                    "goods_weight", d(sku, "weight"), "spec_list", Store.specList(sku, store.specValues)));
            if (i(line, "checked") == 1) {
                total += d(sku, "price") * i(line, "num");
                num += i(line, "num");
            } else {
                group.addProperty("checked", 0);
            }
        }
        JsonObject data = o("cart_list", arr(groups.values()), "total_price", o("total_price", money(total), "goods_num", num));
        if (checkout) {
            JsonArray coupons = new JsonArray();
            for (JsonObject c : m.coupons) {
                if (Store.couponStatus(c) == 0) coupons.add(o("mc_id", i(c, "mc_id"), "coupon_price", d(c, "coupon_price"), "title", s(c, "title"),
                        "end_time", s(c, "end_time_str"), "coupon_sn", s(c, "coupon_sn"), "coupon_type", i(c, "coupon_type")));
            }
            data.add("member_coupon_list", coupons);
            data.add("member_integral_volist", G.toJsonTree(Arrays.asList(o("integral_type", 5, "balance", store.balance(m, 5)), o("integral_type", 6, "balance", store.balance(m, 6)))));
        }
        return data;
    }

    private JsonObject cartLine(Store.Member m, String skuId) {
        for (JsonObject line : m.cart) if (s(line, "sku_id").equals(skuId)) return line;
        throw fail("购物车中没有该商品");
    }

    private JsonObject checkNum(String skuId, int num) {
        JsonObject sku = null;
        try {
            sku = store.skus.get(Integer.parseInt(skuId));
        } catch (NumberFormatException ignored) {
        }
        if (sku == null) throw fail("商品不存在");
        if (num < 1) throw fail("购买数量不正确");
        if (num > i(sku, "quantity")) throw fail("库存不足");
        return sku;
    }

    private List<JsonObject> trade(Store.Member m, String sn) {
        store.expire(m);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : m.orders) if (sn.equals(s(order, "trade_sn")) || sn.equals(s(order, "sn"))) orders.add(order);
        if (orders.isEmpty()) throw fail("订单不存在");
        return orders;
    }

    private JsonObject payable(Store.Member m, String sn) {
        double total = 0;
        for (JsonObject order : trade(m, sn)) {
            if (i(order, "order_status_main") == 6) throw fail("订单已过期");
            if (i(order, "order_status_main") != 1) throw fail("订单已支付");
            total += d(order, "need_pay_money");
        }
        return o("tradeNo", sn, "_total", money(total));
    }

    private JsonObject order(Store.Member m, String sn) {
        store.expire(m);
        for (JsonObject order : m.orders) if (s(order, "sn").equals(sn)) return order;
        throw fail("订单不存在");
    }

    private int moved(Store.Member m, int type, boolean quarter) {
        String now = time(System.currentTimeMillis());
        int month = Integer.parseInt(now.substring(5, 7)), n = 0;
        for (JsonObject b : m.batches) {
            String t = s(b, "create_datetime");
            int bm = Integer.parseInt(t.substring(5, 7));
            if (t.startsWith(now.substring(0, 4)) && (quarter ? (bm - 1) / 3 == (month - 1) / 3 : bm == month) && (type == 0 || i(b, "scan_type") == type)) n += i(b, "total_num");
        }
        return n;
    }

    private JsonObject shopDetail(Store.Member m) {
        JsonObject sh = m.shop, type = store.shopType(sh), brand = store.brand("brand_code", s(sh, "brand_code"));
        JsonObject d = o("is_member_alone", i(sh, "is_member_alone"), "brand_name", s(brand, "brand_name"), "brand_code", s(sh, "brand_code"), "shop_type", i(sh, "shop_type"),
                "shop_type_name", s(type, "shop_type_name"), "shop_task_m", i(type, "shop_task_m"), "shop_check_status", i(sh, "shop_check_status"));
        for (String k : new String[]{"shop_name", "shop_province", "shop_city", "shop_county", "licence_img", "keeper_img", "keeper_img_bak", "shop_img", "shop_rescue_img", "rec_msg",
                "legal_name", "shop_keeper", "keeper_id_number", "keeper_birthday", "shop_add", "warp_weft", "shop_busi_time", "shop_rescue_radius", "dealer_code"}) d.addProperty(k, s(sh, k));
        for (String k : new String[]{"shop_province_id", "shop_city_id", "shop_county_id", "shop_is_rescue"}) d.addProperty(k, sh.has(k) ? sh.get(k).getAsLong() : 0);
        d.addProperty("shop_keeper_phone", s(sh, "shop_keeper_phone").isEmpty() ? m.mobile : s(sh, "shop_keeper_phone"));
        for (String k : new String[]{"shop_service_contents", "shop_rescue_contents"}) d.add(k, sh.has(k) ? sh.get(k) : new JsonArray());
        d.add("dealer_cm_info_vo", dealers(s(sh, "brand_code")));
        d.add("shop_service_all", store.data.get("services"));
        d.add("shop_rescue_all", store.data.get("rescues"));
        d.add("shop_type_all", store.data.get("shop_types"));
        d.add("brand_all", store.data.get("brands"));
        return d;
    }

    private JsonArray dealers(String brandCode) {
        JsonArray a = new JsonArray();
        for (JsonElement e : store.data.getAsJsonArray("dealers")) {
            JsonObject x = e.getAsJsonObject();
            if (brandCode.isEmpty() || s(x, "brand_code").equals(brandCode)) {
                a.add(o("dealer_code", s(x, "dealer_code"), "dealer_name", s(x, "dealer_name"), "dealer_cm_name", s(x, "dealer_cm_name"), "dealer_cm_phone", s(x, "dealer_cm_phone")));
            }
        }
        return a;
    }

    private static JsonArray strings(String raw) {
        JsonArray a = new JsonArray();
        if (raw.isEmpty()) return a;
        try {
            JsonElement e = JsonParser.parseString(raw);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) a.add(x.getAsString());
                return a;
            }
        } catch (RuntimeException ignored) {
        }
        for (String x : raw.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
        return a;
    }

    private String store(Part p) {
        if (p == null || p.data.length == 0) throw fail("请选择图片");
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".jpg";
        String name = "upload-" + (store.seq++) + ext;
        store.files.put(name, p.data);
        return url() + "files/" + name;
    }

    private static String text(Part p) {
        return new String(p.data, StandardCharsets.UTF_8).trim();
    }

    private static double distance(String lngLat1, String lngLat2) {
        String[] a = lngLat1.split(","), b = lngLat2.split(",");
        double la1 = Math.toRadians(Double.parseDouble(a[1])), la2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private void routes() {
        // ---- login, captcha, SMS (open) ----
        on("GET! captchas/*/*", r -> {
            StringBuilder sb = new StringBuilder();
            for (int n = 0; n < 4; n++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            store.captchas.put(r.p.get(0), sb.toString());
            return store.lastCaptcha = sb.toString();
        });
        on("POST! passport/login01", r -> login(member(fromCode(r.a("token"), "jv", "一键登录校验失败"))));
        on("GET! passport/login/bind/wx", r -> {
            String openid = fromCode(r.a("code"), "wx", "微信授权失败");
            for (Store.Member m : store.members.values()) if (m.openid.equals(openid)) return login(m);
            return o("openId", openid);
        });
        on("GET! passport/login/bind/*", r -> {
            String mobile = r.p.get(0), openid = r.a("openid");
            if (openid.isEmpty()) throw new Fail(-10001, "微信授权信息缺失");
            checkSms(mobile, r.a("wechat"));
            for (Store.Member x : store.members.values()) if (x.openid.equals(openid) && !x.mobile.equals(mobile)) throw new Fail(-10001, "该微信已绑定其他手机号");
            Store.Member m = member(mobile);
            m.openid = openid;
            r.msg = "绑定成功";
            return login(m);
        });
        on("POST! passport/login_iso", r -> {
            Store.Member m = byMobile(r.a("mobile"));
            if (m == null || m.password.isEmpty() || !m.password.equals(r.a.get("password"))) throw new Fail(-10001, "手机号或密码错误");
            return login(m);
        });
        on("POST! passport/login/smscode/*", r -> {
            String captcha = store.captchas.remove(r.a("uuid"));
            if (!r.a("captcha").isEmpty() && !r.a("captcha").equalsIgnoreCase(captcha)) throw fail("图形验证码错误");
            sendSms(r, r.p.get(0));
            return null;
        });
        on("GET! passport/login/*", r -> {
            String mobile = r.p.get(0);
            checkSms(mobile, r.a("sms_code"));
            JsonObject login = login(member(mobile));
            r.top.add("access_token", login.get("access_token"));
            r.top.add("uid", login.get("uid"));
            return login;
        });
        on("POST! shopBase/sms", r -> {
            sendSms(r, r.a("mobile"));
            return null;
        });
        // ---- regions, version (open) ----
        on("GET! regions/depth", r -> store.data.get("regions"));
        on("GET! query/area", r -> store.data.get("regions"));
        on("GET! commonController/queryAreas", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement p : store.data.getAsJsonArray("regions")) if (s(p.getAsJsonObject(), "name").contains(r.a(""))) a.add(p);
            return a;
        });
        on("GET! common/common/checkVersion", r -> {
            JsonObject v = store.data.getAsJsonObject("version");
            return o("version_code", i(v, "version_code"), "version_name", s(v, "version_name"), "force_update", i(v, "force_update"),
                    "update_description", s(v, "update_description"), "download_url", url() + "files/" + s(v, "file"), "device_type", r.a("device_type"));
        });
        // ---- shop ----
        on("POST shops/checkShopStatus", r -> {
            JsonObject sh = r.m.shop, brand = store.brand("brand_code", s(sh, "brand_code")), dealer = store.dealer("dealer_code", s(sh, "dealer_code"));
            return o("is_member_alone", i(sh, "is_member_alone"), "brand_id", i(brand, "brand_id"), "shop_check_status", i(sh, "shop_check_status"), "mobile", r.m.mobile,
                    "warp_weft", s(sh, "warp_weft"), "dealer_code", s(sh, "dealer_code"), "wallet_vo", o("brand_id", i(brand, "brand_id"), "shop_name", s(sh, "shop_name"),
                            "shop_type_name", s(store.shopType(sh), "shop_type_name"), "shop_type", i(sh, "shop_type"), "shop_img", s(sh, "shop_img"), "sort", s(sh, "sort"),
                            "rebate", (int) store.balance(r.m, 6), "cash_coupon", coupons(r.m, 3), "coupon", coupons(r.m, 2), "integral", (int) store.balance(r.m, 5),
                            "dealer_cm_phone", s(dealer, "dealer_cm_phone"), "factory_cm_phone", s(store.data, "factory_cm_phone")));
        });
        on("POST shops/uncertifiedOffer", r -> {
            JsonObject d = store.data.getAsJsonObject("offer").deepCopy();
            int status = i(r.m.shop, "shop_check_status");
            d.addProperty("shop_check_status", status);
            d.addProperty("permission", status == 3 ? 2 : status == 1 ? 1 : 0);
            d.addProperty("rebate", (int) store.balance(r.m, 6));
            d.addProperty("cash_coupon", coupons(r.m, 3));
            d.addProperty("coupon", coupons(r.m, 2));
            d.addProperty("integral", (int) store.balance(r.m, 5));
            d.addProperty("factory_cm_phone", s(store.data, "factory_cm_phone"));
            return d;
        });
        on("POST shops/workBenchInfo", r -> {
            int task = i(store.shopType(r.m.shop), "shop_task_m");
            return o("month_rebate", (int) store.monthSum(r.m, 6), "month_integral", (int) store.monthSum(r.m, 5), "month_stock_num", moved(r.m, 0, false),
                    "month_task_ratio", task == 0 ? 0 : money(moved(r.m, 3, false) * 100.0 / task));
        });
        on("POST shops/getOperateData", r -> {
            int task = i(store.shopType(r.m.shop), "shop_task_m"), month = moved(r.m, 3, false), quarter = moved(r.m, 3, true);
            return o("month_task", task, "month_complete_task", month, "month_ratio", task == 0 ? 0 : money(month * 100.0 / task),
                    "quarter_task", task * 3, "quarter_complete_task", quarter, "quarter_ratio", task == 0 ? 0 : money(quarter * 100.0 / (task * 3)));
        });
        on("POST shops/getShopDetail", r -> shopDetail(r.m));
        on("POST shops/getShopDetailNewShop", r -> shopDetail(r.m));
        on("POST shops/getShopDetailRecMsg", r -> shopDetail(r.m));
        on("POST shops/listDealerCmInfo", r -> o("dealer_cm_info_vo", dealers(r.a("brand_code"))));
        on("POST shops/apply/shopAuth", r -> {
            int status = i(r.m.shop, "shop_check_status");
            if (status == 1) throw fail("门店认证审核中，请勿重复提交");
            if (status == 3) throw fail("门店已认证");
            JsonObject b = r.b;
            String[][] need = {{"shop_name", "门店名称"}, {"legal_name", "法人姓名"}, {"licence_img", "营业执照"}, {"shop_keeper", "店主姓名"}, {"shop_keeper_phone", "店主电话"},
                    {"keeper_img", "身份证正面照"}, {"keeper_img_bak", "身份证反面照"}, {"keeper_id_number", "身份证号"}, {"keeper_birthday", "出生日期"},
                    {"shop_add", "门店地址"}, {"warp_weft", "门店定位"}, {"shop_busi_time", "营业时间"}, {"shop_img", "门头照片"}};
            for (String[] k : need) if (s(b, k[0]).isEmpty()) throw fail("请完善" + k[1]);
            if (s(store.brand("brand_code", s(b, "brand_code")), "brand_code").isEmpty()) throw fail("请选择品牌");
            if (i(store.shopType(b), "shop_type") == 0) throw fail("请选择门店类型");
            if (!regionOk(s(b, "shop_province_id"), s(b, "shop_province"), s(b, "shop_city_id"), s(b, "shop_city"), s(b, "shop_county_id"), s(b, "shop_county"))) throw fail("请选择所在地区");
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().endsWith("_content")) r.m.shop.add(e.getKey(), e.getValue());
            r.m.shop.add("shop_service_contents", strings(s(b, "shop_service_content")));
            r.m.shop.add("shop_rescue_contents", strings(s(b, "shop_rescue_content")));
            r.m.shop.addProperty("dealer_code", s(store.dealer("brand_code", s(b, "brand_code")), "dealer_code"));
            r.m.shop.addProperty("shop_check_status", 1);
            r.m.shop.addProperty("rec_msg", "");
            store.notice(r.m, "门店认证申请已提交", "您的门店认证申请已提交，请等待审核。");
            r.msg = "提交成功";
            return null;
        });
        on("POST uploaders", r -> {
            r.top.addProperty("url", store(r.parts.get("file")));
            r.msg = "上传成功";
            return null;
        });
        // Card recognition is an outside service: the stand-in stores any picture and answers its
        // url; the fields are filled only from an upload that reads as their text, else left empty
        // for the user to type.
        on("POST shops/iDCardDistinguish", r -> {
            Part p = r.parts.get("img");
            String url = store(p);
            Matcher m = Pattern.compile("(\\d{17}[\\dXx]),(\\d{4}-\\d{2}-\\d{2})").matcher(text(p));
            boolean read = m.matches();
            return o("url", url, "idCardNum", read ? m.group(1) : "", "birthday", read ? m.group(2) : "");
        });
        on("POST shops/carNumCardDistinguish", r -> {
            Part p = r.parts.get("img");
            String url = store(p);
            return o("url", url, "carNum", text(p).matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}") ? text(p) : "");
        });
        // ---- wallet: coupons, bills, notices ----
        on("POST shops/listCouponInfo", r -> couponList(r.m, r));
        on("POST shops/listCouponInfoPage", r -> arr(page(toList(couponList(r.m, r)), r.n("page_no", 1), r.n("page_size", 10))));
        on("POST shops/getDiscountInfo", r -> o("rebate", store.balance(r.m, 6), "integral", store.balance(r.m, 5), "cash_coupon", coupons(r.m, 3), "coupon", coupons(r.m, 2)));
        on("POST shops/listIntegralBillInfo", r -> {
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject b : r.m.bills) if (i(b, "integral_type") == r.n("integral_type", -1)) bills.add(b);
            bills.sort(Comparator.comparing((JsonObject b) -> b.get("_at").getAsLong()).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : page(bills, r.n("page_no", 1), r.n("page_size", 10))) out.add(pub(b));
            return arr(out);
        });
        on("GET members/member-nocice-logs/listNotice", r -> {
            List<JsonObject> all = new ArrayList<>(r.m.notices);
            for (JsonElement e : store.data.getAsJsonArray("notices")) all.add(e.getAsJsonObject());
            return o("data", arr(page(all, r.n("page_no", 1), r.n("page_size", 10))), "page_no", r.n("page_no", 1), "page_size", r.n("page_size", 10), "data_total", all.size());
        });
        // ---- addresses ----
        on("GET members/listAddresses", r -> arr(r.m.addresses));
        on("POST members/addAddress", r -> {
            JsonObject a = saveAddress(r, o("addr_id", store.seq++));
            r.m.addresses.add(a);
            oneDefault(r.m, a);
            return null;
        });
        on("POST members/editAddress/*", r -> {
            JsonObject a = saveAddress(r, address(r.m, r.p.get(0)));
            oneDefault(r.m, a);
            return null;
        });
        on("GET members/deleteAddress/*", r -> {
            JsonObject a = address(r.m, r.p.get(0));
            r.m.addresses.remove(a);
            if (r.m.checkoutAddr == i(a, "addr_id")) r.m.checkoutAddr = -1;
            oneDefault(r.m, null);
            r.msg = "删除成功";
            return null;
        });
        on("GET members/editDefaultAddress/*", r -> {
            JsonObject a = address(r.m, r.p.get(0));
            a.addProperty("def_addr", 1);
            oneDefault(r.m, a);
            return null;
        });
        on("POST trade/checkout-params/setOrderAddressId/*", r -> {
            r.m.checkoutAddr = i(address(r.m, r.p.get(0)), "addr_id");
            return null;
        });
        // ---- customers, scanning, stock history ----
        on("POST customer/sc", r -> {
            List<JsonObject> hits = new ArrayList<>();
            String q = s(r.b, "search");
            for (JsonObject c : r.m.customers) if ((s(c, "suser_name") + s(c, "suser_phone") + s(c, "suser_car_code")).contains(q)) hits.add(c);
            return arr(page(hits, i(r.b, "page"), i(r.b, "limit") == 0 ? 10 : i(r.b, "limit")));
        });
        on("POST scanner/sc", r -> {
            approved(r.m, -10001);
            int type = i(r.b, "scan_type");
            String raw = s(r.b, "bar_code"), code = raw.trim();
            if (type != 3 && type != 4) throw new Fail(-10001, "扫码类型错误");
            if (code.isEmpty()) throw new Fail(-10001, "条码为空");
            String refused = store.scanCheck(r.m, type, code);
            if (refused != null && store.barToSku.containsKey(code)) throw new Fail(-10001, code + refused);
            JsonObject sku = store.skus.get(store.barToSku.get(code));
            return o("scan_bar_code", raw, "bar_code", code, "enable_save", refused == null ? 0 : 1, "check_msg", refused == null ? "" : code + refused,
                    "goods_name", sku == null ? "" : s(store.goods.get(i(sku, "goods_id")), "goods_name"));
        });
        on("POST scannerSubmit/in", r -> {
            approved(r.m, -10001);
            int type = i(r.b, "scan_type");
            if (type != 3 && type != 4) throw new Fail(-10001, "扫码类型错误");
            LinkedHashSet<String> codes = new LinkedHashSet<>();
            if (r.b.has("bar_codes")) for (JsonElement e : r.b.getAsJsonArray("bar_codes")) codes.add(e.getAsString().trim());
            if (codes.isEmpty()) throw new Fail(-10001, "没有可提交的数据");
            try {
                if (distance(s(r.b, "position"), s(r.m.shop, "warp_weft")) > 1000) throw new Fail(-10001, "距离门店超过1000米，无法提交");
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail(-10001, "定位失败，无法提交");
            }
            JsonObject batch = store.batch(r.m, type, new ArrayList<>(codes), s(r.b, "suser_phone"), System.currentTimeMillis());
            r.top.addProperty("count", codes.size());
            r.msg = type == 3 ? "入库成功" : "出库成功";
            return batch;
        });
        on("POST history/query", r -> {
            List<JsonObject> hits = new ArrayList<>();
            int type = i(r.b, "quary_type");
            for (JsonObject b : r.m.batches) if (type != 3 && type != 4 || i(b, "scan_type") == type) hits.add(b);
            return arr(page(hits, i(r.b, "page"), i(r.b, "limit") == 0 ? 10 : i(r.b, "limit")));
        });
        on("POST history/queryDetail", r -> {
            int type = i(r.b, "quary_type");
            for (JsonObject b : r.m.batches) {
                if (s(b, "batch_no").equals(s(r.b, "batch_no")) && (type != 3 && type != 4 || i(b, "scan_type") == type)) {
                    r.top.addProperty("count", i(b, "total_num"));
                    return b;
                }
            }
            throw fail("单据不存在");
        });
        // ---- mall ----
        on("GET pages/article", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("articles")) a.add(o("article_name", s(e.getAsJsonObject(), "article_name"), "content", s(e.getAsJsonObject(), "content")));
            return a;
        });
        on("GET active-page/list", r -> store.data.get("active_pages"));
        on("GET focus-pictures/listFocusPicture", r -> store.data.get("focus_pictures"));
        on("GET pages/getPageData/*/*/*", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : store.goods.values()) {
                if (r.p.get(2).equals("0") || s(g, "brand_id").equals(r.p.get(2))) {
                    list.add(o("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"), "thumbnail", s(g, "thumbnail"), "price", store.price(g)));
                }
            }
            return o("client_type", r.p.get(0), "page_type", r.p.get(1), "list", list);
        });
        on("GET goods/search/searchSkuSaleAttr", r -> {
            JsonArray acts = new JsonArray(), brands = new JsonArray(), specs = new JsonArray();
            for (JsonObject a : store.activities.values()) acts.add(o("activity_id", i(a, "activity_id"), "activity_name", s(a, "activity_name")));
            for (JsonElement e : store.data.getAsJsonArray("brands")) brands.add(o("name", s(e.getAsJsonObject(), "brand_name"), "value", s(e.getAsJsonObject(), "brand_id")));
            for (JsonElement e : store.data.getAsJsonArray("specs")) specs.add(o("spec_name", s(e.getAsJsonObject(), "spec_name"), "goods_all_attr_value_list", e.getAsJsonObject().get("values")));
            return o("goodsActivity", acts, "brand", brands, "goodsSpec", specs);
        });
        on("POST goods/search/searchSpuGoods", r -> {
            JsonObject b = r.b;
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : store.goods.values()) {
                if (i(b, "brand") != 0 && i(g, "brand_id") != i(b, "brand")) continue;
                if (!s(g, "goods_name").contains(s(b, "keyword"))) continue;
                if (b.has("activity_id_list") && b.getAsJsonArray("activity_id_list").size() > 0 && !b.getAsJsonArray("activity_id_list").contains(g.get("activity_id"))) continue;
                if (!store.specsMatch(g, b.has("goods_attr_value_list") ? b.getAsJsonArray("goods_attr_value_list") : new JsonArray())) continue;
                JsonObject act = store.activities.get(i(g, "activity_id"));
                hits.add(o("goods_id", i(g, "goods_id"), "name", s(g, "goods_name"), "thumbnail", s(g, "thumbnail"), "price", store.price(g), "activity_id", i(g, "activity_id"),
                        "activity_name", s(act, "activity_name"), "activity_end_datetime", s(act, "activity_end_datetime"), "enable_quantity", store.quantity(g)));
            }
            int size = i(b, "page_size") == 0 ? 10 : i(b, "page_size");
            return o("data", arr(page(hits, i(b, "page_no"), size)), "page_no", Math.max(1, i(b, "page_no")), "page_size", size, "data_total", hits.size());
        });
        on("GET goods/getGoodsSpuDetail/*", r -> {
            JsonObject g = store.goods(r.p.get(0)), act = store.activities.get(i(g, "activity_id"));
            String img = s(g, "thumbnail");
            return o("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"), "brand_id", i(g, "brand_id"), "price", store.price(g), "intro", s(g, "intro"),
                    "gallery_list", Arrays.asList(o("big", img, "small", img), o("big", img.replace(".png", "-2.png"), "small", img.replace(".png", "-2.png"))),
                    "activity_id", i(g, "activity_id"), "activity_name", s(act, "activity_name"), "activity_end_datetime", s(act, "activity_end_datetime"), "enable_quantity", store.quantity(g));
        });
        on("GET goods/getGoodsSkuDetail/*", r -> {
            JsonObject g = store.goods(r.p.get(0));
            JsonArray a = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                a.add(o("sku_id", i(sku, "sku_id"), "goods_id", i(g, "goods_id"), "sn", s(sku, "sn"), "price", d(sku, "price"), "weight", d(sku, "weight"), "thumbnail", s(g, "thumbnail"),
                        "enable_quantity", i(sku, "quantity"), "spec_list", Store.specList(sku, store.specValues), "coupon_issue_volist", sku.get("issues")));
            }
            return a;
        });
        on("GET goods/getSkuIssueInfoFromDB", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject sku : store.skus.values()) {
                for (JsonElement e : sku.getAsJsonArray("issues")) {
                    JsonObject x = e.getAsJsonObject();
                    if ((r.a("shop_type").isEmpty() || i(x, "shop_type") == 0 || i(x, "shop_type") == r.n("shop_type", 0))
                            && (r.a("issue_rule").isEmpty() || i(x, "issue_type") == r.n("issue_rule", 0))) {
                        JsonObject v = x.deepCopy();
                        v.addProperty("sku_id", i(sku, "sku_id"));
                        a.add(v);
                    }
                }
            }
            return a;
        });
        on("GET trade/goods/saleGoodsList/*", r -> {
            JsonObject g = store.goods(r.p.get(0));
            List<JsonObject> sales = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("sales")) sales.add(o("buyer_name", s(e.getAsJsonObject(), "buyer_name"), "num", i(e.getAsJsonObject(), "num"), "pay_time", s(e.getAsJsonObject(), "pay_time")));
            for (Store.Member m : store.members.values()) {
                for (JsonObject order : m.orders) {
                    if (s(order, "payment_time_text").isEmpty() || i(order, "order_status_main") == 6) continue;
                    for (JsonElement e : order.getAsJsonArray("order_sku_list")) {
                        if (i(e.getAsJsonObject(), "goods_id") == i(g, "goods_id")) {
                            sales.add(o("buyer_name", m.mobile.substring(0, 3) + "****" + m.mobile.substring(7), "num", i(e.getAsJsonObject(), "num"), "pay_time", s(order, "payment_time_text")));
                        }
                    }
                }
            }
            sales.sort(Comparator.comparing((JsonObject x) -> s(x, "pay_time")).reversed());
            int total = 0;
            for (JsonObject x : sales) total += i(x, "num");
            return o("sales_goods_total", total, "data", arr(page(sales, r.n("page_no", 1), r.n("page_size", 10))));
        });
        // ---- cart ----
        on("GET trade/carts/cartAllSku", r -> cart(r.m, "CART", false));
        on("GET trade/carts/cartSkuChecked", r -> cart(r.m, r.a("way"), true));
        on("POST trade/carts/addCartSku", r -> {
            approved(r.m, 1);
            JsonObject line = null;
            for (JsonObject x : r.m.cart) if (s(x, "sku_id").equals(r.a("sku_id"))) line = x;
            int num = r.n("num", 0);
            checkNum(r.a("sku_id"), (line == null ? 0 : i(line, "num")) + num);
            if (num < 1) throw fail("购买数量不正确");
            if (line == null) r.m.cart.add(line = o("sku_id", r.n("sku_id", 0), "num", 0, "activity_id", r.n("activity_id", 0)));
            line.addProperty("num", i(line, "num") + num);
            line.addProperty("checked", 1);
            r.msg = "加入购物车成功";
            return null;
        });
        on("POST trade/carts/buyNow", r -> {
            approved(r.m, 1);
            checkNum(r.a("sku_id"), r.n("num", 0));
            r.m.buyNow = o("sku_id", r.n("sku_id", 0), "num", r.n("num", 0), "activity_id", r.n("activity_id", 0), "checked", 1);
            return null;
        });
        on("POST trade/carts/deleteCartSku/*", r -> {
            List<String> ids = Arrays.asList(r.p.get(0).split(","));
            int before = r.m.cart.size();
            r.m.cart.removeIf(x -> ids.contains(s(x, "sku_id")));
            if (r.m.cart.size() == before) throw fail("购物车中没有该商品");
            r.msg = "删除成功";
            return null;
        });
        on("POST trade/carts/updateCartSku/*", r -> {
            JsonObject line = cartLine(r.m, r.p.get(0));
            if (r.a.containsKey("num")) {
                checkNum(r.p.get(0), r.n("num", 0));
                line.addProperty("num", r.n("num", 0));
            }
            if (r.a.containsKey("checked")) line.addProperty("checked", r.n("checked", 0) == 1 ? 1 : 0);
            return null;
        });
        on("POST trade/carts/updateAllSkuCheckedStatu", r -> {
            for (JsonObject line : r.m.cart) line.addProperty("checked", r.n("checked", 0) == 1 ? 1 : 0);
            return null;
        });
        on("POST trade/carts/updateSellerAllCheckedStatu/*", r -> {
            for (JsonObject line : r.m.cart) {
                if (s(store.dealerOf(store.skus.get(i(line, "sku_id"))), "seller_id").equals(r.p.get(0))) line.addProperty("checked", r.n("checked", 0) == 1 ? 1 : 0);
            }
            return null;
        });
        on("POST trade/carts/cleanCartSkus", r -> {
            r.m.cart.clear();
            return null;
        });
        // ---- orders and payment ----
        on("POST trade/submitOrder", r -> {
            approved(r.m, 1);
            Store.Member m = r.m;
            String way = r.a("way");
            List<JsonObject> lines = new ArrayList<>();
            int num = 0;
            double total = 0;
            for (JsonObject line : lines(m, way)) {
                if (i(line, "checked") == 1) {
                    JsonObject sku = checkNum(s(line, "sku_id"), i(line, "num"));
                    lines.add(line);
                    num += i(line, "num");
                    total += d(sku, "price") * i(line, "num");
                }
            }
            if (lines.isEmpty()) throw fail("请选择要购买的商品");
            JsonObject addr = null;
            for (JsonObject a : m.addresses) if (i(a, "addr_id") == m.checkoutAddr) addr = a;
            if (addr == null) throw fail("请选择收货地址");
            double[] disc = new double[3];
            List<JsonObject> used = new ArrayList<>();
            String[] fields = {"user_add_coupon_ids", "user_cash_coupon_ids"};
            for (int k = 0; k < 2; k++) {
                for (String id : r.a(fields[k]).split(",")) {
                    if (id.trim().isEmpty()) continue;
                    JsonObject c = null;
                    for (JsonObject x : m.coupons) if (s(x, "mc_id").equals(id.trim())) c = x;
                    if (c == null || used.contains(c) || Store.couponStatus(c) != 0 || i(c, "coupon_type") != (k == 0 ? 2 : 3)) throw fail("优惠券不可用");
                    used.add(c);
                    disc[k] += d(c, "coupon_price");
                    if (k == 0 && used.size() > num) throw fail("赠券数量不能超过商品数量");
                }
            }
            disc[2] = r.a("user_rebate").isEmpty() ? 0 : Double.parseDouble(r.a("user_rebate"));
            if (disc[2] < 0 || disc[2] > store.balance(m, 6) + 0.001) throw fail("返利余额不足");
            if (disc[0] + disc[1] + disc[2] > money(total) + 0.001) throw fail("优惠金额大于商品总金额");
            long now = System.currentTimeMillis();
            List<JsonObject> orders = store.order(m, lines, addr, disc, "T" + now + (store.seq++), now);
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                for (JsonObject c : used) order.getAsJsonArray("_coupons").add(i(c, "mc_id"));
                if (d(order, "_rebate") > 0) store.bill(m, 6, -d(order, "_rebate"), "订单抵扣 " + s(order, "sn"), now, false);
                store.notice(m, "订单提交成功", "订单" + s(order, "sn") + "已提交，请在30分钟内完成支付。");
                if (d(order, "need_pay_money") == 0) store.paid(m, order);
                list.add(o("sn", s(order, "sn"), "order_price", d(order, "need_pay_money"), "mch_no", s(order, "mch_no"),
                        "ship_dealer_name", s(order, "ship_dealer_name"), "ship_dealer_code", s(order, "ship_dealer_code")));
            }
            for (JsonObject c : used) {
                c.addProperty("used_status", 1);
                c.addProperty("used_time_str", time(now));
                c.addProperty("sn", s(orders.get(0), "sn"));
            }
            if ("BUY_NOW".equals(way)) m.buyNow = null;
            else m.cart.removeAll(lines);
            r.msg = "订单提交成功";
            return o("trade_sn", s(orders.get(0), "trade_sn"), "order_list", list);
        });
        on("POST trade/orders/cancelAppOrder", r -> {
            JsonObject order = order(r.m, r.a("order_sn"));
            if (i(order, "order_status_main") != 1) throw fail("该订单不能取消");
            store.close(r.m, order);
            store.notice(r.m, "订单已取消", "订单" + s(order, "sn") + "已取消。");
            r.msg = "订单已取消";
            return null;
        });
        on("GET trade/orders/detail/*", r -> store.view(order(r.m, r.p.get(0))));
        on("GET trade/orders/listOrder", r -> {
            store.expire(r.m);
            String st = r.a("order_status"), kw = r.a("key_words");
            List<Integer> want = st.equals("WAIT_PAY") ? Arrays.asList(1) : st.equals("WAIT_ROG") ? Arrays.asList(2, 3, 4)
                    : st.equals("COMPLETE") ? Arrays.asList(5) : st.equals("CANCELLED") ? Arrays.asList(6) : Arrays.asList(1, 2, 3, 4, 5, 6);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject order : r.m.orders) {
                if (want.contains(i(order, "order_status_main")) && (s(order, "sn") + order.get("order_sku_list")).contains(kw)) hits.add(store.view(order));
            }
            return o("data", arr(page(hits, r.n("page_no", 1), r.n("page_size", 10))), "page_no", r.n("page_no", 1), "page_size", r.n("page_size", 10), "data_total", hits.size());
        });
        on("POST trade/orders/confirmReceipt", r -> {
            JsonObject order = order(r.m, r.a("order_sn"));
            int st = i(order, "order_status_main");
            if (st != 3 && st != 4 || i(order, "shop_status") != 0) throw fail("该订单不能确认收货");
            order.addProperty("order_status_main", 5);
            order.addProperty("shop_status", 1);
            long now = System.currentTimeMillis();
            for (JsonElement e : order.getAsJsonArray("order_sku_list")) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement x : store.skus.get(i(item, "sku_id")).getAsJsonArray("issues")) {
                    JsonObject is = x.getAsJsonObject();
                    int type = i(is, "issue_type");
                    if (i(is, "shop_type") != 0 && i(is, "shop_type") != i(r.m.shop, "shop_type")) continue;
                    if (type == 2 || type == 3) store.coupon(r.m, type, s(is, "issue_title"), d(is, "issue_amount"), now, now + 30 * Store.DAY, s(order, "sn"));
                    if (type == 5 || type == 6) store.bill(r.m, type, d(is, "issue_amount") * i(item, "num"), s(is, "issue_title") + " " + s(order, "sn"), now, true);
                }
            }
            store.notice(r.m, "确认收货成功", "订单" + s(order, "sn") + "已完成。");
            r.msg = "确认收货成功";
            return null;
        });
        on("GET order/pay/app/*/*/*", r -> {
            JsonObject p = payable(r.m, r.p.get(1));
            return o("tradeNo", s(p, "tradeNo"), "qrcode", url() + "pay/qr/" + s(p, "tradeNo"));
        });
        on("GET order/pay/wx/*/*/*", r -> {
            JsonObject p = payable(r.m, r.p.get(1));
            boolean feeOk = Math.abs(Double.parseDouble(r.p.get(2)) - d(p, "_total")) < 0.005;
            for (JsonObject order : trade(r.m, r.p.get(1))) feeOk |= Math.abs(Double.parseDouble(r.p.get(2)) - d(order, "need_pay_money")) < 0.005;
            if (!feeOk) throw fail("支付金额不符");
            return o("tradeNo", s(p, "tradeNo"));
        });
        on("GET order/pay/order/pay/query/*/*", r -> {
            int status = 0;
            for (JsonObject order : trade(r.m, r.p.get(1))) {
                int st = i(order, "order_status_main");
                if (st == 6) status = 2;
                else if (st == 1 && status != 2) status = 1;
            }
            r.msg = status == 0 ? "支付成功" : status == 1 ? "等待支付" : "支付失败";
            return o("pay_status", status);
        });
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }
}
