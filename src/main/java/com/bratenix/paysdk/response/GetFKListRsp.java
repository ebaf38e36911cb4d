package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;
import com.bratenix.paysdk.response.entity.FukaCardInfo;
import java.util.List;

/**
 * 付卡列表.
 */
public class GetFKListRsp extends ResponseBaseEntity {
    private List<FukaCardInfo> cardInfos;

    public List<FukaCardInfo> getCardInfos() {
        return cardInfos;
    }
}
