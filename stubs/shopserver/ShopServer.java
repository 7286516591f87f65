// Stand-in for the shop's server (api.*.example/api/index.aspx and the pages of www.app.example), which
// can't be had here: a JDK HttpServer on port 80 and an HttpsServer on 443 over one shared state. The
// catalogue comes from stubs/shop-seed.json; users, SMS codes, carts, orders, coupons, addresses and
// withdrawals are stored and computed here. The SMS gateway is a log line; payment is a billing
// service that is not rebuilt: nothing here pays an order.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    /**
     * Order and trace times use this pattern, and logistics parses order.time back with it, so
     * both must keep the same format.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String IMG = "http://api.shop.example/img/";
    /**
     * Set only inside the synchronized start, so later calls return the same instance without
     * binding the ports a second time.
     */
    private static ShopServer running;

    private final JsonObject seed;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * Remaining stock per product id, seeded from the catalogue. Orders subtract from it and
     * cancellation adds back; cart checks only read it.
     */
    private final Map<String, Integer> stock = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter hands out user, cart line, order and address ids, so ids are unique across all
     * kinds. allOrders sorts orders by this number.
     */
    private int nextId = 1;

    public static class User {
        public String id, mobile, nickName, openid = "";
        public final List<Map<String, String>> rewards = new ArrayList<>();
        public final List<Map<String, String>> withdrawals = new ArrayList<>();
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Map<String, String>> addresses = new ArrayList<>();
        public final Map<String, String> coupons = new LinkedHashMap<>();   // coupon id -> "0" unused, "1" used
    }

    public static class CartLine {
        public String id, goodsId, specId;
        public int number;
    }

    public static class Order {
        public String id, orderNo, userId, status = "1", time, message, couponId = "";
        public BigDecimal couponAmount = BigDecimal.ZERO, realAmount;
        public Map<String, String> address;
        public List<Map<String, Object>> lines;
    }

    public ShopServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement group : seed.getAsJsonArray("groups")) {
            for (JsonElement product : group.getAsJsonObject().getAsJsonArray("products")) {
                JsonObject p = product.getAsJsonObject();
                p.addProperty("group", group.getAsJsonObject().get("id").getAsString());
                products.put(str(p, "id"), p);
                stock.put(str(p, "id"), p.get("stock").getAsInt());
            }
        }
    }

    /** Starts the server once for this JVM (http on 80, https on 443), reading the seed and key store named by system properties. */
    public static synchronized ShopServer start() throws Exception {
        if (running == null) {
            String seedFile = System.getProperty("shop.seed", "stubs/shop-seed.json");
            ShopServer server = new ShopServer(JsonParser.parseString(
                    new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject());
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", server::handle);
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", server::handle);
            https.start();
            running = server;
        }
        return running;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("shop.keystore.password", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("shop.keystore", "target/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    public Map<String, Order> orders() {
        return orders;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.equals("/api/index.aspx")) {
                Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
                Object answer;
                // All api state lives in plain maps and lists shared by the handler threads of
                // both servers, so each call runs under this lock. Image and page requests read
                // only the seed and skip it.
                synchronized (this) {
                    answer = api(q.getOrDefault("method", ""), q);
                }
                body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/img/")) {
                type = "image/png";
                body = image(path);
            } else if (seed.getAsJsonObject("pages").has(path.substring(1))) {
                type = "text/html; charset=utf-8";
                body = str(seed.getAsJsonObject("pages"), path.substring(1)).getBytes(StandardCharsets.UTF_8);
            } else {
                // Unknown paths and unknown api methods both end here as a 404, not as a code
                // "101" answer.
                throw new NotFound();
            }
        } catch (NotFound e) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class NotFound extends RuntimeException {
    }

    /** An answer that the app reads as a failure: its code is not "100" and explain says why. */
    private static class Refused extends RuntimeException {
        Refused(String explain) {
            super(explain);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            // A pair without '=' maps its key to an empty string. A repeated key keeps its last
            // value.
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    Object api(String method, Map<String, String> q) {
        try {
            Object data = call(method, q);
            Map<String, Object> ok = obj("code", "100", "explain", "成功");
            // Methods that return null, such as sendCode, give an answer with no data key.
            if (data != null) {
                ok.put("data", data);
            }
            return ok;
        } catch (Refused e) {
            return obj("code", "101", "explain", e.getMessage());
        }
    }

    private Object call(String method, Map<String, String> q) {
        switch (method) {
            case "send_verify_sms_code": return sendCode(q.getOrDefault("telphone", ""));
            case "Login": return login(q.getOrDefault("mobile", ""), q.getOrDefault("strcode", ""), q.getOrDefault("openid", ""));
            case "homedata1": return homeTop();
            case "TongYong": return obj("SouHou", images(seed.getAsJsonArray("shouhou")));
            case "homedata": return homeData();
            case "kefudianhua": return obj("dh", str(seed, "kefu"));
            case "FenLei": return fenLei(q.getOrDefault("id", ""));
            case "ProductDetails": return productDetail(product(q.get("id")));
            case "SeleteShop": return cart(user(q));
            case "AddShop": return addShop(user(q), q);
            case "UpdateShop": return updateShop(q.getOrDefault("id", ""), number(q.get("number")));
            case "DeleteShop": user(q).cart.clear(); return null;
            case "SelectOrder": return confirmOrder(user(q), lines(q.get("Blurb")));
            case "AddOrder": return obj("order_id", addOrder(user(q), q).id);
            case "AddOrder_dzf": return payOrder(order(q, "orderid"));
            case "SubmitOrder": return submitOrder(order(q, "orderid"), q.getOrDefault("payment_id", ""));
            case "successOrder": return payStatus(order(q, "id"));
            case "AllOrder": return allOrders(user(q), q);
            case "AllOrderxXq": return orderDetail(order(q, "id"));
            case "ConfirmReceipt": return changeStatus(order(q, "orderid"), q.getOrDefault("status", ""));
            case "SelectKd": return logistics(order(q, "orderid"));
            case "daifukuan": return obj("daifukuan", count(user(q), "1"), "daishouhuo", count(user(q), "2"));
            case "tixian": return money(balance(user(q)));
            case "rewardXq": return user(q).rewards;
            case "TiXian": return withdraw(user(q), q);
            case "TiXianXq": return user(q).withdrawals;
            case "SelectCoupon": return coupons(user(q), q.getOrDefault("status", ""), q.getOrDefault("coupon", ""));
            case "AddCoupon": return claimCoupon(user(q), q.getOrDefault("id", ""));
            case "SelectAddress": return user(q).addresses;
            case "AddAddress": return saveAddress(user(q), null, q);
            case "UpdateAddress": return saveAddress(user(q), address(user(q), q.get("id")), q);
            default: throw new NotFound();
        }
    }

    // ---- users and SMS

    private Object sendCode(String phone) {
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            throw new Refused("手机号码有误");
        }
        // Zero-padded to six digits, e.g. 4207 becomes "004207".
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[sms] verification code for " + phone + ": " + code);
        return null;
    }

    private Object login(String mobile, String code, String openid) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            throw new Refused("验证码错误");
        }
        // A code works once: it is removed after a match, so a second login with the same code is
        // refused.
        smsCodes.remove(mobile);
        User user = users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextId++);
            user.mobile = mobile;
            // The default nickname takes the last four digits of the mobile, e.g. a number ending
            // in 5678 gives 用户5678.
            user.nickName = "用户" + mobile.substring(mobile.length() - 4);
            JsonObject demo = seed.getAsJsonObject("demoUser");
            if (str(demo, "mobile").equals(mobile)) {
                user.nickName = str(demo, "nick_name");
                for (JsonElement reward : demo.getAsJsonArray("rewards")) {
                    user.rewards.add(strings(reward.getAsJsonObject()));
                }
            }
            users.put(user.id, user);
        }
        if (!openid.isEmpty()) {
            user.openid = openid;
        }
        return List.of(obj("id", user.id, "nick_name", user.nickName, "avatar", IMG + "avatar" + user.id + ".png", "mobile", user.mobile));
    }

    private User user(Map<String, String> q) {
        User user = users.get(q.getOrDefault("user_id", ""));
        if (user == null) {
            throw new Refused("请先登录");
        }
        return user;
    }

    // ---- catalogue

    private JsonObject product(String id) {
        JsonObject p = id == null ? null : products.get(id);
        if (p == null) {
            throw new Refused("商品不存在");
        }
        return p;
    }

    private JsonObject spec(JsonObject product, String specId) {
        JsonArray specs = product.getAsJsonArray("specs");
        // A product with no specs accepts any specId and is priced from the product. A product
        // with specs needs a matching id.
        if (specs.size() == 0) {
            return null;
        }
        for (JsonElement spec : specs) {
            if (str(spec.getAsJsonObject(), "id").equals(specId)) {
                return spec.getAsJsonObject();
            }
        }
        throw new Refused("请选择规格");
    }

    private static BigDecimal price(JsonObject product, JsonObject spec) {
        return new BigDecimal(str(spec != null ? spec : product, "price"));
    }

    private static String img(String name) {
        return IMG + name + ".png";
    }

    private List<Map<String, Object>> images(JsonArray names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement name : names) {
            list.add(obj("UrlImg", img(name.getAsString())));
        }
        return list;
    }

    private List<Map<String, Object>> homeProducts(String key, boolean withTitle) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonObject("home").getAsJsonArray(key)) {
            JsonObject p = product(id.getAsString());
            Map<String, Object> item = obj("ID", str(p, "id"), "UrlImg", img("p" + str(p, "id")));
            if (withTitle) {
                item.put("Title", str(p, "title"));
                item.put("Money", str(p, "price"));
            }
            list.add(item);
        }
        return list;
    }

    private Object homeTop() {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("banners")) {
            banners.add(obj("ID", id.getAsString(), "UrlImg", img("banner" + id.getAsString())));
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            categories.add(obj("ID", str(group, "id"), "Title", str(group, "title"), "TuBiao", img("g" + str(group, "id"))));
        }
        // This entry has id "0", which fenLei treats as every group.
        categories.add(obj("ID", "0", "Title", "全部分类", "TuBiao", img("g0")));
        JsonObject home = seed.getAsJsonObject("home");
        return obj("LunBo", banners, "TuiJian", homeProducts("tuijian", false), "ReXiao", homeProducts("rexiao", false),
                "FenLeis", categories, "XiHuan", homeProducts("xihuan", true), "ChanPinZhanShi", homeProducts("zhanshi", true),
                "Xct", img(str(home, "xct")), "Xct1", img(str(home, "xct1")));
    }

    private Object homeData() {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("banners")) {
            banners.add(obj("id", id.getAsString(), "image_url", img("banner" + id.getAsString())));
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            groups.add(group(g.getAsJsonObject(), true));
        }
        return obj("image", banners, "bbtz", groups);
    }

    private Map<String, Object> group(JsonObject group, boolean withSpecs) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> item = obj("id", str(p, "id"), "title", str(p, "title"), "subtitle", str(p, "subtitle"),
                    "money", str(p, "price"), "imgurl", img("p" + str(p, "id")));
            if (withSpecs) {
                item.put("stock_quantity", String.valueOf(stock.get(str(p, "id"))));
                List<Map<String, Object>> specs = new ArrayList<>();
                for (JsonElement s : p.getAsJsonArray("specs")) {
                    specs.add(obj("guigeid", str(s.getAsJsonObject(), "id"), "spec_text", str(s.getAsJsonObject(), "text"),
                            "money", str(s.getAsJsonObject(), "price")));
                }
                item.put("guige", specs);
            }
            items.add(item);
        }
        return obj("title", str(group, "title"), "imgurl", img("g" + str(group, "id")), "fhcp", items);
    }

    private Object fenLei(String id) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            if (id.equals("0") || str(g.getAsJsonObject(), "id").equals(id)) {
                groups.add(group(g.getAsJsonObject(), false));
            }
        }
        if (groups.isEmpty()) {
            throw new Refused("分类不存在");
        }
        return obj("bbtz", groups);
    }

    private Object productDetail(JsonObject p) {
        List<Map<String, Object>> specs = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("specs")) {
            JsonObject spec = s.getAsJsonObject();
            specs.add(obj("id", str(spec, "id"), "spec_text", str(spec, "text"), "sell_price", str(spec, "price"),
                    "market_price", str(spec, "market")));
        }
        return obj("title", str(p, "title"), "img_url", img("p" + str(p, "id")), "stock_quantity", String.valueOf(stock.get(str(p, "id"))),
                "sell_price", str(p, "price"), "market_price", str(p, "market"), "spec", specs,
                "content", "<h4>" + str(p, "title") + "</h4><p>" + str(p, "subtitle") + "</p>");
    }

    // ---- cart

    private Object cart(User user) {
        List<Map<String, Object>> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (CartLine line : user.cart) {
            JsonObject p = product(line.goodsId);
            JsonObject spec = spec(p, line.specId);
            BigDecimal unit = price(p, spec);
            lines.add(obj("id", line.id, "goods_id", line.goodsId, "guigeid", line.specId, "title", str(p, "title"),
                    "spec_text", spec == null ? "" : str(spec, "text"), "amount", money(unit), "number", String.valueOf(line.number)));
            total = total.add(unit.multiply(BigDecimal.valueOf(line.number)));
            count += line.number;
        }
        return List.of(obj("sl", String.valueOf(count), "zje", money(total), "data", lines));
    }

    private Object addShop(User user, Map<String, String> q) {
        JsonObject p = product(q.get("goodsid"));
        String specId = q.getOrDefault("guigeid", "");
        spec(p, specId);
        int number = number(q.get("number"));
        CartLine line = user.cart.stream().filter(l -> l.goodsId.equals(str(p, "id")) && l.specId.equals(specId))
                .findFirst().orElse(null);
        int wanted = (line == null ? 0 : line.number) + number;
        // The check counts every cart line of the product, whatever its spec. With stock 5 and 3
        // already in the cart under another spec, adding 3 is refused.
        if (number <= 0 || inCart(user, str(p, "id")) + number > stock.get(str(p, "id"))) {
            throw new Refused("库存不足");
        }
        if (line == null) {
            line = new CartLine();
            line.id = String.valueOf(nextId++);
            line.goodsId = str(p, "id");
            line.specId = specId;
            user.cart.add(line);
        }
        line.number = wanted;
        return null;
    }

    private Object updateShop(String lineId, int number) {
        for (User user : users.values()) {
            for (CartLine line : user.cart) {
                if (line.id.equals(lineId)) {
                    if (number <= 0) {
                        user.cart.remove(line);
                    } else if (inCart(user, line.goodsId) - line.number + number > stock.get(line.goodsId)) {
                        throw new Refused("库存不足");
                    } else {
                        line.number = number;
                    }
                    return null;
                }
            }
        }
        throw new Refused("购物车中没有该商品");
    }

    /** All lines of one product in a cart count together against its stock. */
    private static int inCart(User user, String goodsId) {
        return user.cart.stream().filter(l -> l.goodsId.equals(goodsId)).mapToInt(l -> l.number).sum();
    }

    // ---- orders

    /** The goods of a Blurb (JSON array of goods_id, Number, guigeid) priced from the catalogue. */
    private List<Map<String, Object>> lines(String blurb) {
        List<Map<String, Object>> lines = new ArrayList<>();
        Map<String, Integer> ordered = new HashMap<>();
        JsonArray items;
        try {
            items = JsonParser.parseString(blurb == null ? "" : blurb).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refused("商品信息有误");
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = product(str(item, "goods_id"));
            String specId = item.has("guigeid") ? str(item, "guigeid") : "";
            JsonObject spec = spec(p, specId);
            int number = number(str(item, "Number"));
            // Several Blurb entries for the same product add up before the total is compared with
            // stock.
            if (number <= 0 || ordered.merge(str(p, "id"), number, Integer::sum) > stock.get(str(p, "id"))) {
                throw new Refused(str(p, "title") + " 库存不足");
            }
            lines.add(obj("goods_id", str(p, "id"), "title", str(p, "title"), "guige", spec == null ? "" : str(spec, "text"),
                    "spec_id", specId, "number", String.valueOf(number), "amount", money(price(p, spec)), "img_url", img("p" + str(p, "id"))));
        }
        if (lines.isEmpty()) {
            throw new Refused("请先添加商品");
        }
        return lines;
    }

    private static BigDecimal goodsTotal(List<Map<String, Object>> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            total = total.add(new BigDecimal((String) line.get("amount")).multiply(new BigDecimal((String) line.get("number"))));
        }
        return total;
    }

    private BigDecimal freight(BigDecimal goods) {
        return goods.compareTo(new BigDecimal(str(seed, "freeShippingFrom"))) >= 0 ? BigDecimal.ZERO : new BigDecimal(str(seed, "freight"));
    }

    private JsonObject seedCoupon(String id) {
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            if (str(c.getAsJsonObject(), "id").equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean expired(JsonObject coupon) {
        return LocalDate.parse(str(coupon, "end_time")).isBefore(LocalDate.now());
    }

    /** The user's unused, unexpired coupons that a goods total reaches. */
    private List<JsonObject> usableCoupons(User user, BigDecimal goods) {
        List<JsonObject> usable = new ArrayList<>();
        user.coupons.forEach((id, used) -> {
            JsonObject c = seedCoupon(id);
            // A coupon is usable once the goods total reaches its full value, equality included.
            if (used.equals("0") && !expired(c) && goods.compareTo(new BigDecimal(str(c, "full"))) >= 0) {
                usable.add(c);
            }
        });
        return usable;
    }

    private Map<String, String> defaultAddress(User user) {
        return user.addresses.stream().filter(a -> a.get("is_default").equals("1")).findFirst()
                .orElse(user.addresses.isEmpty() ? null : user.addresses.get(0));
    }

    private Object confirmOrder(User user, List<Map<String, Object>> lines) {
        BigDecimal goods = goodsTotal(lines);
        BigDecimal freight = freight(goods);
        List<Map<String, Object>> coupons = usableCoupons(user, goods).stream()
                .map(c -> obj("id", str(c, "id"), "neirong", "满" + str(c, "full") + "减" + str(c, "cut"), "cutamount", str(c, "cut")))
                .collect(Collectors.toList());
        Map<String, String> address = defaultAddress(user);
        Map<String, Object> data = obj("yhq", obj("order_amount", money(goods.add(freight)), "yunfei", money(freight), "data", coupons),
                "ddsp", lines);
        if (address != null) {
            data.put("dz", address);
        }
        return data;
    }

    private Order addOrder(User user, Map<String, String> q) {
        List<Map<String, Object>> lines = lines(q.get("Blurb"));
        Map<String, String> address = address(user, q.get("dizhiid"));
        BigDecimal goods = goodsTotal(lines);
        Order order = new Order();
        String couponId = q.getOrDefault("coupon_id", "");
        if (!couponId.isEmpty()) {
            JsonObject coupon = usableCoupons(user, goods).stream().filter(c -> str(c, "id").equals(couponId)).findFirst()
                    .orElseThrow(() -> new Refused("优惠券不可用"));
            order.couponId = couponId;
            order.couponAmount = new BigDecimal(str(coupon, "cut"));
            // The coupon is marked used as soon as the order is created. Cancelling through
            // changeStatus with 4 sets it back to unused.
            user.coupons.put(couponId, "1");
        }
        for (Map<String, Object> line : lines) {
            // Stock is taken at order time. lines() checked it above, and the api lock keeps it
            // from changing in between.
            stock.merge((String) line.get("goods_id"), -Integer.parseInt((String) line.get("number")), Integer::sum);
        }
        order.id = String.valueOf(nextId++);
        order.orderNo = "SA" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + order.id;
        order.userId = user.id;
        order.time = LocalDateTime.now().format(TIME);
        order.message = q.getOrDefault("message", "");
        order.address = new LinkedHashMap<>(address);
        order.lines = lines;
        // The amount is clamped at zero, so a cut larger than goods plus freight gives 0.00.
        order.realAmount = goods.add(freight(goods)).subtract(order.couponAmount).max(BigDecimal.ZERO);
        orders.put(order.id, order);
        return order;
    }

    private Order order(Map<String, String> q, String key) {
        Order order = orders.get(q.getOrDefault(key, ""));
        // The owner check applies only when the query carries user_id.
        if (order == null || (q.containsKey("user_id") && !order.userId.equals(q.get("user_id")))) {
            throw new Refused("订单不存在");
        }
        return order;
    }

    private static Order unpaid(Order order) {
        if (!order.status.equals("1")) {
            throw new Refused("订单不是待付款状态");
        }
        return order;
    }

    private Object payOrder(Order order) {
        return obj("order_no", order.orderNo, "jine", money(unpaid(order).realAmount));
    }

    /** The signed strings that the payment SDKs are handed (the billing service itself is not rebuilt). */
    private Object submitOrder(Order order, String payment) {
        unpaid(order);
        String nonce = Long.toHexString(random.nextLong());
        if (payment.equals("支付宝")) {
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.orderNo + "&total_amount="
                    + money(order.realAmount) + "&nonce=" + nonce + "&sign=" + sign(order.orderNo + nonce);
        }
        if (payment.equals("微信")) {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            return obj("partnerid", "stand-in", "prepayid", "wx" + order.orderNo, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", timestamp, "sign", sign(order.orderNo + nonce + timestamp));
        }
        throw new Refused("不支持的支付方式");
    }

    private String sign(String text) {
        return Integer.toHexString((text + str(seed, "kefu")).hashCode());
    }

    private Object payStatus(Order order) {
        // Both unpaid (1) and cancelled (4) orders are refused here; only 2 and 3 pass.
        if (order.status.equals("1") || order.status.equals("4")) {
            throw new Refused("订单未支付");
        }
        return null;
    }

    private Map<String, Object> orderSummary(Order order) {
        List<Map<String, Object>> goods = order.lines.stream()
                .map(l -> obj("goods_id", l.get("goods_id"), "title", l.get("title"), "img_url", l.get("img_url"), "guige", l.get("guige")))
                .collect(Collectors.toList());
        return obj("id", order.id, "time", order.time, "status", order.status, "number", String.valueOf(order.lines.size()),
                "money", money(order.realAmount), "data", goods);
    }

    private Object allOrders(User user, Map<String, String> q) {
        String status = q.getOrDefault("status", "0");
        int size = Math.max(1, number(q.getOrDefault("pageSize", "10")));
        int page = Math.max(1, number(q.getOrDefault("pageIndex", "1")));
        List<Map<String, Object>> list = orders.values().stream()
                .filter(o -> o.userId.equals(user.id) && (status.equals("0") || o.status.equals(status)))
                .sorted(Comparator.comparing((Order o) -> Integer.parseInt(o.id)).reversed())
                .skip((long) (page - 1) * size).limit(size).map(this::orderSummary).collect(Collectors.toList());
        return obj("dingdan", list);
    }

    private Object orderDetail(Order order) {
        List<Map<String, Object>> goods = order.lines.stream()
                .map(l -> obj("goods_id", l.get("goods_id"), "goods_title", l.get("title"), "img_url", l.get("img_url"),
                        "guige", l.get("guige"), "number", l.get("number"), "amount", l.get("amount")))
                .collect(Collectors.toList());
        return obj("orderid", order.id, "order_no", order.orderNo, "status", order.status, "accept_name", order.address.get("name"),
                "mobile", order.address.get("mobile"), "area", order.address.get("area"), "address", order.address.get("address"),
                "add_time", order.time, "message", order.message, "coupon_amount", money(order.couponAmount),
                "real_amount", money(order.realAmount), "spxq", goods);
    }

    /** 3: a shipped order is received; 4: an unpaid order is cancelled, its stock and coupon given back. */
    private Object changeStatus(Order order, String status) {
        if (status.equals("3") && order.status.equals("2")) {
            order.status = "3";
        } else if (status.equals("4") && order.status.equals("1")) {
            order.status = "4";
            for (Map<String, Object> line : order.lines) {
                stock.merge((String) line.get("goods_id"), Integer.parseInt((String) line.get("number")), Integer::sum);
            }
            if (!order.couponId.isEmpty()) {
                users.get(order.userId).coupons.put(order.couponId, "0");
            }
        } else {
            throw new Refused("订单状态有误");
        }
        return null;
    }

    /** The courier and traces of a shipped order, oldest first, one trace every three hours from the order time. */
    private Object logistics(Order order) {
        if (!order.status.equals("2") && !order.status.equals("3")) {
            throw new Refused("暂无物流信息");
        }
        JsonArray couriers = seed.getAsJsonArray("couriers");
        // The courier is picked by order id modulo the courier count, e.g. id 7 with 3 couriers
        // takes index 1. The code drops the "SA" prefix of the order number.
        JsonObject courier = couriers.get(Integer.parseInt(order.id) % couriers.size()).getAsJsonObject();
        List<Map<String, Object>> traces = new ArrayList<>();
        LocalDateTime time = LocalDateTime.parse(order.time, TIME);
        for (JsonElement station : seed.getAsJsonArray("traces")) {
            // Each trace is three hours after the one before, so the first trace lies three hours
            // after the order time.
            time = time.plusHours(3);
            traces.add(obj("AcceptTime", time.format(TIME), "AcceptStation", station.getAsString()));
        }
        if (order.status.equals("3")) {
            traces.add(obj("AcceptTime", time.plusHours(3).format(TIME), "AcceptStation", "已签收"));
        }
        return obj("ShipperName", str(courier, "name"), "LogisticCode", str(courier, "prefix") + order.orderNo.substring(2), "Traces", traces);
    }

    private String count(User user, String status) {
        return String.valueOf(orders.values().stream().filter(o -> o.userId.equals(user.id) && o.status.equals(status)).count());
    }

    // ---- reward money

    private static BigDecimal balance(User user) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Map<String, String> reward : user.rewards) {
            balance = balance.add(new BigDecimal(reward.get("value")));
        }
        for (Map<String, String> withdrawal : user.withdrawals) {
            balance = balance.subtract(new BigDecimal(withdrawal.get("value")));
        }
        return balance;
    }

    private Object withdraw(User user, Map<String, String> q) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            throw new Refused("提现金额有误");
        }
        // More than two decimals is refused: "1.005" fails, while "1.50" passes.
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Refused("提现金额有误");
        }
        if (amount.compareTo(balance(user)) > 0) {
            throw new Refused("余额不足");
        }
        if (q.getOrDefault("card", "").isEmpty() || q.getOrDefault("name", "").isEmpty()) {
            throw new Refused("请填写支付宝账号和真实姓名");
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("value", money(amount));
        record.put("add_time", LocalDateTime.now().format(TIME));
        record.put("remark", "提现申请已提交");
        record.put("name", q.get("name"));
        record.put("card", q.get("card"));
        // Inserting at the front keeps the newest withdrawal first in TiXianXq.
        user.withdrawals.add(0, record);
        return money(balance(user));
    }

    // ---- coupons

    /** coupon=2: the coupons the user can still claim (status "2"); otherwise the user's own, status 0 unused or 1 used/expired. */
    private Object coupons(User user, String status, String coupon) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            String id = str(c, "id");
            // null means not claimed, "0" means claimed, unused and unexpired, and "1" means used
            // or expired.
            String own = !user.coupons.containsKey(id) ? null : user.coupons.get(id).equals("0") && !expired(c) ? "0" : "1";
            String shown = coupon.equals("2") ? (own == null && !expired(c) ? "2" : null) : (status.equals(own) ? own : null);
            if (shown != null) {
                list.add(obj("coupon_id", id, "cutamount", str(c, "cut"), "fullamount", "满" + str(c, "full") + "可用",
                        "end_time", str(c, "end_time"), "status", shown));
            }
        }
        return list;
    }

    private Object claimCoupon(User user, String id) {
        JsonObject coupon = seedCoupon(id);
        if (coupon == null || expired(coupon)) {
            throw new Refused("优惠券不存在或已过期");
        }
        if (user.coupons.containsKey(id)) {
            throw new Refused("您已领取过该优惠券");
        }
        user.coupons.put(id, "0");
        return null;
    }

    // ---- addresses

    private Map<String, String> address(User user, String id) {
        return user.addresses.stream().filter(a -> a.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Refused("请选择收货地址"));
    }

    private Object saveAddress(User user, Map<String, String> address, Map<String, String> q) {
        for (String key : new String[]{"name", "mobile", "area", "address"}) {
            if (q.getOrDefault(key, "").trim().isEmpty()) {
                throw new Refused("请填写完整的收货信息");
            }
        }
        if (address == null) {
            address = new LinkedHashMap<>();
            address.put("id", String.valueOf(nextId++));
            // A user's first address becomes the default.
            address.put("is_default", user.addresses.isEmpty() ? "1" : "0");
            user.addresses.add(address);
        }
        for (String key : new String[]{"name", "mobile", "area", "address"}) {
            address.put(key, q.get(key).trim());
        }
        if ("1".equals(q.get("is_default"))) {
            // Marking one address as default clears the flag on all the others first.
            user.addresses.forEach(a -> a.put("is_default", "0"));
            address.put("is_default", "1");
        }
        return null;
    }

    // ---- helpers

    /** A plain image for any picture path: one solid colour chosen by the path; banners in the banner's shape (375:140). */
    private static byte[] image(String path) throws IOException {
        boolean wide = path.startsWith("/img/banner") || path.startsWith("/img/xct");
        BufferedImage image = new BufferedImage(wide ? 375 : 200, wide ? 140 : 200, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low eight bits of the path's hash, so the same path always gets
        // the same colour.
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new Refused("数量有误");
        }
    }

    private static String money(BigDecimal value) {
        // Rounds half up to two places, e.g. 2.345 becomes "2.35".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    private static Map<String, String> strings(JsonObject object) {
        Map<String, String> map = new LinkedHashMap<>();
        object.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        return map;
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments must come in key-value pairs with String keys, and insertion order is kept in
        // the JSON.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
