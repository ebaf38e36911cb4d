// Stand-in for the Agricultural Bank's mobile-banking pay utility (a payment channel outside this
// project's services): the bank's app is not installed unless a test says so, and then it answers
// cancelled ("STT=9999") to the calling screen, or paid ("STT=0000") when a test sets paid.
package abcpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class AbcPayUtil {
    /** Set by tests only. */
    public static volatile boolean installed;
    public static volatile boolean paid;

    private AbcPayUtil() {
    }

    public static boolean isAppSupported(Context context) {
        return installed;
    }

    /** Returns to callbackClass in packageName with the bank's answer in "from_bankabc_param". */
    public static void startPay(Activity activity, String packageName, String callbackClass, String method, String token) {
        Intent back = new Intent().setClassName(packageName, callbackClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("from_bankabc_param", (paid ? "STT=0000" : "STT=9999") + "&TOKEN=" + token + "&METHOD=" + method);
        activity.startActivity(back);
    }
}
