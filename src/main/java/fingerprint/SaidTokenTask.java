/*
 * Interceptor that gets a session token by querying every sign item from the session's
 * SignResponse at once and keeping a success. Items with a mode code above 3 go through
 * TokenFetcher. The others point ZXSAIDManager at their carrier url and call startGetSAID. All
 * callbacks share one counter, error buffer and CallbackWaiter. A success stores mode and token
 * and releases the waiter, while recordFailure appends the error and releases only after every
 * item has answered with no token. fetchToken blocks on the waiter, then closes timings and
 * completion.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.ccid.said.api.SAIDCallback;
import cn.com.dorrario.dfp.ccid.said.net.HttpUtil;
import cn.com.dorrario.dfp.ccid.said.said.ZXSAIDManager;
import cn.com.dorrario.dfp.ccid.said.util.ZXRuntime;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SaidTokenTask extends AbstractInterceptor {
    /**
     * Static bridge so the anonymous callbacks can reach recordFailure with the shared state.
     */
    public static void reportFailure(SaidTokenTask task, int errCode, String msg, AtomicInteger counter, StringBuffer errors,
                                     SignResponse.SignItem item, List items, SessionInfo session, CallbackWaiter waiter) {
        task.recordFailure(errCode, msg, counter, errors, item, items, session, waiter);
    }

    @Override
    public Object process(Object input) {
        return fetchToken((SessionInfo) input);
    }

    public SessionInfo fetchToken(SessionInfo session) {
        // A session id already present means the token was obtained earlier. The step only closes
        // the timing mark and leaves the completed flag as it is.
        if (session.getSessionId() != null) {
            session.getTimings().markTokenEnd();
            Logger2.info("token is pre get");
            return session;
        } else {
            try {
                session.getTimings().markTokenStart();
                SignResponse config = session.getConfig2();
                List<SignResponse.SignItem> items = config.getRequests();
                CallbackWaiter waiter = new CallbackWaiter();
                StringBuffer errors = new StringBuffer();
                AtomicInteger counter = new AtomicInteger(0);

                // Every item is started before waiting, and each may answer on another thread.
                for (SignResponse.SignItem item : items) {
                    ZXSAIDManager sdk;
                    // Each carrier case sets its url on the shared ZXSAIDManager singleton. Modes
                    // not listed leave the manager unchanged.
                    switch (item.getMode()) {
                        case XTY_CUCC:
                            sdk = ZXSAIDManager.getInstance();
                            sdk.setUnicomInfo(item.getUrl());
                            break;
                        case XTY_CTCC:
                            sdk = ZXSAIDManager.getInstance();
                            sdk.setCt(item.getUrl());
                            break;
                        case XTY_CMCC:
                            sdk = ZXSAIDManager.getInstance();
                            sdk.setCmcc(item.getUrl());
                            break;
                        default:
                            break;
                    }

                    // ZXRuntime fields are static, so each item overwrites them; after the loop
                    // they hold the last item's values.
                    ZXRuntime.appid = item.getBindId();
                    ZXRuntime.context = SdkConfig.getInstance().getContext();
                    HttpUtil.init();

                    // A mode code of 4 or more uses TokenFetcher; codes up to 3 use ZXSAIDManager.
                    if (item.getMode().getCode() > 3) {
                        try {
                            TokenFetcher.getInstance().fetchToken(item, new StatusListener() {
                                @Override
                                public void onStatus(int mode, String token) {
                                    config.setSuccess(true);
                                    // A success also counts as an answer. With three items, one
                                    // success and two failures reach 3, but the session id is set,
                                    // so no TOKEN_FAIL is recorded.
                                    counter.addAndGet(1);
                                    session.setMode(mode);
                                    session.setSessionId(token);
                                    waiter.release();
                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    reportFailure(SaidTokenTask.this, code, message, counter, errors, item, items, session, waiter);
                                }
                            });
                        } catch (Exception ignored) {
                            // An exception while starting the request counts as that item's
                            // failure, with code 0.
                            recordFailure(0, ignored.getMessage(), counter, errors, item, items, session, waiter);
                        }
                    } else {
                        try {
                            ZXSAIDManager.getInstance().startGetSAID(item, new SAIDCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    config.setSuccess(true);
                                    counter.addAndGet(1);
                                    session.setMode(item.getMode().getCode());
                                    session.setSessionId(result);
                                    waiter.release();
                                }

                                @Override
                                public void onFailed(int code, String message) {
                                    reportFailure(SaidTokenTask.this, code, message, counter, errors, item, items, session, waiter);
                                }
                            }, 0);
                        } catch (Throwable tb) {
                            recordFailure(0, tb.getMessage(), counter, errors, item, items, session, waiter);
                        }
                    }
                }
                // Blocks until a success or the last failure releases the waiter.
                waiter.await();
            } catch (Exception ex) {
                session.setResultCode(ResultCode.TOKEN_FAIL.appendMessage(ex.getMessage()));
            }
        }

        session.getTimings().markTokenEnd();
        // A retry count of 1, taken from errUpload in SignTask, leaves the completed flag
        // untouched.
        if (session.getRetryCount() != 1) {
            session.setCompleted(session.getResult() != null);
        }
        return session;
    }

    public final void recordFailure(int code, String msg, AtomicInteger counter, StringBuffer errors, SignResponse.SignItem item,
                                    List items, SessionInfo session, CallbackWaiter waiter) {
        // The counter counts answers of either kind. With two items that both fail, the first
        // gives j=1 and appends "mode:code,msg;". The second gives j=2, which equals the size, so
        // TOKEN_FAIL carries both entries and the waiter is released. StringBuffer keeps
        // concurrent appends from interleaving within one call.
        int j = counter.addAndGet(1);
        errors.append(item.getMode());
        errors.append(":");
        errors.append(code);
        errors.append(",");
        errors.append(msg);
        errors.append(";");
        // every item has answered and none succeeded
        if (j == items.size() && session.getSessionId() == null) {
            session.setResultCode(ResultCode.TOKEN_FAIL.appendMessage(errors.toString()));
            waiter.release();
        }
    }
}
