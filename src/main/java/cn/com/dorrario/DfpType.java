/*
 * Pairs two DFP types with an integer code and a label. fromName looks up the constant name, not
 * the code or label, and throws IllegalArgumentException when none matches.
 */
package cn.com.dorrario;

public enum DfpType {
    /** Finger print DFP_PRO . */
    DFP_PRO(0, "指纹PRO"),
    /** Device verification . */
    DEVICE_VERIFICATION(1, "设备认证");

    public final int code;
    public final String label;

    DfpType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public static DfpType fromName(String name) {
        return Enum.valueOf(DfpType.class, name);
    }
}
