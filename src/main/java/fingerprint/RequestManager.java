/*
 * Sends JSON bodies by POST through one shared HttpRequester, creating a default HttpClient on
 * first use when none was assigned.
 */
package fingerprint;

import cn.com.dorrario.LogType;

public class RequestManager {
    /**
     * Static and public, so a requester set before the first call replaces the default.
     */
    public static HttpRequester service;

    public static class Holder {
        public static final RequestManager INSTANCE = new RequestManager();
    }

    public static RequestManager getInstance() {
        return Holder.INSTANCE;
    }

    public CollectError request(int timeout, String url, String jsonObject) {
        if (service == null)
            service = new HttpClient();
        return service.post(timeout, url, jsonObject);
    }

    /**
     * The second argument is the POST body. The URL is the collections URL with "&type=" and the
     * log type code appended, and the response is discarded.
     */
    public void uploadStats(String url, LogType type) {
        if (service == null)
            service = new HttpClient();
        Logger2.info("stats upload:" + type.getLabel());
        service.post(Constants.defaultTimeoutMillis, SdkConfig.getInstance().buildCollectionsUrl()+"&type=" + type.getCode(), url);
    }
}
