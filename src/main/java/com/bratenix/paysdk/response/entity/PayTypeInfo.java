package com.bratenix.paysdk.response.entity;

import java.io.Serializable;

/**
 * 支付方式: code 1 余额, 2/3 付卡, 4 银行卡.
 */
public class PayTypeInfo implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
