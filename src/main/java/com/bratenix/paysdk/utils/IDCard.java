package com.bratenix.paysdk.utils;

/**
 * 居民身份证号校验 (birth date and check digit), as in the member SDK.
 */
public class IDCard extends com.bratenix.member.utils.IDCard {
}
