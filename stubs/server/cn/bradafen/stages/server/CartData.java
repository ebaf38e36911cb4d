package cn.bradafen.stages.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall's cart, its buyers' addresses and the "recommended for you" pages: a catalogue of goods
 * (price, stock, on sale or not), the one stock that every part reads, and for each member its cart
 * lines (the member's one cart), addresses and coupons.
 * Cart and address calls need a session of {@link UserData} in the app's sessionId header; without a
 * known one they answer the login-invalid code (99...) that makes the app sign the user out. The
 * order confirmation offers the member's points ({@link UserData#integral}, one point a yuan), taken
 * once the SMS code that integral-pay-sets sends checks.
 */
public final class CartData {

    /** A goods SKU of the catalogue. */
    public static final class Sku {
        public final long skuId;
        public final long spuId;
        public final long merchantId;
        public final String name;
        public final BigDecimal price;
        public int stock;
        public boolean onSale = true;
        /** The goods type as the app codes it (GoodsSpuType): 1 plain goods, 3 phone recharge. */
        public int goodsSpuType = 1;
        /** Sold from overseas: ordering it needs the buyer's real name. */
        public boolean overseas;

        public Sku(long skuId, long spuId, long merchantId, String name, String price, int stock) {
            this.skuId = skuId;
            this.spuId = spuId;
            this.merchantId = merchantId;
            this.name = name;
            this.price = new BigDecimal(price);
            this.stock = stock;
        }

        /** On sale with stock left: what the recommended goods and the recharge tiles offer. */
        boolean sellable() {
            return onSale && stock > 0;
        }
    }

    /** One line of a cart: how many of a SKU and whether it is ticked for settling. */
    public static final class Line {
        public int num;
        public boolean selected = true;

        Line(int num) {
            this.num = num;
        }
    }

    /** A member's cart lines (by SKU id, in the order added), addresses and coupons. */
    public static final class Buyer {
        public final String memberId;
        public final Map<Long, Line> cart = new LinkedHashMap<>();
        public final List<Map<String, Object>> addresses = new ArrayList<>();
        /** Unused coupons: subCode, amount, and limitAmount (the least order total it applies to). */
        public final List<Map<String, Object>> coupons = new ArrayList<>();

        Buyer(String memberId) {
            this.memberId = memberId;
        }
    }

    /** Gives a member a coupon of amount off orders of at least limitAmount. */
    public synchronized void addCoupon(String memberId, String subCode, String amount, String limitAmount) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", buyer(memberId).coupons.size() + 1);
        coupon.put("subCode", subCode);
        coupon.put("title", amount + "元券");
        coupon.put("amount", new BigDecimal(amount));
        coupon.put("limitAmount", new BigDecimal(limitAmount));
        coupon.put("receiveTime", System.currentTimeMillis());
        coupon.put("expireTime", System.currentTimeMillis() + 7 * 86_400_000L);
        buyer(memberId).coupons.add(coupon);
    }

    /** The member's coupon of that code if the total reaches its limit, else null. */
    private static Map<String, Object> usableCoupon(Buyer s, String subCode, BigDecimal total) {
        for (Map<String, Object> coupon : s.coupons) {
            if (coupon.get("subCode").equals(subCode) && total.compareTo((BigDecimal) coupon.get("limitAmount")) >= 0) {
                return coupon;
            }
        }
        return null;
    }

    public final Map<Long, String> merchants = new LinkedHashMap<>();
    public final Map<Long, Sku> catalogue = new LinkedHashMap<>();
    /** Buyers by member id. */
    public final Map<String, Buyer> buyers = new LinkedHashMap<>();
    /** The SMS code that each integral payment (by platform order id) waits for. */
    public final Map<String, String> integralCodes = new LinkedHashMap<>();
    final UserData user;
    /** Where created orders go (the one order store). */
    OrderData orders;
    private final AtomicInteger orderCount = new AtomicInteger();

    /** The starting catalogue, and no buyers. */
    public CartData(UserData user) {
        this.user = user;
        merchants.put(1L, "福卡自营店");
        merchants.put(2L, "优选数码");
        add(new Sku(101, 11, 1, "有机大米 5kg", "59.90", 20));
        add(new Sku(102, 12, 1, "初榨橄榄油 1L", "89.00", 5));
        add(new Sku(201, 21, 2, "蓝牙耳机", "199.00", 3));
        add(new Sku(202, 22, 2, "充电宝 10000mAh", "99.00", 0));
    }

    public synchronized void add(Sku sku) {
        catalogue.put(sku.skuId, sku);
    }

    /** The member's cart, addresses and coupons (empty at first). */
    public synchronized Buyer buyer(String memberId) {
        return buyers.computeIfAbsent(memberId, Buyer::new);
    }

    /** Puts num of a SKU into a member's cart, as adding from the goods page does. */
    public synchronized void addToCart(String memberId, long skuId, int num) {
        Line line = buyer(memberId).cart.computeIfAbsent(skuId, id -> new Line(0));
        line.num += num;
    }

    void register(StandInServer server) {
        String mall = StandInServer.base("mall");
        String cart = mall + "/order-api/cart";
        server.on("GET", cart + "/get/v2", r -> withSession(r, this::cartHome));
        server.on("POST", cart + "/update/v2", r -> withSession(r, s -> {
            long skuId = r.json().get("skuId").getAsLong();
            int change = r.json().get("updateNum").getAsInt();
            Line line = s.cart.get(skuId);
            if (line == null) {
                return fail("300001", "购物车中没有该商品");
            }
            int num = line.num + change;
            if (num < 1) {
                return fail("300002", "商品数量不能小于1");
            }
            if (num > catalogue.get(skuId).stock) {
                return fail("300003", "商品库存不足");
            }
            line.num = num;
            return cartHome(s);
        }));
        server.on("POST", cart + "/checked", r -> withSession(r, s -> select(s, skuIds(r), true)));
        server.on("POST", cart + "/un-checked", r -> withSession(r, s -> select(s, skuIds(r), false)));
        server.on("POST", cart + "/delete/v2", r -> withSession(r, s -> {
            s.cart.keySet().removeAll(skuIds(r));
            return cartHome(s);
        }));
        String address = mall + "/uc-api/uc/receive/address";
        server.on("POST", address + "/list", r -> withSession(r, s -> ok(s.addresses)));
        server.on("POST", address + "/default", r -> withSession(r, s -> ok(defaultAddress(s.memberId))));
        server.on("POST", mall + "/goods-api/recommend/page", r -> recommend(r.json()));
        String order = mall + "/order-api/order";
        server.on("POST", order + "/preview", r -> withSession(r, s -> preOrder(s, r.json())));
        server.on("POST", order + "/real-time-cal-price", r -> withSession(r, s -> preOrder(s, r.json())));
        server.on("POST", order + "/creat/v2", r -> withSession(r, s -> createOrder(s, r.json())));
        server.on("POST", order + "/integral-pay-sets", r -> withSession(r, s -> {
            String platformOrderId = "IP" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            integralCodes.put(platformOrderId, String.format("%06d", new java.util.Random().nextInt(1_000_000)));
            System.out.println("[mall] integral pay SMS code: " + integralCodes.get(platformOrderId));
            return ok(platformOrderId);
        }));
    }

    /** The member's default address, else the first, else null. */
    public synchronized Map<String, Object> defaultAddress(String memberId) {
        List<Map<String, Object>> addresses = buyer(memberId).addresses;
        for (Map<String, Object> a : addresses) {
            if (Integer.valueOf(1).equals(a.get("ifDefault"))) {
                return a;
            }
        }
        return addresses.isEmpty() ? null : addresses.get(0);
    }

    interface SessionHandler {
        Object handle(Buyer buyer);
    }

    /** The handler's answer for the request's member, or the login-invalid answer without one. */
    synchronized Object withSession(StandInServer.Request r, SessionHandler handler) {
        MemberData.Member member = user.member(r);
        if (member == null) {
            return fail("990001", "登录已失效，请重新登录");
        }
        return handler.handle(buyer(member.id));
    }

    private static List<Long> skuIds(StandInServer.Request r) {
        List<Long> ids = new ArrayList<>();
        JsonElement list = r.json().get("skuIdList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement id : list.getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    private Object select(Buyer s, List<Long> skuIds, boolean selected) {
        for (Long skuId : skuIds) {
            Line line = s.cart.get(skuId);
            if (line != null) {
                line.selected = selected;
            }
        }
        return cartHome(s);
    }

    /** The cart grouped by merchant, with the total of the ticked lines that can be bought. */
    private Object cartHome(Buyer s) {
        Map<Long, Map<String, Object>> byMerchant = new LinkedHashMap<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (Map.Entry<Long, Line> e : s.cart.entrySet()) {
            Sku sku = catalogue.get(e.getKey());
            Line line = e.getValue();
            boolean hasStock = sku.stock >= line.num;
            if (line.selected && hasStock && sku.onSale) {
                amount = amount.add(sku.price.multiply(BigDecimal.valueOf(line.num)));
            }
            Map<String, Object> merchant = byMerchant.computeIfAbsent(sku.merchantId, id -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("merchantId", id);
                m.put("merchantName", merchants.get(id));
                m.put("merchantImg", "");
                m.put("goodsSpuType", 1);
                m.put("selectState", true);
                m.put("cartResList", new ArrayList<Map<String, Object>>());
                return m;
            });
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("merchantId", sku.merchantId);
            res.put("num", line.num);
            res.put("skuId", sku.skuId);
            res.put("spuId", sku.spuId);
            res.put("salePrice", sku.price.toPlainString());
            res.put("goodsImg", "");
            res.put("goodsSpuType", 1);
            res.put("stock", sku.stock);
            res.put("merType", sku.merchantId == 1 ? 1 : 2);
            res.put("ifOverseasTao", sku.overseas ? 1 : 0);
            res.put("selectState", line.selected);
            res.put("saleState", sku.onSale);
            res.put("ifHasStock", hasStock);
            res.put("spuName", sku.name);
            res.put("skuName", sku.name);
            res.put("saleIntegral", "0");
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) merchant.get("cartResList");
            lines.add(res);
            if (!line.selected) {
                merchant.put("selectState", false);
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("amount", amount.toPlainString());
        home.put("list", new ArrayList<>(byMerchant.values()));
        return ok(home);
    }

    /** The ordered lines priced from the catalogue, grouped by merchant; only lines that can be bought count. */
    private Object preOrder(Buyer s, JsonObject body) {
        Map<Long, Map<String, Object>> byMerchant = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : body.getAsJsonArray("orderSkuResList")) {
            long skuId = e.getAsJsonObject().get("skuId").getAsLong();
            int num = e.getAsJsonObject().get("num").getAsInt();
            Sku sku = catalogue.get(skuId);
            if (sku == null) {
                return fail("300004", "商品不存在");
            }
            boolean hasStock = sku.stock >= num;
            if (hasStock && sku.onSale) {
                total = total.add(sku.price.multiply(BigDecimal.valueOf(num)));
            }
            Map<String, Object> merchant = byMerchant.computeIfAbsent(sku.merchantId, id -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("merchantId", id);
                m.put("merchantName", merchants.get(id));
                m.put("merchantImg", "");
                m.put("skuInfoResList", new ArrayList<Map<String, Object>>());
                return m;
            });
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("id", sku.skuId);
            res.put("spuId", sku.spuId);
            res.put("name", sku.name);
            res.put("spuName", sku.name);
            res.put("skuName", sku.name);
            res.put("num", num);
            res.put("salePrice", sku.price);
            res.put("marketPrice", sku.price.toPlainString());
            res.put("costPrice", sku.price.toPlainString());
            res.put("saleVipPrice", sku.price.toPlainString());
            res.put("saleIntegral", "0");
            res.put("skuCode", String.valueOf(sku.skuId));
            res.put("spuCode", String.valueOf(sku.spuId));
            res.put("goodsImg", "");
            res.put("imgsList", new ArrayList<>());
            res.put("safeguard", "");
            res.put("goodsSpuType", sku.goodsSpuType);
            res.put("afterSaleServiceType", 0);
            res.put("saleState", sku.onSale ? 1 : 0);
            res.put("ifHasStock", hasStock ? 1 : 0);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) merchant.get("skuInfoResList");
            lines.add(res);
        }
        Map<String, Object> pre = new LinkedHashMap<>();
        pre.put("deliveryFee", 0);
        List<Map<String, Object>> available = new ArrayList<>();
        for (Map<String, Object> coupon : s.coupons) {
            if (usableCoupon(s, (String) coupon.get("subCode"), total) != null) {
                available.add(coupon);
            }
        }
        Map<String, Object> chosen = body.has("couponCode") && !body.get("couponCode").isJsonNull()
                ? usableCoupon(s, body.get("couponCode").getAsString(), total) : null;
        BigDecimal due = chosen == null ? total : total.subtract((BigDecimal) chosen.get("amount")).max(BigDecimal.ZERO);
        BigDecimal points = BigDecimal.valueOf(user.integral.getOrDefault(s.memberId, 0L)), usable = points.min(due.setScale(0, java.math.RoundingMode.FLOOR));
        boolean usePoints = body.has("ifUseIntegral") && body.get("ifUseIntegral").getAsInt() == 1;
        pre.put("integral", points);
        pre.put("totalIntegral", points);
        pre.put("usableIntegral", usable);
        pre.put("integralLimit", usable);
        pre.put("totalPrice", total);
        pre.put("reservePrice", usePoints ? due.subtract(usable) : due);
        pre.put("ifInstalments", 0);
        pre.put("instalmentsFree", "");
        pre.put("availableCouponList", available);
        pre.put("token", UUID.randomUUID().toString());
        pre.put("merchantResList", new ArrayList<>(byMerchant.values()));
        return ok(pre);
    }

    /** Takes the ordered lines out of stock and out of the cart, and adds the order, unpaid, to the member's orders. */
    private Object createOrder(Buyer s, JsonObject body) {
        Map<Sku, Integer> lines = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO, goods;
        for (JsonElement e : body.getAsJsonArray("orderSkuResList")) {
            Sku sku = catalogue.get(e.getAsJsonObject().get("skuId").getAsLong());
            int num = e.getAsJsonObject().get("num").getAsInt();
            if (sku == null || !sku.onSale || sku.stock < num) {
                return fail("300005", "商品已下架或库存不足");
            }
            lines.merge(sku, num, Integer::sum);
            total = total.add(sku.price.multiply(BigDecimal.valueOf(num)));
        }
        if (lines.isEmpty()) {
            return fail("300006", "请选择商品");
        }
        goods = total;
        Map<String, Object> coupon = body.has("couponCode") && !body.get("couponCode").isJsonNull()
                ? usableCoupon(s, body.get("couponCode").getAsString(), total) : null;
        if (coupon != null) {
            s.coupons.remove(coupon);
            total = total.subtract((BigDecimal) coupon.get("amount")).max(BigDecimal.ZERO);
        }
        if (body.has("ifIntegral") && body.get("ifIntegral").getAsInt() == 1) {
            String platformOrderId = body.has("integralPlatformOrderId") ? body.get("integralPlatformOrderId").getAsString() : "";
            String code = integralCodes.get(platformOrderId);
            if (code == null || !body.has("integralPaySmsCode") || !code.equals(body.get("integralPaySmsCode").getAsString())) {
                return fail("300007", "短信验证码错误");
            }
            integralCodes.remove(platformOrderId);
            long used = Math.min(user.integral.getOrDefault(s.memberId, 0L), total.setScale(0, java.math.RoundingMode.FLOOR).longValue());
            user.integral.merge(s.memberId, -used, Long::sum);
            total = total.subtract(BigDecimal.valueOf(used)).max(BigDecimal.ZERO);
        }
        for (Map.Entry<Sku, Integer> line : lines.entrySet()) {
            line.getKey().stock -= line.getValue();
            s.cart.remove(line.getKey().skuId);
        }
        OrderData.Order order = new OrderData.Order("M" + (System.currentTimeMillis() * 100 + orderCount.incrementAndGet() % 100), OrderData.WAIT_PAY);
        lines.forEach((sku, num) -> order.lines.add(new OrderData.Line(sku.skuId, sku.spuId, sku.name, num, sku.price.toPlainString())));
        order.merchantName = merchants.get(lines.keySet().iterator().next().merchantId);
        order.goodsSpuType = body.has("goodsSpuType") ? body.get("goodsSpuType").getAsInt() : lines.keySet().iterator().next().goodsSpuType;
        order.rechargeMobile = body.has("rechargeAccount") ? body.get("rechargeAccount").getAsString() : null;
        order.discount = goods.subtract(total);
        order.remarks = String.valueOf(body.get("orderRemarkResList"));
        orders.add(s.memberId, order);
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("mainOrderSn", order.mainOrderSn);
        created.put("reservePrice", total);
        created.put("subOrderSnList", List.of(order.orderSn));
        return ok(created);
    }

    /** The catalogue's plain goods that can be bought, each once at its lowest price, ten to a page. */
    private synchronized Object recommend(JsonObject body) {
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        Map<Long, Sku> cheapest = new LinkedHashMap<>();
        for (Sku sku : catalogue.values()) {
            if (sku.sellable() && sku.goodsSpuType == 1) {
                cheapest.merge(sku.spuId, sku, (a, b) -> b.price.compareTo(a.price) < 0 ? b : a);
            }
        }
        List<Sku> onSale = new ArrayList<>(cheapest.values());
        int size = 10;
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(onSale.size(), page * size); i++) {
            Sku sku = onSale.get(i);
            Map<String, Object> spu = new LinkedHashMap<>();
            spu.put("id", sku.spuId);
            spu.put("merId", sku.merchantId);
            spu.put("name", sku.name);
            spu.put("headImageUrl", "");
            spu.put("minSalePrice", sku.price.toPlainString());
            spu.put("minMarketPrice", sku.price.toPlainString());
            spu.put("minDiscountPrice", sku.price.toPlainString());
            spu.put("spuCode", String.valueOf(sku.spuId));
            Map<String, Object> element = new LinkedHashMap<>();
            element.put("componentId", 11);
            element.put("componentName", "goods");
            element.put("spuInfo", spu);
            items.add(element);
        }
        int totalPage = (onSale.size() + size - 1) / size;
        Map<String, Object> pageResult = new LinkedHashMap<>();
        pageResult.put("currentPage", page);
        pageResult.put("isMore", page < totalPage ? 1 : 0);
        pageResult.put("pageSize", size);
        pageResult.put("startIndex", (page - 1) * size);
        pageResult.put("totalNum", onSale.size());
        pageResult.put("totalPage", totalPage);
        pageResult.put("traceId", "");
        pageResult.put("items", items);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("component", UserData.module(0, 0, "猜你喜欢"));
        result.put("pageResult", pageResult);
        return ok(result);
    }
}
