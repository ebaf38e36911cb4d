/*
 * Shared constants for the pay SDK. They hold the endpoint and page URLs, a global exit code and
 * risk flag, and the request names each JSON call sends to pick the server operation.
 */
package com.bratenix.paysdk.utils;

import com.bratenix.core.utils.ProtocolUrl;
import com.bratenix.paysdk.PaySdkConfig;

public class PayConstact {

    public static class URL {
        /**
         * Built once, when the URL class is first initialised, so requestUrl must already be set
         * in PaySdkConfig by then. The field is not final, so it can be reassigned later.
         */
        public static String REQUEST_URL = PaySdkConfig.getInstance().requestUrl + "/metapp/index/json";
        public static final String YUFU_PAY_URL = ProtocolUrl.PAY_PROTOCOL_URL; //支付协议
        public static final String YUFU_PRIVACY_URL = ProtocolUrl.PRIVACY_FUKA_PROTOCOL_URL; // 隐私政策
        public static final String FACE_GRANT_URL = "https://walletwap.payvendor.example/wap/pages/agreement/faceGrantProtrol.html"; // 人脸授权
        /**
         * Sent as redirectUrl in both liveness link requests.
         */
        public static final String FACE_AUTH_RESULT_URL = "http://malltest.payvendor.example/picserver/app/live_ness_result.html"; // 人脸识别结果重定向
    }

    public static class CODE {
        public static int EXIT_PAYSDK = 17; //退出支付页面
        /**
         * Mutable static, so its value is shared across the whole process until changed.
         */
        public static boolean checkRiskState = false; //支付时风险检测状态
    }

    /**
     * Names passed into request constructors such as SDKInitRequest and UserLiveNessReq. They are
     * not final, so code can replace them at runtime.
     */
    public static class URL_NAME {
        public static String QUERY_FULIST = "QueryFKList.Req"; //查询付卡列表
        public static String SDK_INIT = "SDKInit.Req"; //SDK初始化
        public static String QUERY_USER_INFO = "QueryUserInfo.Req"; //查询用户信息
        public static String ACCOUNT_BALANCE = "AccountBalance.Req"; //查询账户余额
        public static String QUERY_BANK_CARD_BIN = "QueryBindCardBin.Req"; //查询银行卡类型
        public static String BIND_CARD_SIGN = "BindCardSign.Req"; //绑定银行卡签约
        public static String SEND_SMS_BINDCARDBIN = "SendSmsBindCardSign.Req"; //绑定银行卡获取短信
        public static String BIND_FUKACARD_SIGN = "BindFukaCardSign.Req"; //用付卡绑定新卡签约
        public static String PAY_ALLSIGN = "PayAllSign.Req"; //支付
        public static String GET_CARD_LIST = "GetCardList.Req"; //获取卡列表
        public static String PAY_GENERAT = "PayGenerat.Req"; //支付生成订单
        public static String CERT_REALNAME = "CertificationRealName.Req"; //认证用户实名信息
        public static String SEND_SIMPLE_SMS = "SendSimpleSms.Req"; //发送短信
        public static String RANDOM_CARD = "RandomCard.Req"; //随机获取绑定银行卡
        public static String GetTextConfValue_URL = "GetTextConfValue.Req";


        public static String USER_PAY_ACCOUNT = "UserManagerPayAccount.Req"; //用户支付设置页面
        public static String USER_REAL_NAME = "UserRealNameInfo.Req"; //用户实名认证信息
        public static String USER_RESET_PAYPWD = "UserResetPayPwd.Req"; //交易密码修改接入
        public static String USER_RESET_PAYPWD_CERT_NEW = "UserRestPayPwdCertNew.Req";

        /**
         * FaceAuthUtils uses this pair when checkType is 1 and the risk pair below otherwise.
         */
        public static String USER_LIVE_NESS_URL = "UserLiveNessUrl.Req";  //真人识别url
        public static String USER_LIVE_NESS_RESULT = "UserLiveNessResult.Req";  //真人识别结果查询

        public static String USER_RISK_LIVE_NESS_URL = "UserRiskGetLiveNessUrl.Req"; //风控真人识别url
        public static String USER_RISK_LIVE_NESS_RESULT = "UserRiskQueryLiveNessResult.Req"; //风控真人识别url结果查询

        public static String SEND_QUICK_PAYSMS = "SendQuickPaySms.Req"; //重新获取快捷支付短信

        public static String VERIFY_MOBILE_MAC = "VerifyMobileMac.Req"; //校验mac
        public static String SEND_RISK_SMS = "SendRiskSms.Req"; //触发风控的时候  发送短信获取接口
        public static String VERIFY_RISK_CHECK_PAY_SMS = "VerifyRiskCheckPaySms.Req";//触发风控检测的时候：验证短信接口
    }
}
