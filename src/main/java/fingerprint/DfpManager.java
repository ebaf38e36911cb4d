/*
 * Process-wide facade that starts fingerprint collection, verification and setup work, mostly on
 * AsyncExecutor. getFingerData collects in NORMAL mode and waits for Constants.lastResult. If no
 * UUID is returned, it builds a Base64 JSON payload from cached or freshly encrypted data. collect
 * and verify register the caller's callback first, then queue the work whose result is dispatched
 * to that callback. They also start a CCID update in parallel. init registers updater and
 * dispatcher handlers and queues a pre-token run.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.CollectMode;
import cn.com.dorrario.DfpType;
import cn.com.dorrario.ResultCode;
import cn.com.dorrario.TokenStage;
import cn.com.dorrario.dfp.comm.network.obj.DFPCallback;
import cn.com.dorrario.dfp.comm.network.obj.VerificationCallback;

import java.util.Map;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class DfpManager {

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM's
     * class initialization makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final DfpManager INSTANCE = new DfpManager();
    }

    public static DfpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getFingerData(int timeout, Map otherInputItems) {
        JSONObject result =new JSONObject();
        try {
            long start= timeout;
            // lastSessionStart receives the timeout value passed in, not a clock reading.
            Constants.lastSessionStart =start;
            AsyncExecutor.runTask(() -> CcidUpdater.getInstance().doUpdate(DfpType.DFP_PRO, false));
            ResultCode resultCode = FingerCollector.getInstance().collect(CollectMode.NORMAL, timeout,null,false,otherInputItems);
            // A null code means collection gave no immediate result, so the method waits, up to
            // timeout, for Constants.lastResult and returns it if non-empty.
            if(resultCode==null) {
                String dfpUUID = (String) AsyncExecutor.submitTask(() -> {
                    try {
                        CallbackWaiter.waitForEmptyString(timeout, Constants.lastResult);
                    }catch (Throwable e){
                        // The wait's Throwable is wrapped so the lambda can throw it as an
                        // unchecked exception.
                        throw new RuntimeException(e);
                    }
                    return (String) Constants.lastResult.get();
                });
                if(!TextUtils.isEmpty(dfpUUID)) {
                    return dfpUUID;
                }
            }else{
                // Codes 1 and 2 go to the registered callbacks, and their message is returned
                // instead of the payload.
                if(resultCode.getCode()==1 || resultCode.getCode()==2){
                    CallbackDispatcher.getInstance().dispatchResult(resultCode);
                    return resultCode.getMessage();
                }
            }
            JSONObject sdkCachedData = EncryptedRequestProcessor.sdkRequestCache;
            // Fewer than three entries means the cache cannot hold all of inputItem, bse and bsk,
            // so the payload is encrypted afresh.
            if (sdkCachedData.length()<3) {
                fillEncryptedData(result);
            } else {
                result.put("inputItem", sdkCachedData.getString("inputItem"));
                result.put("bse", sdkCachedData.getString("bse"));
                result.put("bsk", sdkCachedData.getString("bsk"));
            }
            result.put("custID", SdkConfig.getInstance().getCustId());
            result.put("platform", "AND");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, which leaves the payload with only the fields put so far;
        // at worst "{}" is encoded.
        Constants.networkCheckEnabled.set(true);
        return new String(Base64.encode(result.toString().getBytes()));
    }

    /**
     * The callback is queued before the dispatch task is started, so a result produced quickly
     * still finds it.
     */
    public synchronized void verify(int type,String token,VerificationCallback callback){
        try {
            CallbackQueue.getInstance().addCallback(callback);
            AsyncExecutor.runTask(() -> {
                ResultCode resultCode = RequestDispatcher.getInstance().dispatch(type, token);
                if (resultCode != null) CallbackQueue.getInstance().dispatchResult(resultCode);
            });
            AsyncExecutor.runTask(() -> CcidUpdater.getInstance().doUpdate(DfpType.DEVICE_VERIFICATION,true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PRO mode always forces collection and the CCID update, as if isForce were true.
     */
    public synchronized void collect(CollectMode mode, int timeout,String chid, Map otherInputItems, DFPCallback callback,boolean isForce) {
        try {
            CallbackDispatcher.getInstance().addCallback(callback);
            Constants.lastSessionStart =timeout;
            AsyncExecutor.runTask(() -> {
                Logger2.debug("isForce:" +(isForce || mode==CollectMode.PRO)+"--"+mode);
                ResultCode resultCode = FingerCollector.getInstance().collect(mode, timeout,chid,isForce||mode==CollectMode.PRO,otherInputItems);
                if(resultCode != null) CallbackDispatcher.getInstance().dispatchResult(resultCode);
            });
            // NORMAL and PRO start a CCID update; ORIGINAL runs the TOKEN pre-token stage only
            // while no CCID is cached; other modes start neither.
            if(mode==CollectMode.NORMAL || mode==CollectMode.PRO) AsyncExecutor.runTask(() -> CcidUpdater.getInstance().doUpdate(DfpType.DFP_PRO,isForce || mode==CollectMode.PRO));
            else if(mode==CollectMode.ORIGINAL) if(TextUtils.isEmpty(Constants.cachedCcid)) AsyncExecutor.runTask(() -> PreTokenRunner.getInstance().runPreToken(TokenStage.TOKEN));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fillEncryptedData(JSONObject result) {
        Logger2.debug("finger collect"+FingerCollector2.collectedData.toString());
        // Copies the shared collected map into a JSON object that is encrypted with the session
        // key and IV.
        final JSONObject sdkCachedData = new JSONObject(FingerCollector2.collectedData);

        try {
            String a = CcidUtil.getSessionKey();
            String c = CcidUtil.getSessionIv();
            byte[] bse = CryptoUtil.encrypt(a.getBytes(), c.getBytes(), sdkCachedData.toString().getBytes());
            result.put("inputItem", new String(Base64.encode(bse)));
            // bse is written as the number 3, while the cached path copies it as a string.
            result.put("bse", 3);
            String publicKeyStr =SdkConfig.getInstance().getPublicKey();
            String secret =a+c;
            // The public key hex string is split after skipping its first two characters: the next
            // 64 characters form the first coordinate and the rest form the second. Key and IV,
            // concatenated and encoded, are encrypted with that key.
            byte[] bsk = Curves.encrypt(EcKeyUtil.publicKeyFromHex(
                    publicKeyStr.substring(2,66),
                    publicKeyStr.substring(66),
                    Curves.curve, Curves.domainParams),CcidUtil.encodeKey(secret).getBytes());
            result.put("bsk", new String(Base64.encode(bsk)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized String collectAndGet() {
        CollectTask task = new CollectTask();
        // The task is marked finished before the cached result is applied; the method returns that
        // result's message, or null when there is none.
        task.setFinished(true);
        ResultCode resultCode = new CachedResultProcessor().applyCachedResult(task).getResult();
        return resultCode!=null?resultCode.getMessage() :null;
    }

    public void init() {
        try {
            CcidUpdater.getInstance().registerHandlers();
            RequestDispatcher.getInstance().registerInterceptors();
            // Chooses INIT_TOKEN when no CCID is stored and INIT otherwise.
            AsyncExecutor.runTask(() -> PreTokenRunner.getInstance().runPreToken(TextUtils.isEmpty(FingerprintStore.getInstance().getCcid()) ? TokenStage.INIT_TOKEN : TokenStage.INIT));
        } catch (Exception e) {
            Logger2.error(e.getMessage());
        }
    }


}
