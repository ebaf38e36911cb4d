// Stand-in for the Umeng push SDK, which cannot be used here: Maven Central serves com.umeng.umsdk:push
// 6.0.1, but it lacks UmengNotifyClick (used by PushReceiverActivity), needs native .so libraries (tnet,
// cocklogic) that do not load in a plain JVM under Robolectric, and the vendor channels are not served.
// There is no push server: registration reports failure (offline) and no message ever arrives.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
