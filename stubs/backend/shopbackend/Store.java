/* Stand-in for the shop backend (not served): the in-memory store of ShopBackend, seeded from /shop-data.json. */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 86400000L, PAY_LIMIT = 30 * 60000L;

    static class Member {
        int uid;
        String mobile, password, openid;
        JsonObject shop;
        List<JsonObject> addresses = new ArrayList<>(), coupons = new ArrayList<>(), bills = new ArrayList<>(),
                customers = new ArrayList<>(), notices = new ArrayList<>(), orders = new ArrayList<>(), batches = new ArrayList<>(), cart = new ArrayList<>();
        JsonObject buyNow;
        int checkoutAddr = -1;
        Map<String, Integer> stock = new HashMap<>();
        Set<String> tokens = new HashSet<>();
    }

    final String base;
    final JsonObject data;
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>(), skus = new HashMap<>(), specValues = new HashMap<>(), activities = new HashMap<>();
    final Map<String, Integer> barToSku = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>(), smsCodes = new HashMap<>();
    final Set<String> usedCodes = new HashSet<>();
    String lastCaptcha;
    int seq = 1;

    Store(String base) {
        this.base = base;
        data = JsonParser.parseString(read("/shop-data.json").replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            files.put(s(a, "file"), s(a, "html").getBytes(StandardCharsets.UTF_8));
            a.addProperty("content", base + "files/" + s(a, "file"));
        }
        for (JsonElement e : data.getAsJsonArray("specs")) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject sv = v.getAsJsonObject();
                specValues.put(i(sv, "spec_value_id"), o("spec_name", s(e.getAsJsonObject(), "spec_name"), "spec_value", s(sv, "spec_value")));
            }
        }
        for (JsonElement e : data.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("activity_end_datetime", time(day(a.get("end"))));
            activities.put(i(a, "activity_id"), a);
        }
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("thumbnail", base + "files/goods-" + i(g, "goods_id") + ".png");
            for (JsonElement k : g.getAsJsonArray("skus")) {
                JsonObject sku = k.getAsJsonObject();
                sku.addProperty("goods_id", i(g, "goods_id"));
                sku.addProperty("sn", "SKU" + i(sku, "sku_id"));
                skus.put(i(sku, "sku_id"), sku);
                for (JsonElement b : sku.getAsJsonArray("bar_codes")) barToSku.put(b.getAsString(), i(sku, "sku_id"));
            }
            for (JsonElement sale : g.getAsJsonArray("sales")) {
                JsonObject so = sale.getAsJsonObject();
                so.addProperty("pay_time", time(day(so.get("date"))));
            }
            goods.put(i(g, "goods_id"), g);
        }
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("send_time_text", time(day(n.get("date"))));
            n.remove("date");
        }
        for (JsonElement e : data.getAsJsonArray("members")) seed(e.getAsJsonObject());
    }

    private void seed(JsonObject mj) {
        Member m = new Member();
        m.uid = i(mj, "uid");
        m.mobile = s(mj, "mobile");
        m.password = s(mj, "password");
        m.openid = s(mj, "openid");
        m.shop = mj.getAsJsonObject("shop");
        members.put(m.uid, m);
        for (JsonElement e : mj.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("addr_id", seq++);
            m.addresses.add(a);
        }
        for (JsonElement e : mj.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject coupon = coupon(m, i(c, "coupon_type"), s(c, "title"), d(c, "coupon_price"), day(c.get("start")), day(c.get("end")), s(c, "busi_sn"));
            if (i(c, "used_status") == 1) {
                coupon.addProperty("used_status", 1);
                coupon.addProperty("used_time_str", time(day(c.get("used"))));
                coupon.addProperty("sn", s(c, "sn"));
            }
        }
        for (JsonElement e : mj.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            bill(m, i(b, "integral_type"), d(b, "amount"), s(b, "title"), day(b.get("date")), true);
        }
        for (JsonElement e : mj.getAsJsonArray("customers")) m.customers.add(e.getAsJsonObject());
        for (JsonElement e : mj.getAsJsonArray("batches")) {
            JsonObject b = e.getAsJsonObject();
            List<String> codes = new ArrayList<>();
            for (JsonElement c : b.getAsJsonArray("bar_codes")) codes.add(c.getAsString());
            String phone = b.has("customer") ? s(m.customers.get(i(b, "customer") - 1), "suser_phone") : null;
            batch(m, i(b, "scan_type"), codes, phone, day(b.get("date")));
        }
        for (JsonElement e : mj.getAsJsonArray("orders")) {
            JsonObject oj = e.getAsJsonObject();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement l : oj.getAsJsonArray("lines")) lines.add(l.getAsJsonObject());
            long at = day(oj.get("date"));
            JsonObject order = order(m, lines, defaultAddress(m), new double[3], "T" + at, at).get(0);
            int status = i(oj, "status");
            order.addProperty("order_status_main", status);
            if (status >= 2 && status <= 5) order.addProperty("payment_time_text", time(at + 60000));
            if (status == 5) order.addProperty("shop_status", 1);
        }
    }

    // ---- helpers ----

    static String read(String resource) {
        try (InputStream in = Store.class.getResourceAsStream(resource)) {
            return new String(bytes(in), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int i(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    static double d(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], kv[n + 1] instanceof JsonElement ? (JsonElement) kv[n + 1] : G.toJsonTree(kv[n + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    static long day(JsonElement e) {
        return System.currentTimeMillis() + (e == null ? 0 : e.getAsLong() * DAY);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A copy without the store's own keys (those starting with "_"). */
    static JsonObject pub(JsonObject src) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : src.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        return o;
    }

    // ---- domain ----

    JsonObject shopType(JsonObject shop) {
        for (JsonElement e : data.getAsJsonArray("shop_types")) if (i(e.getAsJsonObject(), "shop_type") == i(shop, "shop_type")) return e.getAsJsonObject();
        return new JsonObject();
    }

    JsonObject brand(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("brands")) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return new JsonObject();
    }

    JsonObject dealer(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("dealers")) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return new JsonObject();
    }

    JsonObject dealerOf(JsonObject sku) {
        return dealer("brand_code", s(brand("brand_id", s(goods.get(i(sku, "goods_id")), "brand_id")), "brand_code"));
    }

    JsonObject goods(String id) {
        for (JsonObject g : goods.values()) if (s(g, "goods_id").equals(id)) return g;
        throw new ShopBackend.Fail(1, "商品不存在");
    }

    double price(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : g.getAsJsonArray("skus")) min = Math.min(min, d(e.getAsJsonObject(), "price"));
        return min;
    }

    int quantity(JsonObject g) {
        int n = 0;
        for (JsonElement e : g.getAsJsonArray("skus")) n += i(e.getAsJsonObject(), "quantity");
        return n;
    }

    /** True when one SKU of the goods has, for every list of spec value ids, one of them. */
    boolean specsMatch(JsonObject g, JsonArray attrs) {
        for (JsonElement e : g.getAsJsonArray("skus")) {
            boolean all = true;
            for (JsonElement list : attrs) {
                boolean any = list.getAsJsonArray().size() == 0;
                for (JsonElement id : list.getAsJsonArray()) any |= e.getAsJsonObject().getAsJsonArray("specs").contains(id);
                all &= any;
            }
            if (all) return true;
        }
        return false;
    }

    JsonObject defaultAddress(Member m) {
        for (JsonObject a : m.addresses) if (i(a, "def_addr") == 1) return a;
        return m.addresses.isEmpty() ? null : m.addresses.get(0);
    }

    JsonObject coupon(Member m, int type, String title, double price, long start, long end, String busiSn) {
        int id = seq++;
        JsonObject c = o("mc_id", id, "coupon_type", type, "title", title, "coupon_price", price, "coupon_sn", "C" + (100000 + id),
                "create_time_str", time(start), "start_time_str", time(start), "end_time_str", time(end), "used_status", 0, "busi_sn", busiSn, "busi_id", 0,
                "order_id", 0, "sn", "", "used_time_str", "", "_end", end);
        m.coupons.add(0, c);
        return c;
    }

    /** used_status, with an unused coupon past its end reading as expired (2). */
    static int couponStatus(JsonObject c) {
        return i(c, "used_status") == 0 && c.get("_end").getAsLong() < System.currentTimeMillis() ? 2 : i(c, "used_status");
    }

    double balance(Member m, int type) {
        double sum = 0;
        for (JsonObject b : m.bills) if (i(b, "integral_type") == type) sum += d(b, "amount");
        return money(sum);
    }

    /** A point (5) or rebate (6) bill; earned bills count in the month figures, order deductions and refunds do not. */
    void bill(Member m, int type, double amount, String title, long at, boolean earned) {
        JsonObject b = o("integral_type", type, "title", title, "amount", money(amount), "create_time_str", time(at), "_at", at, "_earned", earned);
        m.bills.add(0, b);
        b.addProperty("balance", balance(m, type));
    }

    double monthSum(Member m, int type) {
        String month = time(System.currentTimeMillis()).substring(0, 7);
        double sum = 0;
        for (JsonObject b : m.bills) if (i(b, "integral_type") == type && b.get("_earned").getAsBoolean() && s(b, "create_time_str").startsWith(month)) sum += d(b, "amount");
        return sum;
    }

    void notice(Member m, String title, String content) {
        m.notices.add(0, o("notice_type", 1, "title", title, "content", content, "send_time_text", time(System.currentTimeMillis())));
    }

    static JsonArray specList(JsonObject sku, Map<Integer, JsonObject> specValues) {
        JsonArray a = new JsonArray();
        for (JsonElement e : sku.getAsJsonArray("specs")) a.add(specValues.get(e.getAsInt()));
        return a;
    }

    /** Stock-in (3) or stock-out (4) of bar codes; the stock tells each code's last movement. */
    JsonObject batch(Member m, int type, List<String> codes, String phone, long at) {
        Map<String, JsonObject> gmodes = new LinkedHashMap<>();
        double amount = 0;
        for (String code : codes) {
            String refused = scanCheck(m, type, code);
            if (refused != null) throw new ShopBackend.Fail(-10001, code + refused);
            JsonObject sku = skus.get(barToSku.get(code)), g = goods.get(i(sku, "goods_id"));
            JsonObject gm = gmodes.get(s(g, "goods_name"));
            if (gm == null) gmodes.put(s(g, "goods_name"), gm = o("goods_name", s(g, "goods_name"), "goods_num", 0, "bar_codes", new JsonArray()));
            gm.addProperty("goods_num", i(gm, "goods_num") + 1);
            gm.getAsJsonArray("bar_codes").add(o("bar_code", Long.parseLong(code)));
            amount += d(sku, "price");
        }
        JsonObject b = o("batch_no", "B" + (100000 + seq++), "scan_type", type, "create_datetime", time(at), "total_num", codes.size(), "gmodes", arr(gmodes.values()));
        if (type == 4) {
            JsonObject c = null;
            for (JsonObject x : m.customers) if (s(x, "suser_phone").equals(phone)) c = x;
            if (c == null) throw new ShopBackend.Fail(-10001, "请选择客户");
            b.add("customer", o("suser_name", s(c, "suser_name"), "suser_phone", s(c, "suser_phone"), "suser_car_code", s(c, "suser_car_code"), "scan_total_amount", money(amount)));
        }
        for (String code : codes) m.stock.put(code, type);
        m.batches.add(0, b);
        return b;
    }

    /** Why a code cannot go in (3) or out (4) of this shop, or null. */
    String scanCheck(Member m, int type, String code) {
        if (!barToSku.containsKey(code)) return "：条码不存在";
        Integer last = m.stock.get(code);
        if (type == 3 && last != null && last == 3) return "：该条码已入库";
        if (type == 3 && last != null) return "：该条码已出库";
        if (type == 4 && last == null) return "：该条码未入库";
        if (type == 4 && last == 4) return "：该条码已出库";
        return null;
    }

    /** Orders (one per seller) from cart lines; discounts = {gift coupons, cash coupons, rebate}, used in that order. */
    List<JsonObject> order(Member m, List<JsonObject> lines, JsonObject addr, double[] discounts, String tradeSn, long at) {
        Map<Integer, JsonObject> bySeller = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject sku = skus.get(i(line, "sku_id")), g = goods.get(i(sku, "goods_id")), dealer = dealerOf(sku);
            JsonObject order = bySeller.get(i(dealer, "seller_id"));
            if (order == null) {
                bySeller.put(i(dealer, "seller_id"), order = o("sn", "O" + new SimpleDateFormat("yyyyMMdd").format(new Date(at)) + (1000 + seq++), "trade_sn", tradeSn,
                        "order_status_main", 1, "shop_status", 0, "payment_time_text", "", "create_time_text", time(at),
                        "ship_name", s(addr, "name"), "ship_mobile", s(addr, "mobile"), "ship_province", s(addr, "province"), "ship_city", s(addr, "city"),
                        "ship_county", s(addr, "county"), "ship_town", "", "ship_addr", s(addr, "addr"), "seller_name", s(dealer, "dealer_name"),
                        "mch_no", s(dealer, "mch_no"), "ship_dealer_name", s(dealer, "dealer_name"), "ship_dealer_code", s(dealer, "dealer_code"),
                        "order_sku_list", new JsonArray(), "goods_price", 0, "_deadline", at + PAY_LIMIT, "_coupons", new JsonArray(), "_rebate", 0));
                m.orders.add(0, order);
            }
            int num = i(line, "num");
            sku.addProperty("quantity", i(sku, "quantity") - num);
            order.getAsJsonArray("order_sku_list").add(o("sku_id", i(sku, "sku_id"), "goods_id", i(g, "goods_id"), "name", s(g, "goods_name"), "num", num,
                    "original_price", d(sku, "price"), "goods_image", s(g, "thumbnail"), "spec_list", specList(sku, specValues)));
            order.addProperty("goods_price", money(d(order, "goods_price") + d(sku, "price") * num));
        }
        for (JsonObject order : bySeller.values()) {
            double left = d(order, "goods_price");
            double[] took = new double[3];
            for (int k = 0; k < 3; k++) {
                took[k] = Math.min(discounts[k], left);
                discounts[k] -= took[k];
                left -= took[k];
            }
            order.add("discount_info_vo", o("coupons_price", money(took[0]), "cash_coupons_price", money(took[1]), "rebate_amount", money(took[2])));
            order.addProperty("discount_price", money(took[0] + took[1] + took[2]));
            order.addProperty("need_pay_money", money(left));
            order.addProperty("order_price", money(left));
            order.addProperty("_rebate", took[2]);
            order.add("sku_list", order.get("order_sku_list"));
        }
        return new ArrayList<>(bySeller.values());
    }

    /** Unpaid orders past their deadline are closed: stock, coupons and rebate go back. */
    void expire(Member m) {
        for (JsonObject order : m.orders) {
            if (i(order, "order_status_main") == 1 && order.get("_deadline").getAsLong() < System.currentTimeMillis()) close(m, order);
        }
    }

    void close(Member m, JsonObject order) {
        order.addProperty("order_status_main", 6);
        for (JsonElement e : order.getAsJsonArray("order_sku_list")) {
            JsonObject sku = skus.get(i(e.getAsJsonObject(), "sku_id"));
            sku.addProperty("quantity", i(sku, "quantity") + i(e.getAsJsonObject(), "num"));
        }
        for (JsonElement id : order.getAsJsonArray("_coupons")) {
            for (JsonObject c : m.coupons) {
                if (i(c, "mc_id") == id.getAsInt()) {
                    c.addProperty("used_status", 0);
                    c.addProperty("used_time_str", "");
                    c.addProperty("sn", "");
                }
            }
        }
        if (d(order, "_rebate") > 0) bill(m, 6, d(order, "_rebate"), "订单取消退回 " + s(order, "sn"), System.currentTimeMillis(), false);
    }

    JsonObject view(JsonObject order) {
        JsonObject v = pub(order);
        long left = i(order, "order_status_main") == 1 ? (order.get("_deadline").getAsLong() - System.currentTimeMillis()) / 1000 : 0;
        v.addProperty("cancel_left_time", Math.max(0, left));
        return v;
    }

    void paid(Member m, JsonObject order) {
        order.addProperty("order_status_main", 2);
        order.addProperty("payment_time_text", time(System.currentTimeMillis()));
        notice(m, "订单支付成功", "订单" + s(order, "sn") + "已支付，等待卖家发货。");
    }
}
