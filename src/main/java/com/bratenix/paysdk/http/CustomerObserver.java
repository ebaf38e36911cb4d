package com.bratenix.paysdk.http;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.http.ThrowableExtKt;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.core.http.observer.ParserObserver;
import com.bratenix.core.view.loading.SimpleLoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * 支付网关请求的结果: the decrypted answer parsed into T (a String observer gets the answer's
 * JSON as it is). Made with a context it shows a loading dialog while the request runs, and by
 * default a failure's message is shown as a toast.
 */
public class CustomerObserver<T> extends ParserObserver<T> {

    private final Context context;
    private Dialog loadingDialog;

    public CustomerObserver() {
        this(null);
    }

    public CustomerObserver(Context context) {
        this.context = context;
        if (context != null) {
            loadingDialog = new SimpleLoadingDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(BaseRspBean rsp) {
        Type type = getClass().getGenericSuperclass();
        Type t = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        if (!"0000000".equals(rsp.getRespCode())) {
            onError(rsp.getRespCode(), rsp.getRespDesc());
        } else if (t == String.class) {
            onSuccess((T) rsp.getBody());
        } else {
            T result;
            try {
                result = GsonUtil.fromJson(rsp.getBody(), t);
            } catch (RuntimeException e) {
                onError("-1", ThrowableExtKt.getMsg(e));
                return;
            }
            onSuccess(result);
        }
    }

    @Override
    public void onComplete() {
        cancelDialog();
    }

    @Override
    public void onSuccess(T t) {
        cancelDialog();
    }

    @Override
    public void onError(String code, String msg) {
        cancelDialog();
        showToast(msg);
    }

    public void cancelDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Context c = context != null ? context : RxHttpManager.getInstance().getContext();
        if (c != null && msg != null && !msg.isEmpty()) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
