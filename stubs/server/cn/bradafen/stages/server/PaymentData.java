package cn.bradafen.stages.server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall's cashier: the members' orders that CartData creates (in OrderData) become payable here, for a limited time,
 * through the offered pay channels (each pre-pay opens a pay order) or with the buyer's single-use
 * cards, whose balances the SMS-confirmed card payment takes down. Also the phone recharge goods,
 * the region of a mobile number, and signing a bank card with an SMS code.
 */
public final class PaymentData {
    public static final String ALREADY_PAID = "400109";

    /** A payable order: its amount, what cards have paid of it, and whether it is settled. */
    public static final class Order {
        public final String orderNo;
        public final BigDecimal amount;
        public final long createdAt;
        public BigDecimal paidByCards = BigDecimal.ZERO;
        public boolean paid;
        final OrderData.Order record;

        Order(String orderNo, BigDecimal amount, long createdAt, OrderData.Order record) {
            this.orderNo = orderNo;
            this.amount = amount;
            this.createdAt = createdAt;
            this.record = record;
        }

        public BigDecimal due() {
            return amount.subtract(paidByCards);
        }
    }

    /** A single-use card of a buyer: balance in fen. */
    public static final class Card {
        public final String cardNo;
        public long balance;
        public String expiry = "20301231";

        Card(String cardNo, long balance) {
            this.cardNo = cardNo;
            this.balance = balance;
        }
    }

    /** How long an order stays payable after it is created. */
    public long payableMillis = 30 * 60 * 1000;
    /** The pay channels the cashier offers (codes as the app knows them: 1 WeChat, 4 card, 12 Alipay). */
    public final List<Integer> channels = new ArrayList<>(List.of(4, 1, 12));
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Pay orders opened by pre-pay: pay order number -> order number. */
    public final Map<String, String> payOrders = new LinkedHashMap<>();
    public final Map<String, List<Card>> cards = new LinkedHashMap<>();
    /** The last SMS code sent for a card payment, by member id. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Bank cards being signed, by sign token: the request and the SMS code sent. */
    public final Map<String, Map<String, String>> signing = new LinkedHashMap<>();
    /** Signed bank cards (card numbers) by member id. */
    public final Map<String, List<String>> bankCards = new LinkedHashMap<>();
    /** Carrier by the first three digits (every prefix of the three carriers), and province/city by the first seven where known. */
    public final Map<String, String> carriers = new LinkedHashMap<>();
    public final Map<String, String[]> regions = new LinkedHashMap<>(Map.of("1380000", new String[]{"北京", ""},
            "1390571", new String[]{"浙江", "杭州"}, "1860210", new String[]{"上海", ""}, "1892000", new String[]{"广东", "广州"}));
    /** Face value of each recharge SKU (the catalogue holds its sale price). */
    public final Map<Long, BigDecimal> rechargeFaceValue = new LinkedHashMap<>();
    private final CartData cart;

    public PaymentData(CartData cart) {
        this.cart = cart;
        String[][] prefixes = {{"中国移动", "134 135 136 137 138 139 147 148 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198"},
                {"中国联通", "130 131 132 145 146 155 156 166 167 171 175 176 185 186 196"},
                {"中国电信", "133 149 153 173 174 177 180 181 189 190 191 193 199"}};
        for (String[] carrier : prefixes) {
            for (String prefix : carrier[1].split(" ")) {
                carriers.put(prefix, carrier[0]);
            }
        }
        recharge(301, "30", "29.90", 100);
        recharge(302, "50", "49.80", 100);
        recharge(303, "100", "99.50", 0);
    }

    private void recharge(long skuId, String face, String price, int stock) {
        CartData.Sku sku = new CartData.Sku(skuId, 31, 1, "话费充值 " + face + "元", price, stock);
        sku.goodsSpuType = 3;
        cart.add(sku);
        rechargeFaceValue.put(skuId, new BigDecimal(face));
    }

    /** Gives a member a single-use card with a balance in fen. */
    public synchronized Card issueCard(String memberId, String cardNo, long balance) {
        Card card = new Card(cardNo, balance);
        cards.computeIfAbsent(memberId, s -> new ArrayList<>()).add(card);
        return card;
    }

    /** Opens a payable order of that amount (yuan), as if just created. */
    public synchronized Order open(String orderNo, String amount) {
        Order order = new Order(orderNo, new BigDecimal(amount), System.currentTimeMillis(), null);
        orders.put(orderNo, order);
        return order;
    }

    /** The payable order of that number: one this class knows, or a member's order in OrderData. */
    public synchronized Order order(String orderNo) {
        Order order = orders.get(orderNo);
        OrderData.Order created = order == null && orderNo != null ? cart.orders.find(orderNo) : null;
        if (created != null) {
            order = new Order(orderNo, created.total(), created.orderTime, created);
            orders.put(orderNo, order);
        }
        return order;
    }

    void register(StandInServer server) {
        String mall = StandInServer.base("mall");
        String pay = mall + "/pay-api/pay";
        String single = mall + "/order-api/single-card";
        server.on("GET", pay + "/cashier", r -> payable(r.param("orderNo"), this::cashier));
        server.on("POST", pay + "/prePay", r -> payable(r.param("orderNo"), o -> prePay(o, Integer.parseInt(r.param("payChannelCode")))));
        server.on("GET", pay + "/select-pay-result", r -> payResult(r.param("payOrderNo")));
        server.on("POST", single + "/cashierCardList", r -> ok(cardList(session(r))));
        server.on("POST", single + "/getSingCardFee", r -> payable(r.param("mainOrderSn"), o -> cardFee(o, session(r), r.param("useSingleCardNoList"))));
        server.on("POST", single + "/send-sms-code", r -> {
            smsCodes.put(session(r), String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
            return ok("");
        });
        server.on("POST", single + "/singleCardPay", r -> payable(r.param("mainOrderSn"), o -> cardPay(o, session(r), r)));
        server.on("GET", mall + "/order-api/order/pay/returnUrl", r -> ok(""));
        server.on("GET", mall + "/order-api/marketing-game/game-url", r -> ok(""));
        server.on("GET", mall + "/goods-api/goods/payResult/list", r -> ok(new ArrayList<>()));
        server.on("GET", mall + "/goods-api/goods/spu/query-recharge", r -> rechargeGoods());
        server.on("POST", mall + "/order-api/order/mobile-region", r -> region(r.param("mobile")));
        server.on("POST", mall + "/order-api/order/mobile-if-support-recharge", r -> {
            CartData.Sku sku = cart.catalogue.get(Long.parseLong(r.param("skuId")));
            boolean known = regionOf(r.param("mobile")) != null;
            return ok(known && sku != null && sku.sellable() && rechargeFaceValue.containsKey(sku.skuId));
        });
        server.on("POST", pay + "/bank-card-sign/set", r -> signBankCard(r));
        server.on("POST", pay + "/bank-card-sign/confirm", r -> confirmBankCard(session(r), r.param("signToken"), r.param("smsCode")));
    }

    private interface OrderHandler {
        Object handle(Order order);
    }

    /** The id of the request's member (cards and SMS codes are kept by member). */
    private String session(StandInServer.Request r) {
        MemberData.Member m = cart.user.member(r);
        return m == null ? "" : m.id;
    }

    /** Runs the handler on an order that can still be paid: known, unpaid and not expired. */
    private synchronized Object payable(String orderNo, OrderHandler handler) {
        Order order = order(orderNo);
        if (order == null) {
            return fail("400101", "订单不存在");
        }
        if (order.paid) {
            return fail(ALREADY_PAID, "订单已支付，请勿重复支付");
        }
        if (remaining(order) <= 0) {
            return fail("400110", "订单已超时取消");
        }
        return handler.handle(order);
    }

    private long remaining(Order order) {
        return order.createdAt + payableMillis - System.currentTimeMillis();
    }

    private static String yuan(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object cashier(Order order) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int code : channels) {
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("code", code);
            channel.put("name", code == 1 ? "微信支付" : code == 12 ? "支付宝支付" : code == 4 ? "惠通卡支付" : "农行e支付");
            channel.put("icon", "");
            channel.put("currPayTotalAmount", yuan(order.due()));
            list.add(channel);
        }
        boolean cardsPaid = order.paidByCards.signum() > 0;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("payCountdown", remaining(order));
        info.put("payAmount", yuan(order.amount));
        info.put("orderNo", order.orderNo);
        info.put("goodsSkuType", 1);
        info.put("payChannelList", list);
        info.put("cashierAmount", yuan(order.due()));
        info.put("showSingleCardPay", true);
        info.put("enableSingleCardPay", !cardsPaid);
        info.put("usableSingleCardAmount", yuan(order.paidByCards));
        return ok(info);
    }

    private Object prePay(Order order, int channel) {
        if (!channels.contains(channel)) {
            return fail("400102", "不支持该支付方式");
        }
        String payOrderNo = "P" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        payOrders.put(payOrderNo, order.orderNo);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> pre = new LinkedHashMap<>();
        pre.put("orderNo", order.orderNo);
        pre.put("payOrderNo", payOrderNo);
        if (channel == 1) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appId", "wxstages");
            wx.put("partnerId", "1900000001");
            wx.put("prepayId", payOrderNo);
            wx.put("packageStr", "Sign=WXPay");
            wx.put("nonceStr", nonce);
            wx.put("timeStamp", stamp);
            wx.put("paySign", Integer.toHexString((payOrderNo + nonce + stamp).hashCode()));
            wx.put("signType", "MD5");
            pre.put("wxRes", wx);
        } else if (channel == 12) {
            pre.put("orderStr", "app_id=stages&out_trade_no=" + payOrderNo + "&total_amount=" + yuan(order.due()) + "&timestamp=" + stamp);
        } else if (channel == 4) {
            Map<String, Object> card = new LinkedHashMap<>();
            for (String field : new String[]{"url", "thirdMerchantCode", "merchantId", "misc", "appId", "enc", "msgExt"}) {
                card.put(field, "");
            }
            card.put("prePayId", payOrderNo);
            card.put("version", "1.0");
            card.put("ifSdk", 0);
            card.put("packageStr", "Sign=" + yuan(order.due()));
            card.put("nonceStr", nonce);
            card.put("timeStamp", stamp);
            card.put("sign", Integer.toHexString((payOrderNo + nonce).hashCode()));
            pre.put("fuCardRes", card);
        } else {
            pre.put("abcRes", Map.of("token", payOrderNo));
        }
        return ok(pre);
    }

    private synchronized Object payResult(String payOrderNo) {
        String orderNo = payOrders.get(payOrderNo);
        if (orderNo == null) {
            return fail("400103", "支付单不存在");
        }
        Order order = order(orderNo);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderNo", orderNo);
        result.put("payAmount", yuan(order.amount));
        result.put("payStatus", order.paid ? 1 : 0);
        return ok(result);
    }

    private synchronized List<Map<String, Object>> cardList(String session) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : cards.getOrDefault(session, List.of())) {
            if (card.balance > 0) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("cardBalance", String.valueOf(card.balance));
                bean.put("cardExpiryDate", card.expiry);
                bean.put("cardNo", card.cardNo);
                bean.put("cardStatus", 1);
                list.add(bean);
            }
        }
        return list;
    }

    /** The session's cards of those numbers, in the order given. */
    private List<Card> chosen(String session, List<String> cardNos) {
        List<Card> list = new ArrayList<>();
        for (String no : cardNos) {
            for (Card card : cards.getOrDefault(session, List.of())) {
                if (card.cardNo.equals(no.trim()) && card.balance > 0) {
                    list.add(card);
                }
            }
        }
        return list;
    }

    private static BigDecimal balance(List<Card> cards) {
        long fen = 0;
        for (Card card : cards) {
            fen += card.balance;
        }
        return BigDecimal.valueOf(fen, 2);
    }

    private Object cardFee(Order order, String session, String cardNos) {
        List<Card> chosen = chosen(session, cardNos == null || cardNos.isEmpty() ? List.of() : List.of(cardNos.split(",")));
        BigDecimal usable = balance(chosen).min(order.due());
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("reservePrice", order.due().subtract(usable));
        rsp.put("usableSingleCardAmount", yuan(usable));
        rsp.put("singleCardServiceAmount", "0");
        return ok(rsp);
    }

    /** Takes the order's due amount from the chosen cards in turn; settles the order when covered. */
    private Object cardPay(Order order, String session, StandInServer.Request r) {
        String code = r.param("smsCode");
        if (code == null || !code.equals(smsCodes.get(session))) {
            return fail("400104", "短信验证码错误");
        }
        smsCodes.remove(session);
        List<String> cardNos = new ArrayList<>();
        JsonElement list = r.json().get("singleCardList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement card : list.getAsJsonArray()) {
                cardNos.add(card.getAsJsonObject().get("cardNo").getAsString());
            }
        }
        List<Card> chosen = chosen(session, cardNos);
        if (chosen.isEmpty()) {
            return fail("400105", "请选择可用的单卡");
        }
        long dueFen = order.due().movePointRight(2).longValueExact();
        long taken = 0;
        for (Card card : chosen) {
            long take = Math.min(card.balance, dueFen - taken);
            card.balance -= take;
            taken += take;
        }
        order.paidByCards = order.paidByCards.add(BigDecimal.valueOf(taken, 2));
        if (order.due().signum() <= 0) {
            order.paid = true;
            if (order.record != null) {
                order.record.status = OrderData.WAIT_SEND;
            }
        }
        return ok(order.orderNo);
    }

    /** Province and city of a number of a known carrier (both empty where its place isn't known), else null. */
    private String[] regionOf(String mobile) {
        return mobile == null || mobile.length() != 11 || !carriers.containsKey(mobile.substring(0, 3))
                ? null : regions.getOrDefault(mobile.substring(0, 7), new String[]{"", ""});
    }

    private Object region(String mobile) {
        String[] region = regionOf(mobile);
        if (region == null) {
            return fail("400106", "暂不支持该号码");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("mobile", mobile);
        bean.put("province", region[0]);
        bean.put("city", region[1]);
        bean.put("operator", carriers.get(mobile.substring(0, 3)));
        return ok(bean);
    }

    private Object rechargeGoods() {
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal> face : rechargeFaceValue.entrySet()) {
            CartData.Sku sku = cart.catalogue.get(face.getKey());
            if (sku.sellable()) {
                skus.add(Map.of("id", sku.skuId, "marketPrice", face.getValue(), "salePrice", sku.price));
            }
        }
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("id", 31);
        goods.put("name", "话费充值");
        goods.put("type", 3);
        goods.put("skuList", skus);
        return ok(goods);
    }

    private static boolean luhn(String cardNo) {
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private synchronized Object signBankCard(StandInServer.Request r) {
        String cardNo = r.param("cardNo");
        String mobile = r.param("mobile");
        if (cardNo == null || !cardNo.matches("\\d{12,19}") || !luhn(cardNo)) {
            return fail("400201", "银行卡号有误");
        }
        if (r.param("idNo") == null || !r.param("idNo").matches("\\d{17}[\\dXx]") || mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("400202", "身份信息或手机号有误");
        }
        String token = UUID.randomUUID().toString();
        Map<String, String> sign = new LinkedHashMap<>();
        sign.put("cardNo", cardNo);
        sign.put("smsCode", String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
        signing.put(token, sign);
        return ok(signBean(token, "短信已发送"));
    }

    private synchronized Object confirmBankCard(String session, String token, String smsCode) {
        Map<String, String> sign = signing.get(token);
        if (sign == null) {
            return fail("400203", "签约已失效，请重新获取验证码");
        }
        if (!sign.get("smsCode").equals(smsCode)) {
            return fail("400204", "短信验证码错误");
        }
        signing.remove(token);
        bankCards.computeIfAbsent(session, s -> new ArrayList<>()).add(sign.get("cardNo"));
        return ok(signBean(token, "签约成功"));
    }

    private static Map<String, Object> signBean(String token, String desc) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("signToken", token);
        bean.put("version", "1.0");
        bean.put("merchantId", "M1");
        bean.put("msgExt", "");
        bean.put("respCode", "0000");
        bean.put("respDesc", desc);
        return bean;
    }
}
