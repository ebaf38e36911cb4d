package com.bradafen.common.webview;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.bradafen.webview.cache.WebCacheConfig;
import com.bradafen.webview.cache.WebCacheManager;
import com.bradafen.webview.cache.WebCacheType;
import com.bradafen.webview.view.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the web pages: which resources the cache keeps, and the bridge's messages. */
@RunWith(RobolectricTestRunner.class)
public class WebRulesTest extends AppTest {

    private int fetches(Activity activity, WebCacheType type, String name) throws Exception {
        AtomicInteger hits = new AtomicInteger();
        server.on("GET", "/h5/static/" + name, r -> {
            hits.incrementAndGet();
            return "var page = " + hits.get() + ";";
        });
        WebCacheManager.getInstance().setConfig(new WebCacheConfig.Builder(activity)
                .cacheDir(new File(activity.getCacheDir(), type.name())).cacheType(type));
        String url = server.url() + "/h5/static/" + name;
        for (int i = 0; i < 2; i++) {
            assertNotNull(WebCacheManager.getInstance().getResponse(url, "GET", Collections.emptyMap()).getData().readAllBytes());
        }
        assertNull(WebCacheManager.getInstance().getResponse(server.url() + "/h5/page.html", "GET", null));
        assertNull(WebCacheManager.getInstance().getResponse(url, "POST", null));
        return hits.get();
    }

    @Test
    public void forcedCacheKeepsStaticResourcesAndNormalFollowsTheServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(1, fetches(activity, WebCacheType.FORCE, "forced.js"));
        assertEquals(2, fetches(activity, WebCacheType.NORMAL, "normal.js"));
    }

    @Test
    public void bridgeAnswersSyncAsyncUnknownAndNativeCalls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BridgeWebView bridgeView = new BridgeWebView(activity);
        bridgeView.addJsObject(new JsEchoApi(), "echo");
        WebView view = (WebView) bridgeView.getView();
        Object bridge = shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        JSONObject ret = new JSONObject((String) call.invoke(bridge, "echo.syn", "{\"data\":{\"a\":1}}"));
        assertEquals(0, ret.getInt("code"));
        assertEquals(1, ret.getJSONObject("data").getInt("a"));

        ret = new JSONObject((String) call.invoke(bridge, "echo.asyn", "{\"data\":\"hi\",\"_dscbstub\":\"dscb7\"}"));
        assertEquals(0, ret.getInt("code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("window[\"dscb7\"]({\"data\":\"hi\"}.data)"));

        assertEquals(-1, new JSONObject((String) call.invoke(bridge, "echo.missing", "{}")).getInt("code"));
        assertEquals(-1, new JSONObject((String) call.invoke(bridge, "nobody.syn", "{}")).getInt("code"));

        // A native call to the page, and the page's answer through _dsb.returnValue.
        AtomicReference<Object> answer = new AtomicReference<>();
        bridgeView.callJsMethodWithArgs("nativeOnShow", new Object[]{"x"}, answer::set);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("\"method\":\"nativeOnShow\""));
        int id = new JSONObject(js.substring(js.indexOf("(window._handleMessageFromNative(") + 33, js.indexOf("),true)"))).getInt("callbackId");
        call.invoke(bridge, "_dsb.returnValue", "{\"data\":{\"id\":" + id + ",\"data\":\"shown\",\"complete\":true}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("shown", answer.get());
    }
}
