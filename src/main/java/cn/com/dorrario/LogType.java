package cn.com.dorrario;

/**
 * Statistics log type.
 */
public enum LogType {
    /** Fingerprint statistics log. */
    FINGER(1, "指纹统计日志"),
    /** CCID statistics log. */
    CCID(2, "CCID统计日志"),
    /** Device verification code statistics log. */
    VERIFICATION(3, "设备认证码统计日志");

    /**
     * Codes run 1 to 3 in declaration order.
     */
    public final int code;
    public final String label;

    LogType(int code, String label) {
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
     * Matches the constant name exactly, not the code or label; any other name throws
     * IllegalArgumentException.
     */
    public static LogType fromName(String name) {
        return Enum.valueOf(LogType.class, name);
    }

}
