/*
 * Runs one fingerprint collection as a chain of steps that share a single CollectTask. The step
 * list depends on the collect mode. Steps run in order until one sets a result code; that ends the
 * run, records statistics, and may clear collected data and schedule a stats upload. Afterwards a
 * checklist report is logged, the task is cancelled and every registered feature hasher is
 * cleared. A shared atomic flag keeps a second collect from starting while one is running.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.CollectMode;
import cn.com.dorrario.LogType;
import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton reached through getInstance; the holder class delays creating the instance until first
 * use.
 */
public class FingerCollector {

    public static class InstanceHolder {
        public static final FingerCollector INSTANCE = new FingerCollector();
    }

    public static FingerCollector getInstance() {
        return FingerCollector.InstanceHolder.INSTANCE;
    }

    /**
     * Returns null without running when the flag shows another collection in progress. Otherwise
     * it returns the final result code, or UNKNOWN_ERROR if no step set one. The steps are built
     * before the guard is checked.
     */
    public ResultCode collect(CollectMode collectMode, int errorSeconds, String bsid, boolean isRunDetoCCID, Map<String, String> valueHook) {
        List<Interceptor2> steps = buildSteps(collectMode);
        if (!Constants.networkCheckEnabled.get()) {
            return null;
        }
        // Clearing the flag claims the run. If the flag turns true again during the loop, the
        // remaining steps are skipped.
        Constants.networkCheckEnabled.set(false);
        CollectTask request = new CollectTask();
        try {
            request.setRequestId(bsid);
            request.setTimeout(errorSeconds);
            request.addCustomParams(valueHook);
            request.start();
            request.getStats().markStart();
            // PRO mode always marks the task running; other modes take isRunDetoCCID.
            if (collectMode == CollectMode.PRO) {
                request.setRunning(true);
            } else {
                request.setRunning(isRunDetoCCID);
            }
            for (Interceptor2 step : steps) {
                if (Constants.networkCheckEnabled.get()) {
                    break;
                }
                // When canFetchSaid reports true, the step is not run and APP_BACKGROUND is set,
                // which ends the loop on this same pass.
                if(SdkConfig.getInstance().canFetchSaid()){
                    request.setResultCode(ResultCode.APP_BACKGROUND);
                }else{
                    step.process(request);
                }
                ResultCode result = request.getResultCode();
                if (result != null) {
                    request.getStats().setStatusCode(result.getCode());
                    request.getStats().markCcidEnd();
                    // Only the two success results clear collectedData and store their message as
                    // the last result.
                    if (result == ResultCode.CACHE_SUCCESS || result == ResultCode.SUCCESS) {
                        FingerCollector2.collectedData.clear();
                        Constants.lastResult.set(result.getMessage());
                    }
                    // Stats are uploaded asynchronously for any result except CACHE_SUCCESS, and
                    // only when auto-retry is configured.
                    if (result != ResultCode.CACHE_SUCCESS && request.getConfig().isAutoRetry()) {
                        uploadFingerprint(request.getStats().toJson());
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ResultCode.UNKNOWN_ERROR.appendMessage(e.getMessage());
        }

        if (request.getResultCode() == null) {
            request.setResultCode(ResultCode.UNKNOWN_ERROR);
        }
        printReport(request);
        request.cancel();
        clearFeatures();
        return request.getResultCode();
    }

    /**
     * The order is fixed: network check, cached result, config load, then the mode's steps, then
     * the encrypted request. For example, PRO yields six steps: the three common ones,
     * ProAvailabilityStep, CcidCollectTask and EncryptedRequestProcessor. Any other mode gets only
     * the four common steps.
     */
    public final List<Interceptor2> buildSteps(CollectMode collectMode) {
        List<Interceptor2> list = new ArrayList<>();

        list.add(new NetworkStateChecker());
        list.add(new CachedResultProcessor());
        list.add(new ConfigLoader());

        if (collectMode == CollectMode.NORMAL) {
            list.add(new FingerCollector2());
        }
        else if (collectMode == CollectMode.ORIGINAL) {
            list.add(new FeatureCollectTask());
        }
        else if (collectMode == CollectMode.PRO) {
            list.add(new ProAvailabilityStep());
            list.add(new CcidCollectTask());
        }

        list.add(new EncryptedRequestProcessor());

        return list;
    }

    public final void clearFeatures() {
        Set<FeatureHasher> featureHashers = FeatureDict.getIFeatures();
        for (FeatureHasher featureHasher : featureHashers) {
            featureHasher.clear();
        }
    }

    /**
     * Builds a checklist and logs it at error level, marking each line ✓ or x. The public key, app
     * ID and merchant ID are masked so only their ends show; masking the app ID and merchant ID
     * needs at least 4 characters.
     */
    public final void printReport(CollectTask request) {
        String logMsg = "";
        logMsg += "-----------------------指纹校验-----------------------\n";
        logMsg += ((SdkConfig.getInstance().buildPostUrl().indexOf("dorrario") > 0) ? "x" : "✓") + "-地址校验：" + SdkConfig.getInstance().buildPostUrl() + "\n";
        logMsg += (SdkConfig.getInstance().getCustId().equals("default") ? "x" : "✓") + "-渠道校验：" + SdkConfig.getInstance().getCustId() + "\n";
        logMsg += (((!TextUtils.isEmpty(SdkConfig.getInstance().getPublicKey())) && (SdkConfig.getInstance().getPublicKey().length() == 130) && (!(SdkConfig.getInstance().getPublicKey().startsWith("04f5a1") && SdkConfig.getInstance().getPublicKey().endsWith("ddf4db8")))) ? "✓" : "x") + "-公钥校验：" + ((SdkConfig.getInstance().getPublicKey() != null && SdkConfig.getInstance().getPublicKey().length() >= 15) ? (SdkConfig.getInstance().getPublicKey().substring(0, 15) + "****" + SdkConfig.getInstance().getPublicKey().substring(SdkConfig.getInstance().getPublicKey().length() - 15)) : SdkConfig.getInstance().getPublicKey()) + "\n";
        logMsg += (TextUtils.isEmpty(FingerprintStore.getInstance().getConfig()) ? "x" : "✓") + "-配置获取：" + request.getConfig().getLimit() + "\n";
        // Marked ✓ only when lastSessionStart is at least 5000.
        logMsg += (Constants.lastSessionStart < 5000 ? "x" : "✓") + "-超时时间：" + Constants.lastSessionStart + "\n";
        logMsg += (request.getConfig().isSecure() ? "✓" : "x") + "-PRO开关" + "\n";
        logMsg += (request.getConfig().isCompressed() ? "✓" : "x") + "-认证开关" + "\n";
        logMsg += (TextUtils.isEmpty(request.getConfig().getUrl()) ? "x-ccAppID" : ("✓-ccAppID：" + request.getConfig().getUrl().substring(0, 4) + "****" + request.getConfig().getUrl().substring(request.getConfig().getUrl().length() - 4))) + "\n";
        logMsg += (TextUtils.isEmpty(Constants.lastResult.get()) ? "x" : "✓") + "-外码获取" + "\n";
        logMsg += (request.getStats().getCcidCollected() == 1 ? "✓" : "x") + "-C collect" + "\n";
        logMsg += (TextUtils.isEmpty(FingerprintStore.getInstance().getCcid()) ? "x" : "✓") + "-C get" + "\n";
        logMsg += (TextUtils.isEmpty(request.getConfig().getAppId()) ? "x-商户ID" : ("✓-商户ID：" + request.getConfig().getAppId().substring(0, 4) + "****" + request.getConfig().getAppId().substring(request.getConfig().getAppId().length() - 4))) + "\n";
        logMsg += (request.getConfig().isAsync() ? "✓" : "x") + "-wait：" + request.getConfig().getTimeout() + "\n";
        logMsg += (request.getStats().getCcidWait() > 0 ? "✓" : "x") + "-c time：" + request.getStats().getCcidWait() + "\n";

        // Reports whether the task's custom params hold a cookieCode key.
        boolean result = request.getCustomParams().containsKey("cookieCode");

        logMsg += (result ? "✓" : "x") + "-cookie exist" + "\n";

        logMsg += "----------------------------------------------------\n";
        Logger2.error(logMsg);
    }

    public final void uploadFingerprint(String fingerprint) {
        AsyncExecutor.runTask(() -> RequestManager.getInstance().uploadStats(fingerprint, LogType.FINGER));
    }

}
