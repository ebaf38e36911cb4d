package cn.bradafen.stages.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static cn.bradafen.stages.server.MallData.fail;
import static cn.bradafen.stages.server.MallData.ok;

/**
 * The mall's goods data (under /mall): first-level categories with their groups, goods (spus) with
 * their skus and specs, shops, search words and the cart count. Search, filters, sku choice and
 * add-to-cart work on these lists, so a test changes them and the app sees the change. Each sku's
 * stock and each member's cart are those of {@link CartData}, which every part reads.
 */
public final class MallGoodsData {

    public static final class Shop {
        public long id;
        public String name, mobile, logoUrl = "";
        public long startTime = 1_600_000_000_000L;

        public Shop(long id, String name, String mobile) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
        }
    }

    public static final class Sku {
        public long id;
        /** spec name -> value, e.g. 颜色 -> 红. */
        public Map<String, String> specs = new LinkedHashMap<>();
        public BigDecimal price;
        /** The stock that the sku enters the cart's catalogue with; from then on the catalogue keeps it. */
        public int startStock;

        public Sku(long id, String price, int stock, String... specPairs) {
            this.id = id;
            this.price = new BigDecimal(price);
            this.startStock = stock;
            for (int i = 0; i + 1 < specPairs.length; i += 2) {
                specs.put(specPairs[i], specPairs[i + 1]);
            }
        }
    }

    public static final class Goods {
        public long id, brandId, shopId;
        public String name, categoryId, headImageUrl = "", videoUrl;
        public int sales;
        public List<String> images = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();

        public Goods(long id, String name, String categoryId, long brandId, long shopId, int sales) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.brandId = brandId;
            this.shopId = shopId;
            this.sales = sales;
        }

        BigDecimal minPrice() {
            return skus.stream().map(s -> s.price).min(Comparator.naturalOrder()).orElse(BigDecimal.ZERO);
        }
    }

    /** A category: level 1 (the menu), 2 (a group heading) or 3 (a group's entry that opens goods). */
    public static final class Category {
        public String id, name, parentId, imageUrl = "";

        public Category(String id, String name, String parentId) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
        }
    }

    public final List<Category> categories = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final Map<Long, Shop> shops = new LinkedHashMap<>();
    public final Map<Long, String> brands = new LinkedHashMap<>();
    public final List<String> hotWords = new ArrayList<>();
    public String defaultWord = "手机";
    /** Goods ids shown by the McDonald's-style list and the card-exchange list. */
    public final List<Long> mdGoods = new ArrayList<>(), cardGoods = new ArrayList<>();

    private StandInServer server;

    public MallGoodsData() {
        reset();
    }

    /** The starting data: two first-level categories, two shops, brands and five goods. */
    public void reset() {
        categories.clear();
        goods.clear();
        shops.clear();
        brands.clear();
        hotWords.clear();
        mdGoods.clear();
        cardGoods.clear();
        categories.add(new Category("1", "数码", null));
        categories.add(new Category("11", "手机通讯", "1"));
        categories.add(new Category("111", "手机", "11"));
        categories.add(new Category("112", "耳机", "11"));
        categories.add(new Category("2", "食品", null));
        categories.add(new Category("21", "零食", "2"));
        categories.add(new Category("211", "饼干", "21"));
        shops.put(1L, new Shop(1, "数码旗舰店", "4000000001"));
        shops.put(2L, new Shop(2, "食品专营店", "4000000002"));
        brands.put(1L, "星河");
        brands.put(2L, "云雀");
        brands.put(3L, "麦香");
        Goods phone = new Goods(101, "星河手机 X1", "111", 1, 1, 300);
        phone.skus.add(new Sku(1011, "1999.00", 5, "颜色", "黑", "内存", "128G"));
        phone.skus.add(new Sku(1012, "2299.00", 0, "颜色", "黑", "内存", "256G"));
        phone.skus.add(new Sku(1013, "1999.00", 3, "颜色", "白", "内存", "128G"));
        phone.images.add("/mall/img/101-1.png");
        phone.images.add("/mall/img/101-2.png");
        phone.videoUrl = "/mall/video/101.mp4";
        Goods phone2 = new Goods(102, "云雀手机 Lite", "111", 2, 1, 120);
        phone2.skus.add(new Sku(1021, "999.00", 10, "颜色", "蓝"));
        phone2.images.add("/mall/img/102-1.png");
        Goods buds = new Goods(103, "星河耳机", "112", 1, 1, 80);
        buds.skus.add(new Sku(1031, "299.00", 20, "颜色", "白"));
        buds.images.add("/mall/img/103-1.png");
        Goods biscuit = new Goods(201, "麦香饼干", "211", 3, 2, 900);
        biscuit.skus.add(new Sku(2011, "12.90", 100, "口味", "原味"));
        biscuit.images.add("/mall/img/201-1.png");
        Goods card = new Goods(202, "麦香礼品卡", "211", 3, 2, 50);
        card.skus.add(new Sku(2021, "100.00", 30, "面值", "100元"));
        card.images.add("/mall/img/202-1.png");
        goods.add(phone);
        goods.add(phone2);
        goods.add(buds);
        goods.add(biscuit);
        goods.add(card);
        hotWords.add("手机");
        hotWords.add("饼干");
        mdGoods.add(201L);
        mdGoods.add(202L);
        cardGoods.add(202L);
        if (server != null) {
            registerCategoryRoutes();
            shareSkus();
        }
    }

    void register(StandInServer server) {
        this.server = server;
        String goodsApi = StandInServer.base("mall") + "/goods-api/goods";
        String search = StandInServer.base("mall") + "/goods-api/search";
        String order = StandInServer.base("mall") + "/order-api";
        server.on("GET", goodsApi + "/mall-category/first", r -> ok(
                children(null).stream().map(c -> firstLevel(c, true)).collect(Collectors.toList())));
        registerCategoryRoutes();
        shareSkus();
        server.on("POST", goodsApi + "/spu/page-by-category", r -> page(search(r.json().getAsJsonObject("req")), r));
        server.on("POST", search + "/spu", r -> page(search(r.json().getAsJsonObject("req")), r));
        server.on("POST", search + "/merchant-spu", r -> page(search(r.json().getAsJsonObject("req")), r));
        server.on("POST", search + "/filter", r -> ok(filter(search(r.json()))));
        server.on("POST", search + "/default-word", r -> ok(Map.of("defaultWord", defaultWord)));
        server.on("POST", search + "/hot-word", r -> ok(hotWords.stream()
                .map(w -> Map.of("hotWord", w)).collect(Collectors.toList())));
        server.on("POST", search + "/suggest-word", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            return ok(goods.stream().map(g -> g.name).filter(n -> !keyword.isEmpty() && n.contains(keyword))
                    .map(n -> Map.of("originWord", n, "highlightWord", keyword)).collect(Collectors.toList()));
        });
        server.on("GET", goodsApi + "/spu/detail", r -> {
            Goods g = find(r.param("spuId"));
            if (g == null) {
                return fail("200001", "商品不存在");
            }
            Map<String, Object> detail = detail(g);
            MemberData.Member member = server.user.member(r);
            detail.put("memberAddress", member == null ? null : server.cart.defaultAddress(member.id));
            return ok(detail);
        });
        server.on("GET", goodsApi + "/spu/merchant", r -> {
            Goods g = find(r.param("spuId"));
            return g == null ? fail("200001", "商品不存在") : ok(merchant(shops.get(g.shopId)));
        });
        server.on("GET", goodsApi + "/merchant/detail", r -> {
            Shop s = shops.get(Long.valueOf(r.param("id")));
            return s == null ? fail("200002", "店铺不存在") : ok(merchantDetail(s));
        });
        server.on("POST", goodsApi + "/sku/query-by-spu-and-spec", r -> {
            JsonObject req = r.json();
            Goods g = find(req.get("spuId").getAsString());
            if (g == null) {
                return fail("200001", "商品不存在");
            }
            Sku sku = matchSku(g, req.has("specAndValueReqList") && req.get("specAndValueReqList").isJsonArray()
                    ? req.getAsJsonArray("specAndValueReqList") : new JsonArray());
            if (sku == null && req.has("isDefaultSelect") && req.get("isDefaultSelect").getAsInt() == 1) {
                sku = g.skus.stream().filter(x -> item(g, x).stock > 0).findFirst().orElse(null);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("specGroupList", specGroups(g, sku));
            info.put("goodsSku", sku == null ? null : skuInfo(g, sku));
            return ok(info);
        });
        server.on("GET", goodsApi + "/show-category/all", r -> {
            Category first = categories.stream().filter(c -> c.id.equals(r.param("id")) && c.parentId == null).findFirst().orElse(null);
            return first == null ? fail("200005", "专题不存在") : ok(topic(first));
        });
        server.on("POST", goodsApi + "/spu/page-by-condition", r -> {
            String categoryId = string(r.json().getAsJsonObject("req"), "goodsCategoryId");
            return page(goods.stream().filter(g -> g.categoryId.equals(categoryId)).collect(Collectors.toList()), r);
        });
        server.on("GET", goodsApi + "/spu/md-list", r -> ok(listOf(mdGoods)));
        server.on("GET", goodsApi + "/spu/card-list", r -> ok(listOf(cardGoods)));
        server.on("POST", order + "/cart/count", r -> server.cart.withSession(r, b -> ok(b.cart.values().stream().mapToInt(line -> line.num).sum())));
        server.on("POST", order + "/cart/add", r -> server.cart.withSession(r, b -> {
            long skuId = Long.parseLong(r.param("skuId"));
            int num = Integer.parseInt(r.param("num"));
            Goods g = goods.stream().filter(x -> x.skus.stream().anyMatch(s -> s.id == skuId)).findFirst().orElse(null);
            if (g == null) {
                return fail("200003", "商品规格不存在");
            }
            CartData.Line line = b.cart.get(skuId);
            if (num <= 0 || (line == null ? 0 : line.num) + num > item(g, g.skus.stream().filter(s -> s.id == skuId).findFirst().get()).stock) {
                return fail("200004", "库存不足");
            }
            server.cart.addToCart(b.memberId, skuId, num);
            return ok("");
        }));
    }

    /** A first-level category as a topic: one tab for each of its third-level categories. */
    private Map<String, Object> topic(Category first) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.valueOf(first.id));
        m.put("categoryTitle", first.name + "专题");
        m.put("backgroundImage", "");
        m.put("backgroundColor", "#FFFFFF");
        m.put("classifyType", "1");
        m.put("goodsCategoryIds", "");
        m.put("publishStatus", 1);
        m.put("businessSource", List.of());
        m.put("goodsCategoryClassifyList", children(first.id).stream().flatMap(second -> children(second.id).stream())
                .map(third -> Map.of("id", Integer.valueOf(third.id), "categoryClassifyName", third.name, "categoryId", first.id,
                        "goodsCategoryId", third.id, "goodsSpuList", List.of(), "adImage", "", "adOnTop", "", "adUrl", "", "sort", 0, "status", 1))
                .collect(Collectors.toList()));
        return m;
    }

    /** The goods' skus in the cart's catalogue with their start stock, so the cart and order confirmation know them. */
    private void shareSkus() {
        goods.forEach(g -> g.skus.forEach(s -> {
            server.cart.catalogue.remove(s.id);
            item(g, s);
        }));
    }

    /** The sku's entry in the cart's catalogue, which keeps its stock; a goods added later enters it here. */
    private CartData.Sku item(Goods g, Sku s) {
        synchronized (server.cart) {
            return server.cart.catalogue.computeIfAbsent(s.id, id -> new CartData.Sku(s.id, g.id, g.shopId,
                    g.name + " " + String.join(" ", s.specs.values()), s.price.toPlainString(), s.startStock));
        }
    }

    private void registerCategoryRoutes() {
        String goodsApi = StandInServer.base("mall") + "/goods-api/goods";
        for (Category first : children(null)) {
            server.on("GET", goodsApi + "/mall-category/first/" + first.id, r -> {
                Category c = categories.stream().filter(x -> x.id.equals(first.id)).findFirst().orElse(null);
                return c == null ? fail("200005", "分类不存在") : ok(firstLevel(c, true));
            });
        }
    }

    List<Category> children(String parentId) {
        return categories.stream().filter(c -> parentId == null ? c.parentId == null : parentId.equals(c.parentId))
                .collect(Collectors.toList());
    }

    private Map<String, Object> firstLevel(Category first, boolean withGroups) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", first.id);
        m.put("name", first.name);
        m.put("isSelect", false);
        m.put("bannerResList", List.of());
        m.put("secondCategoryResList", !withGroups ? null : children(first.id).stream().map(second -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", second.id);
            s.put("name", second.name);
            s.put("thirdCategoryResList", children(second.id).stream().map(third -> {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", third.id);
                t.put("name", third.name);
                t.put("imageUrl", third.imageUrl);
                t.put("targetAction", Map.of("needLogin", false, "type", 19, "value", searchRequest(third.name, List.of(third.id))));
                return t;
            }).collect(Collectors.toList()));
            return s;
        }).collect(Collectors.toList()));
        return m;
    }

    /** The search request that action 19 hands the goods list: these categories, titled by the name. */
    static String searchRequest(String name, List<String> categoryIds) {
        JsonObject request = new JsonObject();
        JsonArray ids = new JsonArray();
        categoryIds.forEach(ids::add);
        request.add("categoryIdList", ids);
        request.addProperty("extendedCategoryName", name);
        return request.toString();
    }

    Goods find(String spuId) {
        return spuId == null ? null : goods.stream().filter(g -> String.valueOf(g.id).equals(spuId)).findFirst().orElse(null);
    }

    /** The goods matching a search request: keyword, shop, categories, brands, price range, then the sort. */
    List<Goods> search(JsonObject req) {
        if (req == null) {
            req = new JsonObject();
        }
        String keyword = string(req, "keyWord");
        String merId = string(req, "merId");
        BigDecimal min = req.has("minPrice") && !req.get("minPrice").isJsonNull() ? req.get("minPrice").getAsBigDecimal() : null;
        BigDecimal max = req.has("maxPrice") && !req.get("maxPrice").isJsonNull() ? req.get("maxPrice").getAsBigDecimal() : null;
        List<String> categoryIds = strings(req, "categoryIdList");
        List<String> brandIds = strings(req, "brandIdList");
        List<Goods> found = goods.stream()
                .filter(g -> keyword == null || keyword.isEmpty() || g.name.contains(keyword))
                .filter(g -> merId == null || String.valueOf(g.shopId).equals(merId))
                .filter(g -> categoryIds.isEmpty() || categoryIds.contains(g.categoryId))
                .filter(g -> brandIds.isEmpty() || brandIds.contains(String.valueOf(g.brandId)))
                .filter(g -> min == null || g.minPrice().compareTo(min) >= 0)
                .filter(g -> max == null || g.minPrice().compareTo(max) <= 0)
                .collect(Collectors.toList());
        int sortType = req.has("sortType") ? req.get("sortType").getAsInt() : 1;
        boolean desc = "2".equals(string(req, "collation"));
        if (sortType == 2) {
            found.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
        } else if (sortType == 3) {
            Comparator<Goods> byPrice = Comparator.comparing(Goods::minPrice);
            found.sort(desc ? byPrice.reversed() : byPrice);
        }
        return found;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> list.add(x.getAsString()));
        }
        return list;
    }

    private Map<String, Object> page(List<Goods> found, StandInServer.Request r) {
        int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        int limit = r.param("limit") == null ? 10 : Integer.parseInt(r.param("limit"));
        int from = Math.min(found.size(), (page - 1) * limit);
        int to = Math.min(found.size(), from + limit);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("currentPage", page);
        p.put("pageSize", limit);
        p.put("startIndex", from);
        p.put("totalNum", found.size());
        p.put("totalPage", (found.size() + limit - 1) / limit);
        p.put("isMore", to < found.size() ? 1 : 0);
        p.put("traceId", "");
        p.put("items", found.subList(from, to).stream().map(this::goodsBean).collect(Collectors.toList()));
        return ok(p);
    }

    private Map<String, Object> filter(List<Goods> found) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brandList", found.stream().map(g -> g.brandId).distinct().map(id -> Map.of(
                "id", id, "name", brands.get(id), "isSelect", false, "isDefault", false)).collect(Collectors.toList()));
        m.put("categoryList", found.stream().map(g -> g.categoryId).distinct().map(id -> Map.of(
                "id", id, "name", categories.stream().filter(c -> c.id.equals(id)).findFirst().map(c -> c.name).orElse(id),
                "isSelect", false, "isDefault", false)).collect(Collectors.toList()));
        return m;
    }

    private List<Map<String, Object>> listOf(List<Long> ids) {
        return ids.stream().map(id -> find(String.valueOf(id))).filter(g -> g != null).map(this::goodsBean)
                .collect(Collectors.toList());
    }

    Map<String, Object> goodsBean(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("brandId", g.brandId);
        m.put("categoryId", g.categoryId);
        m.put("name", g.name);
        m.put("description", "");
        m.put("headImageUrl", g.images.isEmpty() ? g.headImageUrl : g.images.get(0));
        m.put("merType", 0);
        m.put("type", 0);
        m.put("minSalePrice", g.minPrice().toPlainString());
        m.put("minDiscountPrice", g.minPrice().toPlainString());
        m.put("ifOverseasTao", 0);
        return m;
    }

    private Map<String, Object> detail(Goods g) {
        Map<String, Object> m = goodsBean(g);
        m.put("type", 1);
        List<Map<String, Object>> imgs = new ArrayList<>();
        if (g.videoUrl != null) {
            imgs.add(Map.of("url", g.videoUrl, "ifViedo", 1));
        }
        g.images.forEach(u -> imgs.add(Map.of("url", u, "ifViedo", 0)));
        m.put("imgsResList", imgs);
        m.put("merchant", merchant(shops.get(g.shopId)));
        m.put("maxSalePrice", g.skus.stream().map(s -> s.price).max(Comparator.naturalOrder()).orElse(BigDecimal.ZERO).toPlainString());
        m.put("publishStatus", 1);
        m.put("deleteStatus", 0);
        m.put("deliveryFee", 0);
        m.put("deliveryFeeString", "免运费");
        m.put("unit", "件");
        m.put("monthSaleCount", String.valueOf(g.sales));
        m.put("goodsSpec", "");
        m.put("content", "");
        m.put("spuCode", "SPU" + g.id);
        m.put("stockState", g.skus.stream().anyMatch(s -> item(g, s).stock > 0) ? 1 : 0);
        m.put("skuList", g.skus.stream().map(s -> Map.of("id", s.id, "salePrice", s.price, "marketPrice", s.price))
                .collect(Collectors.toList()));
        m.put("specGroupList", specGroups(g, null));
        Sku first = g.skus.stream().filter(s -> item(g, s).stock > 0).findFirst().orElse(null);
        if (first != null) {
            m.put("defaultSkuWithSpec", Map.of("specGroupList", specGroups(g, first), "goodsSku", skuInfo(g, first)));
        }
        return m;
    }

    /** The sku whose spec values are all the chosen ones; null when the choice names no sku or is partial. */
    Sku matchSku(Goods g, JsonArray chosen) {
        Map<String, String> wanted = new LinkedHashMap<>();
        chosen.forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            wanted.put(string(o, "name"), string(o, "value"));
        });
        return g.skus.stream().filter(s -> s.specs.equals(wanted)).findFirst().orElse(null);
    }

    /** Each spec with its values; a value is valid when some sku in stock has it alongside the other chosen values. */
    private List<Map<String, Object>> specGroups(Goods g, Sku chosen) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        g.skus.forEach(s -> s.specs.forEach((k, v) -> {
            List<String> list = values.computeIfAbsent(k, x -> new ArrayList<>());
            if (!list.contains(v)) {
                list.add(v);
            }
        }));
        List<Map<String, Object>> groups = new ArrayList<>();
        long specId = 1;
        for (Map.Entry<String, List<String>> spec : values.entrySet()) {
            List<Map<String, Object>> vals = new ArrayList<>();
            long valueId = specId * 100;
            for (String value : spec.getValue()) {
                boolean valid = g.skus.stream().anyMatch(s -> item(g, s).stock > 0 && value.equals(s.specs.get(spec.getKey()))
                        && (chosen == null || chosen.specs.entrySet().stream()
                        .allMatch(c -> c.getKey().equals(spec.getKey()) || c.getValue().equals(s.specs.get(c.getKey())))));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", valueId++);
                v.put("specId", specId);
                v.put("spuId", g.id);
                v.put("name", spec.getKey());
                v.put("value", value);
                v.put("type", 0);
                v.put("ifValid", valid ? 1 : 0);
                v.put("ifDefault", chosen != null && value.equals(chosen.specs.get(spec.getKey())) ? 1 : 0);
                v.put("skuId", 0);
                v.put("specColleId", 0);
                vals.add(v);
            }
            groups.add(Map.of("specId", specId, "specName", spec.getKey(), "goodsSkuSpecValueResList", vals));
            specId++;
        }
        return groups;
    }

    private Map<String, Object> skuInfo(Goods g, Sku s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("spuId", g.id);
        m.put("title", g.name + " " + String.join(" ", s.specs.values()));
        m.put("salePrice", s.price);
        m.put("discountPrice", s.price.toPlainString());
        m.put("stock", item(g, s).stock);
        m.put("skuCode", "SKU" + s.id);
        m.put("imgsList", List.of());
        return m;
    }

    private Map<String, Object> merchant(Shop s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.name);
        m.put("contactMobile", s.mobile);
        m.put("logoUrl", s.logoUrl);
        m.put("spuList", goods.stream().filter(g -> g.shopId == s.id).limit(3).map(this::goodsBean).collect(Collectors.toList()));
        return m;
    }

    private Map<String, Object> merchantDetail(Shop s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.name);
        m.put("contactMobile", s.mobile);
        m.put("certImgList", List.of());
        m.put("type", 1);
        m.put("startTime", s.startTime);
        return m;
    }
}
