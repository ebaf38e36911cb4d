package cn.com.dorrario.dfp.ccid.said.said;

import cn.com.dorrario.CarrierType;
import cn.com.dorrario.dfp.ccid.said.api.SAIDCallback;
import cn.com.dorrario.dfp.ccid.said.http.MediaType;
import cn.com.dorrario.dfp.ccid.said.http.Request;
import cn.com.dorrario.dfp.ccid.said.http.RequestBody;
import cn.com.dorrario.dfp.ccid.said.http.Response;
import cn.com.dorrario.dfp.ccid.said.net.CheckIPAddrRequest;
import cn.com.dorrario.dfp.ccid.said.net.HttpUtil;

import fingerprint.SignResponse;

import java.net.URL;

import org.json.JSONObject;

/**
 * Gets a SAID (the carrier's id for this device's session) for one signed item: posts the item's
 * signed parameters to its carrier's address, reads "said" from the answer and pings it back.
 */
public class ZXSAIDManager {
    private static final ZXSAIDManager INSTANCE = new ZXSAIDManager();
    private String cmccUrl;
    private String cuccUrl;
    private String ctccUrl;

    public static ZXSAIDManager getInstance() {
        return INSTANCE;
    }

    public void setCmcc(String url) {
        cmccUrl = url;
    }

    public void setUnicomInfo(String url) {
        cuccUrl = url;
    }

    public void setCt(String url) {
        ctccUrl = url;
    }

    /** Asks once more on failure while retry is 0. */
    public void startGetSAID(SignResponse.SignItem item, SAIDCallback callback, int retry) {
        try {
            CarrierType mode = item.getMode();
            String url = mode == CarrierType.XTY_CUCC ? cuccUrl : mode == CarrierType.XTY_CTCC ? ctccUrl : cmccUrl;
            Request request = new Request();
            request.headers = HttpUtil.createBaseHead();
            request.url = new URL(url != null ? url : item.getUrl());
            JSONObject body = new JSONObject().put("appId", item.getAppId()).put("trd", item.getTradeNo()).put("sign", item.getSignature());
            request.body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
            Response response = HttpUtil.client.execute(request);
            JSONObject answer = new JSONObject(response.body.string());
            String said = answer.optString("said");
            if (answer.optInt("code", -1) == 0 && !said.isEmpty()) {
                CheckIPAddrRequest.checkIPAddr(said);
                callback.onSuccess(said);
            } else if (retry == 0) {
                startGetSAID(item, callback, retry + 1);
            } else {
                callback.onFailed(answer.optInt("code", -1), answer.optString("msg"));
            }
        } catch (Throwable e) {
            if (retry == 0) startGetSAID(item, callback, retry + 1);
            else callback.onFailed(-1, String.valueOf(e.getMessage()));
        }
    }
}
