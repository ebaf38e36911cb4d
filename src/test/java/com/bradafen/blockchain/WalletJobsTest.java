package com.bradafen.blockchain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.blockchain.activity.UserWalletActivity;
import com.bradafen.blockchain.activity.WalletBillActivity;
import com.bradafen.blockchain.activity.WalletCreateActivity;
import com.bradafen.blockchain.activity.WalletEditActivity;
import com.bradafen.blockchain.activity.WalletManagerActivity;
import com.bradafen.blockchain.activity.WalletRechargeActivity;
import com.bradafen.blockchain.activity.WalletSaveTestActivity;
import com.bradafen.blockchain.adapter.HeaderAdapter;
import com.bradafen.blockchain.bean.BillFilterBean;
import com.bradafen.blockchain.dialog.SelectPayMethodDialog;
import com.bradafen.blockchain.dialog.SelectRechargeCurrencyDialog;
import com.bradafen.blockchain.popwindow.BillAttachPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.bradafen.stages.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet as the mine tab opens it: its page, the wallets list, the key saved under a password, recharge and the bill. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppTest {

    private static <T extends Activity> T open(Class<T> screen) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Lets the 500 ms that a view's click extension ignores repeated taps for go by. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineTabOpensTheWalletAndItsScreens() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment mine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.requireView().findViewById(com.bradafen.user.R.id.tv_fukayuan_recharge).performClick();
        host.destroy();
        UserWalletActivity wallet = open(UserWalletActivity.class);

        RecyclerView list = wallet.findViewById(R.id.wallet_recyclerview);
        ConcatAdapter rows = (ConcatAdapter) list.getAdapter();
        assertEquals(1 + 4 + 4, rows.getItemCount());
        View header = ((HeaderAdapter) rows.getAdapters().get(0)).getHeaderView();
        Object[][] entries = {{R.id.ll_wallet_manager, WalletManagerActivity.class}, {R.id.ll_block_recharge, WalletRechargeActivity.class},
                {R.id.ll_withdraw, WalletCreateActivity.class}, {R.id.ll_trans, WalletBillActivity.class}, {R.id.ll_nft, WalletEditActivity.class}};
        for (Object[] entry : entries) {
            header.findViewById((Integer) entry[0]).performClick();
            @SuppressWarnings("unchecked") Activity screen = open((Class<? extends Activity>) entry[1]);
            ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(0).performClick();
            assertTrue(screen.isFinishing());
        }
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        open(WalletSaveTestActivity.class);
    }

    @Test
    public void theWalletsListOpensAWalletsEditScreen() {
        WalletManagerActivity manager = Robolectric.buildActivity(WalletManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.rv_wallet_manager);
        assertEquals(11, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        open(WalletEditActivity.class);
    }

    @Test
    public void aKeySavedUnderAPasswordComesBackOnlyWithThatPassword() {
        WalletSaveTestActivity screen = Robolectric.buildActivity(WalletSaveTestActivity.class).setup().get();
        EditText password = screen.findViewById(R.id.et_pwd);
        tap(screen.findViewById(R.id.tv_save));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        password.setText("Wallet#2024");
        tap(screen.findViewById(R.id.tv_save));
        Matcher saved = Pattern.compile("原始私钥：(\\S+)").matcher(text(screen, R.id.tv_save_content));
        assertTrue(saved.find());
        tap(screen.findViewById(R.id.tv_get));
        Matcher read = Pattern.compile("第二次解密：(\\S+)").matcher(text(screen, R.id.tv_get_content));
        assertTrue(read.find());
        assertEquals(saved.group(1), read.group(1));

        password.setText("Wallet#2025");
        tap(screen.findViewById(R.id.tv_get));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        password.setText("");
        tap(screen.findViewById(R.id.tv_get));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeOffersTheCurrencyThenThePayMethod() {
        WalletRechargeActivity screen = Robolectric.buildActivity(WalletRechargeActivity.class).setup().get();
        screen.findViewById(R.id.iv_select_currency).performClick();
        Dialog currency = ShadowDialog.getLatestDialog();
        assertTrue(currency instanceof SelectRechargeCurrencyDialog && currency.isShowing());
        screen.findViewById(R.id.tv_confirm_recharge).performClick();
        Dialog payMethod = ShadowDialog.getLatestDialog();
        assertTrue(payMethod instanceof SelectPayMethodDialog && payMethod.isShowing());
        assertEquals("福卡支付", ((TextView) payMethod.findViewById(R.id.tv_fuka_title)).getText().toString());
    }

    @Test
    public void theBillListsRecordsUnderTypeTabsAndAFilter() {
        WalletBillActivity bill = Robolectric.buildActivity(WalletBillActivity.class).setup().get();
        CommonTabLayout tabs = bill.findViewById(R.id.tab_type);
        assertEquals(6, tabs.getTabCount());
        assertEquals("充值", tabs.getTitleView(5).getText().toString());
        assertEquals(11, ((RecyclerView) bill.findViewById(R.id.rv_bill)).getAdapter().getItemCount());

        bill.findViewById(R.id.ll_filter).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing() && popup.getContentView() instanceof BillAttachPopup);
        RecyclerView types = popup.getContentView().findViewById(R.id.recycler);
        @SuppressWarnings("unchecked") BaseQuickAdapter<BillFilterBean, ?> filter = (BaseQuickAdapter<BillFilterBean, ?>) types.getAdapter();
        assertEquals(6, filter.getData().size());
        assertTrue(filter.getData().get(0).getSelected());
    }
}
