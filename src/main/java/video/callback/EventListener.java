/*
 * Single-method callback returning a boolean result for an event.
 */
package video.callback;

public interface EventListener {
    boolean event();
}
