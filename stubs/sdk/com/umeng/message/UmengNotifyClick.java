// Stand-in for the Umeng push SDK, which cannot be used here: Maven Central serves com.umeng.umsdk:push
// 6.0.1, but it lacks UmengNotifyClick (used by PushReceiverActivity), needs native .so libraries (tnet,
// cocklogic) that do not load in a plain JVM under Robolectric, and the vendor channels are not served.
// There is no push server: registration reports failure (offline) and no message ever arrives.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the message JSON from the opening intent's "body" extra and hands it to onMessage. */
public abstract class UmengNotifyClick {
    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            // Not a message payload: nothing to hand on.
        }
    }
}
