package com.bratenix.member.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bratenix.core.dfp.DeviceUtil;
import com.bratenix.member.http.MemberRequest;
import com.bratenix.member.utils.ToastUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 会员页面基类：提示与校验、会员请求，以及随页面销毁而取消的请求订阅。
 */
public class BaseActivity extends AppCompatActivity {

    protected ToastUtil toastUtils;
    protected MemberRequest memberRequest;
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String mDeviceFinger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toastUtils = new ToastUtil(this);
        memberRequest = new MemberRequest(this);
    }

    /**
     * 设备指纹，首次调用时采集，页面内复用。
     */
    protected String getDeviceFinger() {
        if (mDeviceFinger == null) {
            mDeviceFinger = DeviceUtil.getDevicesInfo(this, "", "");
        }
        return mDeviceFinger;
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        if (toastUtils != null) {
            toastUtils.cancelToast();
        }
        super.onDestroy();
    }
}
