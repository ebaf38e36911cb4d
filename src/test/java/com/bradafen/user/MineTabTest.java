package com.bradafen.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.UserData;

import static org.junit.Assert.assertEquals;

/** The mine tab, started as the main screen starts it: logged out it offers login, logged in it shows the member's data. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {
    private ActivityController<FragmentActivity> screen;

    private View showMineTab() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine.requireView().findViewById(R.id.layout_top);
    }

    private static String text(View top, int id) {
        return ((TextView) top.findViewById(id)).getText().toString();
    }

    /** The tab is closed first, so it hears no later test's login and no answer on its way logs the member in again. */
    @After
    public void closeTab() {
        if (screen != null) {
            screen.destroy();
        }
        UserManager.INSTANCE.loginOut();
    }

    @Test
    public void loggedOutOffersLogin() {
        View top = showMineTab();
        assertEquals("点击登录/注册", text(top, R.id.tv_user_name));
        assertEquals(View.INVISIBLE, top.findViewById(R.id.tvNoPayNum).getVisibility());
    }

    @Test
    public void loggedInShowsTheMembersCardsIntegralAndOrders() throws Exception {
        server.user.member("mine-session", "7", "13800001234", "小福");
        server.user.singleCards.put("7", 3);
        server.user.integral.put("7", 1200L);
        server.user.orders.get("7").add(UserData.WAIT_PAY);
        server.user.orders.get("7").add(UserData.WAIT_PAY);
        UserManager.INSTANCE.loginSuccess(new UserInfo("", 0, "", "", 0, "7", "13800001234", "小福", "", "", 0, "",
                "mine-session", 0, "", "", "", 0, 0, false, 1), null);
        View top = showMineTab();
        assertEquals("小福", text(top, R.id.tv_user_name));
        waitFor(() -> text(top, R.id.tv_single_card_value).equals("3") && text(top, R.id.tvNoPayNum).equals("2"));
        assertEquals("1200", text(top, R.id.tv_yufu_integral_value));
        assertEquals(View.VISIBLE, top.findViewById(R.id.tvNoPayNum).getVisibility());
        assertEquals(View.INVISIBLE, top.findViewById(R.id.tvNoSendNum).getVisibility());
    }
}
