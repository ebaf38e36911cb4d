/*
 * Parses a sign reply whose signData array holds one entry per carrier request and turns each
 * entry into a SignItem with its mode, request body, URL, app ID, bind ID and trade number. The
 * body format depends on the carrier: the trimmed JSON entry for CMCC kinds, a fixed-order query
 * string for CTCC kinds, and null for any other kind. parseSignData also sets timestamp to the
 * current time plus Constants.sessionTimeoutMillis.
 */
package fingerprint;

import cn.com.dorrario.CarrierType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignResponse {

    public long timestamp;
    /**
     * A raw list of SignItem. parseSignData appends to it without clearing, so a second call keeps
     * the earlier items.
     */
    public final List requests = new ArrayList<>();
    public boolean success = false;

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * For CMCC kinds, obj is changed in place by removing bindId, mode and reqUrl, so callers must
     * read those fields first. For CTCC kinds, each getString throws JSONException on a missing
     * key, and that exception propagates. Every other mode returns null.
     */
    public final String buildParamString(CarrierType mode, JSONObject obj) throws JSONException {
        String paramStr = null;
        switch (mode) {
            case CMCC:
            case XTY_CMCC:
                obj.remove("bindId");
                obj.remove("mode");
                obj.remove("reqUrl");
                paramStr = obj.toString();
                break;
            case CTCC:
            case XTY_CTCC:
                // Produces text such as
                // "appId=a&clientType=c&format=f&version=v&paramKey=k&paramStr=s&sign=g", with the
                // values inserted as they are and not URL-encoded.
                paramStr = "appId="
                        + obj.getString("appId") + "&clientType="
                        + obj.getString("clientType") + "&format="
                        + obj.getString("format") + "&version="
                        + obj.getString("version") + "&" +
                        "paramKey=" + obj.getString("paramKey")
                        + "&paramStr="
                        + obj.getString("paramStr") + "&sign="
                        + obj.getString("sign");
                break;
            default:
                break;

        }
        return paramStr;

    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void parseSignData(JSONObject signData) throws JSONException, RuntimeException {
        Logger2.debug("sign response:" + signData.toString());
        JSONArray jsonArray = signData.getJSONArray("signData");
        // Set before the loop, so a parse that fails partway has already updated the timestamp.
        setTimestamp(System.currentTimeMillis() + Constants.sessionTimeoutMillis);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject singleData = jsonArray.getJSONObject(i);
            CarrierType mode = CarrierType.fromCode(singleData.getInt("mode"));
            String url = singleData.optString("reqUrl");
            // YD_CUCC entries carry a lowercase "appid" key and others use "appId"; optString
            // gives "" when the key is absent.
            String appId = mode == CarrierType.YD_CUCC ?
                    singleData.optString("appid") : singleData.optString("appId");
            String bindId = singleData.optString("bindId");
            String tradeNo = singleData.optString("trd");
            // Must come after the reads above, because the CMCC branch removes reqUrl and bindId
            // from singleData.
            String params = buildParamString(mode, singleData);

            SignItem item = new SignItem(mode, params, url, appId, bindId, tradeNo);
            requests.add(item);
        }
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List getRequests() {
        return requests;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * signature holds the built request body and is the only field that can change after
     * construction.
     */
    public static class SignItem {

        public final CarrierType mode;
        public String signature;
        public final String url;
		public final String appId;
        public final String bindId;
        public final String tradeNo;

        public SignItem(CarrierType mode, String signature, String url,
                        String appId, String bindId, String tradeNo) {
            this.mode = mode;
            this.signature = signature;
            this.url = url;
            this.appId = appId;
            this.bindId = bindId;
            this.tradeNo = tradeNo;
        }

        public String getAppId() {
            return appId;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getBindId() {
            return bindId;
        }

        public String getSignature() {
            return signature;
        }

        public CarrierType getMode() {
            return mode;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getUrl() {
            return url;
        }

    }

}
