package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.response.entity.CardInfos;
import java.util.List;

/**
 * 已绑银行卡.
 */
public class GetCardListRsp extends ResponseBaseEntity {
    private List<CardInfos> newCardInfos;

    public List<CardInfos> getNewCardInfos() {
        return newCardInfos;
    }
}
