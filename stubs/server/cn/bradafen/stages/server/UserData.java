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
 * ({@link MemberData.Member}), the sessions that a login opens, and by member id the cards,
 * integral and unread messages; the tab's modules and the recommended feed. Answers in the mall's
 * envelope.
 */
public final class UserData {
    /** Every member by mobile. */
    public final Map<String, MemberData.Member> members = new LinkedHashMap<>();
    /** The mall sessions (the app's Sessionid header) by id, each with its member. */
    public final Map<String, MemberData.Member> sessions = new LinkedHashMap<>();
    private int serial = 5000;
    public final Map<String, Integer> singleCards = new LinkedHashMap<>();
    public final Map<String, Long> integral = new LinkedHashMap<>();
    public final Map<String, Integer> unreadMessages = new LinkedHashMap<>();
    /** The tab's modules, in order. */
    public final List<Map<String, Object>> modules = new CopyOnWriteArrayList<>();
    /** The recommended feed: element maps (componentId 0 topic, 11 goods). */
    public final List<Map<String, Object>> feed = new CopyOnWriteArrayList<>();
    public int pageSize = 10;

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

    /** A goods element of the feed. */
    public static Map<String, Object> goods(long spuId, String name, String salePrice, String discountPrice) {
        Map<String, Object> spu = new LinkedHashMap<>();
        spu.put("id", spuId);
        spu.put("name", name);
        spu.put("minSalePrice", salePrice);
        spu.put("minDiscountPrice", discountPrice);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("componentId", 11);
        e.put("spuInfo", spu);
        return e;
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
            nums.put("singleCardNums", String.valueOf(singleCards.getOrDefault(id, 0)));
            return ok(nums);
        });
        server.on("GET", mall + "/goods-api/goods/message/count-new", r -> {
            MemberData.Member m = member(r);
            return ok(m == null ? "0" : String.valueOf(unreadMessages.getOrDefault(m.id, 0)));
        });
        server.on("GET", mall + "/goods-api/uc/module/list", r -> ok(modules));
        server.on("POST", mall + "/goods-api/recommend/page", r -> {
            String pageParam = r.param("page");
            int page = pageParam == null || !pageParam.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageParam));
            int from = Math.min(feed.size(), (page - 1) * pageSize);
            int to = Math.min(feed.size(), from + pageSize);
            int totalPage = (feed.size() + pageSize - 1) / pageSize;
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("currentPage", page);
            result.put("isMore", to < feed.size() ? 1 : 0);
            result.put("pageSize", pageSize);
            result.put("startIndex", from);
            result.put("totalNum", feed.size());
            result.put("items", new ArrayList<>(feed.subList(from, to)));
            result.put("totalPage", totalPage);
            result.put("traceId", "mine-" + r.param("req") + "-" + page);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("component", module(0, 0, "猜你喜欢"));
            body.put("pageResult", result);
            return ok(body);
        });
    }
}
