package com.bradafen.cart;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.cart.adapter.ProviderCartAdapter;
import com.bradafen.cart.model.CartGoodsModel;
import com.bradafen.cart.model.CartMerchantModel;
import com.bradafen.cart.model.ICartType;
import com.bradafen.common.model.UserInfo;
import com.bradafen.common.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
/** The cart tab, started as the main screen starts it, shows the signed-in user's cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest extends AppTest {

    @Test
    public void showsTheCartTheServerHolds() throws Exception {
        server.cart.addToCart("cart-session", 101, 2);
        server.cart.addToCart("cart-session", 201, 1);
        server.cart.addToCart("cart-session", 202, 1);
        UserManager.INSTANCE.loginSuccess(new UserInfo("", 0, "", "", 0, "7", "13800000000", "", "", "", 0, "",
                "cart-session", 0, "", "", "", 0, 0, false, 1), null);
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
        } finally {
            UserManager.INSTANCE.loginOut();
        }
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
