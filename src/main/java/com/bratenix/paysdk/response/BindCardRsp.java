package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

/**
 * 绑卡结果.
 */
public class BindCardRsp extends ResponseBaseEntity {
}
