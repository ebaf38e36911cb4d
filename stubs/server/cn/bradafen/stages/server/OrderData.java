package cn.bradafen.stages.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall's orders, after-sales records, card-bag vouchers and address book for the user centre: each member's
 * orders (one merchant's sub-order under each main order), which the mine tab counts by status,
 * move through their states as the app cancels, confirms receipt, deletes and asks for refunds;
 * each member's booked goods; addresses are the member's in {@link CartData}, which the order
 * confirmation reads too; regions form a small fixed tree. Members come from {@link UserData} by session.
 */
public final class OrderData {
    public static final int WAIT_PAY = 1, WAIT_SEND = 2, WAIT_RECEIVE = 3, DONE = 4, AFTER_SALES = 5, CANCELLED = 6;
    private static final String[] STATUS = {"全部", "待付款", "待发货", "待收货", "已完成", "售后中", "已取消"};
    /** Refund states, as RefundStatusEnum codes them. */
    public static final int REFUND_WAIT_MERCHANT = 1, REFUND_WAIT_BACK_GOODS = 3, REFUND_CLOSE = 4,
            REFUND_WAIT_RECEIVE = 5, REFUND_SUCCESS = 8;
    /** What each refund state tells the buyer. */
    private static final Map<Integer, String> REFUND_DESC = Map.of(REFUND_WAIT_MERCHANT, "等待商家处理",
            REFUND_WAIT_BACK_GOODS, "商家已同意，请退回商品并填写物流单号", REFUND_CLOSE, "售后已关闭",
            REFUND_WAIT_RECEIVE, "等待商家收货", REFUND_SUCCESS, "退款已原路退回");
    private static final String[][] CANCEL_REASONS = {{"1", "不想要了"}, {"2", "地址填错了"}, {"3", "商品选错了"}};
    private static final String[][] REFUND_REASONS = {{"1", "不想要了"}, {"2", "商品质量问题"}, {"3", "发错货"}};
    private static final String[][] COMPANIES = {{"SF", "顺丰速运"}, {"YTO", "圆通速递"}};
    /** Regions by parent code: code, name. */
    private static final Map<String, String[][]> REGIONS = Map.of(
            "0", new String[][]{{"44", "广东省"}, {"11", "北京市"}},
            "44", new String[][]{{"4403", "深圳市"}},
            "4403", new String[][]{{"440305", "南山区"}},
            "440305", new String[][]{{"440305001", "粤海街道"}},
            "11", new String[][]{{"1101", "北京市"}},
            "1101", new String[][]{{"110105", "朝阳区"}},
            "110105", new String[][]{{"110105001", "建外街道"}});

    /** One goods line of an order. */
    public static final class Line {
        public final long skuId, spuId;
        public final String name;
        public final int unit;
        public final BigDecimal unitPrice;

        public Line(long skuId, long spuId, String name, int unit, String unitPrice) {
            this.skuId = skuId;
            this.spuId = spuId;
            this.name = name;
            this.unit = unit;
            this.unitPrice = new BigDecimal(unitPrice);
        }
    }

    /** A main order with its one sub-order. */
    public static final class Order {
        public final String mainOrderSn, orderSn;
        public int status, goodsSpuType = 1;
        public String merchantName = "福卡自营店", merchantMobile = "4008001234", cancelReason, refundSn, deliverySn, remarks;
        /** The number that a phone recharge order tops up. */
        public String rechargeMobile;
        /** What coupons and points took off. */
        public BigDecimal deliveryPrice = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        public final List<Line> lines = new ArrayList<>();
        public final long orderTime = System.currentTimeMillis();

        Order(String mainOrderSn, int status) {
            this.mainOrderSn = mainOrderSn;
            this.orderSn = mainOrderSn + "01";
            this.status = status;
        }

        BigDecimal goodsPrice() {
            BigDecimal sum = BigDecimal.ZERO;
            for (Line l : lines) {
                sum = sum.add(l.unitPrice.multiply(BigDecimal.valueOf(l.unit)));
            }
            return sum;
        }

        public BigDecimal total() {
            return goodsPrice().add(deliveryPrice).subtract(discount);
        }
    }

    /** An after-sales record. */
    public static final class Refund {
        public final String refundSn, orderSn;
        public final int type, statusBefore;
        public int status = REFUND_WAIT_MERCHANT;
        public Integer closeType;
        public final String reason, remark;
        public final BigDecimal amount;
        public final List<Line> lines;
        public String deliveryCompany, deliverySn;
        final long submitTime = System.currentTimeMillis();

        Refund(String refundSn, Order order, int type, String reason, String remark, BigDecimal amount, List<Line> lines) {
            this.refundSn = refundSn;
            this.orderSn = order.orderSn;
            this.statusBefore = order.status;
            this.type = type;
            this.reason = reason;
            this.remark = remark;
            this.amount = amount;
            this.lines = lines;
        }
    }

    private final CartData cart;
    /** Orders by member id. */
    public final Map<String, List<Order>> orders = new LinkedHashMap<>();
    /** Booked goods by member id, as the booking list reads them: goodsSpu, marketingActivity. */
    public final Map<String, List<Map<String, Object>>> books = new LinkedHashMap<>();
    public final Map<String, Refund> refunds = new LinkedHashMap<>();
    /** Card-bag vouchers by member id, with the fields that the app's voucher model reads. */
    public final Map<String, List<Map<String, Object>>> vouchers = new LinkedHashMap<>();
    private final AtomicInteger serial = new AtomicInteger(1000);

    OrderData(CartData cart) {
        this.cart = cart;
        cart.orders = this;
    }

    /** Adds a placed order to the member's orders. */
    synchronized void add(String memberId, Order o) {
        orders.computeIfAbsent(memberId, s -> new ArrayList<>()).add(0, o);
    }

    /** Any member's order of that main order number, or null. */
    public synchronized Order find(String mainOrderSn) {
        return orders.values().stream().map(list -> find(list, mainOrderSn)).filter(java.util.Objects::nonNull).findFirst().orElse(null);
    }

    /** Adds an order in the given state to a member, with one goods line. */
    public synchronized Order order(String memberId, int status, String goodsName, String unitPrice, int unit) {
        Order o = new Order("M" + serial.incrementAndGet(), status);
        o.lines.add(new Line(101, 11, goodsName, unit, unitPrice));
        if (status == WAIT_RECEIVE || status == DONE) {
            o.deliverySn = "SF" + serial.incrementAndGet();
        }
        add(memberId, o);
        return o;
    }

    private interface SessionHandler {
        Object handle(StandInServer.Request r, String session, List<Order> list) throws Exception;
    }

    private StandInServer.Handler session(SessionHandler handler) {
        return r -> {
            MemberData.Member m = cart.user.member(r);
            if (m == null) {
                return fail("990001", "登录已失效，请重新登录");
            }
            synchronized (this) {
                return handler.handle(r, m.id, orders.computeIfAbsent(m.id, s -> new ArrayList<>()));
            }
        };
    }

    private static Order find(List<Order> list, String sn) {
        for (Order o : list) {
            if (o.mainOrderSn.equals(sn) || o.orderSn.equals(sn)) {
                return o;
            }
        }
        return null;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> line(Order o, Line l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", (int) l.skuId);
        m.put("mainOrderSn", o.mainOrderSn);
        m.put("subOrderSn", o.orderSn);
        m.put("memberId", 0);
        m.put("merchantId", 1);
        m.put("skuId", (int) l.skuId);
        m.put("spuId", l.spuId);
        m.put("spuName", l.name);
        m.put("skuName", l.name);
        m.put("specJson", "[]");
        m.put("unit", l.unit);
        m.put("unitPrice", l.unitPrice);
        m.put("totalPrice", l.unitPrice.multiply(BigDecimal.valueOf(l.unit)));
        m.put("sendUnit", o.status == WAIT_RECEIVE || o.status == DONE ? l.unit : 0);
        m.put("ifSupportAfterSale", o.status == WAIT_RECEIVE || o.status == DONE ? 1 : 0);
        m.put("refundOrderSn", o.refundSn);
        m.put("goodsSpuType", o.goodsSpuType);
        return m;
    }

    private static List<Map<String, Object>> lines(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Line l : o.lines) {
            list.add(line(o, l));
        }
        return list;
    }

    /** The fields the list, the main and the sub-order detail share. */
    private Map<String, Object> orderMap(Order o, String session) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mainOrderSn", o.mainOrderSn);
        m.put("orderSn", o.orderSn);
        m.put("orderStatus", o.status);
        m.put("orderStatusStr", STATUS[o.status]);
        m.put("merchantId", 1L);
        m.put("merchantName", o.merchantName);
        m.put("merchantMobile", o.merchantMobile);
        m.put("merchantImg", "");
        m.put("goodsSpuType", o.goodsSpuType);
        m.put("goodsPrice", money(o.goodsPrice()));
        m.put("deliveryPrice", o.deliveryPrice);
        m.put("totalPrice", o.total());
        m.put("reservePrice", o.total());
        m.put("realPrice", o.status == WAIT_PAY || o.status == CANCELLED ? BigDecimal.ZERO : o.total());
        m.put("discountPrice", 0);
        m.put("orderDiscountQuota", 0);
        m.put("orderTime", o.orderTime);
        m.put("orderType", 1);
        m.put("payStatus", o.status == WAIT_PAY || o.status == CANCELLED ? 0 : 1);
        m.put("orderPayCountdown", o.status == WAIT_PAY ? Math.max(0, o.orderTime + 1_800_000 - System.currentTimeMillis()) : 0L);
        m.put("packageCount", o.deliverySn == null ? 0 : 1);
        m.put("ifRefund", (o.status == WAIT_SEND || o.status == WAIT_RECEIVE || o.status == DONE) && o.refundSn == null ? 1 : 0);
        m.put("refundSn", o.refundSn);
        m.put("refundStatus", o.refundSn == null ? null : refunds.get(o.refundSn).status);
        m.put("cancelReason", o.cancelReason == null ? "" : o.cancelReason);
        m.put("rechargeMobile", o.rechargeMobile == null ? "" : o.rechargeMobile);
        m.put("allowClickMerAndGoods", 1);
        m.put("unit", o.lines.stream().mapToInt(l -> l.unit).sum());
        m.put("orderDetailResList", lines(o));
        m.put("memberAddressRes", cart.defaultAddress(session));
        m.put("remark", "");
        m.put("singleCardServiceAmountTip", "");
        m.put("id", 1L);
        return m;
    }

    /** What a refund of the order gives back: one goods line alone, or the whole order with its delivery before it is sent. */
    static BigDecimal refundAmount(Order o, Long skuId) {
        if (skuId != null) {
            for (Line l : o.lines) {
                if (l.skuId == skuId) {
                    return l.unitPrice.multiply(BigDecimal.valueOf(l.unit));
                }
            }
            return BigDecimal.ZERO;
        }
        return o.status == WAIT_SEND ? o.total() : o.goodsPrice();
    }

    /** The one goods line that the request names, or null for the whole order (a list naming all of its lines). */
    private static Long skuId(StandInServer.Request r, Order o) {
        String sku = r.param("skuId");
        if (sku == null) {
            JsonElement list = r.json().get("skuIdList");
            if (list != null && list.isJsonArray() && list.getAsJsonArray().size() == 1 && o.lines.size() > 1) {
                sku = list.getAsJsonArray().get(0).getAsString();
            }
        }
        return sku == null || sku.isEmpty() ? null : Long.valueOf(sku);
    }

    private Map<String, Object> refundMap(Refund f, Order o, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refundSn", f.refundSn);
        m.put("subOrderSn", f.orderSn);
        m.put("refundStatus", f.status);
        m.put("refundType", f.type);
        m.put("closeType", f.closeType);
        m.put("detailDesc", REFUND_DESC.getOrDefault(f.status, STATUS[AFTER_SALES]));
        m.put("totalPrice", money(f.amount));
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Line l : f.lines) {
            skus.add(line(o, l));
        }
        m.put(detail ? "orderRefundSkuItemBOList" : "skuDetailList", skus);
        if (detail) {
            m.put("merchantMobile", o.merchantMobile);
            m.put("refundReasonTypeStr", f.reason);
            m.put("refundRemark", f.remark);
            m.put("refundImageList", new ArrayList<>());
            m.put("submitTime", f.submitTime);
            m.put("receiveContact", "售后部");
            m.put("receiveMobile", o.merchantMobile);
            m.put("receiveAddress", "广东省深圳市南山区粤海街道1号");
            m.put("deliveryCompanyName", f.deliveryCompany);
            m.put("deliverySn", f.deliverySn);
            m.put("orderRefundItemBOList", f.status == REFUND_SUCCESS
                    ? List.of(Map.of("refundChannelName", "原路退回", "realAmount", f.amount)) : new ArrayList<>());
        }
        return m;
    }

    private static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("currentPage", page);
        p.put("isMore", to < all.size() ? 1 : 0);
        p.put("items", new ArrayList<>(all.subList(from, to)));
        p.put("pageSize", size);
        p.put("startIndex", from);
        p.put("totalNum", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        return p;
    }

    private static int intParam(StandInServer.Request r, String name, int fallback) {
        String v = r.param(name);
        return v == null || !v.matches("\\d+") ? fallback : Integer.parseInt(v);
    }

    void register(StandInServer server) {
        String order = StandInServer.base("mall") + "/order-api/order";
        server.on("POST", order + "/list-page", session(this::listPage));
        server.on("POST", order + "/count", session((r, s, list) -> {
            int[] count = new int[CANCELLED + 1];
            list.forEach(o -> count[o.status]++);
            return ok(Map.of("waitPayCount", count[WAIT_PAY], "waitSendCount", count[WAIT_SEND],
                    "waitReceiveCount", count[WAIT_RECEIVE], "afterSalesCount", count[AFTER_SALES]));
        }));
        server.on("POST", StandInServer.base("mall") + "/order-api/book/goods/list", session((r, s, list) ->
                ok(page(books.getOrDefault(s, List.of()), intParam(r, "page", 1), 10))));
        server.on("POST", order + "/detail/main", session((r, s, list) -> {
            Order o = find(list, r.param("orderSn"));
            return o == null ? fail("400001", "订单不存在") : ok(mainDetail(o, s));
        }));
        server.on("POST", order + "/detail/sub", session((r, s, list) -> {
            Order o = find(list, r.param("orderSn"));
            return o == null ? fail("400001", "订单不存在") : ok(orderMap(o, s));
        }));
        server.on("GET", order + "/cancel-reason/list", session((r, s, list) -> {
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (String[] c : CANCEL_REASONS) {
                reasons.add(Map.of("id", Integer.parseInt(c[0]), "cancelReason", c[1], "delFlag", "0", "displayFlag", "1"));
            }
            return ok(Map.of("reinsertCartFlag", 0, "reminder", "订单取消后无法恢复", "orderCancelReasonResList", reasons));
        }));
        server.on("POST", order + "/cancel", session((r, s, list) -> {
            Order o = find(list, r.param("mainOrderSn"));
            if (o == null || o.status != WAIT_PAY) {
                return fail("400002", "订单当前状态不能取消");
            }
            int reason = intParam(r, "orderCancelReasonId", 0);
            if (reason < 1 || reason > CANCEL_REASONS.length) {
                return fail("400003", "请选择取消原因");
            }
            o.status = CANCELLED;
            o.cancelReason = CANCEL_REASONS[reason - 1][1];
            if (intParam(r, "reinsertCartFlag", 0) == 1) {
                for (Line l : o.lines) {
                    cart.addToCart(s, l.skuId, l.unit);
                }
            }
            return ok(mainDetail(o, s));
        }));
        server.on("POST", order + "/confirm-receive", session((r, s, list) -> {
            Order o = find(list, r.param("subOrderSn"));
            if (o == null || o.status != WAIT_RECEIVE) {
                return fail("400002", "订单当前状态不能确认收货");
            }
            o.status = DONE;
            return ok(mainDetail(o, s));
        }));
        server.on("POST", order + "/delete", session((r, s, list) -> {
            Order o = find(list, r.param("cancelOrderReq"));
            if (o == null || (o.status != CANCELLED && o.status != DONE)) {
                return fail("400002", "订单当前状态不能删除");
            }
            list.remove(o);
            return ok(null);
        }));
        server.on("POST", order + "/deliver/detail", session((r, s, list) -> {
            Order o = find(list, r.param("orderSn"));
            if (o == null) {
                return fail("400001", "订单不存在");
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("deliverySn", o.deliverySn);
            group.put("unit", o.lines.stream().mapToInt(l -> l.unit).sum());
            group.put("goodsDetailList", lines(o));
            group.put("deliverNodeInfo", o.deliverySn == null ? null : track(o));
            return ok(List.of(group));
        }));
        server.on("POST", order + "/deliver", session((r, s, list) -> {
            Order o = find(list, r.param("orderSn"));
            return o == null || o.deliverySn == null || !o.deliverySn.equals(r.param("deliverySn"))
                    ? fail("400004", "暂无物流信息") : ok(track(o));
        }));
        server.on("POST", order + "/company/list", session((r, s, list) -> {
            List<Map<String, String>> companies = new ArrayList<>();
            for (String[] c : COMPANIES) {
                companies.add(Map.of("code", c[0], "name", c[1]));
            }
            return ok(companies);
        }));
        server.on("POST", StandInServer.base("mall") + "/order-api/card-voucher/list",
                session((r, s, list) -> ok(vouchers.getOrDefault(s, List.of()))));
        registerRefunds(server, order + "/refund");
        registerAddresses(server);
    }

    private Object listPage(StandInServer.Request r, String session, List<Order> list) {
        JsonObject body = r.json();
        JsonElement req = body.get("req");
        JsonElement statusElement = req != null && req.isJsonObject() ? req.getAsJsonObject().get("orderStatus") : null;
        Integer status = statusElement == null || statusElement.isJsonNull() ? null : statusElement.getAsInt();
        int pageNo = body.has("page") ? body.get("page").getAsInt() : 1;
        int size = body.has("limit") ? body.get("limit").getAsInt() : 10;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Order o : list) {
            if (status == null || status == o.status) {
                all.add(orderMap(o, session));
            }
        }
        return ok(page(all, pageNo, size));
    }

    private Map<String, Object> mainDetail(Order o, String session) {
        Map<String, Object> m = orderMap(o, session);
        Map<String, Object> sub = new LinkedHashMap<>(m);
        sub.put("goodsPrice", o.goodsPrice());
        m.put("orderSubResList", List.of(sub));
        return m;
    }

    private static Map<String, Object> track(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("textName", COMPANIES[0][1]);
        m.put("mailNo", o.deliverySn);
        m.put("logo", "");
        List<Map<String, String>> nodes = new ArrayList<>();
        nodes.add(Map.of("context", "快件已到达深圳南山营业点", "time", "2026-12-16 18:00:00"));
        nodes.add(Map.of("context", "商家已发货", "time", "2026-12-16 09:00:00"));
        m.put("deliverNodeResList", nodes);
        return m;
    }

    private void registerRefunds(StandInServer server, String refund) {
        server.on("GET", refund + "/type/list", session((r, s, list) -> {
            List<Map<String, String>> types = new ArrayList<>();
            for (String[] t : REFUND_REASONS) {
                types.add(Map.of("key", t[0], "value", t[1]));
            }
            return ok(types);
        }));
        server.on("POST", refund + "/pre-info", session((r, s, list) -> {
            Order o = find(list, r.param("orderSn"));
            if (o == null) {
                return fail("400001", "订单不存在");
            }
            // An order under after-sales answers the amount its refund was saved with.
            Refund applied = o.refundSn == null ? null : refunds.get(o.refundSn);
            BigDecimal amount = applied != null ? applied.amount : refundAmount(o, skuId(r, o));
            Map<String, Object> pre = new LinkedHashMap<>();
            pre.put("expectedRefundAmount", money(amount));
            pre.put("payAmount", money(o.total()));
            pre.put("payDetailList", List.of(Map.of("key", "原路退回", "value", money(amount))));
            return ok(pre);
        }));
        server.on("POST", refund + "/save", session((r, s, list) -> {
            Order o = find(list, r.param("subOrderSn"));
            if (o == null || !(o.status == WAIT_SEND || o.status == WAIT_RECEIVE || o.status == DONE) || o.refundSn != null) {
                return fail("400005", "订单当前状态不能申请售后");
            }
            int reason = intParam(r, "refundReasonType", 0);
            if (reason < 1 || reason > REFUND_REASONS.length) {
                return fail("400006", "请选择退款原因");
            }
            return ok(apply(o, intParam(r, "refundType", 2), reason, r.param("refundRemark"), skuId(r, o)).refundSn);
        }));
        server.on("POST", refund + "/list", session((r, s, list) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Order o : list) {
                for (Refund f : refunds.values()) {
                    if (f.orderSn.equals(o.orderSn)) {
                        all.add(refundMap(f, o, false));
                    }
                }
            }
            return ok(page(all, intParam(r, "page", 1), 10));
        }));
        server.on("GET", refund + "/detail", session((r, s, list) -> {
            Refund f = refunds.get(r.param("refundSn"));
            Order o = f == null ? null : find(list, f.orderSn);
            return o == null ? fail("400007", "售后单不存在") : ok(refundMap(f, o, true));
        }));
        server.on("POST", refund + "/revoke", session((r, s, list) -> {
            Refund f = refunds.get(r.param("refundSn"));
            Order o = f == null ? null : find(list, f.orderSn);
            if (o == null || !(f.status == REFUND_WAIT_MERCHANT || f.status == REFUND_WAIT_BACK_GOODS)) {
                return fail("400008", "售后单当前状态不能撤销");
            }
            f.status = REFUND_CLOSE;
            f.closeType = 3;
            o.status = f.statusBefore;
            o.refundSn = null;
            return ok("");
        }));
        server.on("POST", refund + "/save-delivery", session((r, s, list) -> {
            JsonObject body = r.json();
            Refund f = refunds.get(body.has("refundSn") ? body.get("refundSn").getAsString() : null);
            if (f == null || f.status != REFUND_WAIT_BACK_GOODS) {
                return fail("400009", "售后单当前状态不能填写物流");
            }
            f.deliveryCompany = body.get("deliveryCompanyName").getAsString();
            f.deliverySn = body.get("deliverySn").getAsString();
            f.status = REFUND_WAIT_RECEIVE;
            return ok(null);
        }));
    }

    /** Records an after-sales request on the order (reason 1 to 3, sku null for all its goods); the order waits on it. */
    public synchronized Refund apply(Order o, int type, int reason, String remark, Long sku) {
        List<Line> refunded = new ArrayList<>();
        for (Line l : o.lines) {
            if (sku == null || l.skuId == sku) {
                refunded.add(l);
            }
        }
        Refund f = new Refund("R" + serial.incrementAndGet(), o, type, REFUND_REASONS[reason - 1][1], remark,
                refundAmount(o, sku), refunded);
        refunds.put(f.refundSn, f);
        o.refundSn = f.refundSn;
        o.status = AFTER_SALES;
        return f;
    }

    /** The merchant's answer to a refund: agreeing to a return waits for the goods, agreeing to money alone pays it back. */
    public synchronized void merchantAgrees(String refundSn) {
        Refund f = refunds.get(refundSn);
        f.status = f.type == 1 && f.status == REFUND_WAIT_MERCHANT ? REFUND_WAIT_BACK_GOODS : REFUND_SUCCESS;
    }

    private void registerAddresses(StandInServer server) {
        String address = StandInServer.base("mall") + "/uc-api/uc/receive/address";
        server.on("POST", address + "/save", session((r, s, list) -> {
            JsonObject a = r.json();
            String contacts = a.has("contacts") && !a.get("contacts").isJsonNull() ? a.get("contacts").getAsString().trim() : "";
            String mobile = a.has("contactMobile") && !a.get("contactMobile").isJsonNull() ? a.get("contactMobile").getAsString() : "";
            if (contacts.isEmpty() || !mobile.matches("1\\d{10}") || !a.has("firstName") || !a.has("detail")) {
                return fail("500001", "收货地址信息不完整");
            }
            List<Map<String, Object>> addresses = cart.buyer(s).addresses;
            Map<String, Object> saved = StandInServer.GSON.fromJson(a, LinkedHashMap.class);
            saved.remove("isChecked");
            Object id = a.has("id") && !a.get("id").isJsonNull() ? a.get("id").getAsLong() : null;
            saved.put("ifDefault", a.has("ifDefault") ? a.get("ifDefault").getAsInt() : 0);
            if (Integer.valueOf(1).equals(saved.get("ifDefault")) || addresses.isEmpty()) {
                saved.put("ifDefault", 1);
                addresses.forEach(other -> other.put("ifDefault", 0));
            }
            if (id == null) {
                saved.put("id", (long) serial.incrementAndGet());
                addresses.add(saved);
            } else {
                saved.put("id", id);
                int index = -1;
                for (int i = 0; i < addresses.size(); i++) {
                    if (id.equals(((Number) addresses.get(i).get("id")).longValue())) {
                        index = i;
                    }
                }
                if (index < 0) {
                    return fail("500002", "收货地址不存在");
                }
                addresses.set(index, saved);
            }
            return ok(saved);
        }));
        server.on("POST", address + "/delete", session((r, s, list) -> {
            JsonElement body = com.google.gson.JsonParser.parseString(r.body);
            JsonArray ids = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            List<Map<String, Object>> addresses = cart.buyer(s).addresses;
            for (JsonElement id : ids) {
                addresses.removeIf(a -> ((Number) a.get("id")).longValue() == id.getAsLong());
            }
            return ok("");
        }));
        server.on("GET", StandInServer.base("mall") + "/goods-api/goods/region/list-same-level", r -> {
            String parent = r.param("parentCode") == null ? "0" : r.param("parentCode");
            List<Map<String, Object>> regions = new ArrayList<>();
            for (String[] region : REGIONS.getOrDefault(parent, new String[0][])) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Long.parseLong(region[0]));
                m.put("level", region[0].length() <= 2 ? 1 : region[0].length() <= 4 ? 2 : region[0].length() <= 6 ? 3 : 4);
                m.put("name", region[1]);
                m.put("code", region[0]);
                m.put("parentCode", parent);
                regions.add(m);
            }
            return ok(regions);
        });
    }
}
