package com.bradafen.cart;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.cart.adapter.ConfirmOrderAdapter;
import com.bradafen.cart.adapter.ProviderCartAdapter;
import com.bradafen.cart.model.IOrderType;
import com.bradafen.cart.model.OrderGoodsModel;
import com.bradafen.cart.model.OrderMerchantModel;
import com.bradafen.cart.model.OrderShopRemarksModel;
import com.bradafen.common.dialog.CommonSmsCodeDialog;
import com.bradafen.common.utils.UserManager;
import com.bradafen.payment.CashierTest;
import com.bradafen.user.MemberScreensTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.MemberData;
import cn.bradafen.stages.server.OrderData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settling the ticked cart lines opens order confirmation with the server's pre-order. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest extends AppTest {
    /** The member who settles, registered before each test. */
    private MemberData.Member member;

    @Before
    public void register() {
        member = server.member.member(MemberScreensTest.PHONE, MemberScreensTest.PASSWORD);
    }

    @After
    public void logOut() {
        UserManager.INSTANCE.loginOut();
    }

    /** The member's orders, as the orders screen lists them. */
    private List<OrderData.Order> orders() {
        return server.order.orders.getOrDefault(member.id, List.of());
    }

    /** The member's points show with what they take off; paying with them asks for the SMS code, then the order is made for the rest. */
    @Test
    public void paysPartWithPointsOnceTheSmsCodeChecks() throws Exception {
        server.user.integral.put(member.id, 100L);
        OrderConfirmActivity confirm = settle();
        waitFor(() -> "可抵扣100元".contentEquals(((TextView) confirm.findViewById(cn.bradafen.stages.R.id.tv_deductible)).getText()));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_integral).getVisibility());
        confirm.findViewById(R.id.cb_integral).performClick();
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString().equals("¥218.8"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        confirm.findViewById(R.id.tv_to_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonSmsCodeDialog && !server.cart.integralCodes.isEmpty());
        Dialog sms = ShadowDialog.getLatestDialog();
        CashierTest.find(sms.getWindow().getDecorView(), EditText.class).setText(server.cart.integralCodes.values().iterator().next());
        clickText(sms, "确定");
        waitFor(() -> !orders().isEmpty());
        assertEquals(0, new java.math.BigDecimal("218.8").compareTo(orders().get(0).total()));
        assertEquals(0L, (long) server.user.integral.get(member.id));
    }

    /** Logs in with 2 rice and 1 earphones in the cart and an address, and settles the cart. */
    private OrderConfirmActivity settle() throws Exception {
        return Robolectric.buildActivity(OrderConfirmActivity.class, settled()).setup().get();
    }

    /** As settle(), up to the confirmation's intent. */
    private Intent settled() throws Exception {
        server.cart.addToCart(member.id, 101, 2);
        server.cart.addToCart(member.id, 201, 1);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", 31);
        address.put("contacts", "张三");
        address.put("contactMobile", "13800000000");
        address.put("detail", "人民路1号");
        address.put("ifDefault", 1);
        server.cart.buyer(member.id).addresses.add(address);
        MemberScreensTest.logInMember(server);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment cart = (Fragment) ARouter.getInstance().build("/cart/Cart").navigation();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isShowBack", false);
        cart.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        ProviderCartAdapter cartAdapter = (ProviderCartAdapter) ((RecyclerView) cart.requireView().findViewById(R.id.rv_list)).getAdapter();
        waitFor(() -> cartAdapter.getData().size() >= 4);

        cart.requireView().findViewById(R.id.tv_submit).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void settlingTheCartShowsThePreOrder() throws Exception {
        OrderConfirmActivity confirm = settle();
        RecyclerView list = confirm.findViewById(cn.bradafen.stages.R.id.goods_recycler);
        ConfirmOrderAdapter adapter = (ConfirmOrderAdapter) list.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());
        List<String> rows = new ArrayList<>();
        for (IOrderType row : adapter.getData()) {
            if (row instanceof OrderMerchantModel) {
                rows.add(((OrderMerchantModel) row).getMerchantName());
            } else if (row instanceof OrderGoodsModel) {
                OrderGoodsModel goods = (OrderGoodsModel) row;
                rows.add(goods.getGoodsInfo().getSkuName() + " x" + goods.getGoodsInfo().getNum());
            }
        }
        assertEquals(List.of("福卡自营店", "有机大米 5kg x2", "优选数码", "蓝牙耳机 x1"), rows);
        // 2 x 59.90 + 199.00
        assertEquals("¥318.8", ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString());
    }

    /** A chosen coupon lowers the price; submitting creates the order with it and the shop's remark typed before the re-pricing, then goes to the cashier. */
    @Test
    public void submitsWithACouponAndARemark() throws Exception {
        server.cart.addCoupon(member.id, "C20", "20", "300");
        server.cart.addCoupon(member.id, "C100", "100", "1000");
        OrderConfirmActivity confirm = settle();
        TextView price = confirm.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().toString().equals("¥318.8"));
        assertEquals("共1张可用", ((TextView) confirm.findViewById(R.id.tv_coupon_info)).getText().toString());

        RecyclerView list = laidOut(confirm.findViewById(cn.bradafen.stages.R.id.goods_recycler));
        ConfirmOrderAdapter adapter = (ConfirmOrderAdapter) list.getAdapter();
        int remarkRow = 0;
        while (!(adapter.getData().get(remarkRow) instanceof OrderShopRemarksModel)) {
            remarkRow++;
        }
        ((EditText) list.findViewHolderForAdapterPosition(remarkRow).itemView.findViewById(R.id.et_remark)).setText("请尽快发货");

        confirm.findViewById(R.id.rl_coupon_info).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        laidOut(coupons.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        coupons.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> price.getText().toString().equals("¥298.8"));

        confirm.findViewById(R.id.tv_to_pay).performClick();
        waitFor(() -> !orders().isEmpty());
        OrderData.Order order = orders().get(0);
        assertEquals(0, new java.math.BigDecimal("298.8").compareTo(order.total()));
        assertTrue(order.remarks.contains("请尽快发货"));
        assertEquals(1, server.cart.buyer(member.id).coupons.size());
        waitFor(confirm::isFinishing);
    }

    /** A remark typed and then cleared again is not sent with the order. */
    @Test
    public void aClearedRemarkIsNotSent() throws Exception {
        OrderConfirmActivity confirm = settle();
        waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString().equals("¥318.8"));
        RecyclerView list = laidOut(confirm.findViewById(cn.bradafen.stages.R.id.goods_recycler));
        ConfirmOrderAdapter adapter = (ConfirmOrderAdapter) list.getAdapter();
        int remarkRow = 0;
        while (!(adapter.getData().get(remarkRow) instanceof OrderShopRemarksModel)) {
            remarkRow++;
        }
        EditText remark = list.findViewHolderForAdapterPosition(remarkRow).itemView.findViewById(R.id.et_remark);
        remark.setText("请尽快发货");
        remark.setText("");

        confirm.findViewById(R.id.tv_to_pay).performClick();
        waitFor(() -> !orders().isEmpty());
        assertFalse(orders().get(0).remarks, orders().get(0).remarks.contains("请尽快发货"));
    }

    /** The address row opens the address manager; the address picked there shows and the order is priced again. */
    @Test
    public void choosesAnotherAddress() throws Exception {
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("id", 32);
        other.put("contacts", "李四");
        other.put("contactMobile", "13900000000");
        other.put("detail", "解放路2号");
        server.cart.buyer(member.id).addresses.add(other);
        OrderConfirmActivity confirm = settle();
        TextView namePhone = confirm.findViewById(R.id.tv_name_phone);
        waitFor(() -> namePhone.getText().toString().startsWith("张三"));
        ConfirmOrderAdapter adapter = (ConfirmOrderAdapter) ((RecyclerView) confirm.findViewById(cn.bradafen.stages.R.id.goods_recycler)).getAdapter();
        List<IOrderType> previewed = adapter.getData();

        confirm.findViewById(com.bradafen.user.R.id.rl_address_info).performClick();
        Intent manager = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, manager.getIntExtra("type", 0));
        FragmentActivity addresses = Robolectric.buildActivity(
                Class.forName(manager.getComponent().getClassName()).asSubclass(FragmentActivity.class), manager).setup().get();
        RecyclerView rows = addresses.findViewById(com.bradafen.user.R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(com.bradafen.user.R.id.rl_itemview_address).performClick();

        assertTrue(addresses.isFinishing());
        waitFor(() -> namePhone.getText().toString().startsWith("李四") && adapter.getData() != previewed);
        assertEquals("解放路2号", ((TextView) confirm.findViewById(R.id.tv_detail_address)).getText().toString());
        assertEquals("¥318.8", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());
        // The pick was sent sticky; a plain resend keeps it from later screens.
        com.bradafen.base.bus.EventBus.INSTANCE.<Object>with("order_address_update_event")
                .post(((com.bradafen.user.adapter.AddressListAdapter) rows.getAdapter()).getData().get(0));
    }

    /** Goods short of stock show the out-of-stock dialog; removing them previews the rest. */
    @Test
    public void removesGoodsOutOfStock() throws Exception {
        Intent settled = settled();
        server.cart.catalogue.get(101L).stock = 1;
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, settled).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.bradafen.cart.dialog.OutOfStockTipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        ConfirmOrderAdapter adapter = (ConfirmOrderAdapter) ((RecyclerView) confirm.findViewById(cn.bradafen.stages.R.id.goods_recycler)).getAdapter();
        assertEquals(6, adapter.getData().size());

        clickText(tip, "移除不可买商品");
        waitFor(() -> adapter.getData().size() == 3);
        assertEquals("优选数码", ((OrderMerchantModel) adapter.getData().get(0)).getMerchantName());
        assertEquals("¥199", ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(!tip.isShowing());
    }

    /** An overseas order asks for the agreement, then for the buyer's real name before it is created. */
    @Test
    public void overseasOrderAsksForTheRealName() throws Exception {
        server.cart.catalogue.get(201L).overseas = true;
        OrderConfirmActivity confirm = settle();
        TextView price = confirm.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().toString().equals("¥318.8"));
        assertTrue(confirm.findViewById(cn.bradafen.stages.R.id.cb_agree).isShown());

        confirm.findViewById(R.id.tv_to_pay).performClick();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof com.bradafen.cart.dialog.RealNameDialog));
        ((android.widget.CheckBox) confirm.findViewById(cn.bradafen.stages.R.id.cb_agree)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        confirm.findViewById(R.id.tv_to_pay).performClick();
        Dialog realName = ShadowDialog.getLatestDialog();
        assertTrue(realName instanceof com.bradafen.cart.dialog.RealNameDialog);

        clickText(realName, "去认证");
        assertEquals("com.bradafen.user.activity.setting.AuthenticationActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(orders().isEmpty());
    }
}
