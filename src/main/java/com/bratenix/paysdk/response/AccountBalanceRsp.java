package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 账户余额 (分) and the account number.
 */
public class AccountBalanceRsp extends ResponseBaseEntity {
    private int balance;
    private String cardNo;

    public int getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }
}
