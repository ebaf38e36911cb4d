package com.bratenix.core.http.model;

/**
 * Wallet reply whose decrypted payload is held as data.
 */
public class WalletRspBean<T> extends BaseRspBean {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
