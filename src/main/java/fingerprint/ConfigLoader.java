package fingerprint;

import android.text.TextUtils;

import fingerprint.CollectTask2.CollectConfig;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;

public class ConfigLoader implements Interceptor2 {

    public final CollectConfig parseConfig(String config) {
        CollectConfig collectConfig = new CollectConfig();
        if (config == null) {
            return collectConfig;
        }
        try {
            JSONObject object = new JSONObject(config);
            String merId = object.optString("merID");
            String ccId = object.optString("ccAppID");
            String ccIdWait = object.optString("ccidWait", "0");
            int waitTime = object.optInt("waitTime", 0);
            String ccidUpload = object.optString("ccidUpload", "0");
            String uploadFlag = object.optString("upload", "0");
            String verificationEnable = object.optString("verificationEnable", "0");
            String verificationStat = object.optString("verificationStat", "0");
            String proDfpEnable = object.optString("proDfpEnable", "0");
            collectConfig.setAppId(merId).setUrl(ccId)
                    .setAsync(ccIdWait.equals("1")).setTimeout(waitTime)
                    .setEnabled(ccidUpload.equals("1")).setAutoRetry(uploadFlag.equals("1"))
                    .setCompressed(verificationEnable.equals("1")).setLogging(verificationStat.equals("1"))
                    .setSecure(proDfpEnable.equals("1")).setFieldNames(object.optJSONArray("elements"));
            SdkConfig.getInstance().setInitialized(collectConfig.isSecure());
            SdkConfig.getInstance().setCcid(collectConfig.getUrl());
        } catch (Exception e) {
            Logger2.error("config analysis failed:" + e.getMessage());
        }
        return collectConfig;
    }

    @Override
    public Object process(Object data) {
        return loadConfig((CollectTask2) data);
    }

    public CollectTask2 loadConfig(CollectTask2 task) {
        task.restartTiming();
        try {
            // cached config is stored as "<config>#<timestamp>"
            String config = FingerprintStore.getInstance().getConfig();
            if (!TextUtils.isEmpty(config) && config.contains("#")) {
                String[] array = config.split("#");
                CollectConfig collectConfig = parseConfig(array[0]);
                task.setConfig(collectConfig);
                task.getConfig().setLimit(1);
                if (task.isEnabled()) AsyncExecutor.runTask(() -> fetchConfigRemote());
            } else {
                String config0 = fetchConfigRemote();
                if (!TextUtils.isEmpty(config0)) {
                    CollectConfig collectConfig = parseConfig(config0);
                    task.setConfig(collectConfig);
                    task.getConfig().setLimit(2);
                } else {
                    task.getConfig().setLimit(0);
                }
            }
            task.recordStartTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    public final String fetchConfigRemote() {
        HttpClient httpClient = new HttpClient();
        CollectError response = httpClient.get(Constants.defaultTimeoutMillis, SdkConfig.getInstance().buildSdkConfigUrl());
        String data = response.getMessage();
        if (!TextUtils.isEmpty(data)) {
            try {
                byte[] originData = CryptoUtil.decrypt("CONFIG_KEY_PLACEHOLDER".getBytes(), "CONFIG_IV_PLACEHOLDER".getBytes(), Base64.decode(data));
                String config = new String(originData);
                Logger2.debug("config:" + config);
                FingerprintStore.getInstance().setConfig(config + "#" + System.currentTimeMillis());
                return config;
            } catch (Exception e) {
                Logger2.error("url:" + SdkConfig.getInstance().buildSdkConfigUrl() + "," + e.getMessage());
            }
        } else {
            String msg = response.getCause() != null ? "get config failed:" + response.getCause().getMessage() : "get config failed";
            Logger2.error("url:" + SdkConfig.getInstance().buildSdkConfigUrl() + "," + msg);
        }
        return null;
    }
}
