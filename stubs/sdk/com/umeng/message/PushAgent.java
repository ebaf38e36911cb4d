// Stand-in for the Umeng push SDK, which cannot be used here: Maven Central serves com.umeng.umsdk:push
// 6.0.1, but it lacks UmengNotifyClick (used by PushReceiverActivity), needs native .so libraries (tnet,
// cocklogic) that do not load in a plain JVM under Robolectric, and the vendor channels are not served.
// There is no push server: registration reports failure (offline) and no message ever arrives.
package com.umeng.message;

import android.content.Context;

/** Keeps the handlers and settings the app gives it; register answers "not registered". */
public class PushAgent {
    private static PushAgent instance;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public static void setup(Context context, String appKey, String messageSecret) {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "push service offline");
    }

    public void onAppStart() {
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
