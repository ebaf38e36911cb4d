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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.HomeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: built through its route as the main screen builds it, it shows the server's home page. */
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
}
