/*
 * Enumerates carrier categories, each with a numeric code and a display label. fromCode maps a
 * code back to its constant and fromName maps a constant name. allTypes returns all seven
 * constants in declaration order.
 */
package cn.com.dorrario;

public enum CarrierType {

    /**
     * Code 1. This is also the constant that fromCode falls back to for any code it does not
     * recognise.
     */
    XTY_CMCC(1, "信通院-中国移动"),
    /**
     * 信通院-中国联通
     */
    XTY_CUCC(2, "信通院-中国联通"),
    /**
     * 信通院-中国电信
     */
    XTY_CTCC(3, "信通院-中国电信"),
    /**
     * 中国移动
     */
    CMCC(4, "中国移动"),
    /**
     * 中国联通
     */
    CUCC(5, "中国联通"),
    /**
     * 中国电信
     */
    CTCC(6, "中国电信"),

    /**
     * 移动-中国联通
     */
    YD_CUCC(7, "移动-中国联通");

    public final int code;
    public final String displayName;

    CarrierType(int code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /**
     * Builds a new array on every call, so a caller can modify the result without changing what
     * other callers receive.
     */
    public static CarrierType[] allTypes() {
        return new CarrierType[]{
                XTY_CMCC,
                XTY_CUCC,
                XTY_CTCC,
                CMCC,
                CUCC,
                CTCC,
                YD_CUCC
        };
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Delegates to Enum.valueOf, which needs the exact constant name such as "CMCC". It throws
     * IllegalArgumentException for any other string and NullPointerException for null.
     */
    public static CarrierType fromName(final String name) {
        return CarrierType.valueOf(CarrierType.class, name);
    }

    /**
     * Scans values() in order. An unmatched code such as 0 or 8 returns XTY_CMCC rather than null,
     * so the result alone cannot show whether the input was 1 or unknown.
     */
    public static CarrierType fromCode(int code) {
        for (CarrierType carrierType : values()) {
            if (code == carrierType.getCode()) {
                return carrierType;
            }
        }
        // 默认
        return XTY_CMCC;
    }

}
