// Stand-in for the Umeng push SDK, which cannot be used here: Maven Central serves com.umeng.umsdk:push
// 6.0.1, but it lacks UmengNotifyClick (used by PushReceiverActivity), needs native .so libraries (tnet,
// cocklogic) that do not load in a plain JVM under Robolectric, and the vendor channels are not served.
// There is no push server: registration reports failure (offline) and no message ever arrives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Arrival handler; the defaults do nothing. */
public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
