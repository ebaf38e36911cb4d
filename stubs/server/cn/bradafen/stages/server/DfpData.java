package cn.bradafen.stages.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device-fingerprint service (the FRMS SDK's server, under /dfp): the merchant's SDK config,
 * signed carrier requests and the SAIDs they earn (with their ping), CCIDs exchanged for a SAID,
 * and the devices whose encrypted features it reads (AES key and IV under the server's SM2 key) and
 * answers with a token derived from them, valid for {@link #tokenMillis}; verification codes; the
 * SDK's stats uploads. Endpoints whose path contains {@link #failing} answer HTTP 500.
 */
public final class DfpData {
    public static final String MER_ID = "MER20240001";
    public static final String CC_APP_ID = "a1b2c3d4e5f6a7b8c9d0e1f2a3b4c5d6";
    /** The server's SM2 key pair; the SDK is given its public half through the setting stages.dfpKey. */
    private static final AsymmetricCipherKeyPair SM2;
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH()), RANDOM));
        SM2 = generator.generateKeyPair();
    }

    /** A device: its features as last sent, its token and when that runs out, its CCID. */
    public static final class Device {
        public final String cookieCode;
        public Map<String, String> features;
        public String token, ccid;
        public long expires;

        Device(String cookieCode) {
            this.cookieCode = cookieCode;
        }
    }

    public volatile String failing;
    public long tokenMillis = 24 * 3600 * 1000L;
    public long ccidSeconds = 30 * 24 * 3600L;
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Device> byToken = new LinkedHashMap<>();
    /** Issued carrier requests: trade number to [device uuid, signature]; SAIDs to device uuid. */
    final Map<String, String[]> signs = new LinkedHashMap<>();
    public final Map<String, String> saids = new LinkedHashMap<>();
    public final List<String> pinged = new ArrayList<>();
    /** CCIDs by device uuid, the SDK's failure reports on the CCID address, its stats uploads. */
    public final Map<String, String> ccids = new LinkedHashMap<>();
    public final List<JsonObject> ccidReports = new ArrayList<>();
    public final List<String> stats = new ArrayList<>();
    public final Map<String, Device> verificationCodes = new LinkedHashMap<>();
    public int configsServed;

    /** The public key as the SDK takes it: 04 || x || y in hex. */
    public static String publicKeyHex() {
        return Hex.toHexString(((ECPublicKeyParameters) SM2.getPublic()).getQ().getEncoded(false));
    }

    /** The features behind a token still valid, else null. */
    public synchronized Map<String, String> featuresOf(String token) {
        Device device = byToken.get(token);
        return device == null || !token.equals(device.token) || device.expires < System.currentTimeMillis() ? null : device.features;
    }

    void register(StandInServer server) {
        System.setProperty("stages.dfpKey", publicKeyHex());
        String dfp = StandInServer.base("dfp");
        on(server, "GET", dfp + "/public/sdkConfig/get_v2", r -> {
            JsonObject config = new JsonObject();
            config.addProperty("merID", MER_ID);
            config.addProperty("ccAppID", CC_APP_ID);
            for (String flag : new String[]{"ccidUpload", "upload", "verificationEnable", "verificationStat", "proDfpEnable"}) config.addProperty(flag, "1");
            config.addProperty("ccidWait", "0");
            config.addProperty("waitTime", 0);
            JsonArray elements = new JsonArray();
            for (String e : ("cookieCode,dfpUUID,androidID,packageName,appVersion,permission,model,brand,manufacturer,systemVersion,"
                    + "resolution,language,timezone,isRooted,rootTags,isXposed,xposedTags,isFrida,fridaTags,isVM,vmName,vmTags,isDebug,debugTags,CCID").split(",")) {
                elements.add(e);
            }
            config.add("elements", elements);
            configsServed++;
            return new StandInServer.Raw(200, Base64.getEncoder().encodeToString(
                    aes(Cipher.ENCRYPT_MODE, "CONFIG_KEY_PLACEHOLDER", "CONFIG_IV_PLACEHOLDER", config.toString().getBytes(StandardCharsets.UTF_8))));
        });
        on(server, "POST", dfp + "/mgr/data/getSign", r -> {
            JsonObject q = merchantData(r);
            if (q == null) return answer(401, "商户或应用无效");
            String uuid = q.get("uuid").getAsString(), trd = hex(8), sign = sha256(uuid + trd + hex(8));
            signs.put(trd, new String[]{uuid, sign});
            JsonObject item = new JsonObject();
            item.addProperty("mode", 1);
            item.addProperty("reqUrl", "http://" + r.headers.get("Host") + dfp + "/said/cmcc");
            item.addProperty("appId", MER_ID);
            item.addProperty("bindId", "bind-" + MER_ID);
            item.addProperty("trd", trd);
            item.addProperty("sign", sign);
            JsonObject reply = new JsonObject();
            reply.addProperty("ccidEnable", 1);
            reply.addProperty("errUpload", 1);
            JsonArray signData = new JsonArray();
            signData.add(item);
            reply.add("signData", signData);
            return sealedFor(uuid, reply);
        });
        on(server, "POST", dfp + "/said/cmcc", r -> {
            JsonObject q = r.json();
            String trd = q.has("trd") ? q.get("trd").getAsString() : "";
            String[] issued = signs.remove(trd);
            String sign = JsonParser.parseString(q.get("sign").getAsString()).getAsJsonObject().get("sign").getAsString();
            if (issued == null || !issued[1].equals(sign)) return Map.of("code", 1, "msg", "签名无效");
            String said = hex(16);
            saids.put(said, issued[0]);
            return Map.of("code", 0, "said", said);
        });
        on(server, "POST", dfp + "/data/said/ping", r -> {
            String said = r.param("code");
            if (saids.containsKey(said)) pinged.add(said);
            return Map.of("code", saids.containsKey(said) ? 0 : 1);
        });
        on(server, "POST", dfp + "/mgr/data/getCcid", r -> {
            JsonObject q = merchantData(r);
            if (q == null) return answer(401, "商户或应用无效");
            if (!q.has("token")) {
                ccidReports.add(q);
                return answer(200, "已记录");
            }
            String uuid = q.get("uuid").getAsString();
            if (!uuid.equals(saids.get(q.get("token").getAsString()))) return answer(403, "SAID无效");
            JsonObject reply = new JsonObject();
            reply.addProperty("ccid", ccids.computeIfAbsent(uuid, u -> "CC" + hex(15)));
            reply.addProperty("expiration", ccidSeconds);
            return sealedFor(uuid, reply);
        });
        on(server, "POST", dfp + "/public/generate/update", r -> {
            JsonObject q = merchantData(r);
            Device device = q == null ? null : byToken.get(q.get("outCode").getAsString());
            if (device == null) return "false";
            device.ccid = q.get("CCID").getAsString();
            return "true";
        });
        on(server, "POST", dfp + "/public/generate/post", r -> {
            Device device = deviceOf(r);
            device.expires = System.currentTimeMillis() + tokenMillis;
            device.token = sha256(device.cookieCode + new TreeMap<>(device.features) + device.expires);
            byToken.put(device.token, device);
            return Map.of("dfp", device.token, "exp", String.valueOf(device.expires), "cookieCode", device.cookieCode);
        });
        on(server, "POST", dfp + "/public/generate/verification/code", r -> {
            Device device = deviceOf(r);
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            verificationCodes.put(code, device);
            return Map.of("statusCode", 200, "verificationCode", code);
        });
        on(server, "POST", dfp + "/public/collections", r -> {
            stats.add(r.query.get("type") + ":" + r.body);
            return "true";
        });
    }

    private void on(StandInServer server, String method, String path, StandInServer.Handler handler) {
        server.on(method, path, r -> {
            String down = failing;
            if (down != null && path.contains(down)) return new StandInServer.Raw(500, "{\"code\":500,\"msg\":\"服务暂不可用\"}");
            synchronized (this) {
                return handler.handle(r);
            }
        });
    }

    /** The features a request carries (inputItem under AES, whose key and IV come under SM2 in bsk), kept on their device. */
    private Device deviceOf(StandInServer.Request r) throws Exception {
        JsonObject q = r.json();
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, SM2.getPrivate());
        byte[] bsk = Base64.getDecoder().decode(q.get("bsk").getAsString());
        String keyAndIv = new String(Hex.decode(engine.processBlock(bsk, 0, bsk.length)), StandardCharsets.UTF_8);
        byte[] plain = aes(Cipher.DECRYPT_MODE, keyAndIv.substring(0, 16), keyAndIv.substring(16), Base64.getDecoder().decode(q.get("inputItem").getAsString()));
        Map<String, String> features = new LinkedHashMap<>();
        JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                .forEach(e -> features.put(e.getKey(), e.getValue().getAsString()));
        String cookie = features.get("cookieCode");
        if (cookie == null || !devices.containsKey(cookie)) {
            cookie = sha256(features.get("dfpUUID") + features.get("androidID") + features.get("packageName") + features.get("model")).substring(0, 32);
        }
        Device device = devices.computeIfAbsent(cookie, Device::new);
        device.features = features;
        return device;
    }

    /** The "data" of a merchant's request, under the app id, when the merchant and app id check out. */
    private static JsonObject merchantData(StandInServer.Request r) {
        try {
            byte[] sealed = Base64.getDecoder().decode(r.json().get("data").getAsString());
            JsonObject q = JsonParser.parseString(new String(aes(Cipher.DECRYPT_MODE, CC_APP_ID.substring(0, 16), CC_APP_ID.substring(16), sealed), StandardCharsets.UTF_8)).getAsJsonObject();
            String mer = r.query.get("merID");
            return (mer == null || MER_ID.equals(mer)) && (!q.has("appID") || CC_APP_ID.equals(q.get("appID").getAsString())) ? q : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Object> answer(int code, String msg) {
        return Map.of("code", code, "msg", msg);
    }

    /** {"code":200,"data":...} with the reply under the halves of the device's uuid. */
    private static Map<String, Object> sealedFor(String uuid, JsonObject reply) throws Exception {
        byte[] sealed = aes(Cipher.ENCRYPT_MODE, uuid.substring(0, 16), uuid.substring(16, 32), reply.toString().getBytes(StandardCharsets.UTF_8));
        return Map.of("code", 200, "data", Base64.getEncoder().encodeToString(sealed));
    }

    private static byte[] aes(int mode, String key, String iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"),
                new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
        return cipher.doFinal(data);
    }

    private static String sha256(String text) throws Exception {
        return Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Hex.toHexString(b);
    }
}
