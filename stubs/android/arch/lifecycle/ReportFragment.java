// Stand-in for android.arch.lifecycle 1.1.1 (not served by any registry here): only what the support AARs call.
// Nothing in the app observes an activity's lifecycle, so no reporting fragment is added.
package android.arch.lifecycle;

import android.app.Activity;

public class ReportFragment {
    public static void injectIfNeededIn(Activity activity) {
    }
}
