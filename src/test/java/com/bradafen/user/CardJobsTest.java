package com.bradafen.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.common.helper.CommonComponentClickHelper;
import com.bradafen.common.model.ActionType;
import com.bradafen.common.model.TargetAction;
import com.bradafen.common.webview.WebActivity;
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.activity.AddSingleCardActivity;
import com.bradafen.user.activity.BindCardSuccessActivity;
import com.bradafen.user.activity.CardBagDetailActivity;
import com.bradafen.user.activity.CardBagListActivity;
import com.bradafen.user.activity.DigitalCardTransListActivity;
import com.bradafen.user.activity.GiveCardActivity;
import com.bradafen.user.activity.IntegralDetailActivity;
import com.bradafen.user.activity.OpenEquityMemberActivity;
import com.bradafen.user.activity.OpeningRecordActivity;
import com.bradafen.user.activity.QuickAddSingleCardActivity;
import com.bradafen.user.activity.SingleCardDetailActivity;
import com.bradafen.user.activity.SingleCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.server.CardData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Single-use cards, points and membership, logged in through the login screen on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest extends MemberScreensTest {
    private Map<String, Object> ownedCard(String no, int status) {
        Map<String, Object> c = server.card.card(no, "888888", 5000, "20991231");
        c.put("owner", member.id);
        c.put("cardStatus", status);
        return c;
    }

    @Test
    public void listShowsTheUsableCardsOnItsDefaultTab() throws Exception {
        ownedCard("6200000000000001", CardData.USABLE);
        ownedCard("6200000000000002", CardData.HAS_GIVE);
        SingleCardActivity a = open(SingleCardActivity.class, new Intent());
        waitFor(() -> {
            RecyclerView list = a.findViewById(R.id.vp_single_card_MyOrder).findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        assertShowsOneRow(listOf(a, R.id.vp_single_card_MyOrder, R.id.recycler_view));
    }

    /** The list, laid out in the screen's window, is high enough to show its one row. */
    private static void assertShowsOneRow(RecyclerView list) {
        assertTrue("list height " + list.getHeight(), list.getHeight() > 0 && list.getChildCount() == 1
                && list.getChildAt(0).getHeight() > 0 && list.getChildAt(0).getHeight() <= list.getHeight());
    }

    @Test
    public void balanceEntryOpensTheBalancePageThatReadsTheCard() throws Exception {
        server.card.card("6200000000000009", "888888", 12345, "20991231");
        SingleCardActivity a = open(SingleCardActivity.class, new Intent());
        a.findViewById(R.id.ll_get_card_balance).performClick();
        String url = shadowOf(a).getNextStartedActivity().getStringExtra(WebActivity.LINK_URL);
        try (java.io.InputStream in = new java.net.URL(url + "&cardNo=6200000000000009&cardPassword=888888").openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("余额：¥123.45"));
        }
    }

    /** 添加e卡 from the list binds the card whose password matches, and the list shows it when the add screen closes. */
    @Test
    public void addBindsTheCardWhosePasswordMatches() throws Exception {
        server.card.card("6200000000000003", "888888", 5000, "20991231");
        ownedCard("6200000000000010", CardData.USABLE);
        SingleCardActivity list = open(SingleCardActivity.class, new Intent());
        RecyclerView[] cards = new RecyclerView[1];
        waitFor(() -> (cards[0] = listOf(list, R.id.vp_single_card_MyOrder, R.id.recycler_view)) != null
                && cards[0].getAdapter() != null && cards[0].getAdapter().getItemCount() == 1);
        list.findViewById(R.id.ll_bind_card).performClick();
        AddSingleCardActivity a = open(AddSingleCardActivity.class, shadowOf(list).getNextStartedActivity());
        ((TextView) a.findViewById(R.id.et_card_num)).setText("6200000000000003");
        ((TextView) a.findViewById(R.id.et_card_pwd)).setText("888888");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals(member.id, server.card.cards.get("6200000000000003").get("owner"));
        waitFor(() -> cards[0].getAdapter().getItemCount() == 2);
    }

    @Test
    public void quickAddBindsTheScannedCardAndShowsSuccess() throws Exception {
        server.card.card("6200000000000004", "888888", 12000, "20991231");
        server.card.tokens.put("tok-4", "6200000000000004");
        QuickAddSingleCardActivity a = open(QuickAddSingleCardActivity.class, new Intent().putExtra("token", "tok-4"));
        waitFor(() -> "6200000000000004".equals(((TextView) a.findViewById(R.id.tv_card_num)).getText().toString()));
        assertEquals("120.0", ((TextView) a.findViewById(R.id.tv_card_balance)).getText().toString());
        a.findViewById(R.id.tv_submit).performClick();
        confirm();
        waitFor(a::isFinishing);
        assertEquals(BindCardSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CardData.USABLE, server.card.cards.get("6200000000000004").get("cardStatus"));
    }

    @Test
    public void giveSendsTheCardToAnotherMobile() throws Exception {
        ownedCard("6200000000000005", CardData.USABLE);
        GiveCardActivity a = open(GiveCardActivity.class, new Intent().putExtra("cardNo", "6200000000000005").putExtra("cardBalance", "5000"));
        ((TextView) a.findViewById(R.id.et_give_mobile)).setText("13900005678");
        ((TextView) a.findViewById(R.id.et_give_mobile_again)).setText("13900005678");
        a.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.card.cards.get("6200000000000005").get("cardStatus").equals(CardData.GIVING));
        assertEquals("13900005678", server.card.cards.get("6200000000000005").get("doneMobile"));
    }

    @Test
    public void pointsDetailListsIncomeOnItsTab() throws Exception {
        server.card.points.put(member.id, new ArrayList<>(List.of(
                Map.of("terminalNo", "商城", "typeDeclaration", "购物", "tranTime", "2024-01-01", "type", 1, "tranAmount", "10.00"),
                Map.of("terminalNo", "活动", "typeDeclaration", "赠送", "tranTime", "2024-01-02", "type", 2, "tranAmount", "5.00"))));
        IntegralDetailActivity a = open(IntegralDetailActivity.class, new Intent().putExtra("orderType", 2));
        waitFor(() -> {
            RecyclerView list = a.findViewById(R.id.card_trans_viewpager).findViewById(R.id.rv_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        assertShowsOneRow(listOf(a, R.id.card_trans_viewpager, R.id.rv_list));
    }

    @Test
    public void equityMembershipCreatesTheMembershipOrder() throws Exception {
        OpenEquityMemberActivity a = open(OpenEquityMemberActivity.class, new Intent());
        waitFor(() -> "权益会员年卡".equals(((TextView) a.findViewById(R.id.vip_save_info_name_tv)).getText().toString()));
        a.findViewById(R.id.tv_open_member).performClick();
        assertTrue(server.order.orders.getOrDefault(member.id, List.of()).isEmpty());
        ((android.widget.CheckBox) a.findViewById(R.id.cb_agreement)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.tv_open_member).performClick();
        waitFor(a::isFinishing);
        assertEquals(17, server.order.orders.get(member.id).get(0).goodsSpuType);
    }

    private static RecyclerView listOf(Activity a, int pager, int list) {
        shadowOf(Looper.getMainLooper()).idle();
        View p = a.findViewById(pager);
        return p == null ? null : p.findViewById(list);
    }

    @Test
    public void detailShowsTheTappedCardAndOpensItsTransactions() throws Exception {
        ownedCard("6200000000000006", CardData.USABLE);
        SingleCardActivity list = open(SingleCardActivity.class, new Intent());
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView r = listOf(list, R.id.vp_single_card_MyOrder, R.id.recycler_view);
            if (r == null || r.getAdapter() == null || r.getAdapter().getItemCount() == 0) {
                return false;
            }
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(0);
            row[0] = h == null ? null : h.itemView;
            return row[0] != null;
        });
        row[0].performClick();
        Activity a = open(SingleCardDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("50.0", ((TextView) a.findViewById(R.id.tv_card_blance)).getText().toString());
        assertEquals("6200 0000 0000 0006", ((TextView) a.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("使用有效期至2099.12.31", ((TextView) a.findViewById(R.id.tv_card_expiry_date)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.iv_unusable_type).getVisibility());
        a.findViewById(R.id.rl_trans).performClick();
        Intent trans = shadowOf(a).getNextStartedActivity();
        assertEquals(DigitalCardTransListActivity.class.getName(), trans.getComponent().getClassName());
        assertEquals("6200000000000006", trans.getStringExtra("cardNo"));
    }

    @Test
    public void openingRecordsPageThroughTheMembershipPurchases() throws Exception {
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            records.add(Map.of("memberId", member.id, "orderNo", "M" + i, "openPay", "99.00", "openTime", "2024-01-01", "type", "17"));
        }
        server.card.memberRecords.put(member.id, records);
        OpeningRecordActivity a = open(OpeningRecordActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(R.id.order_smartrefreshlayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void cardBagListOpensTheTappedVouchersDetail() throws Exception {
        server.order.vouchers.put(member.id, List.of(Map.of("couponCode", "C-778899", "couponEndTime", "2099-12-31", "couponId", "1",
                "couponNumber", "O-1", "goodsImg", "", "goodsTitle", "双人套餐", "goodsInfo", "汉堡套餐一份", "useTime", "",
                "goodsContents", "<p>到店出示</p>")));
        CommonComponentClickHelper.INSTANCE.homeComponentClick(new TargetAction(true, ActionType.CARD_BAG.getValue(), "", 0), "个人中心", "卡包");
        CardBagListActivity list = open(CardBagListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getChildCount() == 1);
        assertShowsOneRow(rows);
        rows.getChildAt(0).performClick();
        CardBagDetailActivity a = open(CardBagDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("双人套餐", ((TextView) a.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("请于 2099-12-31 前，前往门店", ((TextView) a.findViewById(R.id.tv_endtime_tip)).getText().toString());
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.iv_qr)).getDrawable());
    }

    @Test
    public void bindSuccessLeadsBackToTheCardsOrTheCashier() {
        BindCardSuccessActivity a = open(BindCardSuccessActivity.class, new Intent());
        assertEquals("返回首页", ((TextView) a.findViewById(R.id.tv_back_home)).getText().toString());
        a.findViewById(R.id.tv_back_card_list).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleCardActivity.class.getName(), next.getComponent().getClassName());
        AddSingleCardActivity add = open(AddSingleCardActivity.class, new Intent());
        BindCardSuccessActivity fromCashier = open(BindCardSuccessActivity.class, new Intent().putExtra("bind_card_from", 1));
        assertEquals("返回收银台", ((TextView) fromCashier.findViewById(R.id.tv_back_home)).getText().toString());
        fromCashier.findViewById(R.id.tv_back_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fromCashier.isFinishing() && add.isFinishing());
        // The sticky signal stays in the process; a plain one replaces it before the next test's add-card screen.
        com.bradafen.base.bus.EventBus.INSTANCE.with("finish_add_sing_card_activity").post("");
    }
}
