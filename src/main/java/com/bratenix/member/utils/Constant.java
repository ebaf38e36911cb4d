/*
 * Holds shared constants and request helpers for the member module. The nested URL class resolves
 * its hosts once, on first load, from a system property or MemberConfig, and builds the endpoint
 * addresses from them. getSign packs a mobile number and a time-random value into JSON and
 * encrypts it with AESUtils.encrypt. getRandomStringByLength makes such time-random values, and
 * the two validators check phone numbers and six-digit codes.
 */
package com.bratenix.member.utils;

import com.google.gson.Gson;
import com.bratenix.core.utils.ProtocolUrl;
import com.bratenix.member.MemberConfig;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class Constant
{
    /**
     * Prefix of the AES key built in getSign; together with the 8 characters appended there, its
     * UTF-8 bytes must make 16, 24 or 32 bytes, or encryption returns null.
     */
    public static final String AES_KEY = "CHANGEME";
    public static final String STATUS_RESPONSE_OK_CODE = "0000000";
    public static final String IMA_SMS_REGISTER = "SEND_SMS_VALIDATE_IMG";
    public static final String IMA_SMS_VALIDATE = "SEND_SMS_VALIDATE_IMG";
    /**
     * Number of random characters getRandomStringByLength puts before the timestamp.
     */
    public static final int RANDOM_LENGTH = 6;

    /**
     * Every field here is computed once during class initialization. MemberConfig must already
     * hold its client code and debug flag, and any stages.server property must be set, before this
     * class is first used. Later changes are not seen, and a null client code makes initialization
     * fail at USER_AGENT. Fields initialize in declaration order, so the hosts must stay declared
     * above the endpoints built from them.
     */
    public static class URL
    {
        private static final String DEBUG_AUTH_URL = "http://uatest22.auth.paysvc-test.example";
        private static final String DEBUG_MALL_AUTH_URL = "http://malltest.auth.paysvc-test.example";
        private static final String DEBUG_MEMBER_URL = "http://uatest22.member.paysvc-test.example";
        private static final String DEBUG_MALL_MEMBER_URL = "http://malltest.member.paysvc-test.example";
        private static final String RELEASE_AUTH_URL = "http://auth.paysvc.example";
        private static final String RELEASE_MEMBER_URL = "http://member.paysvc.example";
        public static final String DEBUG_URL = "http://malltest.wallet-test.example/";
        public static final String RELEASE_URL = "http://wallet.paysvc.example/";
        /**
         * 获取userAgent
         */
        public static String USER_AGENT = MemberConfig.getInstance().clientCode.getValue()
                + "/1.1.5(Android;android 1.0.2;)";
        /**
         * 注册页面网址
         */
        public static String RESISTER_URL = ProtocolUrl.REGISTER_PROTOCOL_URL;
        /**
         * 快捷支付页面网址
         */
        public static String QUICKPAY_URL = ProtocolUrl.PAY_PROTOCOL_URL;
        public static String CUSTOM_PRIVACY_URL = "";
        /**
         * 隐私政策
         */
        public static String PRIVACY_URL = ProtocolUrl.PRIVACY_FUKA_PROTOCOL_URL;
        /**
         * With the stages.server property set, the page comes from that server's /wap path,
         * otherwise from the fixed mall host; the page path is the same either way.
         */
        public static String MALL_PRIVACY_URL = (System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/wap" : "https://wap.shopsvc.example") + "/h5_multiply" +
                "/h5_agreement_interests_service_user.html";
        /**
         * 付卡福利新版协议地址
         */
        public static String NEW_MALL_PRIVACY_URL = "http://wap.shopsvc.example/h5_multiply" +
                "/h5_agreement_dzsw_registered_members.html";
        // 登陆相关
        public static String AUTH_URL = System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/auth" : MemberConfig.getInstance().isDebug ?
                (MemberConfig.getInstance().clientCode.equals(ClientCode.FUKA_PAY) ?
                        DEBUG_MALL_AUTH_URL : DEBUG_MALL_AUTH_URL)
                : RELEASE_AUTH_URL;
        // 会员注册相关
        public static String MEMBER_URL = System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/member" : MemberConfig.getInstance().isDebug ?
                (MemberConfig.getInstance().clientCode.equals(ClientCode.FUKA_PAY) ?
                        DEBUG_MALL_MEMBER_URL : DEBUG_MALL_MEMBER_URL)
                : RELEASE_MEMBER_URL;

        /**
         * AUTH_URL, MEMBER_URL and this field resolve alike: a stages.server property wins, with
         * /auth, /member or /wallet/ appended; otherwise isDebug chooses between the test and
         * production hosts. This base ends with a slash, so the paths appended to it below start
         * without one.
         */
        public static String BASE_MEMBER_URL = System.getProperty("stages.server") != null ? System.getProperty("stages.server") + "/wallet/" : MemberConfig.getInstance().isDebug ?
                DEBUG_URL
                :  RELEASE_URL;

        /**
         * Captured from AUTH_URL at initialization; reassigning AUTH_URL later does not change
         * this or the other derived endpoints.
         */
        public static String LOGIN = AUTH_URL + "/passport/j_spring_security_check";
        public static String SEND_INCREASE_SMS = AUTH_URL + "/passport/oauth2/send_increase_sms";
        public static String AUTHORIZE = AUTH_URL + "/passport/oauth2/authorize";

        public static String CHECK_PHONENO = AUTH_URL + "/passport/pson/mobile/check_phoneNo" +
                ".do";
        public static String BIND_PHONENO = AUTH_URL + "/passport/pson/mobile/bind_phoneNo.do";

        public static String VALIDATE_PWD = AUTH_URL + "/passport/oauth2/validate_pwd.do";

        public static String REGISTER_PERSON_MEMBER = MEMBER_URL + "/member/register/register_person_member.do";
        public static String REGISTER_VALIDATE = MEMBER_URL + "/member/register/register_validate_member.do";

        public static String GET_MEMBER_INFO = MEMBER_URL + "/member/pson/reset/get_member_info.do"; // 检验会员是否存在
        public static String RESET_VALIDATE = MEMBER_URL + "/member/pson/reset/mobile_validate_member_info.do"; // 校验会员信息
        public static String RESET_PWD_SEND_MOBILE = MEMBER_URL + "/member/pson/reset/reset_pwd_send_mobile.do"; // 通过手机重置登录密码
        public static String RESET_PWD_SEND_EMAIL = MEMBER_URL + "/member/pson/reset/reset_pwd_send_email.do"; // 通过邮箱重置登录密码
        // 校验证件号
        public static String RESET_VALIDATE_CERTNO = MEMBER_URL + "/member/pson/reset/validate_certNo.do";
        // 重置登录密码
        public static String RESET_LOGIN_PWD = MEMBER_URL + "/member/pson/reset/reset_login_password.do";
        // 通过手机修改登录密码验证短信
        public static String RESET_VALIDATE_PHONE_SMS = MEMBER_URL + "/member/pson/reset/reset_validate_phoneNo_member.do";

        public static String CHECK_EMAIL = MEMBER_URL + "/member/pson/mobile/check_email.do"; // 检验邮箱是否存在
        public static String SEND_EMAIL_VERIFYCODE = MEMBER_URL + "/member/common/send_email_verifyCode.do";
        public static String SEND_SMS = MEMBER_URL + "/member/common/send_sms_vcode.do";
        public static String VALTDATE_SMS = MEMBER_URL + "/member/common/validate_sms_code.do";

        /**
         * Unlike the SMS endpoints above, which sit on MEMBER_URL, these two go to the auth host.
         */
        public static String COMMON_SEND_SMS = AUTH_URL + "/passport/psonmember/common_send_sms.do";
        public static String SEND_SMS_OVER = AUTH_URL + "/passport/psonmember/send_sms.do";
        public static String GET_SMS_IMG = AUTH_URL + "/passport/oauth2/img"; // 获取第三方登录短信的验证码图片
        public static String GET_REG_IMG = MEMBER_URL + "/member/validate/img.do"; // 获取注册重置短信验证码图片

        // 生物识别
        public static final String BIOMETRIC_IDENTIFY_CODE_STATE = BASE_MEMBER_URL + "metwallet/index/json";
        /**
         * All six biometric constants resolve to the same address under BASE_MEMBER_URL.
         */
        public static final String BIOMETRIC_CHECK_STATE = BASE_MEMBER_URL + "metwallet/index/json";
        public static final String BIOMETRIC_OPEN = BASE_MEMBER_URL + "metwallet/index/json";
        public static final String BIOMETRIC_CLOSE = BASE_MEMBER_URL + "metwallet/index/json";
        public static final String BIOMETRIC_GET_LOGIN_CODE = BASE_MEMBER_URL + "metwallet/index/json";
        public static final String BIOMETRIC_GO_LOGIN_CODE = BASE_MEMBER_URL + "metwallet/index/json";
    }

    /**
     * 指纹验证码界面
     */
    public static final int BIOMETRIC_FINGER_IDENTIFY_TYPE = 1;
    /**
     * 人脸验证码界面
     */
    public static final int BIOMETRIC_FACE_IDENTIFY_TYPE = 2;
    /**
     * 指纹验证码界面类型
     */
    public static final String BIOMETRIC_PAGE_TYPE = "BIOMETRIC_PAGE_TYPE";
    /**
     * 指纹数据
     */
    public static final String BIOMETRIC_DATA = "BIOMETRIC_DATA";
    /**
     * 指纹弹框文字提示
     */
    public static final int DIALOG_TYPE_ONLY_NOTIFY = 0x01;


    /**
     * Builds the key from AES_KEY plus the last 8 characters of timeRandom and encrypts the JSON
     * of mobileNo and timeRandom with it. timeRandom must be a String of at least 8 characters, or
     * the cast or substring throws here.
     */
    public static String getSign(Map<String, Object> params)
    {
        Gson gson = new Gson();
        String timeRandom = (String) params.get("timeRandom");
        String mobileNo = (String) params.get("mobileNo");
        // For a value from getRandomStringByLength, such as "k2x9q0" followed by "1234567890123",
        // this takes "67890123", the low 8 digits of the millisecond time.
        String random = timeRandom.substring(timeRandom.length() - 8);
        Map<String, String> sign = new HashMap<>();
        sign.put("mobileNo", mobileNo);
        sign.put("timeRandom", timeRandom);
        String jsonSign = gson.toJson(sign);
        String signString = AES_KEY + random;
        // Returns null rather than throwing if the key length or encryption is rejected.
        return AESUtils.encrypt(signString, jsonSign);
    }

    /**
     * 获得随机码
     */

    public static String getRandomStringByLength()
    {
        // The time is read first and appended last, so the result is 6 random characters followed
        // by the millisecond time, 19 characters for a 13-digit time.
        long curTime = System.currentTimeMillis();
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < RANDOM_LENGTH; i++)
        {
            // nextInt(36) gives an index from 0 to 35 into base, so each character is a lowercase
            // letter or a digit.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString() + curTime;
    }

    // 校验手机号
    public static boolean isMobileNO(String mobiles)
    {
        // matches() requires the whole string to fit: 11 digits, a leading 1 and a second digit
        // from 3 to 9. "13812345678" passes, "12812345678" fails, and null throws.
        return mobiles.matches("1[3456789][0-9]{9}");
    }

    // 校验验证码
    public static boolean isYzm(String yzm)
    {
        // Exactly six ASCII digits: "042731" passes, while "42731" and "0427310" fail; the pattern
        // is compiled again on each call.
        Pattern pattern = Pattern.compile("[0-9]{6}");
        return pattern.matcher(yzm).matches();
    }
}
