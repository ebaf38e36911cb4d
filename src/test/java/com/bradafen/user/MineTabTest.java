package com.bradafen.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.common.utils.UserManager;
import com.bradafen.main.activity.MainActivity;
import com.bradafen.payment.activity.PaymentPhoneRechargeActivity;
import com.bradafen.user.activity.AddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.CardData;
import cn.bradafen.stages.server.MemberData;
import cn.bradafen.stages.server.OrderData;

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

    /** The counts are those of the orders that the orders screen lists. */
    @Test
    public void loggedInShowsTheMembersCardsIntegralAndOrders() throws Exception {
        MemberData.Member m = server.member.member(MemberScreensTest.PHONE, MemberScreensTest.PASSWORD);
        m.nickname = "小福";
        for (int i = 1; i <= 3; i++) {
            server.card.card("880000000000000" + i, "123456", 1000, "20301231").putAll(Map.of("owner", m.id, "cardStatus", CardData.USABLE));
        }
        server.user.integral.put(m.id, 1200L);
        server.order.order(m.id, OrderData.WAIT_PAY, "有机大米 5kg", "59.90", 1);
        server.order.order(m.id, OrderData.WAIT_PAY, "蓝牙耳机", "199.00", 1);
        server.order.order(m.id, OrderData.AFTER_SALES, "充电宝", "99.00", 1);
        server.order.order(m.id, OrderData.DONE, "初榨橄榄油 1L", "89.00", 1);
        MemberScreensTest.logInMember(server);
        View top = showMineTab();
        assertEquals("小福", text(top, R.id.tv_user_name));
        waitFor(() -> text(top, R.id.tv_single_card_value).equals("3") && text(top, R.id.tvNoPayNum).equals("2"));
        assertEquals("1200", text(top, R.id.tv_yufu_integral_value));
        assertEquals("1", text(top, R.id.tv_after_sales_num));
        assertEquals(View.INVISIBLE, top.findViewById(R.id.tvNoSendNum).getVisibility());
    }

    /** From the launcher, with the server's own data: the mine tab's entry opens the address list, the home menu's phone recharge. */
    @Test
    public void aNewMemberReachesTheAddressListAndPhoneRechargeFromTheServersEntries() throws Exception {
        MainActivity main = launchToMainScreen();
        MemberScreensTest.logInMember(server);
        ViewGroup tabs = main.findViewById(com.bradafen.main.R.id.bottom_view);
        tabs.getChildAt(2).performClick();
        tapRow(main.getWindow().getDecorView(), "收货地址");
        assertEquals(AddressListActivity.class.getName(), awaitStarted().getComponent().getClassName());
        tabs.getChildAt(0).performClick();
        tapRow(main.getWindow().getDecorView(), "话费充值");
        assertEquals(PaymentPhoneRechargeActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }
}
