/*
 * Shows a web page in an X5WebView for the URL and title passed in the intent extras "url" and
 * "title". initView configures the web view, attaches the JavaScript bridge named "yufu" and the
 * shared interWebListener, and initData then loads the page. Page titles reported through the
 * listener replace the caller's title. A page that calls liveNessResult on the bridge posts a
 * LiveNessEvent on RxBus and closes the screen. On destroy, cookies and web storage are wiped
 * before the web view is torn down.
 */
package com.bratenix.paysdk.act;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.bradafen.webview.view.X5WebView;
import com.bratenix.paysdk.R;
import com.bratenix.paysdk.base.BaseActivity;
import com.bratenix.paysdk.event.LiveNessEvent;

import listener.WebViewListener;

/**
 * 用户协议
 */
@NBSInstrumented
public class PayProtocolActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private X5WebView mWebView;
    private String mTitle;
    private String mUrl;

    @Override
    public int setLayout() {
        return R.layout.pay_protocol_layout;
    }

    @Override
    public void initView() {
        mTvTitle = (TextView) findViewById(R.id.pay_tv_title);
        mIvBack = (ImageView) findViewById(R.id.pay_iv_back);
        mWebView = (X5WebView) findViewById(R.id.webview);
        //添加自己的UA，表示是自己的浏览器
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "FuKaBrowser");
        //设置与js交互的接口
        mWebView.addJavascriptInterface(new YufuJacaScriptInter(), "yufu");
        // interWebListener is a field initializer, so it already exists when initView runs during
        // onCreate; one object serves both the page client and the chrome client.
        mWebView.getX5WebViewClient().setWebListener(interWebListener);
        mWebView.getX5WebChromeClient().setWebListener(interWebListener);

        initViewWithConfig();
    }

    private void initViewWithConfig() {
    }

    @Override
    public void initListener() {

        // The back icon only closes the screen; nothing is posted on RxBus on this path.
        mIvBack.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        // Both the title and the load depend on a non-null url, so without one no page loads and
        // no title is set here.
        if (mUrl != null) {
            mTvTitle.setText(mTitle);
        }

        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * web接口回调
     */
    WebViewListener interWebListener = new WebViewListener() {
        @Override
        public void startProgress(int newProgress) {
        }

        @Override
        public void onPageFinished(String url) {

        }

        @Override
        public void hindProgressBar() {
        }

        @Override
        public void showErrorView(int type) {

        }

        @Override
        public void showTitle(String title) {
            // A null or empty title is skipped so the title set in initData stays visible.
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the web view fetch each request itself instead of serving a
            // local response.
            return null;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key always closes the screen rather than stepping back through the page
            // history.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * JacaScriptInter 交互接口
     */
    public class YufuJacaScriptInter {
        @JavascriptInterface
        public void liveNessResult() {
            // Called from page script through the bridge named "yufu"; it posts a LiveNessEvent
            // with no data, then closes the screen.
            com.hwangjr.rxbus.RxBus.get().post(new LiveNessEvent());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        mWebView.onResume();
        //激活WebView为活跃状态，能正常执行网页的响应
        mWebView.resumeTimers();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are passed to the chrome client; other codes are dropped, and
        // super is not called.
        if (requestCode == 1) {
            mWebView.getX5WebChromeClient().onActivityResult(requestCode, resultCode, data);
        }else if (requestCode == 2) {
            mWebView.getX5WebChromeClient().onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("deprecation")
    private void cleanCookie() {
        // createInstance has to run before CookieSyncManager.getInstance, which the pre-21 branch
        // below uses to sync.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();

        int sdkInt = Build.VERSION.SDK_INT;
        // Session cookies go first, then all cookies; the null argument means no completion
        // callback is wanted.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();

        // From API 21 flush writes the removal to storage; older versions rely on
        // CookieSyncManager to sync it.
        if (sdkInt >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public void onDestroy() {

        // Cookies and web storage are cleared before teardown, so data left by the page does not
        // carry over to other web views in the app.
        cleanCookie();
        WebStorage.getInstance().deleteAllData();
        try {
            if (mWebView != null) {
                // Loading an empty page and stopping, then detaching both clients, keeps late
                // callbacks from reaching this finishing activity before destroy frees the view.
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mWebView.stopLoading();
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            // A failure during teardown is caught so super.onDestroy still runs.
            e.getMessage();
        }
        super.onDestroy();
    }


}
