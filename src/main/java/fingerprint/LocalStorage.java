/*
 * String key-value store with put, get and remove by key.
 */
package fingerprint;

public interface LocalStorage {
    public void put(String str, String str2);

    public void remove(String str);

    public String get(String str);
}
