package com.bradafen.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bradafen.base.utils.SpUtils;
import com.bradafen.main.activity.MainActivity;
import com.bradafen.main.dialog.AppUpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.MallData;
import cn.bradafen.stages.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs, and the checks that it asks the server for when it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Before
    public void agreed() {
        SpUtils.INSTANCE.putBoolean("privacyAgreement", true);
        SpUtils.INSTANCE.putBoolean("isFirstIn", false);
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsItsBottomTabs() {
        MainActivity main = open();
        android.view.ViewGroup tabs = main.findViewById(R.id.bottom_view);
        assertEquals(3, tabs.getChildCount());
        assertEquals(3, main.<androidx.viewpager.widget.ViewPager>findViewById(R.id.cv_content_view).getAdapter().getCount());
    }

    @Test
    public void anUpToDateAppShowsNoUpdate() throws Exception {
        open();
        waitFor(() -> server.mall.popAdAsked);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWithItsText() throws Exception {
        server.mall.appVersion = MallData.version(2, "2.0.0", "修复了若干问题", 0, 0);
        open();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v2.0.0", ((TextView) dialog.findViewById(R.id.tv_version_tip)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void anUpdateHandsTheDownloadedPackageToTheInstallerThroughTheFileProvider() throws Exception {
        server.mall.appVersion = MallData.version(2, "2.0.0", "修复了若干问题", 0, 0);
        server.mall.appVersion.put("url", server.url() + "/mall/download/app-2.0.0.apk");
        server.on("GET", "/mall/download/app-2.0.0.apk", r -> new StandInServer.Raw(200, new byte[]{'P', 'K', 3, 4}));
        MainActivity main = open();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Intent[] install = {null};
        waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("content", install[0].getData().getScheme());
    }

    @Test
    public void anErrorCodeFromTheServerReachesTheUserAsAToast() throws Exception {
        server.on("GET", "/mall/uc-api/protocol/private", r -> MallData.fail("100009", "协议服务维护中"));
        open();
        waitFor(() -> "协议服务维护中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aServerThatDoesNotAnswerGivesTheNetworkMessage() throws Exception {
        server.pause();
        try {
            open();
            waitFor(() -> "网络不给力，请稍候重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.resume();
        }
    }
}
