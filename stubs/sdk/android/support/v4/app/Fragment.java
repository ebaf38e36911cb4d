// Stand-in for the old support library's Fragment, which AndroidX replaced and no build here serves.
// ARouter 1.5.2 checks a routed fragment against this class by name (a device build's Jetifier
// rewrites that check to AndroidX's Fragment); the class only has to resolve. The app's fragments
// are AndroidX fragments, which ARouter returns as they are.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
    public void setArguments(android.os.Bundle args) {
        super.setArguments(args);
    }
}
