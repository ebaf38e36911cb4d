/*
 * Pipeline step that collects device features without CCID into a CollectTask, using the same wait
 * as the CCID step. It blocks for up to half the task timeout while a lambda on the async executor
 * adds type "0", the request id, the feature map and the configured fields. The three CCID-related
 * fields are skipped here. Afterwards an empty parameter map becomes COLLECT_DATA_NULL.
 */
package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;
import cn.com.dorrario.dfp.finger.element.FeatureDict;

import org.json.JSONArray;

public class FeatureCollectTask extends AbstractStep {
    @Override
    public Object process(Object input) {
        return collectFeatures((CollectTask) input);
    }

    public CollectTask collectFeatures(CollectTask task) {
        task.getStats().markCollectStart();
        try {
            // The outer lambda is the ResultCallback; it only hands the collection work to the
            // executor and returns immediately.
            CallbackWaiter.waitForStatus(task.getTimeout().intValue() / 2, (counter, timer, latch) -> AsyncExecutor.runTask(() -> {
                try {
                    task.getCustomParams().put("dfpType", "0");
                    task.getCustomParams().put("dfpEvent", task.getRequestId());
                    task.getCustomParams().putAll(FeatureValueProvider.getInstance().getFeatureMap());
                    JSONArray fields = task.getConfig().getFieldNames();

                    for (int i = 0; i < fields.length(); ++i) {
                        // return leaves the lambda, so once canFetchSaid is true the result is
                        // APP_BACKGROUND and no further fields are read.
                        if (SdkConfig.getInstance().canFetchSaid()) {
                            task.setResultCode(ResultCode.APP_BACKGROUND);
                            return;
                        }
                        // A counter of 3 means the wait has already finished, so collection stops.
                        if (counter.get() == 3) {
                            return;
                        }
                        String fieldName = fields.getString(i);
                        // CCID, ccidUpdateTime and ccAppID belong to the CCID step and are never
                        // collected here.
                        if (!fieldName.equals("CCID") && !fieldName.equals("ccidUpdateTime") && !fieldName.equals("ccAppID")) {
                            String value = FeatureDict.getValueByName(fieldName);
                            if (value != null && !TextUtils.isEmpty(value.trim()) && !value.equals("unknown") && !value.equals("null")) {
                                task.getCustomParams().put(fieldName, value.replace(" ", ""));
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions here are only logged and leave the result code untouched. An
                    // empty map still becomes COLLECT_DATA_NULL below.
                    Logger2.error("collect fail:" + ex.getMessage());
                }
            }));
        } catch (Exception ex) {
            task.setResultCode(ResultCode.COLLECT_FAIL.appendMessage(ex.getMessage()));
        }
        // The check sees only what the background work has written by the time the wait returns.
        if (task.getCustomParams().isEmpty()) {
            task.setResultCode(ResultCode.COLLECT_DATA_NULL);
        }
        task.getStats().markCollectEnd();
        return task;
    }
}
