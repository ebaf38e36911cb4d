// Stand-in for the Umeng push SDK, which cannot be used here: Maven Central serves com.umeng.umsdk:push
// 6.0.1, but it lacks UmengNotifyClick (used by PushReceiverActivity), needs native .so libraries (tnet,
// cocklogic) that do not load in a plain JVM under Robolectric, and the vendor channels are not served.
// There is no push server: registration reports failure (offline) and no message ever arrives.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A push message: the raw JSON, plus the body and extra fields read from it. */
public class UMessage {
    public final transient JSONObject raw;
    public String after_open;
    public String custom;
    public String url;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            after_open = body.optString("after_open", null);
            custom = body.optString("custom", null);
            url = body.optString("url", null);
        }
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}
