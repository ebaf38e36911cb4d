package com.bratenix.paysdk.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.utils.GenerateDeviceUtils;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.http.CustomerObserver;
import com.bratenix.paysdk.utils.PayConstact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 支付SDK页面基类: lays out setLayout() and runs initView, initData, initListener in that order;
 * sends requests to the pay gateway with the session token, and cancels them with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final List<BaseActivity> OPEN = new ArrayList<>();

    protected Gson gson = new Gson();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract int setLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
        setContentView(setLayout());
        immersionStatusBar();
        initView();
        initData();
        initListener();
    }

    protected void immersionStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /** The device id the gateway requests carry: the host's, or this device's own. */
    public String getDeviceId_2() {
        String deviceId = PaySdkConfig.getInstance().deviceId;
        return TextUtils.isEmpty(deviceId) ? GenerateDeviceUtils.getDeviceId(this) : deviceId;
    }

    /** Posts the request JSON, encrypted, to the pay gateway. */
    public void doRequest(String json, CustomerObserver<?> observer) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(PaySdkConfig.getInstance().token)) {
            headers.put("token", PaySdkConfig.getInstance().token);
        }
        RxHttpManager.getInstance().doEncryptRequest(PayConstact.URL.REQUEST_URL, json, headers, observer);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The title bar's back button. */
    public void back(View view) {
        finish();
    }

    /** Leaves the SDK: every open SDK screen closes. */
    public void exitApp() {
        for (BaseActivity activity : new ArrayList<>(OPEN)) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        disposables.clear();
        super.onDestroy();
    }
}
