package fingerprint;

import cn.com.dorrario.ResultCode;

public class ProAvailabilityStep extends AbstractStep {

    @Override
    public Object execute(Object obj) {
        return checkProAvailable((CollectRequest) obj);
    }

    public CollectRequest checkProAvailable(CollectRequest collectRequest) {
        try {
            if (!collectRequest.getConfig().isProEnabled()) {
                collectRequest.setResultCode(ResultCode.PRO_UNAVAILABLE);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return collectRequest;
    }
}
