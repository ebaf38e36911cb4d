/*
 * Precondition step that marks a CollectTask2 with the first failed requirement found: network,
 * then context, then request URL.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;

public class NetworkStateChecker implements Interceptor2 {
    @Override
    public Object process(Object data) {
        return checkNetwork((CollectTask2) data);
    }

    /**
     * When all three checks pass the task is returned unchanged; any exception is printed and
     * swallowed, so it never stops the chain.
     */
    public CollectTask2 checkNetwork(CollectTask2 task) {
        try {
            if (ValidationUtils.isNetworkUnavailable()) {
                task.setListener(ResultCode.NO_NETWORK);
            } else if (ValidationUtils.isContextNull()) {
                task.setListener(ResultCode.CONTEXT_NULL);
            } else if (ValidationUtils.isUrlEmpty()) {
                task.setListener(ResultCode.REQUEST_URL_NULL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }
}
