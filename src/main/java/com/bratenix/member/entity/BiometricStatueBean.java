/*
 * Stores a user's biometric settings as strings and turns them into booleans for fingerprint and
 * face. Each check falls back to a default when its value is null or empty: remind, needs a code,
 * or open failed.
 */
package com.bratenix.member.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class BiometricStatueBean implements Serializable {
    public String userId;

    /**
     * 请求是否需要识别码
     */
    public String identifyCodeForFinger;

    /**
     * 请求是否需要识别码
     */
    public String identifyCodeForFace;

    /**
     * 是否指纹登入
     */
    public String biometricFingerStatue;

    /**
     * 是否面相登入
     */
    public String biometricFaceStatue;

    /**
     * 1为不提醒，0为提醒
     */
    public String notRemindFinger;

    public String notRemindFace;

    public List<String> fingerKey;

    public List<String> faceKey;

    /**
     * Type 2 selects the face code; every other value, including 0 and 1, falls back to the
     * fingerprint code.
     */
    public String getIdentifyCode(int type){
        if(type == 2){
            return identifyCodeForFace;
        }
        return identifyCodeForFinger;
    }

    /**
     * Only the exact string "1" means do not remind; null, empty or any other value gives false.
     */
    public boolean isNotRemindFinger(){
        if(notRemindFinger == null || TextUtils.isEmpty(notRemindFinger)){
            return false;
        }else{
            return notRemindFinger.equals("1");
        }
    }

    public boolean isNotRemindFace(){
        if(notRemindFace == null || TextUtils.isEmpty(notRemindFace)){
            return false;
        }else {
            return notRemindFace.equals("1");
        }
    }

    /**
     * Returns true when the value is missing or exactly "0"; any other non-empty string, such as
     * "1", means no code is needed.
     */
    public boolean needIdentifyCodeFinger(){
        if(identifyCodeForFinger == null || TextUtils.isEmpty(identifyCodeForFinger)){
            return true;
        }else {
            return identifyCodeForFinger.equals("0");
        }
    }

    public boolean needIdentifyCodeForFace(){
        if(identifyCodeForFace == null || TextUtils.isEmpty(identifyCodeForFace)){
            return true;
        }else{
            return identifyCodeForFace.equals("0");
        }
    }

    /**
     * A missing status counts as failed, the same as "0"; only a non-empty value other than "0"
     * reports success.
     */
    public boolean isOpenFailForFinger(){
        if(biometricFingerStatue == null || TextUtils.isEmpty(biometricFingerStatue)){
            return true;
        }else{
            return biometricFingerStatue.equals("0");
        }
    }

    public boolean isOpenFailForFace(){
        if(biometricFaceStatue == null || TextUtils.isEmpty(biometricFaceStatue)){
            return true;
        }else{
            return biometricFaceStatue.equals("0");
        }
    }
}
