package com.bradafen.common.webview;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.common.R;
import com.bradafen.common.http.Url;
import com.bradafen.common.router.RouterActivityStart;
import com.bradafen.webview.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a page: the page asks through its bridge (h5ToWxShare, called here as the page's script
 * would, since Robolectric's WebView runs no JavaScript); the share sheet shows its channels and a
 * choice hands the page to WeChat through the share stand-in, or copies its link.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static RecyclerView openSheet(WebActivity web, String pageUrl) throws Exception {
        WebView view = (WebView) ((X5WebView) web.findViewById(R.id.web_view)).getView();
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "h5ToWxShare", "{\"data\":{\"url\":\"" + pageUrl + "\",\"title\":\"好物推荐\","
                + "\"imageUrl\":\"\",\"description\":\"快来一起看看吧\"},\"_dscbstub\":\"dscb1\"}");
        idle();
        DialogFragment sheet = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("shareBottomFragment");
        RecyclerView channels = sheet.getDialog().findViewById(R.id.sheet_recyclerview);
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 400);
        return channels;
    }

    private static String channel(RecyclerView channels, int position) {
        return ((TextView) channels.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sheet_dialog_item_tv)).getText().toString();
    }

    @Test
    public void pageShareShowsTheChannelsAndHandsTheChoiceOn() throws Exception {
        String pageUrl = Url.INSTANCE.getBASE_WAP_URL() + "/yf_h5_multiply/yf_h5_mall_app_customer_service_tel_interests.html";
        RouterActivityStart.INSTANCE.startWebActivity(pageUrl, "");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();

        RecyclerView channels = openSheet(web, pageUrl);
        assertEquals(3, channels.getAdapter().getItemCount());
        assertEquals("微信好友", channel(channels, 0));
        assertEquals("朋友圈", channel(channels, 1));
        assertEquals("复制链接", channel(channels, 2));

        // No WeChat on the device: the share fails and says so.
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // With WeChat installed, the page goes to it.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shadowOf(web.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(web.getPackageManager()).addIntentFilterForActivity(wechat, filter);
        channels = openSheet(web, pageUrl);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent sent = shadowOf(web).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("好物推荐", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(pageUrl));
        assertEquals("WEIXIN_CIRCLE", sent.getStringExtra("platform"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        channels = openSheet(web, pageUrl + "?copy=1");
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pageUrl + "?copy=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(web.getSupportFragmentManager().findFragmentByTag("shareBottomFragment"));
    }
}
