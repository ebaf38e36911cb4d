package com.bradafen.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bradafen.cart.OrderConfirmActivity;
import com.bradafen.common.dialog.CommonSmsCodeDialog;
import com.bradafen.common.helper.CommonComponentClickHelper;
import com.bradafen.common.model.ActionType;
import com.bradafen.common.model.OrderConfirmBean;
import com.bradafen.common.model.OrderSkuBO;
import com.bradafen.common.model.TargetAction;
import com.bradafen.user.MemberScreensTest;
import com.bradafen.common.utils.UserManager;
import com.bradafen.payment.activity.PaymentAddBankActivity;
import com.bradafen.payment.activity.PaymentPayTypeActivity;
import com.bradafen.payment.activity.PaymentPhoneRechargeActivity;
import com.bradafen.payment.activity.PaymentSuccessActivity;
import com.bradafen.payment.adapter.BuyCardMoneyAdapter;
import com.bradafen.payment.adapter.PayTypeAdapter;
import com.bradafen.payment.dialog.PaySingleCardChoiceDialog;
import com.bradafen.payment.model.PayChannelBean;
import com.bradafen.payment.view.PaymentExitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.OrderData;
import cn.bradafen.stages.server.PaymentData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashier from a submitted order: pay types, single-card and channel payments, recharge, adding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest extends AppTest {
    /** The logged-in member's id. */
    private String id;

    @Before
    public void login() throws Exception {
        id = MemberScreensTest.logInMember(server).id;
    }

    @After
    public void logout() {
        PayTask.answerPaid = false;
        UserManager.INSTANCE.loginOut();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String toast() throws InterruptedException {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    PaymentPayTypeActivity cashier(String orderNo) throws InterruptedException {
        PaymentPayTypeActivity cashier = open(PaymentPayTypeActivity.class, new Intent().putExtra("orderNo", orderNo));
        PayTypeAdapter adapter = (PayTypeAdapter) ((RecyclerView) cashier.findViewById(R.id.rv_pay_channel_list)).getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        return cashier;
    }

    /** Picks a pay channel by name and taps the pay button. */
    static void payWith(PaymentPayTypeActivity cashier, String name) {
        RecyclerView list = cashier.findViewById(R.id.rv_pay_channel_list);
        PayTypeAdapter adapter = (PayTypeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getName().equals(name)) {
                adapter.getOnItemClickListener().onItemClick(adapter, list, i);
            }
        }
        ShadowToast.reset();
        cashier.findViewById(R.id.payment_pay_btn).performClick();
    }

    /** Ticks single-card pay (the dialog preselects the first card), confirms and enters the SMS code sent. */
    void payWithCard(PaymentPayTypeActivity cashier, String code) throws InterruptedException {
        cashier.findViewById(R.id.cb_single_card).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof PaySingleCardChoiceDialog);
        waitFor(() -> text(choice.findViewById(R.id.tv_confirm)).startsWith("确认抵扣"));
        choice.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.pay.smsCodes.containsKey(id) && ShadowDialog.getLatestDialog() instanceof CommonSmsCodeDialog);
        Dialog sms = ShadowDialog.getLatestDialog();
        find(sms.getWindow().getDecorView(), EditText.class).setText(code == null ? server.pay.smsCodes.get(id) : code);
        for (View v : sms.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void submittedOrderOpensTheCashierWithPayTypesAmountAndCountdown() throws Exception {
        Map<String, Object> address = new LinkedHashMap<>(Map.of("id", 31, "contacts", "张三", "contactMobile", "13800000001", "detail", "人民路1号", "ifDefault", 1));
        server.cart.buyer(id).addresses.add(address);
        ArrayList<OrderSkuBO> skus = new ArrayList<>(List.of(new OrderSkuBO(2, 59.9, 101, 11, null)));
        Bundle extras = new Bundle();
        extras.putSerializable("orderConfirmBean", new OrderConfirmBean(OrderConfirmBean.ORDER_BUY_NOW, 1, skus, null, "", false));
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, new Intent().putExtras(extras));
        waitFor(() -> text(confirm, com.bradafen.cart.R.id.tv_total_price).contains("119.8"));
        confirm.findViewById(com.bradafen.cart.R.id.tv_to_pay).performClick();
        Intent toCashier = awaitStarted();
        assertEquals(PaymentPayTypeActivity.class.getName(), toCashier.getComponent().getClassName());

        PaymentPayTypeActivity cashier = cashier(toCashier.getStringExtra("orderNo"));
        List<String> names = new ArrayList<>();
        for (PayChannelBean channel : ((PayTypeAdapter) ((RecyclerView) cashier.findViewById(R.id.rv_pay_channel_list)).getAdapter()).getData()) {
            names.add(channel.getName());
        }
        assertEquals(List.of("惠通卡支付", "微信支付", "支付宝支付"), names);
        assertEquals("¥119.8", text(cashier, R.id.tv_pay_amount));

        cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof PaymentExitDialog && exit.isShowing());
        assertFalse(cashier.isFinishing());
        assertTrue(text(exit.findViewById(R.id.paymeny_exit_dialog_hint_tv)), text(exit.findViewById(R.id.paymeny_exit_dialog_hint_tv)).contains("剩余00:2"));
        exit.findViewById(R.id.paymeny_exit_dialog_leave).performClick();
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void singleCardPayWithSmsCodeSettlesTheOrder() throws Exception {
        PaymentData.Order order = server.pay.open("M100", "50.00");
        PaymentData.Card card = server.pay.issueCard(id, "8800000000000001", 8000);
        PaymentPayTypeActivity cashier = cashier("M100");
        waitFor(() -> text(cashier, R.id.tv_single_card_num).contains("张可用"));
        payWithCard(cashier, null);
        Intent success = awaitStarted();
        assertEquals(PaymentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(order.paid);
        assertEquals(3000, card.balance);
        PaymentSuccessActivity page = open(PaymentSuccessActivity.class, success);
        assertEquals("支付成功", text(page, R.id.tv_pay_status));
    }

    /** A web page's pay result (action 25) opens the result page with its order and outcome, a failure shown as one. */
    @Test
    public void aWebPagesFailedPayResultShowsTheFailure() throws Exception {
        CommonComponentClickHelper.INSTANCE.homeComponentClick(new TargetAction(false, ActionType.PAY_RESULT.getValue(),
                "{\"orderSn\":\"M700\",\"isSuccess\":false}", 0), "H5", "支付结果");
        PaymentSuccessActivity page = open(PaymentSuccessActivity.class, awaitStarted());
        assertEquals("支付失败", text(page, R.id.tv_pay_status));
        assertEquals("M700", page.orderNo);
    }

    @Test
    public void alipayAndWechatAnswerUnpaidUnlessATestSetsAlipayPaid() throws Exception {
        server.pay.open("M200", "20.00");
        PaymentPayTypeActivity cashier = cashier("M200");
        payWith(cashier, "支付宝支付");
        assertEquals("支付失败", toast());
        payWith(cashier, "微信支付");
        assertEquals("您未安装微信", toast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        PayTask.answerPaid = true;
        payWith(cashier, "支付宝支付");
        assertEquals(PaymentSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void phoneRechargeLooksUpTheRegionThenConfirmsAndPays() throws Exception {
        PaymentPhoneRechargeActivity recharge = open(PaymentPhoneRechargeActivity.class, new Intent());
        waitFor(() -> text(recharge, R.id.payment_phone_recharge_hint_tv).equals("北京 中国移动"));
        RecyclerView amounts = recharge.findViewById(R.id.payment_recharge_recylerview);
        BuyCardMoneyAdapter adapter = (BuyCardMoneyAdapter) amounts.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        adapter.getOnItemClickListener().onItemClick(adapter, amounts, 1);
        recharge.findViewById(R.id.payment_recharge_btn).performClick();
        Intent toConfirm = awaitStarted();
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, toConfirm);
        waitFor(() -> text(confirm, com.bradafen.cart.R.id.tv_total_price).contains("49.8"));
        confirm.findViewById(com.bradafen.cart.R.id.tv_to_pay).performClick();
        Intent toCashier = awaitStarted();

        server.pay.issueCard(id, "8800000000000002", 10000);
        PaymentPayTypeActivity cashier = cashier(toCashier.getStringExtra("orderNo"));
        assertEquals("¥49.8", text(cashier, R.id.tv_pay_amount));
        waitFor(() -> text(cashier, R.id.tv_single_card_num).contains("张可用"));
        payWithCard(cashier, null);
        assertEquals(PaymentSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals(OrderData.WAIT_SEND, server.order.find(toCashier.getStringExtra("orderNo")).status);
    }

    /** From the launcher: the home menu's phone recharge for a typed number (its carrier known, its place not), shown on the confirmation and kept on the order. */
    @Test
    public void aPhoneRechargesTypedNumberReachesTheStoredOrder() throws Exception {
        tapRow(launchToMainScreen().getWindow().getDecorView(), "话费充值");
        PaymentPhoneRechargeActivity recharge = open(PaymentPhoneRechargeActivity.class, awaitStarted());
        RecyclerView amounts = recharge.findViewById(R.id.payment_recharge_recylerview);
        BuyCardMoneyAdapter adapter = (BuyCardMoneyAdapter) amounts.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        ((EditText) recharge.findViewById(R.id.payment_phone_recharge_et)).setText("13712345678");
        adapter.getOnItemClickListener().onItemClick(adapter, amounts, 0);
        recharge.findViewById(R.id.payment_recharge_btn).performClick();
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class, awaitStarted());
        waitFor(() -> find(confirm.getWindow().getDecorView(), "充值账号：13712345678") != null);
        confirm.findViewById(com.bradafen.cart.R.id.tv_to_pay).performClick();
        assertEquals("13712345678", server.order.find(awaitStarted().getStringExtra("orderNo")).rechargeMobile);
    }

    @Test
    public void addingABankCardSignsItWithTheSmsCode() throws Exception {
        PaymentAddBankActivity add = open(PaymentAddBankActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.payment_addbank_name_et)).setText("张三");
        ((EditText) add.findViewById(R.id.payment_addbank_idno_et)).setText("11010519491231002X");
        ((EditText) add.findViewById(R.id.payment_addbank_cardno_et)).setText("6222020000000000000");
        ((EditText) add.findViewById(R.id.payment_addbank_cardPhone_et)).setText("13800000001");
        ShadowToast.reset();
        add.findViewById(R.id.payment_addbank_sendsms_tv).performClick();
        assertEquals("短信已发送", toast());
        String code = server.pay.signing.values().iterator().next().get("smsCode");
        ((EditText) add.findViewById(R.id.payment_addbank_cardsms_et)).setText(code);
        add.findViewById(R.id.payment_addbank_btn).performClick();
        waitFor(add::isFinishing);
        assertEquals(List.of("6222020000000000000"), server.pay.bankCards.get(id));
    }

    @Test
    public void payingAnOrderPaidMeanwhileOpensTheSuccessPage() throws Exception {
        PaymentData.Order order = server.pay.open("M300", "20.00");
        PaymentPayTypeActivity cashier = cashier("M300");
        order.paid = true;
        payWith(cashier, "微信支付");
        assertEquals(PaymentSuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void cardsCoveringPartOfTheOrderLeaveTheRestDue() throws Exception {
        PaymentData.Order order = server.pay.open("M400", "50.00");
        server.pay.issueCard(id, "8800000000000003", 2000);
        PaymentPayTypeActivity cashier = cashier("M400");
        waitFor(() -> text(cashier, R.id.tv_single_card_num).contains("张可用"));
        payWithCard(cashier, null);
        awaitStarted();
        assertFalse(order.paid);
        PaymentPayTypeActivity again = cashier("M400");
        assertEquals("¥30", text(again, R.id.tv_pay_amount));
        // The cards' row has its own request.
        waitFor(() -> text(again, R.id.tv_single_card_num).equals("已支付¥20.00"));
        assertFalse(again.findViewById(R.id.cb_single_card).isEnabled());
    }

    @Test
    public void aWrongSmsCodeTakesNothingAndUnticksTheCards() throws Exception {
        PaymentData.Order order = server.pay.open("M500", "50.00");
        PaymentData.Card card = server.pay.issueCard(id, "8800000000000004", 8000);
        PaymentPayTypeActivity cashier = cashier("M500");
        waitFor(() -> text(cashier, R.id.tv_single_card_num).contains("张可用"));
        ShadowToast.reset();
        payWithCard(cashier, "000000x");
        assertEquals("短信验证码错误", toast());
        waitFor(() -> !((android.widget.CheckBox) cashier.findViewById(R.id.cb_single_card)).isChecked());
        assertFalse(order.paid);
        assertEquals(8000, card.balance);
    }

    @Test
    public void theCashierClosesWhenTheOrderExpires() throws Exception {
        server.pay.payableMillis = 2000;
        server.pay.open("M600", "20.00");
        PaymentPayTypeActivity cashier = cashier("M600");
        waitFor(cashier::isFinishing);
    }

    @Test
    public void aNumberOfNoKnownCarrierCannotBeRecharged() throws Exception {
        PaymentPhoneRechargeActivity recharge = open(PaymentPhoneRechargeActivity.class, new Intent());
        RecyclerView amounts = recharge.findViewById(R.id.payment_recharge_recylerview);
        BuyCardMoneyAdapter adapter = (BuyCardMoneyAdapter) amounts.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        ((EditText) recharge.findViewById(R.id.payment_phone_recharge_et)).setText("19200000000");
        adapter.getOnItemClickListener().onItemClick(adapter, amounts, 0);
        ShadowToast.reset();
        recharge.findViewById(R.id.payment_recharge_btn).performClick();
        assertEquals("该号码暂不支持充值", toast());
        assertEquals("输入手机号后显示归属地", text(recharge, R.id.payment_phone_recharge_hint_tv));
    }
}
