package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 绑定付卡结果.
 */
public class BindFukaCardRsp extends ResponseBaseEntity {
}
