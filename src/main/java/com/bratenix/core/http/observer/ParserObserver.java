/*
 * Accepts a BaseRspBean that has one of three success codes and turns its body into the subclass's
 * type argument T with Gson, then calls onSuccess. A bad code, a class that fails to load or a
 * parse failure goes to onError(code, msg) instead. Subclasses must supply onSuccess, the
 * two-argument onError, and the onSubscribe and onComplete methods that Observer declares, because
 * none of these are defined here.
 */
package com.bratenix.core.http.observer;

import com.google.gson.Gson;
import com.bratenix.core.http.ThrowableExtKt;
import com.bratenix.core.http.model.BaseRspBean;
import com.bratenix.core.utils.BaseContact;
import com.bratenix.core.utils.TTypeUtils;

import io.reactivex.rxjava3.core.Observer;

import rxhttp.wrapper.utils.GsonUtil;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * @Description 请求结果处理
 */
public abstract class ParserObserver<T> implements Observer<BaseRspBean> {
    @Override
    public void onError(@NonNull Throwable e) {
        // Stream errors, and the class-loading and parse failures below that call onError(e), all
        // arrive with code "-1" and the message from ThrowableExtKt.getMsg.
        onError("-1", ThrowableExtKt.getMsg(e));
    }

    @Override
    public void onNext(@NonNull BaseRspBean baseResponseBean) {
        String respCode = baseResponseBean.getRespCode();
        // A null respCode counts as failure, and the code and description are passed through
        // unchanged.
        if (respCode == null || !(respCode.equals(BaseContact.CODE.SUCCESS_HTTP)
                || respCode.equals(BaseContact.CODE.SUCCESS_HTTP2)
                || respCode.equals(BaseContact.CODE.SUCCESS_HTTP3))) {
            onError(baseResponseBean.getRespCode(), baseResponseBean.getRespDesc());
            return;
        }

        Gson gson = GsonUtil.buildGson();
        Class tClass = null;
        // The class name of T is resolved from the concrete subclass and loaded by name. If it
        // cannot be found, the error goes to onError and onSuccess is not called.
        String type = TTypeUtils.getTType(getClass());
        try {
            tClass = Class.forName(type);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            onError(e);
            return;
        }

        T result;
        try {

            //解析
            if (tClass.isPrimitive()) {//基本类型直接返回body
                // A primitive target receives the raw body string through an unchecked cast. Any
                // other class is parsed from the body by Gson.
                result = (T) baseResponseBean.getBody();
            } else {
                result = (T) gson.fromJson(baseResponseBean.getBody(), tClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
            return;
        }
        onSuccess(result);

    }

    public abstract void onError(String code, String msg);

    public abstract void onSuccess(T obj);
}
