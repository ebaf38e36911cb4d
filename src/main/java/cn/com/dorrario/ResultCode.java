package cn.com.dorrario;

/**
 * Codes group by range: 1 and 2 succeed, 1000s request, 2000s collection, 3000s identifier and
 * token, 4000s verification. All codes are distinct.
 */
public enum ResultCode {

    /** success. */
    SUCCESS(1, ""),
    /** Data saved in cache. */
    CACHE_SUCCESS(2, ""),

    /** no network. */
    NO_NETWORK(1000, "no network"),
    /** unknown error. */
    UNKNOWN_ERROR(1001, "unknown error"),
    /** Response exception. */
    RESPONSE_ERROR(1002, "The response data is wrong"),
    /** Time out exception. */
    TIMEOUT_ERROR(1004, "Time out"),
    /** Request exception. */
    REQUEST_ERROR(1005, "Request exception"),
    /** Configuration acquisition exception. */
    CONFIG_FAIL(1006, "Get config fail"),
    /** The request url is empty. */
    REQUEST_URL_NULL(1009, "Request url is null"),
    /** Request parameter encryption exception. */
    ENCRYPT_REQUEST_BODY_ERROR(1012, "encrypt request body fail"),


    /** Data is not collected. */
    COLLECT_DATA_NULL(2000, "no data collected"),
    /** context is empty. */
    CONTEXT_NULL(2001, "context is null"),
    /** app is in the background. */
    APP_BACKGROUND(2002, "app background"),
    /** Data collection failed. */
    COLLECT_FAIL(2003, "collect fail"),


    /** The ccId is outdated. */
    CCID_NOT_UPDATE(3000, "The CCID is not updated"),
    /** Signature failure. */
    SIGN_FAIL(3001, "get sign fail"),
    /** Token acquisition failure. */
    TOKEN_FAIL(3002, "get token fail"),
    /** Exchange ccid fail. */
    EXCHANGE_CCID_FAIL(3003, "exchange ccid fail"),
    /** The merId is null. */
    MER_ID_NULL(3004, "merId is null"),
    /** The ccid is null. */
    CCID_NULL(3005, "CCID is null"),
    /** The pro is not available. */
    PRO_UNAVAILABLE(3006, "pro is not available"),

    //Verification error code
    /**Verification code timeout**/
    VERIFICATION_TIME_OUT_ERROR(4000,"verification code time out"),
    /**Verification code request failed**/
    VERIFICATION_REQUEST_ERROR(4001,"verification code response error"),
    /**Device verification code invalid exception**/
    VERIFICATION_CODE_UNAVAILABLE_ERROR(4002,"verification code is unavailable"),
    /**CCID param not set**/
    CCID_PARAM_ERROR(4003,"ccid param is not set");

    //end error code


    /**
     * error code.
     */
    public final int code;
    /**
     * error message.
     */
    public volatile String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode fromName(String name) {
        return Enum.valueOf(ResultCode.class, name);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Add the new message.
     *
     * @param newMessage the new Message.
     * @return The new ResultCode.
     */
    public synchronized ResultCode appendMessage(String newMessage) {
        // message is not final, so this changes the shared constant for every user. Success codes
        // take the new text as is.
        if (this.equals(SUCCESS) || this.equals(CACHE_SUCCESS)) {
            this.message = newMessage;
        } else {
            if (message.contains(":")) {
                //切掉上次留下的异常信息
                this.message = message.substring(0, message.indexOf(":") - 1);
            }
            // With "y", "Time out" becomes "Time out :y"; a second call replaces it rather than
            // stacking.
            this.message = this.message + " :" + newMessage;
        }
        return this;
    }

}
