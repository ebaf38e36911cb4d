package cn.bradafen.stages.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The home tab's data on the mall API (under /mall): the home page's modules (the live page and
 * drafts to preview), the pages of each feed, the user's messages by category, the codes that the
 * scanner resolves and the pop-ups that can be previewed. {@link #reset()} puts back the default
 * page.
 */
public final class HomeData {
    public static final int PAGE_SIZE = 10;

    /** The live home page's modules, in page order. */
    public final List<Map<String, Object>> modules = new ArrayList<>();
    /** Draft home pages to preview, by preview id. */
    public final Map<Integer, List<Map<String, Object>>> drafts = new LinkedHashMap<>();
    /** Each feed's elements (goods: componentId 11, topics: 0), by the feed module's elementId. */
    public final Map<Long, List<Map<String, Object>>> feeds = new LinkedHashMap<>();
    /** Message categories: categoryType, categoryName, categoryImage. */
    public final List<Map<String, Object>> categories = new ArrayList<>();
    /** Messages: id, categoryType, title, content, createTime and whether they were read. */
    public final List<Map<String, Object>> messages = new ArrayList<>();
    /** The target action of each code the scanner can resolve, by the code's text. */
    public final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    /** Pop-up advertisements that can be previewed, by id. */
    public final Map<Integer, Map<String, Object>> popups = new LinkedHashMap<>();

    /** The mall's categories and goods, which the menu's entries open. */
    private final MallGoodsData goods;

    public HomeData(MallGoodsData goods) {
        this.goods = goods;
        reset();
    }

    /**
     * The default page: header and hot words, a menu (one entry for each first-level category that
     * holds goods, and phone recharge), a flash sale and a feed of goods and topics; two message
     * categories with one unread message.
     */
    public synchronized void reset() {
        modules.clear();
        drafts.clear();
        feeds.clear();
        categories.clear();
        messages.clear();
        codes.clear();
        popups.clear();

        Map<String, Object> header = module(25);
        header.put("background", Map.of("color", "#E53935"));
        header.put("logoElement", new LinkedHashMap<>());
        modules.add(header);
        Map<String, Object> hotWords = module(1);
        hotWords.put("displayText", Map.of("value", "蓝牙耳机,咖啡豆,保温杯", "position", 1));
        modules.add(hotWords);
        Map<String, Object> menu = module(7);
        for (MallGoodsData.Category first : goods.children(null)) {
            // Action 19 opens the goods list on the category's third-level categories that hold goods.
            List<String> ids = new ArrayList<>();
            goods.children(first.id).forEach(second -> goods.children(second.id).stream()
                    .filter(third -> goods.goods.stream().anyMatch(g -> g.categoryId.equals(third.id))).forEach(third -> ids.add(third.id)));
            if (!ids.isEmpty()) {
                menu.put("elements", add(menu.get("elements"), element(7, first.name, action(19, MallGoodsData.searchRequest(first.name, ids)), null)));
            }
        }
        // The topic that the flash sale's 更多 and the feed's 每周新品 open: the first category's.
        String topic = goods.children(null).get(0).id;
        menu.put("elements", add(menu.get("elements"), element(7, "话费充值", action(5, ""), null)));
        modules.add(menu);
        Map<String, Object> seckill = module(20);
        seckill.put("title", Map.of("value", "限时秒杀", "color", "#333333", "bgColor", ""));
        seckill.put("topRightCorner", Map.of("componentId", 0, "componentName", "", "text",
                text("更多"), "targetAction", action(4, topic)));
        for (int i = 1; i <= 4; i++) {
            seckill.put("elements", add(seckill.get("elements"), goods(100 + i, "秒杀好物" + i, "9.90")));
        }
        modules.add(seckill);
        Map<String, Object> feed = module(19);
        feed.put("background", new LinkedHashMap<>());
        modules.add(feed);

        List<Map<String, Object>> feedItems = new ArrayList<>();
        feedItems.add(element(0, "每周新品", action(4, topic), null));
        for (int i = 1; i <= 14; i++) {
            feedItems.add(goods(200 + i, "推荐商品" + i, (10 + i) + ".00"));
        }
        feeds.put(19L, feedItems);

        categories.add(category(1, "系统通知"));
        categories.add(category(2, "订单消息"));
        messages.add(message(1, 1, "欢迎", "<p>欢迎使用</p>", 1700000000000L, true));
        messages.add(message(2, 2, "订单已发货", "<p>您的订单已发货</p>", 1700000100000L, false));
    }

    public static Map<String, Object> module(long elementId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("elementId", elementId);
        m.put("componentId", (int) elementId);
        m.put("componentName", "");
        m.put("elements", new ArrayList<Map<String, Object>>());
        m.put("layout", Map.of("columns", 1, "rows", 1));
        m.put("content", new LinkedHashMap<>());
        m.put("fixedFirstColumn", false);
        m.put("position", 0);
        return m;
    }

    public static Map<String, Object> element(int componentId, String text, Map<String, Object> action, Map<String, Object> spuInfo) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("componentId", componentId);
        e.put("componentName", "");
        e.put("text", text(text));
        e.put("targetAction", action);
        e.put("spuInfo", spuInfo);
        e.put("type", 0);
        e.put("elementId", componentId);
        return e;
    }

    /** A goods element: opens the goods' detail. */
    public static Map<String, Object> goods(long id, String name, String price) {
        Map<String, Object> spu = new LinkedHashMap<>();
        spu.put("id", id);
        spu.put("merId", 1);
        spu.put("name", name);
        spu.put("spuCode", "SPU" + id);
        spu.put("headImageUrl", "");
        spu.put("minSalePrice", price);
        spu.put("minMarketPrice", price);
        spu.put("minDiscountPrice", price);
        return element(11, name, action(3, String.valueOf(id)), spu);
    }

    public static Map<String, Object> action(int type, String value) {
        return Map.of("needLogin", false, "type", type, "value", value, "bingCardFrom", 0);
    }

    private static Map<String, Object> text(String value) {
        return Map.of("value", value, "color", "#333333");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> add(Object list, Map<String, Object> item) {
        ((List<Map<String, Object>>) list).add(item);
        return (List<Map<String, Object>>) list;
    }

    private static Map<String, Object> category(int type, String name) {
        return new LinkedHashMap<>(Map.of("categoryType", type, "categoryName", name, "categoryImage", ""));
    }

    private static Map<String, Object> message(long id, int categoryType, String title, String content, long createTime, boolean read) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("categoryType", categoryType);
        m.put("title", title);
        m.put("content", content);
        m.put("createTime", createTime);
        m.put("read", read);
        return m;
    }

    private static Map<String, Object> page(List<?> all, int page, String key) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        int to = Math.min(all.size(), from + PAGE_SIZE);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("currentPage", page);
        p.put("isMore", to < all.size() ? 1 : 0);
        p.put("pageSize", PAGE_SIZE);
        p.put("startIndex", from);
        p.put("totalNum", all.size());
        p.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        p.put("traceId", key + "-" + page);
        p.put("items", new ArrayList<>(all.subList(from, to)));
        return p;
    }

    private static int intOf(JsonElement value, int otherwise) {
        return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
    }

    private synchronized Object index(StandInServer.Request r) {
        String id = r.param("id");
        if (id == null || id.isEmpty()) {
            return ok(Map.of("modules", modules));
        }
        List<Map<String, Object>> draft = id.matches("\\d+") ? drafts.get(Integer.parseInt(id)) : null;
        return draft == null ? fail("100001", "预览页面不存在") : ok(Map.of("modules", draft));
    }

    private synchronized Object feed(StandInServer.Request r) {
        JsonObject body = r.json();
        long id = body.has("req") ? body.get("req").getAsLong() : 0;
        List<Map<String, Object>> items = feeds.get(id);
        if (items == null) {
            return fail("100001", "推荐专区不存在");
        }
        return ok(page(items, intOf(body.get("page"), 1), "feed" + id));
    }

    private synchronized long unread(Object categoryType) {
        return messages.stream().filter(m -> !(Boolean) m.get("read"))
                .filter(m -> categoryType == null || categoryType.equals(m.get("categoryType"))).count();
    }

    private synchronized Object groups() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            Object type = category.get("categoryType");
            Map<String, Object> group = new LinkedHashMap<>(category);
            messages.stream().filter(m -> type.equals(m.get("categoryType")))
                    .max(Comparator.comparingLong(m -> (Long) m.get("createTime")))
                    .ifPresent(m -> {
                        group.put("recentNewsTitle", m.get("title"));
                        group.put("recentNewsTime", m.get("createTime"));
                    });
            group.put("unreadNums", unread(type));
            groups.add(group);
        }
        return ok(Map.of("categoryMessages", groups));
    }

    private synchronized Object messagePage(StandInServer.Request r) {
        JsonObject body = r.json();
        JsonElement req = body.get("req");
        Integer type = req != null && req.isJsonObject() && req.getAsJsonObject().has("categoryType")
                ? req.getAsJsonObject().get("categoryType").getAsInt() : null;
        List<Map<String, Object>> list = new ArrayList<>();
        messages.stream().filter(m -> type == null || type.equals(m.get("categoryType")))
                .sorted(Comparator.comparingLong(m -> -(Long) m.get("createTime"))).forEach(list::add);
        return ok(page(list, intOf(body.get("page"), 1), "message"));
    }

    private synchronized Object read(StandInServer.Request r) {
        String type = r.param("categoryType");
        if (type != null && !type.matches("\\d+")) {
            return fail("100001", "消息类型错误");
        }
        Integer categoryType = type == null ? null : Integer.valueOf(type);
        messages.stream().filter(m -> categoryType == null || categoryType.equals(m.get("categoryType")))
                .forEach(m -> m.put("read", true));
        return ok("");
    }

    private synchronized Object scan(StandInServer.Request r) {
        Map<String, Object> action = codes.get(String.valueOf(r.param("req")));
        return action == null ? fail("100001", "无法识别该二维码") : ok(action);
    }

    private synchronized Object popup(StandInServer.Request r) {
        String id = r.param("id");
        Map<String, Object> popup = id != null && id.matches("\\d+") ? popups.get(Integer.parseInt(id)) : null;
        return popup == null ? fail("100001", "弹窗不存在") : ok(popup);
    }

    void register(StandInServer server) {
        String goods = StandInServer.base("mall") + "/goods-api";
        server.on("GET", goods + "/homepage/index/v2", this::index);
        server.on("POST", goods + "/homepage/load_section", this::feed);
        server.on("POST", goods + "/homepage/load_section/draft", this::feed);
        server.on("GET", goods + "/goods/message/countNewMessage", r -> ok(String.valueOf(unread(null))));
        server.on("GET", goods + "/goods/message/groupUserMessages", r -> groups());
        server.on("POST", goods + "/goods/message/page", this::messagePage);
        server.on("GET", goods + "/goods/message/read", this::read);
        server.on("GET", goods + "/goods/popup/preview", this::popup);
        server.on("POST", StandInServer.base("mall") + "/order-api/sweep/sweep-target-action", this::scan);
    }
}
