package com.bradafen.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.activity.MainOrderDetailActivity;
import com.bradafen.user.activity.OrderActivity;
import com.bradafen.user.activity.OrderDeliverActivity;
import com.bradafen.user.activity.OrderDeliverGroupActivity;
import com.bradafen.user.activity.SubOrderDetailActivity;
import com.bradafen.user.fragment.OrderFragment;
import com.bratenix.member.activity.MemLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.MemberData;
import cn.bradafen.stages.server.OrderData;
import cn.bradafen.stages.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens of the user centre opened for a logged-in member; each test closes them and logs out. */
public abstract class MemberScreensTest extends AppTest {
    public static final String PHONE = "13800001234", PASSWORD = "abc12345";
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /** The logged-in member on the server. */
    protected MemberData.Member member;

    @Before
    public void logIn() throws Exception {
        member = logInMember(server);
    }

    public static MemberData.Member logInMember(StandInServer server) throws Exception {
        return logInMember(server, PASSWORD);
    }

    /**
     * Logs in as a user does: member 13800001234 (registered on the server if new) taps the mine
     * tab's header and logs in on the login screen with the password.
     */
    public static MemberData.Member logInMember(StandInServer server, String password) throws Exception {
        MemberData.Member m = server.member.members.containsKey(PHONE) ? server.member.members.get(PHONE) : server.member.member(PHONE, PASSWORD);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.requireView().findViewById(R.id.layout_top).findViewById(R.id.ivHeader).performClick();
        Activity login = Robolectric.buildActivity(MemLoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((CheckBox) login.findViewById(com.bratenix.member.R.id.member_login_cb)).setChecked(true);
        ((TextView) login.findViewById(com.bratenix.member.R.id.member_et_pwd_login_account)).setText(PHONE);
        ((TextView) login.findViewById(com.bratenix.member.R.id.member_et_pwd)).setText(password);
        login.findViewById(com.bratenix.member.R.id.member_login_btn).performClick();
        // The mine tab's refresh after the login has answered too.
        waitFor(() -> UserManager.INSTANCE.isLogin() && login.isFinishing()
                && rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return m;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        UserManager.INSTANCE.loginOut();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    <T extends Activity> T open(Class<T> type, String key, String value) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the right-hand button of the confirmation dialog on top. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.bradafen.common.R.id.tv_right).performClick();
    }

}
