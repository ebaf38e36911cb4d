package com.bradafen.mall;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.mall.adapter.CategoryMenuAdapter;
import com.bradafen.mall.adapter.CategoryPageAdapter;
import com.bradafen.mall.model.CategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall: the category tab, goods, shops, topics and search. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest extends AppTest {

    /** Lets the main looper and the requests (on real threads) run until the condition holds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    @Test
    public void categoryTabListsFirstLevelsAndTheGroupsOfTheChosenOne() throws Exception {
        server.goods.reset();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Postcard route = ARouter.getInstance().build("/mall/Category");
        LogisticsCenter.completion(route);
        Fragment tab = (Fragment) route.getDestination().getConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView menu = tab.requireView().findViewById(R.id.rv_category_menu);
        RecyclerView page = tab.requireView().findViewById(R.id.rv_category_page);
        CategoryMenuAdapter menuAdapter = (CategoryMenuAdapter) menu.getAdapter();
        CategoryPageAdapter pageAdapter = (CategoryPageAdapter) page.getAdapter();
        idleUntil(() -> !menuAdapter.getData().isEmpty());
        assertEquals(2, menuAdapter.getData().size());
        assertEquals("数码", menuAdapter.getData().get(0).getName());
        // 手机通讯 heading, then 手机 and 耳机
        assertEquals(3, pageAdapter.getData().size());
        assertTrue(pageAdapter.getData().get(0).isHeader());

        // a group added on the server shows once its first level is chosen
        server.goods.categories.add(new cn.bradafen.stages.server.MallGoodsData.Category("212", "糖果", "21"));
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> pageAdapter.getData().size() == 3 && "糖果".equals(pageAdapter.getData().get(2).getName()));
        assertTrue(menuAdapter.getData().get(1).isSelect());
        assertEquals(3, pageAdapter.getData().size());
        CategoryModel last = pageAdapter.getData().get(2);
        assertEquals("糖果", last.getName());
        assertEquals(19, last.getTargetAction().getType());
    }
}
