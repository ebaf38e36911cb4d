/*
 * Request bean that adds nothing and passes both values to WalletReqBean.
 */
package com.bratenix.core.http.model;

public class GetKeyBoardReq extends WalletReqBean {
    public GetKeyBoardReq(String terminalPhysicalNo, String application) {
        super(terminalPhysicalNo, application);
    }
}
