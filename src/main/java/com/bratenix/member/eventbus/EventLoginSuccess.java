package com.bratenix.member.eventbus;

/**
 * @describe: 登录成功的EventBus
 */
public class EventLoginSuccess {
}
