package com.bratenix.paysdk.response.entity;

import java.io.Serializable;

/**
 * 付卡: balance in 分; suportStatus 02 means it can't pay this order.
 */
public class FukaCardInfo implements Serializable {
    private String suportStatus;
    private int balance;
    private boolean select;
    private String promptMsg;
    private String cardNo;

    public String getSuportStatus() {
        return suportStatus;
    }

    public int getBalance() {
        return balance;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public String getCardNo() {
        return cardNo;
    }
}
