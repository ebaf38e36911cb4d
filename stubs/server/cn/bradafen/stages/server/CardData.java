package cn.bradafen.stages.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall API's data for the user centre's cards, points, membership and account security:
 * single-use cards (a pool of issued cards, each owned by at most one member), their transactions,
 * quick-bind tokens, points records, the membership on sale (its orders go to {@link OrderData}) and
 * its purchases, the SMS codes sent, and the e-card balance page. Members, with their real names and
 * login and pay passwords, are {@link UserData}'s, by session.
 */
public final class CardData {
    /** Card statuses as the app reads them: unbound, usable, unusable, given, being given, to receive. */
    public static final int UNBIND = 0, USABLE = 1, UNUSABLE = 2, HAS_GIVE = 3, GIVING = 4, RECEIVING = 5;

    private final UserData user;
    /** Issued cards by number: cardNo, cardPassword, cvv, cardBalance (fen), cardExpiryDate, cardType, owner, cardStatus... */
    public final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
    /** Transactions by card number: tranTypeName, tranDate, tranType, tranAmt. */
    public final Map<String, List<Map<String, Object>>> trans = new LinkedHashMap<>();
    /** Quick-bind tokens (from a scanned code) to card numbers. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Points records by member id: terminalNo, typeDeclaration, tranTime, type (1,4,5 out; 2,3 in), tranAmount. */
    public final Map<String, List<Map<String, Object>>> points = new LinkedHashMap<>();
    /** Membership purchases by member id. */
    public final Map<String, List<Map<String, Object>>> memberRecords = new LinkedHashMap<>();
    /** The last SMS code sent to each mobile. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    private int nextCode = 123456;
    /** Credit cards on offer, grouped by bank: bankName, creditCardProductList (bankTypeCode, creditLevelCode, applyUrl...). */
    public final List<Map<String, Object>> creditBanks = new CopyOnWriteArrayList<>();
    /** Card applications made: orderNo, bankId, cardType. */
    public final List<Map<String, Object>> applications = new CopyOnWriteArrayList<>();
    /** Mobiles whose forgotten-password code was checked; a password may be reset for them once. */
    public final List<String> verifiedMobiles = new CopyOnWriteArrayList<>();

    public CardData(UserData user) {
        this.user = user;
    }

    /** Offers a credit card of a bank (the bank's group is made on its first card); returns it for its rights lists. */
    public Map<String, Object> creditCard(String bankName, String bankTypeCode, String name, String level, String levelCode) {
        Map<String, Object> bank = null;
        for (Map<String, Object> b : creditBanks) {
            bank = bankName.equals(b.get("bankName")) ? b : bank;
        }
        if (bank == null) {
            bank = new LinkedHashMap<>(Map.of("bankName", bankName, "creditCardProductList", new ArrayList<>()));
            creditBanks.add(bank);
        }
        Map<String, Object> c = new LinkedHashMap<>(Map.of("bankName", bankName, "bankTypeCode", bankTypeCode,
                "creditProductName", name, "creditLevel", level, "creditLevelCode", levelCode, "creditProductImageUrl", "",
                "id", creditBanks.size() * 100 + applications.size(), "applyUrl", "https://bank.example/" + bankTypeCode + "/" + levelCode));
        c.put("yufuCreditList", new ArrayList<>());
        c.put("bankRightList", new ArrayList<>());
        c.put("bankUnionCreditList", new ArrayList<>());
        ((List<Map<String, Object>>) bank.get("creditCardProductList")).add(c);
        return c;
    }

    /** A right of a credit card, for one of its rights lists: title, brief and one detail. */
    public static Map<String, Object> right(String title, String brief, String detail) {
        return new LinkedHashMap<>(Map.of("title", title, "brief", brief, "iconUrl", "", "rightTypeName", "",
                "creditRightContentList", List.of(Map.of("contentTitle", title, "contentDetail", detail))));
    }

    private MemberData.Member memberByMobile(String mobile) {
        return mobile == null ? null : user.members.get(mobile);
    }

    /** Issues a card that no member holds yet; returns it for further fields. */
    public Map<String, Object> card(String cardNo, String password, long balanceFen, String expiryDate) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("cardNo", cardNo);
        c.put("cardPassword", password);
        c.put("cvv", "321");
        c.put("cardBalance", String.valueOf(balanceFen));
        c.put("cardExpiryDate", expiryDate);
        c.put("cardType", 1);
        c.put("cardStatus", UNBIND);
        cards.put(cardNo, c);
        trans.put(cardNo, new CopyOnWriteArrayList<>());
        return c;
    }

    private interface MemberHandler {
        Object handle(MemberData.Member member, StandInServer.Request r) throws Exception;
    }

    private StandInServer.Handler withMember(MemberHandler h) {
        return r -> {
            MemberData.Member m = user.member(r);
            return m == null ? fail("100401", "登录已失效，请重新登录") : h.handle(m, r);
        };
    }

    private static String id(MemberData.Member m) {
        return m.id;
    }

    /** How many cards the member has bound and not unbound: the mine tab's card count. */
    public long bound(String memberId) {
        return cards.values().stream().filter(c -> memberId.equals(c.get("owner")) && (Integer) c.get("cardStatus") != UNBIND).count();
    }

    private Map<String, Object> owned(MemberData.Member m, String cardNo) {
        Map<String, Object> c = cardNo == null ? null : cards.get(cardNo);
        return c != null && id(m).equals(c.get("owner")) ? c : null;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("currentPage", page);
        p.put("isMore", to < all.size() ? 1 : 0);
        p.put("pageSize", size);
        p.put("startIndex", from);
        p.put("totalNum", all.size());
        p.put("items", new ArrayList<>(all.subList(from, to)));
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("traceId", "card-" + page);
        return p;
    }

    private static int intParam(StandInServer.Request r, String name, int otherwise) {
        String v = r.param(name);
        return v == null || !v.matches("\\d+") ? otherwise : Integer.parseInt(v);
    }

    /** A field of the JSON body's "req" object. */
    private static String req(StandInServer.Request r, String name) {
        JsonElement req = r.json().get("req");
        JsonElement v = req != null && req.isJsonObject() ? req.getAsJsonObject().get(name) : null;
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean matchesTab(int status, int tab) {
        switch (tab) {
            case UNBIND: return status == UNBIND || status == RECEIVING;
            case USABLE: return status == USABLE || status == GIVING;
            default: return status == tab;
        }
    }

    private Object sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("100001", "手机号格式错误");
        }
        codes.put(mobile, String.valueOf(nextCode++));
        return ok("验证码已发送");
    }

    private boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    void register(StandInServer server) {
        String mall = StandInServer.base("mall");
        String card = mall + "/order-api/single-card";
        String member = mall + "/uc-api/uc/member";
        server.on("GET", card + "/list", withMember((m, r) -> {
            int tab = intParam(r, "type", USABLE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : cards.values()) {
                if (id(m).equals(c.get("owner")) && matchesTab((Integer) c.get("cardStatus"), tab)) {
                    list.add(c);
                }
            }
            return ok(list);
        }));
        server.on("POST", card + "/bind-card", withMember((m, r) -> {
            Map<String, Object> c = cards.get(r.param("cardNo"));
            if (c == null || !String.valueOf(c.get("cardPassword")).equals(r.param("cardPassword"))) {
                return fail("200101", "卡号或密码错误");
            }
            if (c.get("owner") != null && !id(m).equals(c.get("owner")) || (Integer) c.get("cardStatus") != UNBIND) {
                return fail("200102", "卡已被绑定");
            }
            c.put("owner", id(m));
            c.put("cardStatus", USABLE);
            c.put("cardBindStatus", 1);
            return ok(c.get("cardNo"));
        }));
        server.on("POST", member + "/quick-bind-card/info", withMember((m, r) -> {
            Map<String, Object> c = cards.get(tokens.get(r.param("req")));
            if (c == null) {
                return fail("200103", "卡信息不存在");
            }
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("balance", c.get("cardBalance"));
            q.put("cardExpiryDate", c.get("cardExpiryDate"));
            q.put("cardNo", c.get("cardNo"));
            q.put("cardPassword", c.get("cardPassword"));
            q.put("cvv", c.get("cvv"));
            q.put("cardType", c.get("cardType"));
            boolean free = c.get("owner") == null;
            q.put("cardStatus", free ? "1" : "2");
            q.put("errorMessage", free ? null : "该卡已被其他账号绑定");
            return ok(q);
        }));
        server.on("POST", card + "/share-card", withMember((m, r) -> {
            Map<String, Object> c = owned(m, r.param("cardNo"));
            String to = r.param("doneMobile");
            if (c == null || (Integer) c.get("cardStatus") != USABLE) {
                return fail("200104", "该卡不可转赠");
            }
            if (to == null || !to.matches("1\\d{10}") || to.equals(m.mobile)) {
                return fail("200105", "请输入正确的受赠手机号");
            }
            c.put("cardStatus", GIVING);
            c.put("doneMobile", to);
            c.put("giftMobile", m.mobile);
            c.put("giftTime", "2024-01-01 12:00:00");
            return ok("转赠成功");
        }));
        server.on("POST", card + "/receive-card", withMember((m, r) -> {
            Map<String, Object> c = cards.get(r.param("cardNo"));
            if (c == null || (Integer) c.get("cardStatus") != GIVING || !m.mobile.equals(c.get("doneMobile"))) {
                return fail("200106", "没有待领取的卡");
            }
            c.put("owner", id(m));
            c.put("cardStatus", USABLE);
            return ok("领取成功");
        }));
        server.on("POST", card + "/unbind-card", withMember((m, r) -> {
            Map<String, Object> c = owned(m, r.param("cardNo"));
            if (c == null) {
                return fail("200107", "卡不存在");
            }
            boolean spent = (Integer) c.get("cardStatus") == UNUSABLE || Long.parseLong(String.valueOf(c.get("cardBalance"))) == 0;
            if (spent) {
                c.remove("owner");
            } else {
                c.put("cardStatus", UNBIND);
            }
            c.put("cardBindStatus", 2);
            return ok("解绑成功");
        }));
        server.on("POST", card + "/trans-list", withMember((m, r) -> {
            String cardNo = req(r, "cardNo");
            if (owned(m, cardNo) == null) {
                return fail("200107", "卡不存在");
            }
            return ok(page(trans.get(cardNo), intParam(r, "page", 1), intParam(r, "limit", 10)));
        }));
        server.on("POST", member + "/integral/balance-query", withMember((m, r) -> {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("balance", user.integral.getOrDefault(id(m), 0L));
            b.put("list", List.of());
            b.put("subscriptionRatio", 1);
            b.put("subscriptionRatioDesc", "1积分=1元");
            return ok(b);
        }));
        server.on("POST", member + "/integral/detail", withMember((m, r) -> {
            String type = req(r, "type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : points.getOrDefault(id(m), List.of())) {
                int t = (Integer) p.get("type");
                boolean in = t == 2 || t == 3;
                if ("0".equals(type) || type == null || "1".equals(type) && in || "2".equals(type) && !in) {
                    list.add(p);
                }
            }
            return ok(page(list, intParam(r, "page", 1), 10));
        }));
        server.on("GET", member + "/vip/sale-info", r -> {
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("dailyPrice", "0.27");
            sku.put("skuId", "9001");
            sku.put("title", "权益会员年卡");
            sku.put("totalPrice", "99.00");
            sku.put("type", 17);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("backgroundImage", "");
            info.put("skuInfo", sku);
            return ok(info);
        });
        server.on("POST", mall + "/order-api/order/creat", withMember((m, r) -> {
            JsonObject body = r.json();
            if (!body.has("orderSkuResList") || body.getAsJsonArray("orderSkuResList").size() == 0) {
                return fail("300101", "请选择商品");
            }
            String price = body.has("totalPrice") ? body.get("totalPrice").getAsString() : "0";
            long skuId = body.getAsJsonArray("orderSkuResList").get(0).getAsJsonObject().get("skuId").getAsLong();
            OrderData.Order order = new OrderData.Order("M" + System.nanoTime(), OrderData.WAIT_PAY);
            order.goodsSpuType = body.has("goodsSpuType") ? body.get("goodsSpuType").getAsInt() : 1;
            order.lines.add(new OrderData.Line(skuId, skuId, "权益会员年卡", 1, price));
            server.order.add(id(m), order);
            return ok(Map.of("mainOrderSn", order.mainOrderSn, "reservePrice", order.total(), "subOrderSnList", List.of(order.orderSn)));
        }));
        server.on("POST", member + "/select-member-pay-record", withMember((m, r) ->
                ok(page(memberRecords.getOrDefault(id(m), List.of()), intParam(r, "page", 1), 10))));
        server.on("POST", mall + "/uc-api/uc/real-name/get", withMember((m, r) -> {
            return ok(Map.of("name", m.certNo == null ? "" : m.name, "idCard", m.certNo == null ? "" : m.certNo));
        }));
        server.on("POST", mall + "/uc-api/uc/real-name/auth", withMember((m, r) -> {
            String name = r.param("name"), idCard = r.param("idCard");
            if (name == null || name.isEmpty() || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                return fail("400101", "姓名或身份证号有误");
            }
            m.name = name;
            m.certNo = idCard;
            return ok("认证成功");
        }));
        server.on("POST", member + "/reset-password", r -> {
            MemberData.Member m = user.member(r);
            boolean verified = m == null && verifiedMobiles.remove(r.param("mobile"));
            m = verified ? memberByMobile(r.param("mobile")) : m;
            if (m == null) {
                return fail("100401", "登录已失效，请重新登录");
            }
            String password = r.param("password");
            if (!m.mobile.equals(r.param("mobile")) || password == null || password.length() < 6) {
                return fail("400102", "密码修改失败");
            }
            m.password = password;
            m.pwdErrors = 0;
            return ok("密码重置成功");
        });
        server.on("POST", member + "/reset-pay-password-captcha", withMember((m, r) -> {
            // The update screen's "find by SMS" sends no ID number: the logged-in member's own mobile suffices.
            String idCard = r.param("idCard");
            if (idCard != null && !idCard.isEmpty() && (m.certNo == null || !m.certNo.equalsIgnoreCase(idCard))) {
                return fail("400103", "身份证号与实名信息不符");
            }
            return sendCode(r.param("mobile"));
        }));
        server.on("POST", member + "/validate-pay-password-captcha", withMember((m, r) ->
                codeMatches(r.param("mobile"), r.param("captcha")) ? ok("验证通过") : fail("400104", "验证码错误")));
        server.on("POST", member + "/reset-pay-password", withMember((m, r) -> {
            String password = r.param("password");
            if (!id(m).equals(r.param("userId")) || password == null || !password.matches("\\d{6}")) {
                return fail("400105", "支付密码设置失败");
            }
            m.payPassword = password;
            return ok("设置成功");
        }));
        server.on("POST", member + "/validate-pay-password", withMember((m, r) ->
                ok(r.param("payPassword") != null && r.param("payPassword").equals(m.payPassword))));
        server.on("POST", member + "/ship-stock-captcha", withMember((m, r) -> sendCode(r.param("mobile"))));
        server.on("POST", member + "/validate-ship-stock-captcha", withMember((m, r) ->
                codeMatches(r.param("mobile"), r.param("captcha")) ? ok("验证通过") : fail("400104", "验证码错误")));
        server.on("POST", member + "/login-captcha", r -> sendCode(r.param("mobile")));
        server.on("POST", member + "/reset-password-captcha", r ->
                memberByMobile(r.param("mobile")) == null ? fail("400106", "该手机号未注册") : sendCode(r.param("mobile")));
        server.on("POST", member + "/captcha-forget-password", r -> {
            if (!codeMatches(r.param("mobile"), r.param("captcha"))) {
                return fail("400104", "验证码错误");
            }
            verifiedMobiles.add(r.param("mobile"));
            return ok(1);
        });
        server.on("POST", member + "/captcha-login", r -> {
            String mobile = r.param("mobile");
            if (!codeMatches(mobile, r.param("captcha"))) {
                return fail("400104", "验证码错误");
            }
            codes.remove(mobile);
            MemberData.Member m = memberByMobile(mobile);
            return ok(user.logIn(m != null ? m : user.member(mobile, null)));
        });
        server.on("POST", member + "/password-login", r -> {
            MemberData.Member m = memberByMobile(r.param("mobile"));
            String password = m == null ? null : m.password;
            return password != null && password.equals(r.param("password")) ? ok(user.logIn(m)) : fail("400107", "手机号或密码错误");
        });
        server.on("GET", StandInServer.base("wap") + "/yf_h5_multiply/yf_h5_query_card_balance.html", r -> {
            Map<String, Object> c = r.param("cardNo") == null ? null : cards.get(r.param("cardNo"));
            String result = r.param("cardNo") == null ? "" : c == null || !c.get("cardPassword").equals(r.param("cardPassword"))
                    ? "卡号或密码错误" : "余额：¥" + new java.math.BigDecimal(String.valueOf(c.get("cardBalance"))).movePointLeft(2);
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>查询余额</title></head><body><h3>查询余额</h3><form>"
                    + "<input name=\"cardNo\" placeholder=\"卡号\"><input name=\"cardPassword\" type=\"password\" placeholder=\"卡密\">"
                    + "<button>查询</button></form><p id=\"result\">" + result + "</p></body></html>";
        });
        server.on("POST", mall + "/uc-api/uc/credit-card/product-group-by-bank", r -> ok(creditBanks));
        server.on("POST", mall + "/uc-api/uc/credit-card/apply-url", r -> {
            for (Map<String, Object> b : creditBanks) {
                for (Map<String, Object> c : (List<Map<String, Object>>) b.get("creditCardProductList")) {
                    if (c.get("bankTypeCode").equals(r.param("bankId")) && c.get("creditLevelCode").equals(r.param("cardType"))) {
                        String orderNo = "CA" + (1000 + applications.size());
                        applications.add(Map.of("orderNo", orderNo, "bankId", r.param("bankId"), "cardType", r.param("cardType")));
                        return ok(Map.of("applyUrl", c.get("applyUrl"), "orderNo", orderNo));
                    }
                }
            }
            return fail("500101", "该卡暂不可申请");
        });
        server.on("POST", member + "/save", withMember((m, r) -> {
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return fail("100001", "手机号格式错误");
            }
            synchronized (user) {
                user.members.remove(m.mobile);
                m.mobile = mobile;
                user.members.put(mobile, m);
            }
            return ok("保存成功");
        }));
    }
}
