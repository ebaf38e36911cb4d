/*
 * Configures a PassGuardEdit secure keyboard with encryption settings and a cipher key that it
 * fetches from a server. Every constructor sets the router URL through setSdkType and then
 * immediately requests the key with getKeyBoard. Creating an instance therefore always starts a
 * network call, and the loading dialog shows while that call runs. A successful response is saved
 * in SPUtils under "passguard_key", passed to the optional callback, and applied to the instance's
 * PassGuardEdit when one was given. setPassGuardKeyBoard can also be called later and falls back
 * to that stored key.
 */
package com.bratenix.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import cn.passguard.PassGuardEdit;

import com.google.gson.Gson;
import com.bratenix.core.http.RxHttpManager;
import com.bratenix.core.http.model.GetKeyBoardReq;
import com.bratenix.core.http.model.GetKeyBoardRsp;
import com.bratenix.core.http.observer.ParserObserver;
import com.bratenix.core.view.loading.FukaLoadingDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import io.reactivex.rxjava3.annotations.NonNull;

public class PassGuardKeyUtils {
    private final Context context;
    /**
     * Loading dialog shown when the key request subscribes and dismissed on success, error or
     * completion; each use checks it for null first.
     */
    Dialog currentDialog;
    private int maxLength;
    private String requestUrl;
    private PassGuardEdit passGuardEdit;
    /**
     * Base host picked once per instance from the debug flag; it reads DEBUG_URL during
     * construction, so changing that static affects only instances created afterwards.
     */
    private final String fukaReeuestUrl = RxHttpManager.getInstance().isDebug() ? DEBUG_URL : "http://wallet.example";
    public static String DEBUG_URL = "http://malltest.example";


    public void removeHandler() {

    }


    public PassGuardKeyUtils(Context context, int maxLength, PsgKeyCallback pcallback) {
        this.context = context;
        this.maxLength = maxLength;
        currentDialog = new FukaLoadingDialog(context);
        // setSdkType must run before getKeyBoard, which builds its URL from requestUrl; with the
        // order reversed, string concatenation would make the URL start with "null".
        setSdkType();
        getKeyBoard(GenerateDeviceUtils.getDeviceId(this.context), pcallback);
    }

    public PassGuardKeyUtils(Context context, String height, int maxLength, PsgKeyCallback pcallback) {
        this.context = context;
        this.maxLength = maxLength;
        currentDialog = new FukaLoadingDialog(context);
        setSdkType();
        getKeyBoard(GenerateDeviceUtils.getDeviceId(this.context), pcallback);
    }

    public PassGuardKeyUtils(Context context, PsgKeyCallback pcallback) {
        this.context = context;
        currentDialog = new FukaLoadingDialog(context);
        setSdkType();
        getKeyBoard(GenerateDeviceUtils.getDeviceId(this.context), pcallback);
    }

    /**
     * Only this constructor stores a PassGuardEdit, so only an instance built here configures a
     * keyboard automatically when the fetch succeeds.
     */
    public PassGuardKeyUtils(Context context, PassGuardEdit passGuardEdit, int maxLength) {
        this.context = context;
        this.passGuardEdit = passGuardEdit;
        this.maxLength = maxLength;
        currentDialog = new FukaLoadingDialog(context);
        setSdkType();
        getKeyBoard(GenerateDeviceUtils.getDeviceId(this.context), null);
    }

    public PassGuardKeyUtils(Context context) {
        this.context = context;
        currentDialog = new FukaLoadingDialog(context);
        setSdkType();
        getKeyBoard(GenerateDeviceUtils.getDeviceId(this.context), null);
    }


    /**
     * Returns the SHA-256 of the lowercased text as lowercase hex, 64 characters for the 32-byte
     * digest, or an empty string if the algorithm is unavailable.
     */
    private String getSHA256(String strText) {
        String strResult = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(strText.toLowerCase().getBytes(StandardCharsets.UTF_8));
            byte[] byteBuffer = messageDigest.digest();
            StringBuilder strHexString = new StringBuilder();
            for (byte b : byteBuffer) {
                String hex = Integer.toHexString(0xff & b);
                // Integer.toHexString drops leading zeros, so a byte of 0x0a gives "a" and is
                // padded to "0a" to keep two characters per byte.
                if (hex.length() == 1) {
                    strHexString.append('0');
                }
                strHexString.append(hex);
            }
            strResult = strHexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return strResult;
        }
        return strResult;
    }

    /**
     * Static variant that needs no instance or context: it applies similar settings to
     * setPassGuardKeyBoard but with a fixed cipher key literal, and it always initialises the
     * keyboard.
     */
    public static void setMemberPassGuardKeyBoard(PassGuardEdit passGuardEdit, int maxLength) {
        //设置最大输入长度
        passGuardEdit.setMaxLength(maxLength);
        passGuardEdit.setEncrypt(true); //打开密文功能
        passGuardEdit.setButtonPressAnim(true);
        passGuardEdit.setWatchOutside(true);
        passGuardEdit.setLongClickable(false);
        passGuardEdit.setWatchOutside(true);
        passGuardEdit.setInputType(InputType.TYPE_NULL);
        //设置公钥
        passGuardEdit.setPublicKey(RxHttpManager.getInstance().getPassPublicKey());
        //设置协商密钥
        passGuardEdit.setEccKey(RxHttpManager.getInstance().getSm4Key());
        //设置加密密钥的key
        passGuardEdit.setCipherKey("YOUR_CIPHER_KEY");
        passGuardEdit.initPassGuardKeyBoard();
    }


    /**
     * The request body is the JSON of a GetKeyBoardReq carrying the device ID and the message
     * name; the endpoint path is the router URL plus the SHA-256 hex of that name lowercased.
     */
    public void getKeyBoard(String deID, PsgKeyCallback pcallback) {
        GetKeyBoardReq getKeyBoardReq = new GetKeyBoardReq(deID, "GetKeyBoardKey.Req");
        Gson gson = new Gson();
        String req = gson.toJson(getKeyBoardReq);
        HashMap extRequest = new HashMap();
        RxHttpManager.getInstance().doEncryptRequest(requestUrl + "/" + getSHA256("GetKeyBoardKey.Req"), req, extRequest, new ParserObserver<GetKeyBoardRsp>() {

            @Override
            public void onSuccess(GetKeyBoardRsp getKeyBoardRsp) {
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                String getKey = getKeyBoardRsp.getMsgExt();
                // Stored before the callback runs, so a later setPassGuardKeyBoard call without an
                // explicit key can read it back.
                SPUtils.put(context, "passguard_key", getKey);
                if (pcallback != null) {
                    pcallback.successKey(getKey);
                }
                //设置到密码控件上
                if (passGuardEdit != null) {
                    setPassGuardKeyBoard(passGuardEdit, maxLength, getKey);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Shows the dialog only when it is not already up, so a subscribe while it is
                // visible does nothing.
                if (currentDialog != null && !currentDialog.isShowing()) {
                    currentDialog.show();
                }
            }
        });
    }


    /**
     * cipherKey is optional: only its first element is used, and when none is given the key saved
     * by getKeyBoard is read from SPUtils.
     */
    public void setPassGuardKeyBoard(PassGuardEdit passGuardEdit, int maxLength, String... cipherKey) {
        //设置最大输入长度
        passGuardEdit.setMaxLength(maxLength);
        passGuardEdit.setEncrypt(true); //打开密文功能
        passGuardEdit.setButtonPressAnim(true);
        passGuardEdit.setWatchOutside(true);
        passGuardEdit.setLongClickable(false);
        passGuardEdit.setWatchOutside(true);
        passGuardEdit.setInputType(InputType.TYPE_NULL);
        //设置协商密钥
        passGuardEdit.setEccKey(RxHttpManager.getInstance().getSm4Key());
        //设置公钥
        passGuardEdit.setPublicKey(RxHttpManager.getInstance().getPassPublicKey());


        if (cipherKey.length > 0) {
            //设置加密密钥的key
            passGuardEdit.setCipherKey(cipherKey[0]);
        } else {
            String passguex_key = SPUtils.get(context, "passguard_key", "").toString();
            // With no stored key this starts a fetch whose success handler configures only this
            // instance's passGuardEdit field, so the argument here is set up then only if it is
            // that same field.
            if (TextUtils.isEmpty(passguex_key)) {
                // no stored key yet: fetch it and leave the keyboard uninitialised
                getKeyBoard(GenerateDeviceUtils.getDeviceId(this.context), null);
                return;
            } else {
                passGuardEdit.setCipherKey(passguex_key);
            }
        }

        // Reached only after a cipher key has been set, either from the argument or from storage.
        passGuardEdit.initPassGuardKeyBoard();

    }

    public void setSdkType() {
        // Builds requestUrl from the instance's base host; getKeyBoard appends the hashed message
        // name to it.
        requestUrl = fukaReeuestUrl + "/metwallet/wmc2/router";
    }


    public interface PsgKeyCallback {
        void successKey(String msgExt);
    }

    /**
     * Maps 2 to 2 and 3 to 3; any other value, such as 0 or 5, falls to the default and gives 1.
     */
    public static int getLevel(int type) {
        int level = 1;
        switch (type) {
            case 2:
                level = 2;
                break;
            case 3:
                level = 3;
                break;
            default:
                break;
        }
        return level;
    }
}
