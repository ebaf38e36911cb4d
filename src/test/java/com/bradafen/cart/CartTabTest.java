package com.bradafen.cart;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.cart.adapter.ProviderCartAdapter;
import com.bradafen.cart.model.CartGoodsModel;
import com.bradafen.cart.model.CartMerchantModel;
import com.bradafen.cart.model.ICartType;
import com.bradafen.common.utils.UserManager;
import com.bradafen.user.MemberScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.bradafen.cart.model.CartEmptyModel;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import com.bradafen.mall.activity.DetailActivity;

/** The cart tab, started as the main screen starts it, shows the signed-in user's cart and changes it. */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest extends AppTest {
    /** The logged-in member's id. */
    private String id;

    @Test
    public void showsTheCartTheServerHolds() throws Exception {
        String id = MemberScreensTest.logInMember(server).id;
        server.cart.addToCart(id, 101, 2);
        server.cart.addToCart(id, 201, 1);
        server.cart.addToCart(id, 202, 1);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Fragment cart = (Fragment) ARouter.getInstance().build("/cart/Cart").navigation();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isShowBack", false);
            cart.setArguments(arguments);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();

            RecyclerView list = cart.requireView().findViewById(R.id.rv_list);
            ProviderCartAdapter adapter = (ProviderCartAdapter) list.getAdapter();
            waitFor(() -> goods(adapter).size() == 3);
            List<String> rows = new ArrayList<>();
            for (ICartType row : adapter.getData()) {
                if (row instanceof CartMerchantModel) {
                    rows.add(((CartMerchantModel) row).getMerchantName());
                } else if (row instanceof CartGoodsModel) {
                    rows.add(((CartGoodsModel) row).getGoodsInfo().getSpuName());
                }
            }
            assertEquals(List.of("福卡自营店", "有机大米 5kg", "优选数码", "蓝牙耳机", "充电宝 10000mAh"), rows);
            assertEquals(2, goods(adapter).get(0).getGoodsInfo().getNum());
            // The out-of-stock power bank is left out of the total: 2 x 59.90 + 199.00.
            assertEquals("¥318.8", ((TextView) cart.requireView().findViewById(R.id.tv_total_money)).getText().toString());
            assertTrue(UserManager.INSTANCE.isLogin());
        } finally {
            UserManager.INSTANCE.loginOut();
        }
    }

    @After
    public void logOut() {
        UserManager.INSTANCE.loginOut();
    }

    /** Logs in with 2 rice (stock 20) and 1 earphones (stock 3) in the cart and opens the cart tab. */
    private Fragment openCart() throws Exception {
        id = MemberScreensTest.logInMember(server).id;
        server.cart.addToCart(id, 101, 2);
        server.cart.addToCart(id, 201, 1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment cart = (Fragment) ARouter.getInstance().build("/cart/Cart").navigation();
        cart.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        // The first load and the reload that the sticky login event asks for have both answered.
        waitFor(() -> goods(adapter(cart)).size() == 2
                && rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    private static ProviderCartAdapter adapter(Fragment cart) {
        return (ProviderCartAdapter) ((RecyclerView) cart.requireView().findViewById(R.id.rv_list)).getAdapter();
    }

    private static String total(Fragment cart) {
        return ((TextView) cart.requireView().findViewById(R.id.tv_total_money)).getText().toString();
    }

    /** A goods row's view, the list laid out. */
    private static View row(Fragment cart, int goodsRow) {
        RecyclerView list = cart.requireView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int position = adapter(cart).getData().indexOf(goods(adapter(cart)).get(goodsRow));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The plus of a goods row's amount view: the view is minus, amount, plus. */
    private static View plus(Fragment cart, int goodsRow) {
        ViewGroup amount = row(cart, goodsRow).findViewById(R.id.amount_view);
        return amount.getChildAt(2);
    }

    /** Goods of the self-operated shop (merType 1) carry the 自营 tag; another merchant's do not. */
    @Test
    public void selfOperatedGoodsShowTheSelfSupportTag() throws Exception {
        Fragment cart = openCart();
        assertEquals(View.VISIBLE, row(cart, 0).findViewById(R.id.tv_self_support_tag).getVisibility());
        assertEquals(View.GONE, row(cart, 1).findViewById(R.id.tv_self_support_tag).getVisibility());
    }

    @Test
    public void countChangesWithinStock() throws Exception {
        Fragment cart = openCart();
        plus(cart, 0).performClick();
        waitFor(() -> server.cart.buyer(id).cart.get(101L).num == 3 && total(cart).equals("¥378.7"));
        plus(cart, 1).performClick();
        waitFor(() -> server.cart.buyer(id).cart.get(201L).num == 2 && total(cart).equals("¥577.7"));
        plus(cart, 1).performClick();
        waitFor(() -> server.cart.buyer(id).cart.get(201L).num == 3 && total(cart).equals("¥776.7"));
        plus(cart, 1).performClick();
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.cart.buyer(id).cart.get(201L).num);
    }

    @Test
    public void selectAllUnticksAndTicksEveryLine() throws Exception {
        Fragment cart = openCart();
        View all = cart.requireView().findViewById(R.id.cb_all);
        all.performClick();
        waitFor(() -> server.cart.buyer(id).cart.values().stream().noneMatch(l -> l.selected) && total(cart).equals("¥0"));
        cart.requireView().findViewById(R.id.tv_submit).performClick();
        assertEquals("您还没有选择任何商品", ShadowToast.getTextOfLatestToast());
        all.performClick();
        waitFor(() -> server.cart.buyer(id).cart.values().stream().allMatch(l -> l.selected) && total(cart).equals("¥318.8"));
    }

    @Test
    public void deletingTheTickedGoodsLeavesTheEmptyState() throws Exception {
        Fragment cart = openCart();
        cart.requireView().findViewById(R.id.tv_edit).performClick();
        cart.requireView().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> server.cart.buyer(id).cart.isEmpty() && adapter(cart).getData().get(0) instanceof CartEmptyModel);
        waitFor(() -> adapter(cart).getData().size() > 1);
    }

    /** The goods detail's cart icon opens the cart screen, which lists the member's cart. */
    @Test
    public void goodsDetailsCartIconOpensTheCartScreen() throws Exception {
        id = MemberScreensTest.logInMember(server).id;
        server.cart.addToCart(id, 201, 1);
        ARouter.getInstance().build("/goods/detail").withLong("mSpuId", 101).navigation();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, started()).setup().get();
        View icon = detail.findViewById(com.bradafen.mall.R.id.rl_cart);
        waitFor(icon::isShown);
        icon.performClick();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, started()).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_list);
        waitFor(() -> goods((ProviderCartAdapter) list.getAdapter()).size() == 1 && list.getChildCount() > 1);
        assertTrue(list.getHeight() > 0 && cart.findViewById(R.id.iv_back).isShown());
        assertEquals("蓝牙耳机", goods((ProviderCartAdapter) list.getAdapter()).get(0).getGoodsInfo().getSpuName());
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<CartGoodsModel> goods(ProviderCartAdapter adapter) {
        List<CartGoodsModel> goods = new ArrayList<>();
        for (ICartType row : adapter.getData()) {
            if (row instanceof CartGoodsModel) {
                goods.add((CartGoodsModel) row);
            }
        }
        return goods;
    }
}
