/*
 * String keys for events posted on the member event bus.
 */
package com.bratenix.member.eventbus

object EventKey {
    /**
     * 设置密码成功
     */
    const val EVENT_KEY_SET_PWD_SUCCESS = "event_key_set_pwd_success"
}
