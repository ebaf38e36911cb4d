/*
 * Declares a collector type that adds nothing and inherits all behavior from SessionInfo.
 */
package fingerprint;

public class DefaultCollector extends SessionInfo {

}
