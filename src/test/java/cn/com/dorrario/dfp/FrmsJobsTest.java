package cn.com.dorrario.dfp;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import com.bradafen.main.activity.SplashActivity;
import com.bratenix.core.encrypt.WalletEncryptUtils;
import com.bratenix.core.http.RxHttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import cn.bradafen.stages.AppTest;
import cn.bradafen.stages.server.DfpData;
import cn.com.dorrario.CcidStatus;
import cn.com.dorrario.DfpType;
import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.comm.network.obj.DFPCallback;
import fingerprint.CcidExchangeTask;
import fingerprint.ConfigLoader;
import fingerprint.Constants;
import fingerprint.DfpRecord;
import fingerprint.DfpStatusChecker;
import fingerprint.FingerprintStore;
import fingerprint.RsaKeyCipher;
import fingerprint.SdkConfig;
import fingerprint.SessionInfo;
import rxhttp.wrapper.param.RxHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The device-fingerprint SDK from the app's start: its config and the SAID/CCID exchange, the device
 * token (asked once, then kept; a failing server's code), the parsers that carry it; then the CCID
 * validity and retry rules, the ignore mask, and the stored values' RSA blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class FrmsJobsTest extends AppTest {

    /** The SDK as the app starts it once the user has agreed to the privacy policy. */
    private static void started() {
        FRMS.instance().startup(RuntimeEnvironment.getApplication());
    }

    /** What the callback gets: the token, or the error code (once the SDK has answered every waiting callback). */
    private static Object token(boolean force) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        FRMS.instance().getFingerPrint(10000, new DFPCallback() {
            @Override public void onSuccess(String dfp) { result.complete(dfp); }
            @Override public void onFailed(int code, String msg) { result.complete(code); }
        }, force);
        Object answer = result.get(15, TimeUnit.SECONDS);
        waitFor(Constants.networkCheckEnabled::get);
        return answer;
    }

    @Test
    public void startsFromTheServersConfigCollectsTheDeviceAndGetsItsCcid() throws Exception {
        waitFor(() -> !Constants.offlineFlag.get() && Constants.collectEnabled.get());
        started();
        waitFor(() -> !server.dfp.pinged.isEmpty() && !Constants.offlineFlag.get());
        assertEquals(DfpData.CC_APP_ID, SdkConfig.getInstance().getCcid());
        assertEquals(1, SdkConfig.getInstance().getMode());

        Map<String, String> features = server.dfp.featuresOf((String) token(false));
        assertEquals(Build.MODEL, features.get("model"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), features.get("packageName"));
        assertEquals(FingerprintStore.getInstance().getUuid(), features.get("dfpUUID"));
        assertTrue(features.get("permission").matches("[01]+"));
        for (String check : new String[]{"isRooted", "isXposed", "isFrida", "isVM", "isDebug"}) {
            assertTrue(check, features.get(check).matches("[01]"));
        }
        String uuid = SdkConfig.getInstance().getUuid();
        waitFor(() -> server.dfp.ccids.containsKey(uuid) && Constants.collectEnabled.get());
        assertEquals(server.dfp.ccids.get(uuid), FingerprintStore.getInstance().getCcid().split("#")[0]);
    }

    @Test
    public void theTokenIsAskedOnceThenKeptAndAFailingServerGivesTheSdksCode() throws Exception {
        started();
        String first = (String) token(false);
        assertNotNull(server.dfp.featuresOf(first));
        assertEquals(first, token(false));
        assertEquals(1, server.dfp.byToken.size());

        server.dfp.failing = "/generate/post";
        assertEquals(ResultCode.REQUEST_ERROR.getCode(), token(true));
        assertEquals(first, token(false));
        assertEquals(1, server.dfp.byToken.size());
    }

    /** From the start command's launch: the SDK waits for the agreement, then the stand-in's token rides on the app's requests. */
    @Test
    public void startsOnTheAgreementAndRequestsThroughTheMemberAndEncryptedParsersCarryTheToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNotSame(app, SdkConfig.getInstance().getContext());
        ShadowDialog.getLatestDialog().findViewById(com.bradafen.main.R.id.tv_agree).performClick();
        assertSame(app, SdkConfig.getInstance().getContext());
        assertEquals(server.url() + "/dfp", SdkConfig.getInstance().baseUrl);

        List<String> seen = new CopyOnWriteArrayList<>();
        server.on("POST", "/member/echo", r -> seen.add(r.body) ? "{}" : null);
        server.on("POST", "/gateway/echo", r -> seen.add(WalletEncryptUtils.getInstance().decode(r.body)) ? "{}" : null);
        RxHttp.R0(server.url() + "/member/echo").E1(Map.of("mobile", "13800000000")).asString().blockingFirst();
        RxHttpManager.getInstance().doEncryptRequest(server.url() + "/gateway/echo", "{\"application\":\"echo\",\"localIsAddBsFinger\":true}",
                new HashMap<>(), Object.class).subscribe(x -> { }, e -> { });
        waitFor(() -> seen.size() == 2);

        String token = server.dfp.byToken.keySet().iterator().next();
        assertEquals(1, server.dfp.byToken.size());
        assertTrue(seen.get(0), seen.get(0).contains("deviceFinger=" + token));
        assertTrue(seen.get(1), seen.get(1).contains("\"bsFinger\":\"" + token + "\""));
    }

    /** A DFP_PRO session after the status check: its result or CCID status. */
    private static Object status(boolean force) {
        SessionInfo session = new SessionInfo();
        session.setType(DfpType.DFP_PRO);
        session.setFinished(force);
        session.setConfig(new ConfigLoader().parseConfig("{\"merID\":\"" + DfpData.MER_ID + "\",\"ccAppID\":\"" + DfpData.CC_APP_ID + "\",\"ccidUpload\":\"1\"}"));
        new DfpStatusChecker().checkDfpStatus(session);
        return session.getResultCode() != null ? session.getResultCode() : session.getErrorTracker();
    }

    @Test
    public void theCcidsAgeAndTheStoredTokenDecideTheUpdateAndFailuresAreReported() throws Exception {
        started();
        waitFor(() -> !Constants.offlineFlag.get());
        long now = System.currentTimeMillis();
        SdkConfig.getInstance().saveTimestamp(3600);
        FingerprintStore.getInstance().saveCcid("CC1#" + now);
        assertEquals(CcidStatus.CCID_NO_EXPIRE, status(false));
        FingerprintStore.getInstance().saveFingerprint(new DfpRecord("tok1", now + 3_600_000));
        assertEquals(ResultCode.CCID_NOT_UPDATE, status(false));
        assertEquals(CcidStatus.CCID_NO_EXPIRE, status(true));
        FingerprintStore.getInstance().saveCcid("CC1#" + (now - 7_200_000));
        assertEquals(CcidStatus.CCID_EXPIRE, status(false));
        FingerprintStore.getInstance().clearCache();
        assertEquals(CcidStatus.CODE_CCID_EXPIRE, status(false));

        SessionInfo unknownSaid = new SessionInfo();
        unknownSaid.setConfig(new ConfigLoader().parseConfig("{\"merID\":\"" + DfpData.MER_ID + "\",\"ccAppID\":\"" + DfpData.CC_APP_ID + "\"}"));
        unknownSaid.setErrorTracker(CcidStatus.CODE_CCID_EXPIRE);
        unknownSaid.setSessionId("no-such-said");
        new CcidExchangeTask().exchangeCcid(unknownSaid);
        assertEquals(ResultCode.EXCHANGE_CCID_FAIL, unknownSaid.getResultCode());
        assertTrue(unknownSaid.getResultCode().getMessage().contains("403"));

        unknownSaid.setResultCode(ResultCode.TOKEN_FAIL);
        new CcidExchangeTask().exchangeCcid(unknownSaid);
        assertTrue(server.dfp.ccidReports.isEmpty());
        unknownSaid.setRetryCount(1);
        new CcidExchangeTask().exchangeCcid(unknownSaid);
        assertEquals(ResultCode.TOKEN_FAIL.getCode(), server.dfp.ccidReports.get(0).get("errorCode").getAsInt());
    }

    @Test
    public void ignoredTypesAreLeftOutOfTheFeatures() throws Exception {
        started();
        FRMS.instance().setIgnoreCollectType(IgnoreCollectType.ANDROID_ID | IgnoreCollectType.ROOT);
        try {
            Map<String, String> features = server.dfp.featuresOf((String) token(true));
            assertFalse(features.containsKey("androidID") || features.containsKey("isRooted") || features.containsKey("rootTags"));
            assertTrue(features.containsKey("model") && features.containsKey("isXposed"));
        } finally {
            FRMS.instance().setIgnoreCollectType(0);
        }
    }

    @Test
    public void storedValuesRoundTripUnderTheDeviceKeyBlockByBlock() {
        started();
        StringBuilder text = new StringBuilder();
        for (int i = 0; text.length() < 600; i++) text.append(i).append('#');
        String sealed = RsaKeyCipher.getInstance().encrypt(text.toString());
        assertEquals(3 * 256, Base64.decode(sealed, Base64.URL_SAFE).length);
        assertEquals(text.toString(), RsaKeyCipher.getInstance().decrypt(sealed));
        assertEquals("", RsaKeyCipher.getInstance().decrypt(Base64.encodeToString(new byte[256], Base64.URL_SAFE)));
        assertNull(FingerprintStore.getInstance().getCachedFingerprint());
    }
}
