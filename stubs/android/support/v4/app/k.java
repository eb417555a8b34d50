/* Stand-in for the support library's FragmentManager (obfuscated as k): the activity's android.app.FragmentManager. */
package android.support.v4.app;

import android.app.FragmentManager;

public class k {

    /**
     * Wraps the platform manager, while the support library's FragmentManager is its own
     * implementation.
     */
    public final FragmentManager a;

    public k(FragmentManager manager) {
        a = manager;
    }
}
