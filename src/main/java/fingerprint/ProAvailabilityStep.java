/*
 * Pipeline step that stops a PRO collection by setting PRO_UNAVAILABLE when the config isn't
 * secure. Otherwise it leaves the result unset so later steps run.
 */
package fingerprint;

import cn.com.dorrario.ResultCode;

public class ProAvailabilityStep extends AbstractStep {

    @Override
    public Object process(Object obj) {
        return checkProAvailable((CollectTask) obj);
    }

    public CollectTask checkProAvailable(CollectTask collectRequest) {
        try {
            if (!collectRequest.getConfig().isSecure()) {
                collectRequest.setResultCode(ResultCode.PRO_UNAVAILABLE);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return collectRequest;
    }
}
