package com.bradafen.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradafen.base.utils.SpUtils;
import com.bradafen.common.push.YuFuPushMessageHandler;
import com.bradafen.home.activity.HomePreviewActivity;
import com.bradafen.home.activity.MessageListActivity;
import com.bradafen.home.activity.MessagePageListActivity;
import com.bradafen.home.activity.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.bradafen.main.activity.MainActivity;
import com.bradafen.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.HomeData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home module's jobs beyond the tab: the message centre, home preview, a scanned code and a tapped push. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean laidOutShows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return showsText(list, text);
    }

    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void addPreview(int id, String title) {
        Map<String, Object> floor = HomeData.module(20);
        floor.put("title", Map.of("value", title, "color", "#333333", "bgColor", ""));
        List<Map<String, Object>> elements = new ArrayList<>();
        elements.add(HomeData.goods(301, "预览好物", "5.00"));
        floor.put("elements", elements);
        List<Map<String, Object>> page = new ArrayList<>();
        page.add(floor);
        server.home.drafts.put(id, page);
    }

    @Test
    public void messageCentreListsCategoriesAndOpeningOneMarksItRead() throws Exception {
        server.home.reset();
        Activity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView categories = centre.findViewById(R.id.rv_list);
        waitFor(() -> laidOutShows(categories, "订单消息") && laidOutShows(categories, "订单已发货"));
        assertFalse((Boolean) server.home.messages.get(1).get("read"));

        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> (Boolean) server.home.messages.get(1).get("read"));
        Intent opened = next(centre);
        assertEquals(MessagePageListActivity.class.getName(), opened.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(MessagePageListActivity.class, opened).setup().get();
        RecyclerView messages = page.findViewById(R.id.rv_list);
        waitFor(() -> laidOutShows(messages, "订单已发货"));
        assertFalse(showsText(messages, "欢迎"));
    }

    @Test
    public void aPreviewThatIsGoneShowsTheErrorPage() throws Exception {
        server.home.reset();
        Activity preview = Robolectric.buildActivity(HomePreviewActivity.class, new Intent().putExtra("previewId", 99)).setup().get();
        waitFor(() -> preview.findViewById(com.bradafen.base.R.id.ll_error) != null);
    }

    @Test
    public void homePreviewShowsTheFloorOfItsId() throws Exception {
        server.home.reset();
        addPreview(7, "预览秒杀");
        ARouter.getInstance().build("/home/preview").withInt("previewId", 7).navigation();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomePreviewActivity.class.getName(), intent.getComponent().getClassName());

        Activity preview = Robolectric.buildActivity(HomePreviewActivity.class, intent).setup().get();
        RecyclerView list = preview.findViewById(R.id.main_recycler_view);
        waitFor(() -> laidOutShows(list, "预览秒杀"));
        assertFalse(showsText(list, "限时秒杀"));
    }

    /** The camera shows a QR code; the server resolves its text to an action, which opens its page. */
    @Test
    public void aScannedCodeOpensThePageItsActionNames() throws Exception {
        server.home.codes.put("YF-STORE-0042", HomeData.action(1, "https://act.example/store42"));
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        SurfaceView preview = scan.findViewById(R.id.zxing_view);
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        java.lang.reflect.Field field = ScanActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("YF-STORE-0042", BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(scan::isFinishing);
        Intent web = next(scan);
        assertEquals("https://act.example/store42", web.getStringExtra("link_url"));
    }

    @Test
    public void tappedPushOpensThePageItsDataNames() throws Exception {
        server.home.reset();
        addPreview(8, "推送预览");
        SpUtils.INSTANCE.putBoolean("privacyAgreement", true);
        SpUtils.INSTANCE.putBoolean("isFirstIn", false);
        Application app = RuntimeEnvironment.getApplication();
        new YuFuPushMessageHandler().dealWithCustomAction(app, "{\"after_open\":\"go_custom\",\"custom\":\"\",\"url\":\"\","
                + "\"extra\":{\"needLogin\":false,\"type\":18,\"value\":\"{\\\"previewId\\\":8}\",\"bingCardFrom\":0}}");
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        waitFor(splash::isFinishing);
        Intent mainIntent = next(splash);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        Intent target = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (HomePreviewActivity.class.getName().equals(i.getComponent().getClassName())) {
                target = i;
            }
        }
        assertNotNull(target);
        assertEquals(8, target.getIntExtra("previewId", 0));
    }
}
