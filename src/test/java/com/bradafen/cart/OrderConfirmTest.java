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
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;

import org.junit.After;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settling the ticked cart lines opens order confirmation with the server's pre-order. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest extends AppTest {

    @After
    public void logOut() {
        UserManager.INSTANCE.loginOut();
    }

    /** Signs a session in with 2 rice and 1 earphones and an address, and settles its cart. */
    private OrderConfirmActivity settle() throws Exception {
        server.cart.addToCart("order-session", 101, 2);
        server.cart.addToCart("order-session", 201, 1);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", 31);
        address.put("contacts", "张三");
        address.put("contactMobile", "13800000000");
        address.put("detail", "人民路1号");
        address.put("ifDefault", 1);
        server.cart.openSession("order-session").addresses.add(address);
        UserManager.INSTANCE.loginSuccess(new UserInfo("", 0, "", "", 0, "7", "13800000000", "", "", "", 0, "",
                "order-session", 0, "", "", "", 0, 0, false, 1), null);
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
        return Robolectric.buildActivity(OrderConfirmActivity.class, started).setup().get();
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

    /** A chosen coupon lowers the price; submitting creates the order with it and the shops' remarks, then goes to the cashier. */
    @Test
    public void submitsWithACouponAndARemark() throws Exception {
        server.cart.addCoupon("order-session", "C20", "20", "300");
        server.cart.addCoupon("order-session", "C100", "100", "1000");
        OrderConfirmActivity confirm = settle();
        TextView price = confirm.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().toString().equals("¥318.8"));
        assertEquals("共1张可用", ((TextView) confirm.findViewById(R.id.tv_coupon_info)).getText().toString());

        confirm.findViewById(R.id.rl_coupon_info).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        laidOut(coupons.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        coupons.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> price.getText().toString().equals("¥298.8"));

        RecyclerView list = laidOut(confirm.findViewById(cn.bradafen.stages.R.id.goods_recycler));
        ConfirmOrderAdapter adapter = (ConfirmOrderAdapter) list.getAdapter();
        int remarkRow = 0;
        while (!(adapter.getData().get(remarkRow) instanceof OrderShopRemarksModel)) {
            remarkRow++;
        }
        ((EditText) list.findViewHolderForAdapterPosition(remarkRow).itemView.findViewById(R.id.et_remark)).setText("请尽快发货");

        confirm.findViewById(R.id.tv_to_pay).performClick();
        waitFor(() -> !server.cart.openSession("order-session").orders.isEmpty());
        Map<String, Object> order = server.cart.openSession("order-session").orders.get(0);
        assertEquals(0, new java.math.BigDecimal("298.8").compareTo((java.math.BigDecimal) order.get("reservePrice")));
        assertTrue(order.get("remarks").toString().contains("请尽快发货"));
        assertEquals(1, server.cart.openSession("order-session").coupons.size());
        waitFor(confirm::isFinishing);
    }
}
