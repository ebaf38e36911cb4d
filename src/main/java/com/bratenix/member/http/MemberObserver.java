/*
 * Turns an RxJava Observer into two callbacks, onSuccess for each emitted value and
 * onError(respCode, errorMsg) for failures, and can tie a loading dialog to the request's life.
 * The dialog is shown when the observer is subscribed and cancelled on completion or error.
 * Exceptions are mapped to string codes before subclasses see them.
 */
package com.bratenix.member.http;

import android.app.Dialog;
import android.content.Context;

import com.bratenix.core.view.loading.FukaLoadingDialog;
import com.bratenix.core.view.loading.SimpleLoadingDialog;
import com.bratenix.member.MemberConfig;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * http请求Observer
 */
public abstract class MemberObserver<T> implements Observer<T> {

    public Dialog mLoadingDialog;

    public MemberObserver() {
    }

    /**
     * A null context makes no dialog, so the request runs without one, as with the no-argument
     * constructor. appTag 1 selects FukaLoadingDialog and any other value selects
     * SimpleLoadingDialog.
     */
    public MemberObserver(Context mContext) {
        if (mContext != null) {
            if (MemberConfig.getInstance().appTag == 1) {
                mLoadingDialog = new FukaLoadingDialog(mContext);
            } else {
                mLoadingDialog = new SimpleLoadingDialog(mContext);
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The subclass's onError runs before the dialog is cancelled below. For example, a
        // SocketTimeoutException produces onError("-1", ...) while the dialog is still showing.
        if (e instanceof ParseException) {
            ParseException exception = (ParseException) e;
            onError(exception.getErrorCode(), exception.getMessage());
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            onError("-1", "网络异常");
        } else if (e instanceof HttpStatusCodeException) {// 服务器返回了错误的HTTP状态码
            onError("-2", "服务器开小差了～");
        } else {
            onError("-3", "服务器开小差了～");
        }
        // The isShowing check skips cancelling a dialog that was never shown or is already gone.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void onComplete() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    /**
     * 请求错误结果
     */
    public abstract void onError(String respCode, String errorMsg);

    /**
     * 成功结果
     */
    public abstract void onSuccess(T t);
}
