package com.bratenix.core.http.model;

/**
 * Reply of the keyboard call; msgExt is the cipher key for the password keyboard.
 */
public class GetKeyBoardRsp extends BaseRspBean {

    private String msgExt;

    public String getMsgExt() {
        return msgExt;
    }
}
