/*
 * Stores string key-value pairs in one private SharedPreferences file named by PREFS_NAME, using
 * the context held by SdkConfig. While that context is null, put and remove do nothing and get
 * returns null.
 */
package fingerprint;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements LocalStorage {

    public static final String PREFS_NAME = "9eb50bc4924533ef";
    @Override
    public void put(String key, String value) {
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
           SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // apply writes to disk asynchronously; the in-memory value is visible to later gets at
            // once.
            sp.edit().putString(key, value).apply();
        }
    }

    @Override
    public void remove(String key) {
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        }
    }

    @Override
    public String get(String key) {
        Context context = SdkConfig.getInstance().getContext();
        if (context != null) {
            // Returns null for a missing key, the same as when no context is set.
            return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
        }
        return null;
    }

}
