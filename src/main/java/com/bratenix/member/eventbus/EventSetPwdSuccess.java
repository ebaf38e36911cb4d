package com.bratenix.member.eventbus;

/**
 * @describe: 设置密码成功
 */
public class EventSetPwdSuccess {
}
