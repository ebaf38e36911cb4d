package cn.bradafen.stages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bratenix.paysdk.PaySdk;
import com.bratenix.paysdk.PaySdkConfig;
import com.bratenix.paysdk.act.PayInitActivity;
import com.bratenix.paysdk.request.PayInitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay SDK's example (see README): no screen of this app opens the SDK; its host app sets the payer
 * and the order on PaySdkConfig and starts PayInitActivity, as {@link #openPaySdk} does. Run under
 * Robolectric to the first screen the SDK shows, saved as target/paysdk.png; the stand-in server is up
 * from the start ({@link StandInServerFirst}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PaySdkExample {

    /** What a host app writes to open the pay SDK for its payer and order (amount in 分). */
    static void openPaySdk(Context host, String userId, String phone, String orderNo, String amount) {
        PayInitBean payer = new PayInitBean();
        payer.setMerNo("M1");
        payer.setUserId(userId);
        payer.setPhone(phone);
        payer.setOrderNo(orderNo);
        payer.setOrderAmount(amount);
        PaySdkConfig config = PaySdkConfig.getInstance();
        config.payInitBean = payer;
        config.payCallback = new PaySdk.PayCallback() {
            public void paySuccess(String result) {
                System.out.println("Paid: " + result);
            }

            public void exit(String code) {
                System.out.println("Pay SDK left with code " + code);
            }
        };
        host.startActivity(new Intent(host, PayInitActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void open() throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        openPaySdk(host, "U1001", "13800000001", "O" + System.currentTimeMillis(), "1000");
        Activity init = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // PayInitActivity asks the gateway about the payer, then opens the SDK's first screen.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(init).getNextStartedActivity();
        }
        Activity first = start(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File png = new File(System.getProperty("project.target", "target"), "paysdk.png");
        StartProgram.save(first, ShadowDialog.getLatestDialog(), png);
        System.out.println("Pay SDK's first screen: " + first.getClass().getName() + " -> " + png);
        assertTrue(png.length() > 0);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        assertTrue("no screen was opened", intent != null);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
