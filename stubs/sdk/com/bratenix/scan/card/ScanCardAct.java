// Stand-in for the card-scanning SDK (com.bratenix.scan.card), which no registry serves and which
// needs the camera: its screen answers at once that no card number was recognised, so the user
// types the number instead.
package com.bratenix.scan.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanCardAct extends Activity {

    /** Opens the scanner; the result comes back with respCode ("0000000" when a number was read) and respDesc. */
    public static void startForResult(Activity activity, boolean isDebug, String userId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ScanCardAct.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("respCode", "-1").putExtra("respDesc", "未识别到卡号，请手动输入"));
        finish();
    }
}
