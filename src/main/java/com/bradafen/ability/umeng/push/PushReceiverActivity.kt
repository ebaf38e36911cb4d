/*
 * Receives notification taps that come through vendor push channels. UmengNotifyClick parses the
 * launching intent in onCreate or onNewIntent and calls onMessage. onMessage hands the raw message
 * to PushInitialization.onOEMPush on the UI thread and then closes the activity.
 */
package com.bradafen.ability.umeng.push

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.umeng.message.UmengNotifyClick
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage
import com.bradafen.ability.R

open class PushReceiverActivity : UmengNotifyClickActivity() {
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val mRaw = msg.raw.toString()
            // An empty raw payload skips both the forward and the finish, so the activity stays
            // open.
            if (!TextUtils.isEmpty(mRaw)) {
                runOnUiThread {
                    PushInitialization.onOEMPush(
                        mRaw,
                        this@PushReceiverActivity.applicationContext
                    )
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mNotificationClick.onNewIntent(intent)
    }
}
