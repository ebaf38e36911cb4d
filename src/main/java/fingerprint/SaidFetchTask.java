/*
 * Acts as one step of an interceptor chain. It fetches a session identifier for each request item
 * in the session's config and stops at the first success or once every item has failed. Each item
 * runs on AsyncExecutor, using TokenFetcher when its mode code is above 3 and ZXSAIDManager
 * otherwise. The tasks share an AtomicInteger, a StringBuffer and a CallbackWaiter with
 * appendResult. appendResult collects failure text and decides when the waiter is released for
 * failure.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.ccid.said.api.SAIDCallback;
import cn.com.dorrario.dfp.ccid.said.net.HttpUtil;
import cn.com.dorrario.dfp.ccid.said.said.ZXSAIDManager;
import cn.com.dorrario.dfp.ccid.said.util.ZXRuntime;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SaidFetchTask extends AbstractInterceptor {
    @Override
    public Object process(Object data) {
        SessionInfo session = (SessionInfo) data;
        return fetchAllSaid(session);
    }

    /**
     * Starts one async fetch per request item, then blocks until the waiter is released or times out. A success
     * releases it, and so does the failure that brings the count to the item total. Setup errors
     * record TOKEN_FAIL. The session is marked completed on every path, so the chain stops here.
     */
    public SessionInfo fetchAllSaid(SessionInfo sessionInfo) {
        try {
            SignResponse signResponse2 = sessionInfo.getConfig2();
            List<SignResponse.SignItem> requests = signResponse2.getRequests();
            CallbackWaiter waiter = new CallbackWaiter();
            StringBuffer resultMsg = new StringBuffer();
            // A failure adds one to this counter and a success adds the item total, so appendResult
            // reaches the total only when every item has failed.
            AtomicInteger count = new AtomicInteger(0);
            for (SignResponse.SignItem item : requests) {
                AsyncExecutor.runTask(() -> {
                    // Only these three modes set a URL on ZXSAIDManager. Other modes go straight
                    // to the shared setup below.
                    switch (item.getMode()) {
                        case XTY_CMCC:
                            ZXSAIDManager.getInstance().setCmcc(item.getUrl());
                            break;
                        case XTY_CUCC:
                            ZXSAIDManager.getInstance().setUnicomInfo(item.getUrl());
                            break;
                        case XTY_CTCC:
                            ZXSAIDManager.getInstance().setCt(item.getUrl());
                            break;
                    }
                    // These ZXRuntime values and HttpUtil.init are set inside each task, before
                    // its request starts.
                    ZXRuntime.appid = item.getBindId();
                    ZXRuntime.context = SdkConfig.getInstance().getContext();
                    HttpUtil.init();
                    if (item.getMode().getCode() > 3) {
                        try {
                            TokenFetcher.getInstance().fetchToken(item, new StatusListener() {
                                @Override
                                public void onStatus(int i, String s) {
                                    // Adding the item total means later failures can never reach
                                    // the total exactly. Then the callback's mode and id are
                                    // stored with the current time, and the waiter is released. If
                                    // several items succeed, each one overwrites these fields.
                                    signResponse2.setSuccess(true);
                                    count.addAndGet(requests.size());
                                    sessionInfo.setMode(i);
                                    sessionInfo.setSessionId(s);
                                    sessionInfo.setSessionTime(System.currentTimeMillis());
                                    waiter.release();
                                }

                                @Override
                                public void onFailed(int i, String s) {
                                    appendResult(i, s, count, resultMsg, item, requests, sessionInfo, waiter);
                                }
                            });
                        } catch (Exception e) {
                            // A synchronous throw from fetchToken counts as a failure with code 0
                            // and the exception's message.
                            appendResult(0, e.getMessage(), count, resultMsg, item, requests, sessionInfo, waiter);
                        }
                    } else {
                        try {
                            ZXSAIDManager.getInstance().startGetSAID(item, new SAIDCallback() {
                                @Override
                                public void onFailed(int i, String s) {
                                    appendResult(i, s, count, resultMsg, item, requests, sessionInfo, waiter);
                                }

                                @Override
                                public void onSuccess(String s) {
                                    signResponse2.setSuccess(true);
                                    count.addAndGet(requests.size());
                                    // On this path the stored mode is the item's own code, not a
                                    // value supplied by the callback.
                                    sessionInfo.setMode(item.getMode().getCode());
                                    sessionInfo.setSessionId(s);
                                    sessionInfo.setSessionTime(System.currentTimeMillis());
                                    waiter.release();
                                }
                            }, 0);
                        } catch (Throwable e) {
                            appendResult(0, e.getMessage(), count, resultMsg, item, requests, sessionInfo, waiter);
                        }
                    }
                });
            }
            // With an empty request list no task starts, so nothing here calls release.
            waiter.await();
        } catch (Throwable e) {
            // Reached when setup throws, for example when getConfig2 returns null. The exception
            // message is appended to TOKEN_FAIL.
            sessionInfo.setResultCode(ResultCode.TOKEN_FAIL.appendMessage(e.getMessage()));
        }
        // Set on every path, including a wait that ends with neither an id nor a failure code
        // recorded.
        sessionInfo.setCompleted(true);
        return sessionInfo;
    }

    private void appendResult(int code, String message, AtomicInteger count, StringBuffer resultMsg, SignResponse.SignItem item, List<SignResponse.SignItem> requests, SessionInfo sessionInfo, CallbackWaiter waiter) {
        // Example with three items: failures bring the count to 1, 2 and 3, so the third failure
        // sets TOKEN_FAIL and releases the waiter. If one item succeeds first, the count jumps to
        // 3, and later failures give 4 and 5, which never match.
        int resultCount = count.addAndGet(1);
        // Each failure appends "mode:code,message;" to the shared buffer, so the final TOKEN_FAIL
        // message lists every item. The buffer is a StringBuffer because callbacks may append from
        // different threads.
        resultMsg.append(item.getMode())
                .append(":")
                .append(code)
                .append(",")
                .append(message)
                .append(";");
        if (resultCount == requests.size()) {
            sessionInfo.setResultCode(ResultCode.TOKEN_FAIL.appendMessage(resultMsg.toString()));
            waiter.release();
        }
    }
}
