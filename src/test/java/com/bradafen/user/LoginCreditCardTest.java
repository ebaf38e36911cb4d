package com.bradafen.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.common.router.RouterActivityStart;
import com.bradafen.common.utils.UserManager;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.user.activity.AuthRealNameActivity;
import com.bradafen.user.activity.ForGetPassWordInputPhoneActivity;
import com.bradafen.user.activity.FuCreditCardActivity;
import com.bradafen.user.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.CardData;
import cn.bradafen.stages.server.MemberData;
import cn.bradafen.stages.server.UserData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own login page (by SMS code or password, with a forgotten password) and the credit-card page. */
@RunWith(RobolectricTestRunner.class)
public class LoginCreditCardTest extends AppTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> s : screens) {
            s.destroy();
        }
        UserManager.INSTANCE.loginOut();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private LoginActivity openLogin() {
        RouterActivityStart.INSTANCE.startLoginActivity();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return open(LoginActivity.class, login);
    }

    @Test
    public void smsCodeLoginLogsInANewMobileThenPromptsTheRealName() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.etPhone, "13900001111");
        tap(login, R.id.tvSendVerificaCode);
        waitFor(() -> server.card.codes.containsKey("13900001111"));
        type(login, R.id.editCode, server.card.codes.get("13900001111"));
        tap(login, R.id.tvLogin);
        assertEquals("请先阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(com.bradafen.common.R.id.cbAgree)).setChecked(true);
        tap(login, R.id.tvLogin);
        waitFor(UserManager.INSTANCE::isLogin);
        assertEquals("13900001111", UserManager.INSTANCE.getSUserInfo().getMobile());
        assertTrue(login.isFinishing());
        Intent prompt = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthRealNameActivity.class.getName(), prompt.getComponent().getClassName());
        AuthRealNameActivity auth = open(AuthRealNameActivity.class, prompt);
        assertEquals("去认证", ((TextView) auth.findViewById(R.id.user_certification_tv)).getText().toString());
        tap(auth, R.id.user_certification_tv);
        assertEquals("com.bradafen.user.activity.setting.AuthenticationActivity", started().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetThenThePasswordLogsIn() throws Exception {
        MemberData.Member m = server.member.member("13800001234", null);
        LoginActivity login = openLogin();
        ((TitleBar) login.findViewById(R.id.titleBar)).getRightView().performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.cslpwd).getVisibility());
        tap(login, R.id.tvForgetPwd);
        ForGetPassWordInputPhoneActivity forgot = open(ForGetPassWordInputPhoneActivity.class, shadowOf(login).getNextStartedActivity());
        type(forgot, R.id.et_phone, "13800001234");
        tap(forgot, R.id.tv_forgot_phone_next);
        waitFor(() -> forgot.findViewById(R.id.et_code) != null);
        type(forgot, R.id.et_code, "000000");
        tap(forgot, R.id.tv_forgot_code_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.et_code, server.card.codes.get("13800001234"));
        tap(forgot, R.id.tv_forgot_code_next);
        waitFor(() -> forgot.findViewById(R.id.et_new_password) != null);
        type(forgot, R.id.et_new_password, "abc123");
        tap(forgot, R.id.tv_forgot_pwd_save);
        waitFor(forgot::isFinishing);
        assertEquals("abc123", m.password);
        assertEquals("13800001234", ((TextView) login.findViewById(R.id.etPhone)).getText().toString());
        ((CheckBox) login.findViewById(com.bradafen.common.R.id.cbAgree)).setChecked(true);
        type(login, R.id.editpwd, "abc124");
        tap(login, R.id.tvLogin);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.editpwd, "abc123");
        tap(login, R.id.tvLogin);
        waitFor(UserManager.INSTANCE::isLogin);
        assertEquals(m.id, UserManager.INSTANCE.getSUserInfo().getId());
    }

    /** A test's credit cards: two banks, the first card with four own rights and one union right. */
    private void offerCards() {
        Map<String, Object> gold = server.card.creditCard("招商银行", "CMB", "经典白", "金卡", "GOLD");
        List<Map<String, Object>> own = (List<Map<String, Object>>) gold.get("yufuCreditList");
        for (int i = 1; i <= 4; i++) {
            own.add(CardData.right("权益" + i, "说明" + i, "详情" + i));
        }
        ((List<Map<String, Object>>) gold.get("bankUnionCreditList")).add(CardData.right("银联", "", "银联详情"));
        server.card.creditCard("工商银行", "ICBC", "宇宙卡", "白金卡", "PLAT");
    }

    private FuCreditCardActivity openCreditCardsFromTheMineMenu() throws Exception {
        Map<String, Object> entries = UserData.module(30, 0, "常用工具", "信用卡办理");
        ((Map<String, Object>) ((List<?>) entries.get("elements")).get(0)).put("targetAction",
                Map.of("needLogin", false, "type", 1, "value", "yufu://user/credit_card", "bingCardFrom", 0));
        server.user.modules.add(entries);
        ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        screens.add(main);
        Fragment mine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View[] entry = new View[1];
        waitFor(() -> (entry[0] = find(mine.requireView(), "信用卡办理")) != null);
        View item = entry[0];
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent page = started();
        assertEquals(FuCreditCardActivity.class.getName(), page.getComponent().getClassName());
        return open(FuCreditCardActivity.class, page);
    }

    @Test
    public void creditCardPageListsEachBanksCardsAndAppliesForTheCardOnShow() throws Exception {
        offerCards();
        FuCreditCardActivity cards = openCreditCardsFromTheMineMenu();
        ViewPager pager = cards.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null && cards.findViewById(R.id.tv_card_name) != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("经典白(金卡)", ((TextView) cards.findViewById(R.id.tv_card_name)).getText().toString());
        tap(cards, R.id.tv_apply_now);
        Intent[] web = new Intent[1];
        waitFor(() -> (web[0] = started()) != null);
        assertEquals("https://bank.example/CMB/GOLD", web[0].getStringExtra("link_url"));
        assertEquals(1, server.card.applications.size());
    }

    @Test
    public void rightsShowThreeAPageAndATapOpensTheRightsDialog() throws Exception {
        offerCards();
        FuCreditCardActivity cards = openCreditCardsFromTheMineMenu();
        waitFor(() -> cards.findViewById(R.id.home_menu_viewpager1) != null);
        ViewPager2 own = cards.findViewById(R.id.home_menu_viewpager1);
        assertEquals(2, own.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_bank_right).getVisibility());
        waitFor(() -> find(own, "权益1") != null);
        View item = find(own, "权益1");
        ((View) item.getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("权益1", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        waitFor(() -> find(dialog.getWindow().getDecorView(), "详情1") != null);
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(!dialog.isShowing());
    }
}
