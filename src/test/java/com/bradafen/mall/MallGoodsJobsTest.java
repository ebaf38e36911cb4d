package com.bradafen.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.cart.OrderConfirmActivity;
import com.bradafen.common.adapter.CommonGoodsAdapter;
import com.bradafen.common.router.RouterActivityStart;
import com.bradafen.common.utils.UserManager;
import com.bradafen.common.widget.FilterGoodsList;
import com.bradafen.mall.activity.CardExchangeListActivity;
import com.bradafen.mall.activity.CategoryListActivity;
import com.bradafen.mall.activity.DetailActivity;
import com.bradafen.mall.activity.MallTopicActivity;
import com.bradafen.mall.activity.McdonaldListActivity;
import com.bradafen.mall.activity.PictureViewActivity;
import com.bradafen.mall.activity.SearchActivity;
import com.bradafen.mall.activity.ShopActivity;
import com.bradafen.mall.activity.ShopDetailActivity;
import com.bradafen.mall.activity.ShopSearchActivity;
import com.bradafen.mall.adapter.CategoryPageAdapter;
import com.bradafen.mall.adapter.ProviderGoodsDetailAdapter;
import com.bradafen.mall.adapter.ProviderMcdonaldAdapter;
import com.bradafen.mall.dialog.GoodsChoiceDialog;
import com.bradafen.mall.dialog.GoodsFilterDialog;
import com.bradafen.mall.model.GoodsBannerModel;
import com.bradafen.mall.model.GoodsInfoModel;
import com.bradafen.ui.tagflow.TagFlowLayout;
import com.bradafen.user.MemberScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.MallGoodsData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's goods: category goods list, detail and sku choice, search, shops, topic and the lists. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsJobsTest extends AppTest {

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> names(CommonGoodsAdapter adapter) {
        return adapter.getData().stream().map(g -> g.getName()).collect(Collectors.toList());
    }

    private static Dialog choiceDialog() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GoodsChoiceDialog).findFirst().orElse(null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static TagFlowLayout specRow(RecyclerView specs, int position) {
        RecyclerView.Adapter adapter = specs.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(specs, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView.findViewById(R.id.fl_spec_list);
    }

    @Test
    public void categoryTapOpensAListThatPagesSortsAndFilters() throws Exception {
        for (int i = 1; i <= 10; i++) {
            MallGoodsData.Goods phone = new MallGoodsData.Goods(300 + i, "云雀手机 " + i, "111", 2, 1, i);
            phone.skus.add(new MallGoodsData.Sku(3000 + i, (500 + i) + ".00", 5, "颜色", "灰"));
            server.goods.goods.add(phone);
        }
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Fragment tab = (Fragment) ARouter.getInstance().build("/mall/Category").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView page = tab.requireView().findViewById(R.id.rv_category_page);
        waitFor(() -> ((CategoryPageAdapter) page.getAdapter()).getData().size() == 3);
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        CategoryListActivity list = open(CategoryListActivity.class, started());
        FilterGoodsList goods = list.findViewById(R.id.filter_list);
        CommonGoodsAdapter adapter = goods.getGoodsAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        goods.getRefreshLayout().autoLoadMore();
        waitFor(() -> adapter.getData().size() == 12);

        goods.findViewById(com.bradafen.common.R.id.ll_filter_price).performClick();
        waitFor(() -> adapter.getData().size() == 10 && "云雀手机 1".equals(adapter.getData().get(0).getName()));

        goods.findViewById(com.bradafen.common.R.id.ll_filter_more).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog filter = ShadowDialog.getLatestDialog();
        TagFlowLayout brands = filter.findViewById(R.id.fl_brand_list);
        for (int i = 0; i < brands.getChildCount(); i++) {
            if ("星河".contentEquals(((TextView) brands.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                brands.getChildAt(i).performClick();
            }
        }
        filter.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> names(adapter).equals(List.of("星河手机 X1")));
        list.finish();
    }

    @Test
    public void detailChoosesASkuRefusesOutOfStockAddsToCartAndBuys() throws Exception {
        String id = MemberScreensTest.logInMember(server).id;
        try {
            ARouter.getInstance().build("/goods/detail").withLong("mSpuId", 101).navigation();
            DetailActivity detail = open(DetailActivity.class, started());
            ProviderGoodsDetailAdapter adapter = (ProviderGoodsDetailAdapter) ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter();
            waitFor(() -> adapter.getData().size() >= 5);
            assertEquals(3, ((GoodsBannerModel) adapter.getData().get(0)).getBannerList().size());
            assertEquals("1999.00", ((GoodsInfoModel) adapter.getData().get(1)).getInfo().getMinSalePrice());

            detail.findViewById(R.id.tv_add_cart).performClick();
            waitFor(() -> choiceDialog() != null && detail.getSkuId() == 1011);
            Dialog choice = choiceDialog();
            RecyclerView specs = choice.findViewById(R.id.rv_list);
            waitFor(() -> specs.getAdapter().getItemCount() == 2);
            TagFlowLayout colours = specRow(specs, 0);
            TagFlowLayout memory = specRow(specs, 1);
            memory.getChildAt(1).performClick();
            assertFalse(memory.getSelectedList().contains(1));
            colours.getChildAt(1).performClick();
            waitFor(() -> detail.getSkuId() == 1013);
            choice.findViewById(R.id.tv_confirm).performClick();
            waitFor(() -> server.cart.buyer(id).cart.containsKey(1013L));
            assertEquals(1, server.cart.buyer(id).cart.get(1013L).num);

            detail.findViewById(R.id.tv_buy).performClick();
            choiceDialog().findViewById(R.id.tv_confirm).performClick();
            assertEquals(OrderConfirmActivity.class.getName(), started().getComponent().getClassName());
            detail.finish();
        } finally {
            UserManager.INSTANCE.loginOut();
        }
    }

    @Test
    public void pictureViewerShowsWhichPicture() throws Exception {
        RouterActivityStart.INSTANCE.startPictureViewActivity(new ArrayList<>(List.of("/a.png", "/b.png")));
        PictureViewActivity viewer = open(PictureViewActivity.class, started());
        assertEquals(List.of("/a.png", "/b.png"), ((com.bradafen.ui.bannerview.BannerViewPager<?>) viewer.findViewById(R.id.banner_view_pager)).getData());
        viewer.findViewById(R.id.iv_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void searchKeepsHistoryShowsEmptyStateAndSearchesAShop() throws Exception {
        // The cache's database outlives a test's Application; this test starts with no history.
        com.bradafen.base.cache.RoomStorage.INSTANCE.deleteCache("search_history");
        ARouter.getInstance().build("/goods/search").navigation();
        Intent route = started();
        SearchActivity search = open(SearchActivity.class, route);
        TextView box = search.findViewById(R.id.tv_search_value);
        waitFor(() -> ((TagFlowLayout) search.findViewById(R.id.fl_hot_container)).getChildCount() == 2);
        CommonGoodsAdapter adapter = ((FilterGoodsList) search.findViewById(R.id.filter_list)).getGoodsAdapter();
        box.setText("手机");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> names(adapter).equals(List.of("星河手机 X1", "云雀手机 Lite")));
        box.setText("冰箱");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> adapter.getData().isEmpty() && adapter.getEmptyLayout().isShown());
        assertTrue(((TextView) adapter.getEmptyLayout().findViewById(R.id.tv_search_key)).getText().toString().contains("冰箱"));
        waitFor(() -> String.valueOf(com.bradafen.base.cache.RoomStorage.INSTANCE.readJson("search_history")).contains("冰箱"));
        search.finish();

        SearchActivity again = open(SearchActivity.class, route);
        TagFlowLayout history = again.findViewById(R.id.fl_container);
        waitFor(() -> history.getChildCount() == 2);
        assertEquals("冰箱", ((TextView) history.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());
        ShopSearchActivity.Companion.start(again, 1L);
        again.finish();
        ShopSearchActivity shop = open(ShopSearchActivity.class, started());
        ((TextView) shop.findViewById(R.id.tv_search_value)).setText("星河");
        shop.findViewById(R.id.tv_search).performClick();
        CommonGoodsAdapter shopGoods = ((FilterGoodsList) shop.findViewById(R.id.filter_list)).getGoodsAdapter();
        waitFor(() -> names(shopGoods).equals(List.of("星河手机 X1", "星河耳机")));
        shop.finish();
    }

    /** After the history is cleared, the next search is the only word the search screen keeps. */
    @Test
    public void clearedHistoryStaysClearedAfterTheNextSearch() throws Exception {
        com.bradafen.base.cache.RoomStorage.INSTANCE.deleteCache("search_history");
        ARouter.getInstance().build("/goods/search").navigation();
        Intent route = started();
        SearchActivity search = open(SearchActivity.class, route);
        TextView box = search.findViewById(R.id.tv_search_value);
        waitFor(() -> ((TagFlowLayout) search.findViewById(R.id.fl_hot_container)).getChildCount() == 2);
        box.setText("手机");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> String.valueOf(com.bradafen.base.cache.RoomStorage.INSTANCE.readJson("search_history")).contains("手机"));
        search.findViewById(R.id.iv_clear_history).performClick();
        waitFor(() -> com.bradafen.base.cache.RoomStorage.INSTANCE.readJson("search_history") == null);
        box.setText("冰箱");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> String.valueOf(com.bradafen.base.cache.RoomStorage.INSTANCE.readJson("search_history")).contains("冰箱"));
        search.finish();

        TagFlowLayout history = open(SearchActivity.class, route).findViewById(R.id.fl_container);
        waitFor(() -> history.getChildCount() > 0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            words.add(((TextView) history.getChildAt(i).findViewById(R.id.tv_keyword)).getText().toString());
        }
        assertEquals(List.of("冰箱"), words);
    }

    @Test
    public void shopPageListsItsGoodsAndOpensItsDetails() throws Exception {
        RouterActivityStart.INSTANCE.startShopActivity(2L, "食品专营店", "", true);
        ShopActivity shop = open(ShopActivity.class, started());
        CommonGoodsAdapter adapter = ((FilterGoodsList) shop.findViewById(R.id.filter_list)).getGoodsAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals("2个在售商品", ((TextView) shop.findViewById(R.id.tv_goods_onsale)).getText().toString());
        shop.findViewById(R.id.tv_shop_details).performClick();
        ShopDetailActivity details = open(ShopDetailActivity.class, started());
        waitFor(() -> "食品专营店".contentEquals(((TextView) details.findViewById(R.id.tv_name)).getText()));
        assertEquals("4000000002", ((TextView) details.findViewById(R.id.tv_telephone)).getText().toString());
        details.finish();
        shop.finish();
    }

    @Test
    public void topicShowsATabForEachGroupWithItsGoods() throws Exception {
        ARouter.getInstance().build("/goods/topic").withString("categoryId", "1").navigation();
        MallTopicActivity topic = open(MallTopicActivity.class, started());
        androidx.viewpager.widget.ViewPager pager = topic.findViewById(R.id.vp_content);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        waitFor(() -> {
            RecyclerView goods = pager.findViewById(R.id.rv_list);
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2;
        });
        topic.finish();
    }

    @Test
    public void filterDialogRefusesAMinimumPriceAboveTheMaximum() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        GoodsFilterDialog dialog = new GoodsFilterDialog(host, List.of(), List.of(), null, null, (brands, categories, min, max) -> {
            chosen.add(min);
            chosen.add(max);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        ((TextView) dialog.findViewById(R.id.et_min_price)).setText("50");
        ((TextView) dialog.findViewById(R.id.et_max_price)).setText("20");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(chosen.isEmpty() && dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_max_price)).setText("80");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of(50.0, 80.0), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cardExchangeAndMcdonaldListsShowTheirGoods() throws Exception {
        ARouter.getInstance().build("/goods/card_exchange").navigation();
        CardExchangeListActivity cards = open(CardExchangeListActivity.class, started());
        ProviderMcdonaldAdapter cardRows = (ProviderMcdonaldAdapter) ((RecyclerView) cards.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> cardRows.getData().size() == 3);
        assertEquals(3, cardRows.getData().get(2).getItemType());
        cards.finish();

        server.goods.mdGoods.add(101L);
        ARouter.getInstance().build("/goods/mc").navigation();
        McdonaldListActivity md = open(McdonaldListActivity.class, started());
        ProviderMcdonaldAdapter mdRows = (ProviderMcdonaldAdapter) ((RecyclerView) md.findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> mdRows.getData().size() == 6);
        assertEquals(List.of(1, 4, 2, 2, 4, 3), mdRows.getData().stream().map(r -> r.getItemType()).collect(Collectors.toList()));
        md.finish();
    }

    /** On a phone's screen the goods detail shows the name, the price and both buttons whole, none over another. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void detailShowsNamePriceAndBothButtonsOnOneScreen() throws Exception {
        ARouter.getInstance().build("/goods/detail").withLong("mSpuId", 101).navigation();
        DetailActivity detail = open(DetailActivity.class, started());
        RecyclerView list = detail.findViewById(R.id.rv_list);
        waitFor(() -> detail.findViewById(R.id.ll_bottom).isShown() && list.findViewHolderForAdapterPosition(1) != null);
        View info = list.findViewHolderForAdapterPosition(1).itemView;
        List<TextView> seen = List.of(info.findViewById(R.id.tv_good_name), info.findViewById(R.id.tv_sale_price),
                detail.findViewById(R.id.tv_add_cart), detail.findViewById(R.id.tv_buy));
        assertEquals("星河手机 X1", seen.get(0).getText().toString());
        assertTrue(seen.get(1).getText().toString().contains("1999"));
        assertEquals(List.of("加入购物车", "立即购买"), List.of(seen.get(2).getText().toString(), seen.get(3).getText().toString()));
        assertShownWholeAndApart(seen);
        detail.finish();
    }
}
