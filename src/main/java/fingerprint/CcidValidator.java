package fingerprint;

import android.text.TextUtils;

import cn.com.dorrario.ResultCode;

public class CcidValidator implements Interceptor2 {

    @Override
    public Object process(Object data) {
        return validate((CollectTask2) data);
    }

    public CollectTask2 validate(CollectTask2 task) {
        try {
            if (!task.getConfig().isCompressed()) {
                task.setListener(ResultCode.VERIFICATION_CODE_UNAVAILABLE_ERROR);
            } else if (TextUtils.isEmpty(task.getConfig().getAppId()) || TextUtils.isEmpty(task.getConfig().getUrl())) {
                task.setListener(ResultCode.CCID_PARAM_ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

}
