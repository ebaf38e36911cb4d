package com.bratenix.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratenix.paysdk.act.*;
import com.bratenix.paysdk.request.PayInitBean;
import com.bratenix.paysdk.response.entity.PayParamInfo;
import com.bratenix.paysdk.utils.FaceAuthUtils;
import com.bradafen.webview.view.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.GatewayData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay SDK's screens against the gateway stand-in: paying, binding cards, real name, passwords. */
@RunWith(RobolectricTestRunner.class)
public class PaySdkJobsTest extends AppTest {

    static final String CARD = "6222020000000000000";
    static final String ID = "11010519491231002X";
    String userId, orderNo, phone = "13800000001", paid, exit;
    GatewayData.Account account;
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void payer() {
        userId = "U" + UUID.randomUUID();
        orderNo = "O" + UUID.randomUUID();
        account = server.gateway.account(userId, phone);
        account.payPwd = "123456";
        account.balance = 5000;
        server.gateway.order(orderNo, 1000);
        PayInitBean bean = new PayInitBean();
        bean.setUserId(userId);
        bean.setPhone(phone);
        bean.setOrderNo(orderNo);
        bean.setMerNo("M1");
        PaySdkConfig config = PaySdkConfig.getInstance();
        config.payInitBean = bean;
        config.payCallback = new PaySdk.PayCallback() {
            public void paySuccess(String result) {
                paid = result;
            }

            public void exit(String code) {
                exit = code;
            }
        };
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        opened.add(Robolectric.buildActivity(screen, intent).setup());
        return screen.cast(opened.get(opened.size() - 1).get());
    }

    /** Screens still registered on the bus would hear the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    static Intent next(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        Thread.sleep(550);
        activity.findViewById(id).performClick();
    }

    static String toastAfter(Activity activity, int id) throws InterruptedException {
        ShadowToast.reset();
        click(activity, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    Intent params() {
        PayParamInfo info = new PayParamInfo();
        info.setMerNo("M1");
        info.setOrderNo(orderNo);
        info.setAmount("1000");
        info.setPersonCustomId(userId);
        info.setMobileNum(phone);
        info.setAuthLevel(account.realName == null ? "1" : "2");
        return new Intent().putExtra("payParams", info);
    }

    void bindCard() {
        GatewayData.Card card = new GatewayData.Card();
        card.cardNo = CARD;
        card.bankNo = "ICBC";
        card.bankName = "工商银行";
        card.cardType = "P1";
        card.mobile = phone;
        account.cards.add(card);
    }

    @Test
    public void initOpensThePayChoiceWithTheOrderAndTheBalanceAndBackLeaves() throws Exception {
        Activity init = open(PayInitActivity.class, new Intent());
        Intent choice = next(init);
        assertEquals(PaySelectPayActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals("1000", ((PayParamInfo) choice.getSerializableExtra("payParams")).getAmount());
        Activity select = open(PaySelectPayActivity.class, choice);
        TextView balance = select.findViewById(R.id.tv_balance);
        waitFor(() -> balance.getText().length() > 0);
        assertEquals("¥50.00", balance.getText().toString());
        assertEquals(View.VISIBLE, select.findViewById(R.id.rl_balance_pay).getVisibility());
        // The title bar's back leaves the SDK: the host hears EXIT_PAYSDK and no SDK screen stays.
        select.findViewById(R.id.pay_iv_back).performClick();
        assertEquals("17", exit);
        assertTrue(init.isFinishing() && select.isFinishing());
    }

    @Test
    public void balancePayTellsAWrongPasswordAndPaysWithTheRightOne() throws Exception {
        com.bratenix.paysdk.utils.SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "yueNo", account.accountNo);
        Activity pay = open(PayBalancePayActivity.class, params());
        type(pay, R.id.yue_pay_pw, "111111");
        assertEquals("支付密码错误，还可输入4次", toastAfter(pay, R.id.tv_submit));
        type(pay, R.id.yue_pay_pw, "123456");
        click(pay, R.id.tv_submit);
        waitFor(() -> paid != null);
        assertEquals("paid", server.gateway.orders.get(orderNo).status);
        assertEquals(4000, account.balance);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void bankPaySendsTheSmsCodeAndIsAnsweredUnpaid() throws Exception {
        bindCard();
        Activity pay = open(PayBankPayActivity.class, params());
        waitFor(() -> pay.findViewById(R.id.smsCode_ly).getVisibility() == View.VISIBLE);
        click(pay, R.id.get_confirm_sms);
        waitFor(() -> !pay.findViewById(R.id.get_confirm_sms).isEnabled());
        type(pay, R.id.confirm_code, server.gateway.smsCodes.get("pay|" + CARD));
        type(pay, R.id.pay_pwd, "123456");
        assertEquals("银行通道不可用，订单未支付", toastAfter(pay, R.id.tv_submit));
        assertEquals("unpaid", server.gateway.orders.get(orderNo).status);
    }

    @Test
    public void prepaidCardPaysTheOrder() throws Exception {
        server.gateway.issuePrepaid("8888000011112222", "123", "12345678", 3000).ownerId = userId;
        account.prepaid.add(server.gateway.prepaidCards.get("8888000011112222"));
        Activity pay = open(PayFuCardPayActivity.class, params());
        waitFor(() -> pay.findViewById(R.id.tv_submit).isEnabled());
        click(pay, R.id.tv_submit);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_et_dialog)).setText("123456");
        dialog.findViewById(R.id.common_dialog_confirm_tv).performClick();
        waitFor(() -> paid != null);
        assertEquals("paid", server.gateway.orders.get(orderNo).status);
        assertEquals(2000, server.gateway.prepaidCards.get("8888000011112222").balance);
    }

    /** A prepaid card short of the order adds the bank card, whose bank asks for an SMS code: paying waits for the whole code. */
    @Test
    public void prepaidCardWithTheBankCardWaitsForTheWholeSmsCode() throws Exception {
        server.gateway.issuePrepaid("8888000011112222", "123", "12345678", 500).ownerId = userId;
        account.prepaid.add(server.gateway.prepaidCards.get("8888000011112222"));
        bindCard();
        Activity pay = open(PayFuCardPayActivity.class, params());
        waitFor(() -> pay.findViewById(R.id.combin_pay_smsCode_ly).getVisibility() == View.VISIBLE);
        type(pay, R.id.combin_pay_confirm_code, "123");
        assertFalse("paying is enabled with 3 of the 6 digits", pay.findViewById(R.id.tv_submit).isEnabled());
        type(pay, R.id.combin_pay_confirm_code, "123456");
        assertTrue(pay.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void bindsABankCardThroughNumberDetailsAndSms() throws Exception {
        Activity number = open(PayAddBankNoActivity.class, params());
        type(number, R.id.card_no, CARD);
        click(number, R.id.tv_submit);
        Intent infoIntent = next(number);
        assertEquals("工商银行", infoIntent.getStringExtra("bankName"));
        Activity info = open(PayAddBankInfoActivity.class, infoIntent);
        type(info, R.id.confirm_name, "张三");
        type(info, R.id.confirm_id_no, ID);
        type(info, R.id.confirm_mobile, phone);
        click(info, R.id.tv_submit);
        Intent smsIntent = next(info);
        Activity sms = open(PayAddBankSmsActivity.class, smsIntent);
        type(sms, R.id.bank_card_confirm_input_yzm, server.gateway.smsCodes.get("bind|" + smsIntent.getStringExtra("cacheId")));
        assertEquals("绑卡成功", toastAfter(sms, R.id.tv_submit));
        assertEquals(CARD, account.cards.get(0).cardNo);
    }

    @Test
    public void bindsAPrepaidCard() throws Exception {
        server.gateway.issuePrepaid("8888000033334444", "321", "87654321", 500);
        Activity bind = open(PayAddFuCardActivity.class, params());
        type(bind, R.id.et_card_num, "8888000033334444");
        type(bind, R.id.et_cvv2, "321");
        type(bind, R.id.et_card_pwd, "87654321");
        click(bind, R.id.tv_submit);
        waitFor(bind::isFinishing);
        assertEquals("8888000033334444", account.prepaid.get(0).cardNo);
    }

    @Test
    public void realNameIsCertified() throws Exception {
        Activity cert = open(PayCertNameActivity.class, new Intent());
        type(cert, R.id.real_name, "张三");
        type(cert, R.id.identity_num, ID);
        click(cert, R.id.tv_submit);
        waitFor(cert::isFinishing);
        assertEquals("张三", account.realName);
        assertEquals(ID, account.certNo);
    }

    @Test
    public void livenessStandInLeadsToTheFailedResultPage() throws Exception {
        Activity host = open(PayCertNameActivity.class, new Intent());
        FaceAuthUtils face = new FaceAuthUtils(host, "");
        face.getUserLiveNessUrl();
        Intent page = next(host);
        assertEquals(PayProtocolActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/gateway/liveness"));
        face.queryUserLiveNessResult(null);
        Activity result = open(PayLivenessResultAct.class, next(host));
        assertEquals("人脸识别未通过", ((TextView) result.findViewById(R.id.liveness_state)).getText().toString());
        result.findViewById(R.id.liveness_btn).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void findPwdResetsThePayPasswordWithSmsAndCard() throws Exception {
        account.realName = "张三";
        account.certNo = ID;
        bindCard();
        Intent intent = params();
        Activity find = open(PayFindPwdActivity.class, intent);
        waitFor(() -> find.findViewById(R.id.find_input_bankno_ll).getVisibility() == View.VISIBLE);
        click(find, R.id.find_get_yzm);
        waitFor(() -> !find.findViewById(R.id.find_get_yzm).isEnabled());
        type(find, R.id.find_input_bankno, CARD);
        type(find, R.id.find_pwd_input, "654321");
        type(find, R.id.confirm_new_pay_pw, "654321");
        type(find, R.id.find_input_yzm, server.gateway.smsCodes.get(phone + "|3"));
        click(find, R.id.tv_submit);
        waitFor(find::isFinishing);
        assertEquals("654321", account.payPwd);
    }

    @Test
    public void theChoiceOpensThePrivacyProtocol() throws Exception {
        Activity select = open(PaySelectPayActivity.class, next(open(PayInitActivity.class, new Intent())));
        select.findViewById(R.id.tv_privacy_protocol).performClick();
        Activity page = open(PayProtocolActivity.class, next(select));
        assertEquals("用户隐私权政策", ((TextView) page.findViewById(R.id.pay_tv_title)).getText().toString());
        String url = shadowOf((android.webkit.WebView) ((X5WebView) page.findViewById(R.id.webview)).getView()).getLastLoadedUrl();
        try (java.io.InputStream served = new java.net.URL(url).openStream()) {
            assertTrue(url, new String(served.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<title>用户隐私权政策</title>"));
        }
    }

    @Test
    public void ruleAnIdNumberWithAWrongCheckDigitIsRefused() throws Exception {
        Activity cert = open(PayCertNameActivity.class, new Intent());
        type(cert, R.id.real_name, "张三");
        type(cert, R.id.identity_num, "110105194912310021");
        assertEquals("身份证信息有误", toastAfter(cert, R.id.tv_submit));
        assertEquals(null, account.realName);
    }

    @Test
    public void ruleACardNumberNeedsItsLengthAndCheckDigit() throws Exception {
        Activity number = open(PayAddBankNoActivity.class, params());
        type(number, R.id.card_no, "622202000000");
        assertEquals("银行卡号为16位-19位", toastAfter(number, R.id.tv_submit));
        type(number, R.id.card_no, "6222020000000000001");
        assertEquals("银行卡号有误", toastAfter(number, R.id.tv_submit));
    }

    @Test
    public void ruleFiveWrongPasswordsLockThePayPassword() throws Exception {
        Activity pay = open(PayBalancePayActivity.class, params());
        type(pay, R.id.yue_pay_pw, "000000");
        for (int left = 4; left > 0; left--) {
            assertEquals("支付密码错误，还可输入" + left + "次", toastAfter(pay, R.id.tv_submit));
        }
        assertEquals("支付密码已锁定，请找回支付密码", toastAfter(pay, R.id.tv_submit));
        type(pay, R.id.yue_pay_pw, "123456");
        assertEquals("支付密码已锁定，请找回支付密码", toastAfter(pay, R.id.tv_submit));
        assertEquals("unpaid", server.gateway.orders.get(orderNo).status);
    }
}
