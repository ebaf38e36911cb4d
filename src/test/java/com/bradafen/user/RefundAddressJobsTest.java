package com.bradafen.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.common.model.AddressBean;
import com.bradafen.main.activity.MainActivity;
import com.bradafen.user.activity.AddAddressActivity;
import com.bradafen.user.activity.AddressListActivity;
import com.bradafen.user.activity.OrderRefundActivity;
import com.bradafen.user.activity.RefundDetailActivity;
import com.bradafen.user.activity.RefundListActivity;
import com.bradafen.user.activity.SelectRefundTypeActivity;
import com.bradafen.user.activity.SubOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.server.OrderData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refunds (type, application, detail with its progress) and the address book. */
@RunWith(RobolectricTestRunner.class)
public class RefundAddressJobsTest extends MemberScreensTest {

    private List<Map<String, Object>> addresses() {
        return server.cart.buyer(member.id).addresses;
    }

    @Test
    public void choosesTheRefundTypeAndAppliesWithAReasonAndAmount() throws Exception {
        OrderData.Order sent = server.order.order(member.id, OrderData.WAIT_RECEIVE, "蓝牙耳机", "199.00", 2);
        Activity sub = open(SubOrderDetailActivity.class, "subOrderSn", sent.orderSn);
        RecyclerView goods = sub.findViewById(R.id.recyclerview_order_goods);
        waitFor(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).findViewById(R.id.tv_apply_after_sales_service).performClick();
        Intent choose = shadowOf(sub).getNextStartedActivity();
        Activity type = open(SelectRefundTypeActivity.class, choose);
        type.findViewById(R.id.rl_return_refun).performClick();
        Activity apply = open(OrderRefundActivity.class, shadowOf(type).getNextStartedActivity());
        waitFor(() -> text(apply, R.id.tv_refund_price).equals("¥398"));
        // The pay details come with the pre-refund answer; the dialog takes them when first opened.
        Thread.sleep(200);
        waitFor(() -> rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        apply.findViewById(R.id.rl_estimate_refund_price).performClick();
        Dialog amounts = ShadowDialog.getLatestDialog();
        RecyclerView paid = amounts.findViewById(R.id.rv_list);
        waitFor(() -> paid.getAdapter().getItemCount() == 1);
        paid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        paid.layout(0, 0, 1080, 1000);
        assertEquals("¥398", ((TextView) paid.getChildAt(0).findViewById(R.id.tv_refund_value)).getText().toString());
        amounts.findViewById(R.id.tv_confirm).performClick();
        apply.findViewById(R.id.tv_refund_reason).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        waitFor(() -> reasons.getChildCount() == 3);
        reasons.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) apply.findViewById(R.id.et_refund_desc)).setText("耳机左声道无声");
        apply.findViewById(R.id.tv_order_refund_save).performClick();
        waitFor(() -> sent.refundSn != null);
        OrderData.Refund refund = server.order.refunds.get(sent.refundSn);
        assertEquals(1, refund.type);
        assertEquals("商品质量问题", refund.reason);
        assertEquals(new BigDecimal("398.00"), refund.amount);
        assertEquals(OrderData.AFTER_SALES, sent.status);
    }

    @Test
    public void refundDetailShowsItsProgress() throws Exception {
        OrderData.Order sent = server.order.order(member.id, OrderData.WAIT_SEND, "有机大米 5kg", "59.90", 1);
        OrderData.Refund refund = server.order.apply(sent, 1, 1, "", null);
        Activity detail = open(RefundDetailActivity.class, RefundDetailActivity.KEY_REFUND_SN, refund.refundSn);
        LinearLayout progress = detail.findViewById(R.id.ll_progress_line);
        waitFor(() -> text(detail, R.id.tv_refund_status_title).equals("待商家处理"));
        assertEquals(4, progress.getChildCount());
        server.order.merchantAgrees(refund.refundSn);
        detail.findViewById(R.id.tv_refund_discharge_petition).performClick();
        confirm();
        waitFor(() -> text(detail, R.id.tv_refund_status_title).equals("售后关闭"));
        assertEquals(OrderData.WAIT_SEND, sent.status);
    }

    /** From the launcher: the mine tab's 退款售后 lists the refund, whose detail shows the amount it was saved with (a whole unsent order's, delivery included). */
    @Test
    public void refundListFromTheMineTabOpensARowsDetailWithTheStoredAmount() throws Exception {
        OrderData.Order sent = server.order.order(member.id, OrderData.WAIT_SEND, "保温杯", "89.00", 1);
        sent.deliveryPrice = new BigDecimal("6.00");
        OrderData.Refund refund = server.order.apply(sent, 2, 1, "", null);
        MainActivity main = launchToMainScreen();
        ((ViewGroup) main.findViewById(com.bradafen.main.R.id.bottom_view)).getChildAt(2).performClick();
        tapRow(main.getWindow().getDecorView(), "退款售后");
        Activity list = open(RefundListActivity.class, awaitStarted());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getChildCount() > 0
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_refund_sn)).getText().toString().endsWith(refund.refundSn));
        rows.getChildAt(0).findViewById(R.id.tv_go_detail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(refund.refundSn, detail.getStringExtra(RefundDetailActivity.KEY_REFUND_SN));
        Activity shown = open(RefundDetailActivity.class, detail);
        waitFor(() -> text(shown, R.id.tv_refund_price_buttom).equals("¥95"));
    }

    @Test
    public void listsAddsEditsWithTheRegionPickerDeletesAndSetsTheDefault() throws Exception {
        AddressListActivity list = open(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        list.findViewById(R.id.ll_btn_add).performClick();
        AddAddressActivity add = open(AddAddressActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.et_user_name)).setText("小福");
        ((EditText) add.findViewById(R.id.et_user_mobile)).setText("13800001234");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("科技园1号");
        add.findViewById(R.id.tv_user_address).performClick();
        for (String region : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) {
            pickRegion(add, region);
        }
        waitFor(() -> text(add, R.id.tv_user_address).equals("广东省深圳市南山区粤海街道"));
        add.findViewById(R.id.tv_add_address).performClick();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, addresses().get(0).get("ifDefault"));
        Map<String, Object> office = new java.util.LinkedHashMap<>(addresses().get(0));
        office.put("id", 99L);
        office.put("ifDefault", 0);
        addresses().add(office);
        AddressBean second = new AddressBean(99L, "小福", "13800001234", "广东省", "深圳市", "南山区", "粤海街道", "科技园2号", null, 0, false);
        AddAddressActivity edit = open(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("address", second));
        ((android.widget.Switch) edit.findViewById(R.id.switch_default)).setChecked(true);
        edit.findViewById(R.id.tv_add_address).performClick();
        waitFor(() -> Integer.valueOf(1).equals(addresses().get(1).get("ifDefault")));
        assertEquals(0, addresses().get(0).get("ifDefault"));
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        rows.getChildAt(0).performLongClick();
        confirm();
        waitFor(() -> addresses().size() == 1);
        assertEquals(99L, ((Number) addresses().get(0).get("id")).longValue());
    }

    /** Going back from a district to pick another city drops that district: Dongguan, a city without districts, is province and city alone. */
    @Test
    public void anotherCityPickedAfterADistrictDropsThatDistrict() throws Exception {
        // The stand-in's regions have one city a province; here Guangdong also has Dongguan, without districts.
        Map<String, String[][]> regions = Map.of("0", new String[][]{{"44", "广东省"}}, "44", new String[][]{{"4403", "深圳市"}, {"4419", "东莞市"}},
                "4403", new String[][]{{"440305", "南山区"}}, "440305", new String[][]{{"440305001", "粤海街道"}});
        server.on("GET", "/mall/goods-api/goods/region/list-same-level", r -> cn.bradafen.stages.server.MallData.ok(
                java.util.Arrays.stream(regions.getOrDefault(r.param("parentCode"), new String[0][])).map(region -> Map.of("id", Long.parseLong(region[0]),
                        "level", region[0].length() / 2, "name", region[1], "code", region[0], "parentCode", r.param("parentCode"))).collect(java.util.stream.Collectors.toList())));
        AddAddressActivity add = open(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
        add.findViewById(R.id.tv_user_address).performClick();
        for (String region : new String[]{"广东省", "深圳市", "南山区"}) {
            pickRegion(add, region);
        }
        waitFor(() -> region(add, "粤海街道") != null);
        // The tabs are 广东省, 深圳市, 南山区, 请选择: back to the city's.
        View tabs = add.getSupportFragmentManager().findFragmentByTag("city_selector").requireView().findViewById(R.id.tab_layout);
        ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(1).performClick();
        pickRegion(add, "东莞市");
        waitFor(() -> text(add, R.id.tv_user_address).startsWith("广东省东莞市"));
        assertEquals("广东省东莞市", text(add, R.id.tv_user_address));
    }

    /** Taps a region in the open CitySelectorDialog once its level has loaded. */
    private static void pickRegion(AddAddressActivity add, String name) throws Exception {
        waitFor(() -> region(add, name) != null);
        ((android.view.View) region(add, name).getParent()).performClick();
    }

    private static android.widget.CheckedTextView region(AddAddressActivity add, String name) {
        androidx.fragment.app.Fragment dialog = add.getSupportFragmentManager().findFragmentByTag("city_selector");
        return dialog == null || dialog.getView() == null ? null : findText(dialog.getView(), name);
    }

    private static android.widget.CheckedTextView findText(android.view.View view, String text) {
        if (view instanceof android.widget.CheckedTextView && text.contentEquals(((android.widget.CheckedTextView) view).getText())) {
            return (android.widget.CheckedTextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.CheckedTextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addressChecksNameMobileRegionAndDetail() {
        AddressBean address = new AddressBean(null, "小福", "1380000123", "广东省", "深圳市", null, null, "科技园1号", null, 0, false);
        assertEquals("请填写正确的手机号", AddAddressActivity.Companion.checkAddress(address));
        address.setContactMobile("13800001234");
        assertNull(AddAddressActivity.Companion.checkAddress(address));
        address.setSecondName(null);
        assertEquals("请选择所在地区", AddAddressActivity.Companion.checkAddress(address));
        address.setContacts(" ");
        assertEquals("请填写收货人", AddAddressActivity.Companion.checkAddress(address));
    }

    /** On a phone's screen an address book row is as high as its lines, which lie apart, beside its edit icon, above the add button. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void addressRowIsAsHighAsItsLines() throws Exception {
        addresses().add(new java.util.LinkedHashMap<>(Map.of("id", 5L, "contacts", "小福", "contactMobile", "13800001234",
                "firstName", "广东省", "secondName", "深圳市", "detail", "科技园1号", "label", "公司", "ifDefault", 1)));
        AddressListActivity list = open(AddressListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).getHeight() > 0);
        android.view.View row = rows.getChildAt(0);
        int[] lines = {R.id.tv_default, R.id.tv_address, R.id.tv_address_detail, R.id.tv_mobile};
        int height = 0, bottom = 0;
        for (int id : lines) {
            android.view.View line = row.findViewById(id);
            int[] at = new int[2];
            line.getLocationOnScreen(at);
            assertTrue(line.isShown() && line.getHeight() > 0 && at[1] >= bottom);
            bottom = at[1] + line.getHeight();
            height += line.getHeight();
        }
        assertTrue(row.getHeight() < 2 * height);
        assertTrue(((android.widget.ImageView) row.findViewById(R.id.iv_edit_address)).getDrawable() != null && row.findViewById(R.id.iv_edit_address).isShown());
        assertTrue(list.findViewById(R.id.ll_btn_add).isShown() && list.findViewById(R.id.ll_btn_add).getHeight() > 0);
    }
}
