/*
 * Turns the carrier name reported by CcidUtil into a small numeric code, served through a lazily
 * created singleton.
 */
package fingerprint;

import android.annotation.SuppressLint;

@SuppressLint("MissingPermission")
public class CarrierDetector {

    /**
     * The holder class is loaded only when getInstance first reads it, so the instance is created
     * once and class initialization keeps that thread-safe.
     */
    public static class InstanceHolder {
        public static final CarrierDetector instance = new CarrierDetector();
    }

    public static CarrierDetector getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns 3, 2 or 1 for the three carrier names matched below and 0 for any other name; a null
     * name would throw from the string switch.
     */
    public int getCarrierType() {
        String carrier = CcidUtil.getCarrierName();
        switch (carrier) {
            case "中国电信":
                return 3;
            case "中国联通":
                return 2;
            case "中国移动":
                return 1;
            default:
                return 0;
        }
    }
}
