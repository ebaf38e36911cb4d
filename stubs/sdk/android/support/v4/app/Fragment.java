// Stand-in for the support library's Fragment, which no registry here serves: ARouter 1.5.2 (not
// rewritten to androidx here) checks a navigated fragment against this class, so the class only has
// to exist; the app's fragments are androidx ones and get their arguments from their callers.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
