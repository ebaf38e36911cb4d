package com.bradafen.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.activity.MainOrderDetailActivity;
import com.bradafen.user.activity.OrderActivity;
import com.bradafen.user.activity.OrderDeliverActivity;
import com.bradafen.user.activity.OrderDeliverGroupActivity;
import com.bradafen.user.activity.SubOrderDetailActivity;
import com.bradafen.user.fragment.OrderFragment;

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
import cn.bradafen.stages.server.OrderData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens of the user centre opened for a logged-in member; each test closes them and logs out. */
public abstract class MemberScreensTest extends AppTest {
    static final String SESSION = "order-session";
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void logIn() {
        logInMember(server);
    }

    static void logInMember(cn.bradafen.stages.server.StandInServer server) {
        server.user.member(SESSION, "7", "13800001234", "小福");
        server.cart.openSession(SESSION);
        UserManager.INSTANCE.loginSuccess(new UserInfo("", 0, "", "", 0, "7", "13800001234", "小福", "", "", 0, "",
                SESSION, 0, "", "", "", 0, 0, false, 1), null);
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
