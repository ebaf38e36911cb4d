/*
 * Runs one identifier update by building a SessionInfo and passing that same object through the
 * handlers in actions, which registerHandlers must fill first. Before the handlers run, the
 * session is seeded from Constants.sharedInstance, either after waiting for a fetch already under
 * way or when a stored session is still fresh. Flags in Constants stop updates from overlapping.
 * Every run that gets past the guard resets those flags at the end. Some first-attempt outcomes
 * are reported through storeCcid.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.DfpType;
import cn.com.dorrario.LogType;
import cn.com.dorrario.ResultCode;

import java.util.ArrayList;
import java.util.List;

public class CcidUpdater {

    public static CcidUpdater getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class is first used, which is normally the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static final CcidUpdater INSTANCE = new CcidUpdater();
    }


    /**
     * Raw list that doUpdate casts to Interceptor2. Insertion order is run order. It starts empty.
     */
    public final List actions = new ArrayList<>();

    // Runs the registered tasks in order until one of them completes
    public void doUpdate(DfpType runner, boolean isFinished) {
        // Atomically claims collectEnabled. A concurrent call that finds it false returns here
        // without touching the flags, so only the call that claimed it resets them below.
        if (!Constants.collectEnabled.compareAndSet(true, false)) {
            return;
        }
        try {
            ResultCode res = ResultCode.UNKNOWN_ERROR;
            SessionInfo info = new SessionInfo();
            info.setType(runner);
            info.getTimings().markGenerateStart();
            info.setFinished(isFinished);

            if (Constants.offlineFlag.get()) {
                // A token fetch is already in progress
                info.getTimings().markTokenStart();
                Logger2.info("token is in pre get");
                // Wait until it finishes or times out
                CallbackWaiter.waitForFlag(Constants.defaultTimeoutMillis, Constants.offlineFlag);
                // After the wait, values are copied only if the shared instance exists and has a
                // non-empty session id. Otherwise TOKEN_FAIL is recorded, but the handlers below
                // still run.
                if (Constants.sharedInstance != null && !TextUtils.isEmpty(Constants.sharedInstance.getSessionId())) {
                    info.setSessionId(Constants.sharedInstance.getSessionId());
                    info.setMode(Constants.sharedInstance.getMode());
                    info.setConfig2(Constants.sharedInstance.getConfig2());
                } else {
                    info.setResultCode(ResultCode.TOKEN_FAIL);
                }
            } else if (Constants.sharedInstance != null && !TextUtils.isEmpty(Constants.sharedInstance.getSessionId())
                    && !ValidationUtils.isTimeExpired(Constants.sharedInstance.getSessionTime(),
                    SdkConfig.getInstance().getTimeout())) {
                // Reuse the shared session while it has not expired
                info.setSessionId(Constants.sharedInstance.getSessionId());
                info.setMode(Constants.sharedInstance.getMode());
                info.setConfig2(Constants.sharedInstance.getConfig2());
            }
            for (Object handler : actions) {
                // Checked before each handler. When canFetchSaid is true, APP_BACKGROUND is
                // recorded and the loop stops with res still UNKNOWN_ERROR.
                if (SdkConfig.getInstance().canFetchSaid()) {
                    info.setResultCode(ResultCode.APP_BACKGROUND);
                    break;
                }
                SessionInfo temp1 = (SessionInfo) ((Interceptor2) handler).process(info);
                ResultCode tempRes = temp1.getListener();
                // An uncompleted session goes on to the next handler. If no handler completes it,
                // res stays UNKNOWN_ERROR.
                if (!temp1.isCompleted()) {
                    continue;
                }

                info.getTimings().markGenerateEnd();
                Constants.lastSignTime = System.currentTimeMillis();
                Logger2.info("update:" + tempRes.getMessage() + "---" + (info.getRetryCount() == 1));
                // Stats are sent only for these four codes and only when retryCount is exactly 1.
                // SUCCESS sends the success JSON of the timings, and the other three send the
                // error JSON.
                if ((tempRes == ResultCode.SIGN_FAIL ||
                        tempRes == ResultCode.TOKEN_FAIL ||
                        tempRes == ResultCode.EXCHANGE_CCID_FAIL ||
                        tempRes == ResultCode.SUCCESS) && (info.getRetryCount() == 1)) {
                    storeCcid(tempRes == ResultCode.SUCCESS ? info.getTimings().toSuccessJson() : info.getTimings().toErrorJson());
                }
                res = tempRes;
                break;
            }
            Logger2.info("ccid code:" + res.getCode() + "," + res.getMessage());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // This runs after the catch as well, so a throwing handler still clears the shared session
        // and releases both flags.
        Constants.sharedInstance = null;
        Constants.uploadRunning.set(false);
        Constants.collectEnabled.set(true);
    }

    // Register the tasks in execution order
    public void registerHandlers() {
        // Each call appends, so calling this twice runs every task twice per update.
        this.actions.add(new ConfigLoader());
        this.actions.add(new DfpStatusChecker());
        this.actions.add(new SignTask());
        this.actions.add(new SaidTokenTask());
        this.actions.add(new CcidExchangeTask());
        this.actions.add(new CcidUpdateTask());
    }

    public final void storeCcid(String duration) {
        // Queued on AsyncExecutor so doUpdate does not wait for the upload. The duration argument
        // carries the timings JSON.
        AsyncExecutor.runTask(() -> RequestManager.getInstance().uploadStats(duration, LogType.CCID));
    }
}
