package com.bradafen.common.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradafen.base.utils.SpUtils;
import com.bradafen.common.http.Url;
import com.bradafen.common.router.RouterActivityStart;
import com.bradafen.common.utils.TextProtrolUtils;
import com.bradafen.main.R;
import com.bradafen.main.activity.SplashActivity;
import com.bradafen.ui.title.TitleBar;
import com.bradafen.webview.view.X5WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages: protocol pages from the privacy dialog and settings, a page by route, the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobsTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static WebView inner(int id, Activity activity) {
        return (WebView) ((X5WebView) activity.findViewById(id)).getView();
    }

    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens a protocol page as the route does and checks the served page it loads. */
    private static void assertProtocolPage(Intent intent, String title) throws Exception {
        assertEquals(WebProtocolActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebProtocolActivity.class, intent).setup().get();
        String url = shadowOf(inner(com.bradafen.common.R.id.web_view, page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Url.INSTANCE.getBASE_WAP_URL()));
        assertTrue(fetch(url).contains("<title>" + title + "</title>"));
    }

    @Test
    public void protocolPagesOpenFromThePrivacyDialogAndFromSettings() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.permission_desc_dialog_content_tip);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《星河E卡APP隐私政策》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        assertProtocolPage(nextStarted(), "星河E卡APP隐私政策");

        // Settings opens its agreements by title through the same helper.
        TextProtrolUtils.INSTANCE.gotoUrl("星河支付服务协议");
        assertProtocolPage(nextStarted(), "星河支付服务协议");
    }

    @Test
    public void webPageOpensByRouteWithItsTitle() {
        String url = Url.INSTANCE.getBASE_WAP_URL() + "/yf_h5_multiply/yf_h5_agreement_bankcard_payment.html";
        RouterActivityStart.INSTANCE.startWebActivity(url, "银行卡协议");
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        TitleBar titleBar = web.findViewById(com.bradafen.common.R.id.titleBar);
        assertEquals("银行卡协议", titleBar.getTitle().toString());
        assertEquals(url, shadowOf(inner(com.bradafen.common.R.id.web_view, web)).getLastLoadedUrl());
    }

    /**
     * Robolectric's WebView runs no JavaScript: this fetches the served page and makes the calls its
     * script makes, on the object the page script reaches as _dsbridge, with the same arguments.
     */
    @Test
    public void pageScriptCallsReachTheBridgeAndGetTheirAnswers() throws Exception {
        SpUtils.INSTANCE.putBoolean("privacyAgreement", true);
        RouterActivityStart.INSTANCE.startCustomerServiceActivity();
        Activity web = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        WebView view = inner(com.bradafen.common.R.id.web_view, web);
        String page = fetch(shadowOf(view).getLastLoadedUrl());
        assertTrue(page.contains("dsBridge.call('browserTitle',{title:'在线客服'}"));
        assertTrue(page.contains("dsBridge.call('checkSession')"));
        assertTrue(page.contains("dsBridge.call('getAppXClient',null,function"));

        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        JSONObject ret = new JSONObject((String) call.invoke(bridge, "browserTitle", "{\"data\":{\"title\":\"在线客服\"},\"_dscbstub\":\"dscb1\"}"));
        assertEquals(0, ret.getInt("code"));
        idle();
        assertEquals("在线客服", ((TitleBar) web.findViewById(com.bradafen.common.R.id.titleBar)).getTitle().toString());

        ret = new JSONObject((String) call.invoke(bridge, "checkSession", "{\"data\":null}"));
        assertEquals(false, ret.get("data"));

        call.invoke(bridge, "getAppXClient", "{\"data\":null,\"_dscbstub\":\"dscb2\"}");
        idle();
        String answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("window[\"dscb2\"]("));
        assertTrue(answer, answer.contains("android"));

        ret = new JSONObject((String) call.invoke(bridge, "noSuchMethod", "{\"data\":null}"));
        assertEquals(-1, ret.getInt("code"));
    }
}
