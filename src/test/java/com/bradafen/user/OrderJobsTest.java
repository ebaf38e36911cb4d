package com.bradafen.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.activity.BookGoodsListActivity;
import com.bradafen.user.activity.MainOrderDetailActivity;
import com.bradafen.user.activity.OrderActivity;
import com.bradafen.user.activity.OrderDeliverActivity;
import com.bradafen.user.activity.OrderDeliverGroupActivity;
import com.bradafen.user.activity.SubOrderDetailActivity;
import com.bradafen.user.fragment.OrderFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.MallData;
import cn.bradafen.stages.server.OrderData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's orders: the list by state, the details, cancelling, receipt, parcels and paying. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends MemberScreensTest {
    @Test
    public void bookingsListTheMembersBookedGoods() throws Exception {
        server.order.books.put(member.id, new ArrayList<>(List.of(Map.of("goodsSpu", Map.of("id", 11, "name", "有机大米 5kg", "minSalePrice", "59.90"),
                "marketingActivity", Map.of("status", 1, "buttonText", "即将开抢")))));
        OrderActivity orders = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        orders.findViewById(R.id.tv_book_goods).performClick();
        BookGoodsListActivity books = open(BookGoodsListActivity.class, shadowOf(orders).getNextStartedActivity());
        RecyclerView list = books.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aFailedBookingsPageShowsItsErrorAndEndsTheRefresh() throws Exception {
        int[] asked = {0};
        server.on("POST", "/mall/order-api/book/goods/list", r -> {
            asked[0]++;
            return MallData.fail("100009", "预约服务维护中");
        });
        BookGoodsListActivity books = open(BookGoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookGoodsListActivity.class));
        waitFor(() -> "预约服务维护中".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout refresh = books.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(() -> asked[0] == 2 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void listsOrdersByStatePageByPage() throws Exception {
        for (int i = 0; i < 12; i++) {
            server.order.order(member.id, OrderData.WAIT_PAY, "有机大米 5kg", "59.90", 1);
        }
        server.order.order(member.id, OrderData.WAIT_SEND, "初榨橄榄油 1L", "89.00", 1);
        OrderActivity orders = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderStatus", 1));
        OrderFragment waitPay = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.requireArguments().getInt("orderStatus") == 1) {
                waitPay = (OrderFragment) f;
            }
        }
        OrderFragment page = waitPay;
        waitFor(() -> page.getMAdapter().getData().size() == 10);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> page.getMAdapter().getData().size() == 12);
    }

    @Test
    public void showsTheMainOrderAndTheSubOrder() throws Exception {
        OrderData.Order unpaid = server.order.order(member.id, OrderData.WAIT_PAY, "有机大米 5kg", "59.90", 2);
        Activity main = open(MainOrderDetailActivity.class, "mainOrderSn", unpaid.mainOrderSn);
        waitFor(() -> text(main, R.id.tv_order_status_title).equals("待付款"));
        assertEquals("¥119.8", text(main, R.id.tv_real_price));
        OrderData.Order sent = server.order.order(member.id, OrderData.WAIT_RECEIVE, "蓝牙耳机", "199.00", 1);
        Activity sub = open(SubOrderDetailActivity.class, "subOrderSn", sent.orderSn);
        waitFor(() -> text(sub, R.id.tv_order_status_title).equals("待收货"));
        assertEquals(sent.orderSn, text(sub, R.id.tv_order_num_value));
        assertEquals(View.VISIBLE, sub.findViewById(R.id.tv_order_confirm_harvest).getVisibility());
    }

    @Test
    public void cancelsAnUnpaidOrderWithAReason() throws Exception {
        OrderData.Order unpaid = server.order.order(member.id, OrderData.WAIT_PAY, "有机大米 5kg", "59.90", 1);
        Activity main = open(MainOrderDetailActivity.class, "mainOrderSn", unpaid.mainOrderSn);
        waitFor(() -> text(main, R.id.tv_order_status_title).equals("待付款"));
        main.findViewById(R.id.tv_order_cancel).performClick();
        confirm();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cancel_reason_confirm) != null);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        reasons.findViewById(R.id.cancel_reason_confirm).performClick();
        waitFor(() -> text(main, R.id.tv_order_status_title).equals("已取消"));
        assertEquals("地址填错了", unpaid.cancelReason);
    }

    @Test
    public void confirmsReceipt() throws Exception {
        OrderData.Order sent = server.order.order(member.id, OrderData.WAIT_RECEIVE, "蓝牙耳机", "199.00", 1);
        Activity sub = open(SubOrderDetailActivity.class, "subOrderSn", sent.orderSn);
        waitFor(() -> text(sub, R.id.tv_order_status_title).equals("待收货"));
        sub.findViewById(R.id.tv_order_confirm_harvest).performClick();
        confirm();
        waitFor(() -> text(sub, R.id.tv_order_status_title).equals("已完成"));
        assertEquals(OrderData.DONE, sent.status);
    }

    @Test
    public void showsTheParcelAndItsTracking() throws Exception {
        OrderData.Order sent = server.order.order(member.id, OrderData.WAIT_RECEIVE, "蓝牙耳机", "199.00", 1);
        OrderDeliverGroupActivity parcels = open(OrderDeliverGroupActivity.class, "orderSn", sent.orderSn);
        RecyclerView list = parcels.findViewById(R.id.rv_list);
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_go_info).performClick();
        Intent tracking = shadowOf(parcels).getNextStartedActivity();
        assertEquals(OrderDeliverActivity.class.getName(), tracking.getComponent().getClassName());
        Activity express = open(OrderDeliverActivity.class, tracking);
        assertEquals(sent.deliverySn, text(express, R.id.tv_express_num));
        assertEquals("顺丰速运", text(express, R.id.tv_express_name));
        RecyclerView nodes = express.findViewById(R.id.rv_list);
        waitFor(() -> nodes.getAdapter().getItemCount() == 2);
    }

    @Test
    public void payingAPendingOrderOpensTheCashier() throws Exception {
        registerCashierIfAbsent();
        OrderData.Order unpaid = server.order.order(member.id, OrderData.WAIT_PAY, "有机大米 5kg", "59.90", 1);
        Activity main = open(MainOrderDetailActivity.class, "mainOrderSn", unpaid.mainOrderSn);
        waitFor(() -> main.findViewById(R.id.tv_to_payment).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_to_payment).performClick();
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(unpaid.mainOrderSn, cashier.getStringExtra("orderNo"));
    }

    /** Where the pay module's route group is not in the index yet, /pay/payAll leads to a plain screen. */
    @SuppressWarnings("unchecked")
    static void registerCashierIfAbsent() throws Exception {
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        java.lang.reflect.Field groups = warehouse.getDeclaredField("groupsIndex");
        java.lang.reflect.Field routes = warehouse.getDeclaredField("routes");
        groups.setAccessible(true);
        routes.setAccessible(true);
        if (!((Map<String, ?>) groups.get(null)).containsKey("pay")) {
            ((Map<String, RouteMeta>) routes.get(null)).put("/pay/payAll",
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/pay/payall", "pay", null, -1, Integer.MIN_VALUE));
        }
    }

    @Test
    public void orderStatesMapToTheirPages() {
        OrderActivity orders = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderStatus", 6));
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.vpMyOrder)).getCurrentItem());
        OrderActivity unknown = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("orderStatus", 4));
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) unknown.findViewById(R.id.vpMyOrder)).getCurrentItem());
        assertTrue(((ViewGroup) unknown.findViewById(R.id.vpMyOrder)).getChildCount() > 0);
    }

    /** On a phone's screen the order detail shows its address lines and its two buttons whole, with their words, none over another. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void orderDetailShowsItsAddressLinesApartAndWhole() throws Exception {
        Map<String, Object> home = new java.util.LinkedHashMap<>(Map.of("id", 5L, "contacts", "小福", "contactMobile", "13800001234",
                "firstName", "广东省", "secondName", "深圳市", "thirdName", "南山区", "detail", "科技园1号楼三层东侧", "ifDefault", 1));
        server.cart.buyer(member.id).addresses.add(home);
        OrderData.Order unpaid = server.order.order(member.id, OrderData.WAIT_PAY, "有机大米 5kg", "59.90", 1);
        Activity main = open(MainOrderDetailActivity.class, "mainOrderSn", unpaid.mainOrderSn);
        waitFor(() -> text(main, R.id.tv_name_phone).equals("小福  13800001234") && main.findViewById(R.id.tv_to_payment).isShown());
        assertEquals(List.of("默认", "广东省深圳市南山区", "科技园1号楼三层东侧", "取消订单", "去付款"), List.of(text(main, R.id.tv_flag),
                text(main, R.id.tv_adress), text(main, R.id.tv_detail_address), text(main, R.id.tv_order_cancel), text(main, R.id.tv_to_payment)));
        List<View> seen = new ArrayList<>();
        for (int id : new int[]{R.id.tv_flag, R.id.tv_adress, R.id.tv_detail_address, R.id.tv_name_phone, R.id.tv_order_cancel, R.id.tv_to_payment}) {
            seen.add(main.findViewById(id));
        }
        assertShownWholeAndApart(seen);
    }
}
