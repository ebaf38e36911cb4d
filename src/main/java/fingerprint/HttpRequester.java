/*
 * Sends HTTP requests with a timeout and returns each outcome as a CollectError.
 */
package fingerprint;

public interface HttpRequester {
    public CollectError get(int i, String str);

    public CollectError post(int i, String str, String str2);
}
