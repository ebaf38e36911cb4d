/*
 * Checked exception for SDK failures with the four usual constructor forms. Causes must be of type
 * Exception, so an Error cannot be passed.
 */
package cn.com.dorrario;

/**
 * SDK exception class.
 */
public class SdkException extends Exception {
    public static final long serialVersionUID = 3192247087539921768L;

    public SdkException() {}

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Exception cause) {
        super(message, cause);
    }

    public SdkException(Exception cause) {
        super(cause);
    }

}
