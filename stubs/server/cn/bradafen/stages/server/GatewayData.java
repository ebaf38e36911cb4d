package cn.bradafen.stages.server;

import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The pay gateway (PaySdkConfig.requestUrl, under /gateway): payers' accounts with their balance,
 * pay password, bound bank cards, prepaid cards and real-name records, and the orders they pay.
 * Every request is one encrypted JSON posted to /gateway/metapp/index/json whose "application"
 * names the operation; a success is answered encrypted with respCode "0000000", a failure as the
 * plain record "0|code|base64(message)". SMS codes are printed, not sent. No bank channel can be
 * reached, so a payment or top-up that needs a bank card is answered unpaid.
 */
public final class GatewayData {

    public static final String OK = "0000000";
    /** Wrong pay passwords in a row before the password is locked. */
    public static final int MAX_PWD_ERRORS = 5;

    public static final class Account {
        public final String userId;
        public String mobile;
        public String payPwd;
        public int pwdErrors;
        public long balance;
        public final String accountNo;
        public String realName, certNo;
        public final List<Card> cards = new ArrayList<>();
        public final List<Prepaid> prepaid = new ArrayList<>();

        Account(String userId, String mobile, String accountNo) {
            this.userId = userId;
            this.mobile = mobile;
            this.accountNo = accountNo;
        }
    }

    public static final class Card {
        public String cardNo, bankNo, bankName, cardType, mobile, name, certNo, cvn2, expired, tractId;
    }

    public static final class Prepaid {
        public final String cardNo, cvn2, pin;
        public long balance;
        public String ownerId;

        Prepaid(String cardNo, String cvn2, String pin, long balance) {
            this.cardNo = cardNo;
            this.cvn2 = cvn2;
            this.pin = pin;
            this.balance = balance;
        }
    }

    public static final class Order {
        public final String orderNo;
        public final long amount;
        public String status = "unpaid";
        public String paidBy;

        Order(String orderNo, long amount) {
            this.orderNo = orderNo;
            this.amount = amount;
        }
    }

    /** A card bin: its bank and card type, and which holder's details binding it needs. */
    static final class Bin {
        final String bankNo, bankName, cardType, sentFields, transFields;

        Bin(String bankNo, String bankName, String cardType, String sentFields, String transFields) {
            this.bankNo = bankNo;
            this.bankName = bankName;
            this.cardType = cardType;
            this.sentFields = sentFields;
            this.transFields = transFields;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Prepaid cards the issuer has sold, bound or not. */
    public final Map<String, Prepaid> prepaidCards = new LinkedHashMap<>();
    public final Map<String, String> config = new LinkedHashMap<>(Map.of("passwordSupport", "0"));
    /** The last SMS code sent for each purpose, e.g. "13800000000|3" or "bind|cacheId". */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, Card> pendingCards = new LinkedHashMap<>();
    private final Map<String, Bin> bins = new LinkedHashMap<>();
    private final Map<String, String> liveness = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;

    public GatewayData() {
        bins.put("622202", new Bin("ICBC", "工商银行", "P1", "01100011", "00100000"));
        bins.put("621700", new Bin("CCB", "建设银行", "P1", "01100011", "00100000"));
        bins.put("625807", new Bin("CMB", "招商银行", "P2", "01111011", "00111000"));
    }

    /** Opens an account (or returns the one there is) for a payer. */
    public Account account(String userId, String mobile) {
        return accounts.computeIfAbsent(userId, id -> new Account(id, mobile, "V1" + (++serial)));
    }

    /** An order waiting to be paid, amount in 分. */
    public Order order(String orderNo, long amount) {
        Order order = new Order(orderNo, amount);
        orders.put(orderNo, order);
        return order;
    }

    /** A prepaid card the issuer has sold; balance in 分. */
    public Prepaid issuePrepaid(String cardNo, String cvn2, String pin, long balance) {
        Prepaid card = new Prepaid(cardNo, cvn2, pin, balance);
        prepaidCards.put(cardNo, card);
        return card;
    }

    void register(StandInServer server) {
        String gateway = StandInServer.base("gateway");
        server.on("POST", gateway + "/metapp/index/json", r -> {
            JsonObject req;
            try {
                req = JsonParser.parseString(WalletEncryptUtils.getInstance().decode(r.body)).getAsJsonObject();
            } catch (Exception e) {
                return fail("-1", "报文解密失败");
            }
            Object answer;
            synchronized (this) {
                answer = handle(str(req, "application"), req, "http://" + r.headers.get("Host") + gateway);
            }
            return answer instanceof Map ? new StandInServer.Raw(200, WalletEncryptUtils.getInstance().encode(StandInServer.GSON.toJson(answer))) : answer;
        });
        server.on("GET", gateway + "/liveness", r -> new StandInServer.Raw(200, "<html><body><p>本环境无法进行人脸识别</p>"
                + "<button onclick=\"window.yufu.liveNessResult()\">返回</button></body></html>"));
    }

    private Object handle(String application, JsonObject q, String base) {
        if (application == null) return fail("-1", "缺少交易名称");
        Account account = accounts.get(str(q, "userId"));
        switch (application) {
            case "SDKInit.Req": {
                if (blank(str(q, "userId"))) return fail("5031001", "用户标识不能为空");
                account = account(str(q, "userId"), str(q, "phone"));
                if (account.payPwd == null) return fail("5031023", "请先设置支付密码");
                Order order = orders.get(str(q, "orderNo"));
                if (order == null && num(q, "orderAmount") > 0) order = order(str(q, "orderNo"), num(q, "orderAmount"));
                if (order == null) return fail("5031002", "订单不存在");
                if (!"unpaid".equals(order.status)) return fail("5031003", "订单已支付");
                Map<String, Object> m = ok();
                m.put("token", UUID.randomUUID().toString());
                m.put("passwordSupport", "1".equals(config.get("passwordSupport")) ? 1 : 0);
                m.put("amount", String.valueOf(order.amount));
                m.put("personCustomId", account.userId);
                m.put("hasPayPasswd", "1");
                m.put("authLevel", String.valueOf(authLevel(account)));
                m.put("mobile", account.mobile);
                List<Map<String, String>> types = new ArrayList<>();
                for (String code : new String[]{"1", "3", "4"}) types.add(Map.of("code", code));
                m.put("payTypeInfo", types);
                return m;
            }
            case "GetTextConfValue.Req":
                return ok("value", config.get(str(q, "cacheKey")));
            case "UserResetPayPwd.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                if (account.payPwd != null) return fail("5031011", "支付密码已设置");
                String pwd = str(q, "newPayPassWord");
                if (pwd == null || !pwd.matches("\\d{6}") || !pwd.equals(str(q, "newPayPassWord1"))) return fail("5031012", "支付密码须为两次相同的6位数字");
                account.payPwd = pwd;
                return ok();
            }
            case "QueryUserInfo.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                Map<String, Object> m = ok("authLevel", authLevel(account));
                m.put("faceAuth", 0);
                m.put("authName", account.realName);
                m.put("idNo", account.certNo);
                m.put("personCustomId", account.userId);
                return m;
            }
            case "AccountBalance.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                Map<String, Object> m = ok("balance", account.balance);
                m.put("cardNo", account.accountNo);
                return m;
            }
            case "QueryBindCardBin.Req": {
                String cardNo = str(q, "cardNo");
                if (!luhn(cardNo)) return fail("5032001", "银行卡号有误");
                Bin bin = bins.get(cardNo.substring(0, 6));
                if (bin == null) return fail("5032002", "暂不支持该银行卡");
                Map<String, Object> m = ok("tractId", "T" + (++serial));
                m.put("cardType", bin.cardType);
                m.put("bankNo", bin.bankNo);
                m.put("bankName", bin.bankName);
                m.put("sentFields", bin.sentFields);
                return m;
            }
            case "SendSmsBindCardSign.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                String cardNo = str(q, "cardNo");
                Bin bin = cardNo == null || !luhn(cardNo) ? null : bins.get(cardNo.substring(0, 6));
                if (bin == null) return fail("5032002", "暂不支持该银行卡");
                for (Card c : account.cards) if (c.cardNo.equals(cardNo)) return fail("5032003", "该银行卡已绑定");
                String name = str(q, "name"), certNo = str(q, "certNo"), phone = str(q, "phone");
                if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,}")) return fail("5032004", "持卡人姓名有误");
                if (!idValid(certNo)) return fail("5032005", "身份证号有误");
                if (account.realName != null && (!account.realName.equals(name) || !account.certNo.equalsIgnoreCase(certNo))) return fail("5032006", "持卡人须为实名用户本人");
                if (phone == null || !phone.matches("1\\d{10}")) return fail("5032007", "手机号有误");
                if ("P2".equals(bin.cardType) && (!str(q, "cvn2", "").matches("\\d{3}") || !str(q, "expired", "").matches("\\d{4}"))) return fail("5032008", "请输入信用卡CVN2和有效期");
                Card card = new Card();
                card.cardNo = cardNo;
                card.bankNo = bin.bankNo;
                card.bankName = bin.bankName;
                card.cardType = bin.cardType;
                card.mobile = phone;
                card.name = name;
                card.certNo = certNo;
                card.cvn2 = str(q, "cvn2");
                card.expired = str(q, "expired");
                card.tractId = str(q, "tractId");
                String cacheId = "C" + (++serial);
                pendingCards.put(cacheId, card);
                sms(phone, "bind|" + cacheId);
                Map<String, Object> m = ok("cacheId", cacheId);
                m.put("misc", OK);
                return m;
            }
            case "BindCardSign.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                String cacheId = str(q, "cacheId");
                Card card = pendingCards.get(cacheId);
                if (card == null || !card.cardNo.equals(str(q, "cardNo"))) return fail("5032009", "请先获取验证码");
                if (!codeMatches("bind|" + cacheId, str(q, "smsCode"))) return fail("5032010", "短信验证码错误");
                pendingCards.remove(cacheId);
                smsCodes.remove("bind|" + cacheId);
                account.cards.add(card);
                return ok();
            }
            case "GetCardList.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Card c : account.cards) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("isSupport", 1);
                    m.put("cardNo", c.cardNo);
                    m.put("bankName", c.bankName);
                    m.put("bankNo", c.bankNo);
                    m.put("cardType", c.cardType);
                    m.put("accountType", c.cardType);
                    m.put("mobile", c.mobile);
                    m.put("expireDate", c.expired);
                    m.put("tractId", c.tractId);
                    m.put("cacheId", "0");
                    m.put("transFields", bins.get(c.cardNo.substring(0, 6)).transFields);
                    list.add(m);
                }
                return ok("newCardInfos", list);
            }
            case "SendQuickPaySms.Req": {
                Card card = card(account, str(q, "cardNo"));
                if (card == null) return fail("5032011", "银行卡未绑定");
                sms(card.mobile, "pay|" + card.cardNo);
                return ok();
            }
            case "QueryFKList.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Prepaid p : account.prepaid) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("cardNo", p.cardNo);
                    m.put("balance", p.balance);
                    m.put("suportStatus", "01");
                    list.add(m);
                }
                return ok("cardInfos", list);
            }
            case "SendSimpleSms.Req": {
                String mobile = str(q, "mobileNum");
                if (mobile == null || !mobile.matches("1\\d{10}")) return fail("5031020", "手机号有误");
                sms(mobile, mobile + "|" + str(q, "macType"));
                return ok();
            }
            case "VerifyMobileMac.Req":
                return codeMatches(str(q, "mobileNum") + "|" + str(q, "macType"), str(q, "mobileMac")) ? ok() : fail("5031021", "短信验证码错误");
            case "BindFukaCardSign.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                Prepaid p = prepaidCards.get(str(q, "cardNo"));
                if (p == null || !p.cvn2.equals(str(q, "cvn2")) || !p.pin.equals(str(q, "pin"))) return fail("5034001", "付卡卡号、CVN2或密码有误");
                if (p.ownerId != null) return fail("5034002", "该付卡已被绑定");
                if (q.has("needSMS") && q.get("needSMS").getAsBoolean() && !codeMatches(str(q, "phone") + "|10", str(q, "smsCode"))) return fail("5031021", "短信验证码错误");
                p.ownerId = account.userId;
                account.prepaid.add(p);
                return ok();
            }
            case "RandomCard.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                if (account.cards.isEmpty()) return fail("5031040", "未绑定银行卡");
                return ok("cardNo", account.cards.get(random.nextInt(account.cards.size())).cardNo);
            }
            case "UserRestPayPwdCertNew.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                if (!codeMatches(str(q, "moblieNum") + "|3", str(q, "mobileMac"))) return fail("5031021", "短信验证码错误");
                if (account.realName != null && str(q, "certNo") == null && str(q, "cardNo") == null) return fail("5031041", "请输入身份证号或银行卡号");
                if (str(q, "certNo") != null && !str(q, "certNo").equalsIgnoreCase(account.certNo)) return fail("5031042", "身份证号与实名信息不符");
                if (str(q, "cardNo") != null && card(account, str(q, "cardNo")) == null) return fail("5031043", "银行卡号与绑定的卡不符");
                String pwd = str(q, "newPayPassWord");
                if (pwd == null || !pwd.matches("\\d{6}") || !pwd.equals(str(q, "newPayPassWord1"))) return fail("5031012", "支付密码须为两次相同的6位数字");
                smsCodes.remove(str(q, "moblieNum") + "|3");
                account.payPwd = pwd;
                account.pwdErrors = 0;
                return ok();
            }
            case "UserRealNameInfo.Req":
                if (account == null || account.realName == null) return fail("5035001", "用户未实名");
                Map<String, Object> info = ok("customName", account.realName);
                info.put("certNo", account.certNo);
                return info;
            case "CertificationRealName.Req": {
                if (account == null) return fail("5031010", "用户不存在");
                String name = str(q, "realName"), id = str(q, "idCardNo");
                if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,}")) return fail("5035002", "姓名有误");
                if (!idValid(id)) return fail("5035003", "身份证号有误");
                if (account.realName != null) return fail("5035004", "用户已实名");
                account.realName = name;
                account.certNo = id.toUpperCase();
                return ok();
            }
            case "UserLiveNessUrl.Req":
            case "UserRiskGetLiveNessUrl.Req": {
                String session = UUID.randomUUID().toString();
                liveness.put(session, str(q, "orderNo", ""));
                Map<String, Object> m = ok("url", base + "/liveness?session=" + session);
                m.put("voiceSession", session);
                return m;
            }
            case "UserLiveNessResult.Req":
            case "UserRiskQueryLiveNessResult.Req": {
                if (!liveness.containsKey(str(q, "voiceSession", ""))) return ok("respDesc", "会话获取失败");
                Map<String, Object> m = ok("result", "0");
                m.put("transStatus", "02");
                m.put("respDesc", "未完成人脸识别");
                return m;
            }
            case "PayAllSign.Req":
            case "PayGenerat.Req":
                return pay(application, account, q);
            default:
                return fail("5030404", "不支持的交易: " + application);
        }
    }

    private Object pay(String application, Account account, JsonObject q) {
        if (account == null) return fail("5031010", "用户不存在");
        Order order = orders.get(str(q, "orderNo"));
        if (order == null) return fail("5031002", "订单不存在");
        if (!"unpaid".equals(order.status)) return fail("5031003", "订单已支付");
        if (account.pwdErrors >= MAX_PWD_ERRORS) return fail("5031031", "支付密码已锁定，请找回支付密码");
        String pwd = str(q, "PayAllSign.Req".equals(application) ? "paypwd" : "pwd");
        if (account.payPwd == null || !account.payPwd.equals(pwd)) {
            int left = MAX_PWD_ERRORS - ++account.pwdErrors;
            return left > 0 ? fail("5031030", "支付密码错误，还可输入" + left + "次") : fail("5031031", "支付密码已锁定，请找回支付密码");
        }
        account.pwdErrors = 0;
        if ("PayGenerat.Req".equals(application)) return fail("5033009", "银行通道不可用，订单未支付");
        JsonArray infos = q.has("infos") && q.get("infos").isJsonArray() ? q.getAsJsonArray("infos") : new JsonArray();
        long total = 0;
        boolean bank = false;
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            long amount = num(info, "amount");
            String from = str(info, "outAccount", "");
            total += amount;
            switch (str(info, "payType", "")) {
                case "2":
                    if (!from.equals(account.accountNo) || account.balance < amount) return fail("5033001", "账户余额不足");
                    break;
                case "0": {
                    Prepaid p = prepaidCards.get(from);
                    if (p == null || !account.userId.equals(p.ownerId) || p.balance < amount) return fail("5033002", "付卡余额不足");
                    break;
                }
                case "1": {
                    Card card = card(account, from);
                    if (card == null) return fail("5032011", "银行卡未绑定");
                    if (!codeMatches("pay|" + from, str(info, "smsCode"))) return fail("5032010", "短信验证码错误");
                    bank = true;
                    break;
                }
                default:
                    return fail("5033003", "不支持的支付方式");
            }
        }
        if (infos.size() == 0 || total != order.amount) return fail("5033004", "支付金额与订单金额不符");
        if (bank) return fail("5033009", "银行通道不可用，订单未支付");
        for (JsonElement e : infos) {
            JsonObject info = e.getAsJsonObject();
            if ("2".equals(str(info, "payType"))) account.balance -= num(info, "amount");
            else prepaidCards.get(str(info, "outAccount")).balance -= num(info, "amount");
        }
        order.status = "paid";
        order.paidBy = account.userId;
        Map<String, Object> m = ok("orderNo", order.orderNo);
        m.put("riskRemark", 0);
        m.put("amount", order.amount);
        return m;
    }

    private int authLevel(Account account) {
        return account.realName == null ? 1 : 2;
    }

    private static Card card(Account account, String cardNo) {
        if (account != null) for (Card c : account.cards) if (c.cardNo.equals(cardNo)) return c;
        return null;
    }

    private void sms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose, code);
        System.out.println("[gateway] SMS to " + mobile + ": " + code);
    }

    private boolean codeMatches(String purpose, String code) {
        return code != null && code.equals(smsCodes.get(purpose));
    }

    /** Bank card numbers end in a Luhn check digit. */
    static boolean luhn(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) return false;
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    /** An 18-digit ID number: a real birth date and the ISO 7064 check character. */
    static boolean idValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respCode", OK);
        m.put("respDesc", "成功");
        return m;
    }

    private static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = ok();
        m.put(key, value);
        return m;
    }

    private static StandInServer.Raw fail(String code, String msg) {
        return new StandInServer.Raw(200, "0|" + code + "|" + Base64.getEncoder().encodeToString(msg.getBytes(StandardCharsets.UTF_8)));
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String str(JsonObject q, String key, String fallback) {
        String s = str(q, key);
        return s == null ? fallback : s;
    }

    private static long num(JsonObject q, String key) {
        try {
            return (long) Double.parseDouble(str(q, key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
