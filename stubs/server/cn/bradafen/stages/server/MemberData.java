package cn.bradafen.stages.server;

import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.bratenix.member.utils.AESUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The member centre's servers (com.bratenix.member Constant.URL): the auth server under /auth
 * (password and SMS-code login, the authorize step that hands out a login code, SMS sends guarded by
 * a picture captcha), the members' service agreement under /wap, the member server under /member (register, find and
 * reset the login password), the wallet's biometric operations under /wallet (one encrypted JSON per
 * operation, named by "application", answered as GatewayData answers), and the mall's
 * get-member-info that turns a login code into a mall session of the member in {@link UserData}, whose
 * store of members this part shares. Auth sessions ride on a JSESSIONID cookie. Login passwords
 * arrive SM2-encrypted ("APP_SM") with this server's public key. SMS codes are printed, not sent, and kept per phone in {@link #smsCodes}; the last
 * captcha drawn is {@link #lastCaptcha}. Member answers: {"head":{"retCode","retMsg"},"body":...}.
 */
public final class MemberData {

    public static final String OK = "0000000";
    /** Wrong passwords in a row after which a password login needs an SMS code as well. */
    public static final int MAX_PWD_ERRORS = 3;
    /** The private half of the SM2 key whose public half RxHttpManager.getSm4Key gives the app here. */
    private static final BigInteger SM2_KEY = new BigInteger("FCF930E385A90C1E9A3753878A0A2F65831F55EA3D53BF74E70D5E54DDD4C26A", 16);
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A member: the one record that every part reads and writes, with its one login password. */
    public static final class Member {
        public final String id;
        public String mobile, password, nickname, name, certNo, protocols, payPassword, pushToken, avatar = "";
        public int pwdErrors;

        Member(String id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
            this.nickname = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }

        /** The member as the app's UserInfo reads it, with that mall session. */
        public Map<String, Object> record(String sessionId) {
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"city", "email", "openId", "province", "unionId", "yufuId"}) {
                info.put(key, "");
            }
            // Whether the member has a login password, never the password itself.
            info.put("password", password == null || password.isEmpty() ? "" : "******");
            for (String key : new String[]{"channelId", "gender", "platformId", "status", "bindStatus"}) {
                info.put(key, 0);
            }
            info.put("id", id);
            info.put("mobile", mobile);
            info.put("nickname", nickname);
            info.put("avatar", avatar);
            info.put("username", mobile);
            info.put("sessionId", sessionId);
            info.put("auditStatus", certNo != null ? 1 : 0);
            info.put("ifAbsentPayPassword", payPassword != null);
            info.put("protocolVersion", 1);
            return info;
        }
    }

    /** A device's opened biometric: its member, identify code, public key and the login code on its way. */
    public static final class Biometric {
        public final String memberId, identifyCode, publicKey;
        String loginCode;

        Biometric(String memberId, String identifyCode, String publicKey) {
            this.memberId = memberId;
            this.identifyCode = identifyCode;
            this.publicKey = publicKey;
        }
    }

    static final class Session {
        Member member;
        /** Whether the member logged in here and the authorize that hands the login on is still to come. */
        boolean loginToHandOn;
        String captcha, registerPhone, resetPhone;
        boolean resetVerified;
    }

    /** Members by mobile: the store of {@link UserData}. */
    public final Map<String, Member> members;
    /** The last SMS code sent to each phone; used once. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Opened biometrics by "device|identifyType". */
    public final Map<String, Biometric> biometrics = new LinkedHashMap<>();
    public String lastCaptcha;
    /** Whether an SMS-code login's send asks for the picture captcha first. */
    public boolean captchaForSms = true;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Member> loginCodes = new LinkedHashMap<>();
    private final Map<String, String> identifyCodes = new LinkedHashMap<>();
    private final UserData user;
    private final SecureRandom random = new SecureRandom();

    public MemberData(UserData user) {
        this.user = user;
        this.members = user.members;
        // The app encrypts passwords with the key that this setting names (its public half, "X|Y").
        org.bouncycastle.math.ec.ECPoint q = GMNamedCurves.getByName("sm2p256v1").getG().multiply(SM2_KEY).normalize();
        System.setProperty("stages.sm2Key", q.getAffineXCoord().toBigInteger().toString(16).toUpperCase()
                + "|" + q.getAffineYCoord().toBigInteger().toString(16).toUpperCase());
    }

    /** A registered member with this login password. */
    public Member member(String mobile, String password) {
        return user.member(mobile, password);
    }

    interface SessionHandler {
        Object handle(Session s, StandInServer.Request r) throws Exception;
    }

    private void on(StandInServer server, String path, SessionHandler handler) {
        server.on("POST", path, r -> {
            String cookie = r.headers.getOrDefault("Cookie", "");
            String id = cookie.matches(".*JSESSIONID=[\\w-]+.*") ? cookie.replaceAll(".*JSESSIONID=([\\w-]+).*", "$1") : null;
            synchronized (this) {
                Session s = id == null ? null : sessions.get(id);
                boolean fresh = s == null;
                if (fresh) {
                    id = UUID.randomUUID().toString();
                    s = new Session();
                    sessions.put(id, s);
                }
                Object answer = handler.handle(s, r);
                StandInServer.Raw raw = answer instanceof StandInServer.Raw ? (StandInServer.Raw) answer
                        : new StandInServer.Raw(200, StandInServer.GSON.toJson(answer));
                if (fresh) {
                    raw.headers.put("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                }
                return raw;
            }
        });
    }

    void register(StandInServer server) {
        String auth = StandInServer.base("auth") + "/passport";
        String member = StandInServer.base("member") + "/member";
        on(server, auth + "/oauth2/authorize", (s, r) -> {
            // Only the authorize right after a login hands out its code; any other is read as a String.
            if (s.member == null || !s.loginToHandOn) return fail("0019003", "请先登录");
            s.loginToHandOn = false;
            String code = UUID.randomUUID().toString().replace("-", "");
            loginCodes.put(code, s.member);
            Map<String, Object> body = auths(s.member);
            body.put("code", code);
            return ok(body);
        });
        on(server, auth + "/j_spring_security_check", this::login);
        on(server, auth + "/psonmember/common_send_sms.do", (s, r) -> {
            if (!signed(r)) return fail("0011051", "签名校验失败");
            if (captchaForSms) return ok(true);
            send(r.param("mobileNo"));
            return ok(false);
        });
        on(server, auth + "/psonmember/send_sms.do", (s, r) -> sendWithCaptcha(s, r, false));
        on(server, auth + "/oauth2/send_increase_sms", (s, r) -> {
            if (!signed(r)) return fail("0011051", "签名校验失败");
            if (!members.containsKey(r.param("mobileNo"))) return fail("0011003", "该手机号未注册");
            send(r.param("mobileNo"));
            return ok("");
        });
        on(server, auth + "/oauth2/img", this::captcha);
        server.on("GET", StandInServer.base("wap") + "/h5_multiply/h5_agreement_interests_service_user.html", r -> "<!DOCTYPE html><html><body>"
                + "<h3>用户服务协议</h3><p>注册即表示您同意以手机号创建会员账号，并按隐私政策处理您的信息。</p></body></html>");

        on(server, member + "/validate/img.do", this::captcha);
        on(server, member + "/common/send_sms_vcode.do", (s, r) -> sendWithCaptcha(s, r, true));
        on(server, member + "/common/validate_sms_code.do", (s, r) -> {
            if (!checkSms(r.param("mobileNo"), r.param("mobileMac"))) return fail("0012012", "短信验证码错误");
            s.registerPhone = r.param("mobileNo");
            return ok("");
        });
        on(server, member + "/register/register_person_member.do", (s, r) -> {
            String phone = r.param("phoneNo");
            if (phone == null || !phone.equals(s.registerPhone)) return fail("0013003", "请先验证手机号");
            if (members.containsKey(phone)) return fail("0013002", "该手机号已注册");
            String pwd = password(r.param("loginPassword"), r.param("decryptType"));
            if (pwd == null || !pwd.equals(password(r.param("confirmLoginPassword"), r.param("decryptType")))) {
                return fail("0013004", "两次输入的密码不一致");
            }
            member(phone, pwd);
            s.registerPhone = null;
            return ok(true);
        });
        on(server, member + "/pson/reset/mobile_validate_member_info.do", (s, r) -> {
            if (!members.containsKey(r.param("memberNumber"))) return fail("0013001", "该手机号未注册");
            s.resetPhone = r.param("memberNumber");
            s.resetVerified = false;
            return ok(true);
        });
        on(server, member + "/pson/reset/get_member_info.do", (s, r) -> {
            Member m = members.get(r.param("memberNumber"));
            return m == null ? fail("0013001", "该手机号未注册") : ok(auths(m));
        });
        on(server, member + "/pson/reset/reset_pwd_send_mobile.do", (s, r) -> {
            if (!members.containsKey(r.param("phoneNo"))) return fail("0013001", "该手机号未注册");
            send(r.param("phoneNo"));
            return ok("");
        });
        on(server, member + "/pson/reset/validate_certNo.do", (s, r) -> {
            Member m = byId(r.param("psonMemberId"));
            return m != null && m.certNo != null && m.certNo.equalsIgnoreCase(r.param("certNo")) ? ok(true)
                    : fail("0013005", "证件号码与实名信息不符");
        });
        on(server, member + "/pson/reset/reset_validate_phoneNo_member.do", (s, r) -> {
            Member m = s.resetPhone == null ? null : members.get(s.resetPhone);
            if (m == null) return fail("0013006", "请先输入手机号");
            if (m.certNo != null && !m.certNo.equalsIgnoreCase(r.param("certNo"))) return fail("0013005", "证件号码与实名信息不符");
            if (!checkSms(m.mobile, r.param("mobileMac"))) return fail("0012012", "短信验证码错误");
            s.resetVerified = true;
            return ok(true);
        });
        on(server, member + "/pson/reset/reset_login_password.do", (s, r) -> {
            if (!s.resetVerified) return fail("0013006", "请先验证手机号");
            String pwd = password(r.param("newLoginPassword"), r.param("decryptType"));
            if (pwd == null || !pwd.equals(password(r.param("confirmLoginPassword"), r.param("decryptType")))) {
                return fail("0013004", "两次输入的密码不一致");
            }
            Member m = members.get(s.resetPhone);
            m.password = pwd;
            m.pwdErrors = 0;
            s.resetVerified = false;
            return ok(true);
        });

        server.on("POST", StandInServer.base("mall") + "/uc-api/uc/member/get-member-info", r -> {
            Member m;
            synchronized (this) {
                m = loginCodes.remove(String.valueOf(r.param("code")));
            }
            return m == null ? MallData.fail("100401", "登录已失效，请重新登录") : MallData.ok(user.logIn(m));
        });

        on(server, StandInServer.base("wallet") + "/metwallet/index/json", (s, r) -> {
            JsonObject q;
            try {
                q = JsonParser.parseString(WalletEncryptUtils.getInstance().decode(r.body)).getAsJsonObject();
            } catch (Exception e) {
                return plainFail("-1", "报文解密失败");
            }
            Object answer = biometric(s, str(q, "application"), q);
            return answer instanceof Map ? new StandInServer.Raw(200, WalletEncryptUtils.getInstance().encode(StandInServer.GSON.toJson(answer))) : answer;
        });
    }

    private Object login(Session s, StandInServer.Request r) throws Exception {
        String mobile = r.param("j_username");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return fail("0011001", "请输入正确的手机号");
        Member m = members.get(mobile);
        String type = r.param("loginType");
        if (type != null) {
            if (!checkSms(mobile, r.param("j_smscode"))) return fail("0012012", "短信验证码错误");
            if (m == null) {
                m = member(mobile, null);
                m.protocols = r.param("protocolNos");
            }
        } else {
            if (m == null) return fail("0011003", "该手机号未注册");
            if (m.pwdErrors >= MAX_PWD_ERRORS) {
                if (r.param("j_smscode") == null) return fail("0110002", "账户存在风险，请输入短信验证码");
                if (!checkSms(mobile, r.param("j_smscode"))) return fail("0012012", "短信验证码错误");
            }
            String pwd = password(r.param("j_password"), r.param("encrypt"));
            if (m.password == null || !m.password.equals(pwd)) {
                m.pwdErrors++;
                return fail("0011002", "手机号或密码错误，还可尝试" + Math.max(0, MAX_PWD_ERRORS - m.pwdErrors) + "次");
            }
            m.pwdErrors = 0;
        }
        s.member = m;
        s.loginToHandOn = true;
        return ok("");
    }

    private Object sendWithCaptcha(Session s, StandInServer.Request r, boolean register) {
        if (!signed(r)) return fail("0011051", "签名校验失败");
        String code = r.param("code");
        boolean right = s.captcha != null && s.captcha.equalsIgnoreCase(code);
        s.captcha = null;
        if (!right) return fail("0011050", "图片验证码错误");
        String mobile = r.param("mobileNo");
        if (register && members.containsKey(mobile)) return fail("0013002", "该手机号已注册");
        send(mobile);
        return ok("");
    }

    /** A four-digit captcha drawn as a PNG, kept for the session. */
    private Object captcha(Session s, StandInServer.Request r) throws Exception {
        String text = String.format("%04d", random.nextInt(10000));
        s.captcha = text;
        lastCaptcha = text;
        int scale = 6;
        BufferedImage image = new BufferedImage(4 * 4 * scale + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int i = x / scale - 1 - (x / scale - 1) / 4 * 4, digit = (x / scale - 1) / 4, row = y / scale - 1;
                boolean ink = x >= scale && digit < 4 && i < 3 && row >= 0 && row < 5
                        && DIGITS[text.charAt(digit) - '0'].charAt(row * 3 + i) == '1';
                image.setRGB(x, y, ink ? 0x224488 : 0xF0F0F0 - random.nextInt(0x101010));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StandInServer.Raw(200, out.toByteArray());
    }

    private Object biometric(Session s, String application, JsonObject q) throws Exception {
        String device = str(q, "terminalPhysicalNo");
        // The JSON map the app sends carries numbers as decimals ("1.0"); its sign has the int.
        String type = q.has("identifyType") ? String.valueOf(q.get("identifyType").getAsInt()) : "";
        String key = device + "|" + type;
        Biometric b = biometrics.get(key);
        boolean known = b != null && b.identifyCode.equals(str(q, "identifyCode"));
        switch (String.valueOf(application)) {
            case "BiometricIdentifyCode.Req": {
                if (s.member == null) return plainFail("5001001", "请先登录");
                String code = UUID.randomUUID().toString().replace("-", "");
                identifyCodes.put(code, s.member.id);
                return walletOk("identifyCode", code);
            }
            case "BiometricOpen.Req": {
                String code = str(q, "identifyCode");
                String memberId = identifyCodes.get(code);
                if (memberId == null) return plainFail("5001005", "标识码已失效，请重新开通");
                String publicKey = str(q, "publicKey");
                if (!verify(publicKey, device + type + code + publicKey + str(q, "timestamp"), str(q, "sign"))) {
                    return plainFail("5001006", "签名校验失败");
                }
                identifyCodes.remove(code);
                biometrics.put(key, new Biometric(memberId, code, publicKey));
                return walletOk();
            }
            case "BiometricStatus.Req":
                return walletOk("status", known ? "1" : "0");
            case "BiometricLoginCode.Req": {
                if (!known) return plainFail("5001010", "生物识别未开通，请使用其他方式登录");
                b.loginCode = UUID.randomUUID().toString().replace("-", "");
                return walletOk("loginCode", b.loginCode);
            }
            case "UserBiometricLogin.Req": {
                String loginCode = str(q, "loginCode");
                if (!known || b.loginCode == null || !b.loginCode.equals(loginCode)) return plainFail("5001010", "生物识别未开通，请使用其他方式登录");
                b.loginCode = null;
                if (!verify(b.publicKey, device + type + b.identifyCode + loginCode + str(q, "timestamp"), str(q, "sign"))) {
                    return plainFail("5001006", "签名校验失败");
                }
                Member m = byId(b.memberId);
                s.member = m;
                Map<String, Object> answer = walletOk("userId", m.id);
                answer.put("personCustomId", m.id);
                answer.put("mobileNum", m.mobile);
                answer.put("authName", m.name);
                answer.put("walletSession", UUID.randomUUID().toString());
                answer.put("loginStatus", "1");
                return answer;
            }
            case "BiometricClose.Req":
                if (!known) return plainFail("5001010", "生物识别未开通");
                biometrics.remove(key);
                return walletOk();
            default:
                return plainFail("-1", "未知交易: " + application);
        }
    }

    private static boolean verify(String publicKey, String text, String sign) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey))));
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    /** The sign of an SMS send: {"mobileNo","timeRandom"} AES-encrypted with the key plus timeRandom's last 8 characters. */
    private static boolean signed(StandInServer.Request r) {
        String timeRandom = r.param("timeRandom"), sign = r.param("sign");
        if (timeRandom == null || timeRandom.length() < 8 || sign == null) return false;
        String json = AESUtils.decrypt(com.bratenix.member.utils.Constant.AES_KEY + timeRandom.substring(timeRandom.length() - 8), sign);
        if (json == null) return false;
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        return timeRandom.equals(str(o, "timeRandom")) && String.valueOf(r.param("mobileNo")).equals(str(o, "mobileNo"));
    }

    /** The login password as typed: PassGuard's SM2 ciphertext ("APP_SM") opened with this server's key. */
    private static String password(String cipher, String type) {
        if (cipher == null || !"APP_SM".equals(type)) return null;
        try {
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            engine.init(false, new ECPrivateKeyParameters(SM2_KEY, new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN())));
            byte[] data = Hex.decode(cipher);
            return new String(engine.processBlock(data, 0, data.length), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private void send(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[member] SMS code for " + mobile + ": " + code);
    }

    private boolean checkSms(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile)) && smsCodes.remove(mobile) != null;
    }

    private Member byId(String id) {
        return user.byId(id);
    }

    private static Map<String, Object> auths(Member m) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", m.name);
        body.put("authStatus", m.certNo != null ? "2" : "1");
        body.put("psonMemberId", m.id);
        body.put("idType", "1");
        return body;
    }

    private static Map<String, Object> ok(Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("head", Map.of("retCode", OK, "retMsg", "成功"));
        m.put("body", body);
        return m;
    }

    private static Map<String, Object> fail(String code, String msg) {
        return Map.of("head", Map.of("retCode", code, "retMsg", msg));
    }

    /** A wallet answer: respCode "0000000" and the given fields. */
    private static Map<String, Object> walletOk() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("respCode", OK);
        m.put("respDesc", "成功");
        return m;
    }

    private static Map<String, Object> walletOk(String key, Object value) {
        Map<String, Object> m = walletOk();
        m.put(key, value);
        return m;
    }

    private static StandInServer.Raw plainFail(String code, String msg) {
        return new StandInServer.Raw(200, "0|" + code + "|" + Base64.getEncoder().encodeToString(msg.getBytes(StandardCharsets.UTF_8)));
    }

    private static String str(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
