package cn.bradafen.stages.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The mall API's data (Url.BASE_URL, under /mall): app versions, the privacy protocol, the front
 * config and pop-up advertisements. Answers in the mall's envelope: code "000000" on success.
 */
public final class MallData {
    /** The newest app version: the app (versionCode 1) is up to date until a test sets a newer one. */
    public Map<String, Object> appVersion = version(1, "1.0", "", 0, 0);
    public int protocolVersion = 1;
    public int homeGray = 0;
    /** The current pop-up advertisement, or null for none. */
    public Map<String, Object> popAd;
    /** Whether the app has asked for the pop-up advertisement (the last of the main screen's checks). */
    public volatile boolean popAdAsked;
    /** The protocol version that each session has agreed to. */
    public final Map<String, String> agreedProtocol = new LinkedHashMap<>();

    public static Map<String, Object> version(int code, String version, String memo, int ifForce, int period) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("code", code);
        v.put("version", version);
        v.put("memo", memo);
        v.put("ifForce", ifForce);
        v.put("period", period);
        v.put("url", "/mall/download/app-" + version + ".apk");
        return v;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", "000000");
        envelope.put("msg", "成功");
        envelope.put("data", data);
        return envelope;
    }

    public static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", null);
        return envelope;
    }

    void register(StandInServer server) {
        String mall = StandInServer.base("mall");
        server.on("POST", mall + "/uc-api/uc/app-version/detail", r -> ok(appVersion));
        server.on("GET", mall + "/uc-api/protocol/private", r -> ok(Map.of("version", protocolVersion)));
        server.on("GET", mall + "/uc-api/uc/member/updateProtocolVersion", r -> {
            String version = r.param("protocolVersion");
            if (version == null || !version.matches("\\d+")) {
                return fail("100001", "协议版本号错误");
            }
            agreedProtocol.put(String.valueOf(r.headers.get("Sessionid")), version);
            return ok("");
        });
        server.on("GET", mall + "/goods-api/homepage/get-front-config", r -> ok(Map.of("homeGray", homeGray)));
        server.on("GET", mall + "/goods-api/goods/popup/current", r -> {
            popAdAsked = true;
            return ok(popAd);
        });
    }
}
