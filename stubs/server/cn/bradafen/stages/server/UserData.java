package cn.bradafen.stages.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall API's data for the mine tab, and the server's one store of members and their mall
 * sessions, which every part reads: each member's whole record and login password
 * ({@link MemberData.Member}), the sessions that a login opens, and by member id the integral and
 * unread messages; the tab's modules. The tab's card count is that of the member's cards in
 * {@link CardData}. Answers in the mall's envelope.
 */
public final class UserData {
    /** Every member by mobile. */
    public final Map<String, MemberData.Member> members = new LinkedHashMap<>();
    /** The mall sessions (the app's Sessionid header) by id, each with its member. */
    public final Map<String, MemberData.Member> sessions = new LinkedHashMap<>();
    private int serial = 5000;
    public final Map<String, Long> integral = new LinkedHashMap<>();
    public final Map<String, Integer> unreadMessages = new LinkedHashMap<>();
    /** The tab's modules, in order: at first the functions, an entry for each service that the tab leads to. */
    public final List<Map<String, Object>> modules = new CopyOnWriteArrayList<>(List.of(functions()));

    /** A registered member with this login password (null for none). */
    public synchronized MemberData.Member member(String mobile, String password) {
        MemberData.Member m = new MemberData.Member(String.valueOf(++serial), mobile, password);
        members.put(mobile, m);
        return m;
    }

    /** Opens a mall session for the member, as a login does, and answers the member's record with it. */
    public synchronized Map<String, Object> logIn(MemberData.Member m) {
        String session = "member-" + java.util.UUID.randomUUID();
        sessions.put(session, m);
        return m.record(session);
    }

    /** The member of the request's session, or null. */
    public synchronized MemberData.Member member(StandInServer.Request r) {
        String session = r.headers.get("Sessionid");
        return session == null ? null : sessions.get(session);
    }

    public synchronized MemberData.Member byId(String id) {
        return members.values().stream().filter(m -> m.id.equals(id)).findFirst().orElse(null);
    }

    /** A module of the tab: elementId 3 banner, 5 functions, any other with componentId 0 a common block. */
    public static Map<String, Object> module(long elementId, int componentId, String title, String... entries) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("elementId", elementId);
        m.put("componentId", componentId);
        m.put("componentName", title);
        m.put("title", Map.of("value", title));
        List<Map<String, Object>> elements = new ArrayList<>();
        for (String entry : entries) {
            elements.add(new LinkedHashMap<>(Map.of("text", Map.of("value", entry), "image", "")));
        }
        m.put("elements", elements);
        return m;
    }

    /** The functions module (elementId 5), each entry with the action type (and value) that opens its screen. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> functions() {
        Map<String, Object> m = module(5, 0, "常用功能", "收货地址", "积分", "e卡", "卡包", "退款售后", "客服");
        Object[][] actions = {{11, ""}, {1, "yufu://user/integral"}, {7, ""}, {8, ""}, {16, ""}, {10, ""}};
        List<Map<String, Object>> elements = (List<Map<String, Object>>) m.get("elements");
        for (int i = 0; i < actions.length; i++) {
            elements.get(i).put("targetAction", Map.of("needLogin", (int) actions[i][0] != 10, "type", actions[i][0],
                    "value", actions[i][1], "bingCardFrom", 0));
        }
        return m;
    }

    void register(StandInServer server) {
        String mall = StandInServer.base("mall");
        server.on("POST", mall + "/uc-api/uc/member/get-member-by-session-id", r -> {
            MemberData.Member m = member(r);
            return m == null ? fail("100401", "登录已失效，请重新登录") : ok(m.record(r.headers.get("Sessionid")));
        });
        // After a login the app hands on its push device token; the server keeps it on the member.
        server.on("POST", mall + "/push-api/push/token/refresh", r -> {
            MemberData.Member m = member(r);
            if (m == null) {
                return fail("100401", "登录已失效，请重新登录");
            }
            m.pushToken = r.param("deviceToken");
            return ok("");
        });
        server.on("POST", mall + "/uc-api/uc/member/integral-card-num", r -> {
            MemberData.Member m = member(r);
            if (m == null) {
                return fail("100401", "登录已失效，请重新登录");
            }
            String id = m.id;
            Map<String, String> nums = new LinkedHashMap<>();
            nums.put("bankCardNums", "0");
            nums.put("fuCardNums", "0");
            nums.put("integralBalance", String.valueOf(integral.getOrDefault(id, 0L)));
            nums.put("singleCardNums", String.valueOf(server.card.bound(id)));
            return ok(nums);
        });
        server.on("GET", mall + "/goods-api/goods/message/count-new", r -> {
            MemberData.Member m = member(r);
            return ok(m == null ? "0" : String.valueOf(unreadMessages.getOrDefault(m.id, 0)));
        });
        server.on("GET", mall + "/goods-api/uc/module/list", r -> ok(modules));
    }
}
