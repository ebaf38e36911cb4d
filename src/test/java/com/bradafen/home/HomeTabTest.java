package com.bradafen.home;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.home.fragment.HomeRecommendFragment;

import android.content.Intent;

import com.bradafen.base.cache.RoomStorage;
import com.bradafen.common.adapter.CommonGoodsAdapter;
import com.bradafen.common.widget.FilterGoodsList;
import com.bradafen.common.webview.WebActivity;
import com.bradafen.home.adapter.ProviderHomeAdapter;
import com.bradafen.home.model.HomeFeedTopic;
import com.bradafen.home.viewmodel.HomeViewModel;
import com.bradafen.mall.activity.CategoryListActivity;
import com.bradafen.ui.title.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.HomeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: built through its route as the main screen builds it, it shows the server's home page, opens what its items name, reloads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeTabShowsTheServersPageAndFeed() throws Exception {
        server.home.reset();
        server.home.feeds.get(19L).add(1, HomeData.goods(999, "今日特价茶具", "66.00"));
        Fragment home = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        assertEquals(HomeRecommendFragment.class, home.getClass());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = home.requireView().findViewById(R.id.main_recycler_view);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return showsText(list, "限时秒杀") && showsText(list, "今日特价茶具");
        });
        assertTrue(showsText(list, "数码"));
    }

    /** From the launcher, with the server's own data: a menu category opens its goods under its name. */
    @Test
    public void aMenuCategoryListsTheServersGoodsUnderItsName() throws Exception {
        tapRow(launchToMainScreen().getWindow().getDecorView(), "数码");
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, awaitStarted()).setup().get();
        assertEquals("数码", ((TitleBar) list.findViewById(com.bradafen.mall.R.id.titleBar)).getTitle().toString());
        CommonGoodsAdapter goods = ((FilterGoodsList) list.findViewById(com.bradafen.mall.R.id.filter_list)).getGoodsAdapter();
        Set<String> digital = server.goods.goods.stream().filter(g -> g.categoryId.startsWith("11")).map(g -> g.name).collect(Collectors.toSet());
        waitFor(() -> goods.getData().stream().map(g -> g.getName()).collect(Collectors.toSet()).equals(digital));
    }

    private Fragment openHome() {
        Fragment home = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private static boolean laidOutShows(View root, RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return showsText(root, text);
    }

    @Test
    public void aTappedFeedItemOpensWhatItsActionNames() throws Exception {
        server.home.reset();
        server.home.feeds.get(19L).add(0, HomeData.element(0, "活动专区", HomeData.action(1, "https://act.example/spring"), null));
        Fragment home = openHome();
        RecyclerView list = home.requireView().findViewById(R.id.main_recycler_view);
        ProviderHomeAdapter adapter = (ProviderHomeAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().stream().anyMatch(row -> row instanceof HomeFeedTopic));
        int row = 0;
        while (!(adapter.getData().get(row) instanceof HomeFeedTopic)) {
            row++;
        }
        laidOutShows(list, list, "");
        list.findViewHolderForAdapterPosition(row + adapter.getHeaderLayoutCount()).itemView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://act.example/spring", web.getStringExtra("link_url"));
    }

    @Test
    public void aFailedLoadShowsTheErrorStateAndATapOnItReloads() throws Exception {
        server.home.reset();
        // A failed load falls back to the page cached by an earlier load; with none, the error state shows.
        RoomStorage.INSTANCE.deleteCache(HomeViewModel.KEY_LOCAL_HOME_RECOMMEND_DATA);
        server.pause();
        boolean paused = true;
        try {
            Fragment home = openHome();
            waitFor(() -> showsText(home.requireView(), "网络异常，点击重试"));
            server.resume();
            paused = false;
            clickText(home.requireView(), "网络异常，点击重试");
            RecyclerView list = home.requireView().findViewById(R.id.main_recycler_view);
            waitFor(() -> laidOutShows(home.requireView(), list, "限时秒杀") && !showsText(home.requireView(), "网络异常，点击重试"));
        } finally {
            if (paused) {
                server.resume();
            }
        }
    }

    @Test
    public void pullToRefreshReloadsThePage() throws Exception {
        server.home.reset();
        Fragment home = openHome();
        RecyclerView list = home.requireView().findViewById(R.id.main_recycler_view);
        SmartRefreshLayout refresh = home.requireView().findViewById(R.id.main_refresh_layout);
        // The page and its feed have loaded and nothing is on its way, so only the pull can bring the new goods.
        waitFor(() -> laidOutShows(list, list, "限时秒杀") && laidOutShows(list, list, "推荐商品1")
                && rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        synchronized (server.home) { // as the server's feed answer reads it
            server.home.feeds.get(19L).add(0, HomeData.goods(998, "刚上架的茶叶", "39.00"));
        }
        assertTrue(refresh.autoRefresh());
        waitFor(() -> laidOutShows(list, list, "刚上架的茶叶"));
    }

    /** Clicks the view that shows text, or the nearest clickable parent of it. */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
