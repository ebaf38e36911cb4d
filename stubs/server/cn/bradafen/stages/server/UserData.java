package cn.bradafen.stages.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall API's data for the mine tab: members by session, their orders (counted by status),
 * cards, integral and unread messages, the tab's modules and the recommended feed. Answers in the
 * mall's envelope.
 */
public final class UserData {
    /** Order statuses as the mine tab counts them. */
    public static final int WAIT_PAY = 1, WAIT_SEND = 2, WAIT_RECEIVE = 3, AFTER_SALES = 4, DONE = 5;

    /** Members by session id: id, mobile, nickname, sessionId. */
    public final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
    /** Each member's orders (member id to statuses of its orders). */
    public final Map<String, List<Integer>> orders = new LinkedHashMap<>();
    public final Map<String, Integer> singleCards = new LinkedHashMap<>();
    public final Map<String, Long> integral = new LinkedHashMap<>();
    public final Map<String, Integer> unreadMessages = new LinkedHashMap<>();
    /** The tab's modules, in order. */
    public final List<Map<String, Object>> modules = new CopyOnWriteArrayList<>();
    /** The recommended feed: element maps (componentId 0 topic, 11 goods). */
    public final List<Map<String, Object>> feed = new CopyOnWriteArrayList<>();
    public int pageSize = 10;

    /** Adds a logged-in member and returns it. */
    public Map<String, Object> member(String sessionId, String id, String mobile, String nickname) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("mobile", mobile);
        m.put("nickname", nickname);
        m.put("sessionId", sessionId);
        members.put(sessionId, m);
        orders.putIfAbsent(id, new CopyOnWriteArrayList<>());
        return m;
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

    private Map<String, Object> sessionMember(StandInServer.Request r) {
        String session = r.headers.get("Sessionid");
        return session == null ? null : members.get(session);
    }

    void register(StandInServer server) {
        String mall = StandInServer.base("mall");
        server.on("POST", mall + "/uc-api/uc/member/get-member-by-session-id", r -> {
            Map<String, Object> m = sessionMember(r);
            return m == null ? fail("100401", "登录已失效，请重新登录") : ok(m);
        });
        server.on("POST", mall + "/order-api/order/count", r -> {
            Map<String, Object> m = sessionMember(r);
            if (m == null) {
                return fail("100401", "登录已失效，请重新登录");
            }
            Map<String, Integer> count = new LinkedHashMap<>();
            count.put("waitPayCount", 0);
            count.put("waitSendCount", 0);
            count.put("waitReceiveCount", 0);
            count.put("afterSalesCount", 0);
            String[] keys = {null, "waitPayCount", "waitSendCount", "waitReceiveCount", "afterSalesCount"};
            for (int status : orders.getOrDefault(String.valueOf(m.get("id")), List.of())) {
                if (status >= WAIT_PAY && status <= AFTER_SALES) {
                    count.merge(keys[status], 1, Integer::sum);
                }
            }
            return ok(count);
        });
        server.on("POST", mall + "/uc-api/uc/member/integral-card-num", r -> {
            Map<String, Object> m = sessionMember(r);
            if (m == null) {
                return fail("100401", "登录已失效，请重新登录");
            }
            String id = String.valueOf(m.get("id"));
            Map<String, String> nums = new LinkedHashMap<>();
            nums.put("bankCardNums", "0");
            nums.put("fuCardNums", "0");
            nums.put("integralBalance", String.valueOf(integral.getOrDefault(id, 0L)));
            nums.put("singleCardNums", String.valueOf(singleCards.getOrDefault(id, 0)));
            return ok(nums);
        });
        server.on("GET", mall + "/goods-api/goods/message/count-new", r -> {
            Map<String, Object> m = sessionMember(r);
            return ok(m == null ? "0" : String.valueOf(unreadMessages.getOrDefault(String.valueOf(m.get("id")), 0)));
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
