/*
 * Holds user, level and session fields that optLoginData parses from a JSON object string; no
 * other code shown here sets them.
 */
package com.bratenix.member.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BiometricLoginBean {

    public String authLevel;
    public String authName;
    public boolean comingExp;
    public String customerLevel;
    public String expirationDate;
    public int faceAuth;
    public String grade;
    public String idNo;
    public int idcardImgStatus;
    public String mobileNum;
    public int openPaymentStatus;
    public int payAuthLevel;
    public String personCustomId;
    public String userId;
    public String walletSession;
    public String faceStatus;
    public String loginStatus;
    public String msgExt;
    public String privateKey;

	public void optLoginData(String loginData){
       // Null or empty input returns without touching any field, so earlier values remain.
       if(loginData != null && !TextUtils.isEmpty(loginData)){
           try{
               // A string that is not a JSON object throws here, before any field is assigned.
               JSONObject jsonObject = new JSONObject(loginData);
               // Absent keys do not fail: optString gives an empty string, optInt zero and
               // optBoolean false, so a partial object resets each missing field to these
               // defaults.
               authLevel =  jsonObject.optString("authLevel");
               authName =  jsonObject.optString("authName");
               comingExp = jsonObject.optBoolean("comingExp");
               customerLevel =  jsonObject.optString("customerLevel");
               expirationDate =  jsonObject.optString("expirationDate");
               faceAuth =  jsonObject.optInt("faceAuth");
               grade =  jsonObject.optString("grade");
               idNo =  jsonObject.optString("idNo");
               idcardImgStatus =  jsonObject.optInt("idcardImgStatus");
               mobileNum =  jsonObject.optString("mobileNum");
               openPaymentStatus = jsonObject.optInt("openPaymentStatus");
               payAuthLevel = jsonObject.optInt("payAuthLevel");
               personCustomId = jsonObject.optString("personCustomId");
               userId =  jsonObject.optString("userId");
               walletSession =  jsonObject.optString("walletSession");
               faceStatus =  jsonObject.optString("faceStatus");
               loginStatus =  jsonObject.optString("loginStatus");
               msgExt =  jsonObject.optString("msgfExt");
               privateKey =  jsonObject.optString("privateKey");

           }catch (JSONException e){
               // Malformed JSON is rethrown unchecked, so callers get a RuntimeException that
               // wraps the JSONException instead of a silent skip.
               throw new RuntimeException(e);
           }
       }
    }
}
