package com.bratenix.paysdk.event;

/**
 * 人脸识别结果: whether it passed, and the check it was for (1 实人认证, others the payment's risk check).
 */
public class FaceAuthResultEvent {
    private final boolean faceAuthState;
    private final int checkType;

    public FaceAuthResultEvent(boolean faceAuthState, int checkType) {
        this.faceAuthState = faceAuthState;
        this.checkType = checkType;
    }

    public boolean isFaceAuthState() {
        return faceAuthState;
    }

    public int getCheckType() {
        return checkType;
    }
}
