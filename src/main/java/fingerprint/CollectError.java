/*
 * Holds one collection failure as a message, a cause, or both; each constructor sets one of them,
 * and the setters can fill in the other afterwards.
 */
package fingerprint;

public class CollectError {

    public Throwable cause;
    public String message;

    public CollectError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setCause(Exception e) {
		this.cause = e;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Throwable getCause() {
        return cause;
    }

    public CollectError(Throwable cause) {
        this.cause = cause;
    }
}
