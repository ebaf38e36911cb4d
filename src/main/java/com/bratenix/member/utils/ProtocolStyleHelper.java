/*
 * Builds the clickable agreement line under the login and registration forms and opens the chosen
 * agreement in MemProtocolActivity. setLoginPrivacy or setRegisterPrivacy writes the bracketed
 * titles into the TextView. setAutoLink then turns every occurrence of each title into a colored,
 * non-underlined ClickableSpan. A tap runs gotoUrl, which picks the URL from MemberConfig's
 * MemberUIConfig or from the built-in table and hands it to openWebAct. Config is re-read from
 * MemberConfig on each call, so changes made after setup affect later taps.
 */
package com.bratenix.member.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.bratenix.member.MemberConfig;
import com.bratenix.member.MemberUIConfig;
import com.bratenix.member.R;
import com.bratenix.member.activity.MemProtocolActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolStyleHelper {
    private static ProtocolStyleHelper protocolStyleHelper;

    /**
     * Returns one shared helper, created lazily on the first call with no locking.
     */
    public static ProtocolStyleHelper getInstance() {
        if (protocolStyleHelper == null) {
            protocolStyleHelper = new ProtocolStyleHelper();
        }
        return protocolStyleHelper;
    }

    /**
     * A new map is built on every call; it maps three built-in bracketed titles to Constant.URL
     * entries, and any other key yields null.
     */
    private Map<String, String> getProtocolMapUrl() {
        Map<String,String> protocolMap = new HashMap<>();
        protocolMap.put("《裕福会员注册协议》", Constant.URL.RESISTER_URL);
        protocolMap.put("《用户隐私权政策》", Constant.URL.PRIVACY_URL);
        protocolMap.put("《裕福支付服务协议》", Constant.URL.QUICKPAY_URL);
        return protocolMap;
    }


    /**
     * When the config supplies a non-empty protocolMap, the two built-in titles still come from
     * the built-in table and every other key, including 《用户服务协议》, is looked up in the config map.
     * Otherwise 《用户服务协议》 uses customPrivacyUrl, falling back to MALL_PRIVACY_URL, and other keys
     * use the built-in table.
     */
    private void gotoUrl(Context context, String key) {
        String urlstr ="";
        MemberUIConfig memberUIConfig = MemberConfig.getInstance().memberUIConfig;
        if (memberUIConfig!=null&&memberUIConfig.protocolMap!=null&&memberUIConfig.protocolMap.size()>0){
            if (!(key.contains("《裕福会员注册协议》")||key.contains("《裕福支付服务协议》"))){
                urlstr =memberUIConfig.protocolMap.get(key);
            }else{
                urlstr = getProtocolMapUrl().get(key);
            }
        }else{
            if (key.contains("《用户服务协议》")){
                // memberUIConfig may be null in this branch, so the custom URL is read through a
                // null check.
                String memberUrlStr = memberUIConfig != null ? memberUIConfig.customPrivacyUrl : null;
                if (memberUrlStr !=null&&!memberUrlStr.isEmpty()){
                    urlstr = memberUIConfig.customPrivacyUrl;
                }else{
                    urlstr = Constant.URL.MALL_PRIVACY_URL;
                }
            }else{
                urlstr = getProtocolMapUrl().get(key);
            }
        }

        openWebAct(context, key, urlstr);

    }

    //打开URL
    private void openWebAct(Context context, String key, String urlstr) {
        Intent intent = new Intent(context, MemProtocolActivity.class);
        intent.putExtra("url", urlstr);
        // The title drops the brackets, for example 《用户服务协议》 becomes 用户服务协议.
        intent.putExtra("title", key.replace("《", "").replace("》", ""));
        context.startActivity(intent);
    }

    private void setAutoLink(Context context, TextView textView, List<String> keys) {
        // The spans are built on a copy of the current text, so the text must already be set
        // before this is called.
        String memberText = textView.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(memberText);

        for (String matcherKey : keys) {
            // Each key is compiled as a regular expression; the 《》 brackets are literal
            // characters, so a plain title matches itself, and every occurrence gets its own span.
            Matcher matcher = Pattern.compile(matcherKey).matcher(spannableString);
            while (matcher.find()) {
                setClickableSpan(context, spannableString, matcherKey, matcher);
            }
        }

        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
        //设置点击后的颜色为透明，否则会一直出现高亮
        textView.setHighlightColor(Color.parseColor("#00000000"));
    }

    private void setClickableSpan(Context context, SpannableStringBuilder spannableString,
                                  final String matcherText, Matcher matcher) {
        MemberUIConfig memberUIConfig = MemberConfig.getInstance().memberUIConfig;
        int start = matcher.start();
        int end = matcher.end();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                gotoUrl(context, matcherText);
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // protocolTextColor is treated as a color resource id, and 0 means unset, which selects
        // member_txt_black.
        if (memberUIConfig!=null&&memberUIConfig.protocolTextColor!=0){
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(memberUIConfig.protocolTextColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.member_txt_black)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The color span is exclusive at both ends, while the click span is inclusive at its end,
        // so text appended right after a title would also be clickable.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

/**
 * 登录信息粘贴
 */
public void setLoginPrivacy(Context context,TextView protocolText){
    MemberUIConfig memberUIConfig = MemberConfig.getInstance().memberUIConfig;
    List<String> keys = new ArrayList<>();
    keys.add("《用户服务协议》");
    if (memberUIConfig!=null){
        if (memberUIConfig.protocolMap!=null&&memberUIConfig.protocolMap.size()>0){
            // Titles from the config map follow the fixed 《用户服务协议》 in the map's key-set order.
            ArrayList<String> uiConfigProtocal = new ArrayList<>(memberUIConfig.protocolMap.keySet());
            keys.addAll(uiConfigProtocal);
        }
    }


    StringBuilder privacySb = new StringBuilder();
    for (String key : keys) {
        privacySb.append(key);
    }
    // With no config map this gives 我已阅读并同意《用户服务协议》未注册的手机号验证后自动创建裕福账号.
    protocolText.setText("我已阅读并同意"+privacySb+ "未注册的手机号验证后自动创建裕福账号");

    // A size of 0 means unset and leaves the TextView's own size in place.
    if (memberUIConfig!=null&&memberUIConfig.protocolTextSize!=0)protocolText.setTextSize(memberUIConfig.protocolTextSize);

    // protocolTipColor is a color resource id for the non-link text; 0 keeps the existing color.
    if (memberUIConfig!=null&&memberUIConfig.protocolTipColor!=0)protocolText.setTextColor(context.getResources().getColor(memberUIConfig.protocolTipColor));

        setAutoLink(context, protocolText, keys);
    }

/**
 * 注册信息粘贴
 */
public void setRegisterPrivacy(Context context, TextView protocolText){
    MemberUIConfig memberUIConfig = MemberConfig.getInstance().memberUIConfig;
    List<String> keys = new ArrayList<>();
    keys.add("《用户服务协议》");

    StringBuilder privacySb = new StringBuilder();
    for (String key : keys) {
        privacySb.append(key);
    }
    protocolText.setText("我已阅读并同意"+ privacySb);

    if (memberUIConfig!=null&&memberUIConfig.protocolTextSize!=0)protocolText.setTextSize(memberUIConfig.protocolTextSize);

    if (memberUIConfig!=null&&memberUIConfig.protocolTipColor!=0)protocolText.setTextColor(context.getResources().getColor(memberUIConfig.protocolTipColor));

    // Only the fixed 《用户服务协议》 title becomes a link here.
    setAutoLink(context, protocolText, keys);
}

}
