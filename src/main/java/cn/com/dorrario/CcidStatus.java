package cn.com.dorrario;

/**
 * ccId status
 */
public enum CcidStatus {
    /** ccId not expired and pre-fetched number expired . */
    CCID_NO_EXPIRE_DFP_COUNTED(-1, "CCID未过期且预取号过期"),
    /** ccId not expired . */
    CCID_NO_EXPIRE(0, "CCID未过期"),
    /** ccId  expired . */
    CCID_EXPIRE(1, "CCID过期"),
    /** Outer code & CCID expired . */
    CODE_CCID_EXPIRE(2, "外码和CCID都过期"),
    /** Device verification . */
    DEVICE_VERIFICATION(3, "设备认证");
    /**
     * Codes run -1 to 3; -1 marks the first constant, so do not treat negatives as invalid.
     */
    public final int code;
    public final String label;

    CcidStatus(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Matches the constant name, not the code; any other name throws IllegalArgumentException.
     */
    public static CcidStatus fromName(String name) {
        return Enum.valueOf(CcidStatus.class, name);
    }
}
