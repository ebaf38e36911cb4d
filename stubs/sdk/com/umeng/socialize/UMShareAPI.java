// Stand-in for the Umeng share SDK, which no registry serves: no share app is reached from here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Receives share results forwarded from onActivityResult; with no share app there are none to handle. */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
