/*
 * Holds a fingerprint string with its expiration and an optional cookie code. A record is built
 * directly or parsed from JSON by fromJson.
 */
package fingerprint;

import org.json.JSONException;
import org.json.JSONObject;

public class DfpRecord {
    public final String dfp;
    public long expiration;
    public String cookieCode;

    public String getCookieCode() {
        return cookieCode;
    }

    public String getDfp() {
        return dfp;
    }

    public long getExpiration() {
        return expiration;
    }

    /**
     * Requires "dfp" and "exp"; a missing key is caught and gives null. exp must be a decimal
     * string such as "1700003600000", or Long.parseLong throws a NumberFormatException that is not
     * caught here. An empty "cookieCode" is treated like a missing one, leaving cookieCode null.
     */
    public static DfpRecord fromJson(JSONObject jsonObject) {
        try {
            String dfp = jsonObject.getString("dfp");
            String exp = jsonObject.getString("exp");
            DfpRecord record;
            if (jsonObject.has("cookieCode")) {
                String code = jsonObject.getString("cookieCode");
                if (!code.isEmpty()) {
                    record = new DfpRecord(dfp, Long.parseLong(exp), code);
                } else {
                    record = new DfpRecord(dfp, Long.parseLong(exp));
                }
            } else {
                record = new DfpRecord(dfp, Long.parseLong(exp));
            }
            return record;
        } catch (JSONException e) {
            Logger2.error("JSON_TO_UD Catch JSONException");
        }
        return null;
    }


    public DfpRecord(String dfp, long exp, String code) {
        this.dfp = dfp;
        this.expiration = exp;
        this.cookieCode = code;
    }

    /**
     * cookieCode stays null when this constructor is used.
     */
    public DfpRecord(String dfp, long expiration) {
        this.dfp = dfp;
        this.expiration = expiration;
    }
}
