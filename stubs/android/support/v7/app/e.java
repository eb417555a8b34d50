/* Stand-in for the support library's AppCompatActivity (obfuscated as e): hands on to android.app.Activity. */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.k;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    private final Delegate delegate = new Delegate();

    public k b_() {
        // Makes a new wrapper on every call, whereas the support activity keeps one lasting
        // manager.
        return new k(getFragmentManager());
    }

    public Delegate d() {
        return delegate;
    }

    public final class Delegate {

        public void a(Toolbar toolbar) {
            setActionBar(toolbar);
        }

        /** The action bar, or null when the activity has none. */
        public Bar a() {
            ActionBar actionBar = getActionBar();
            return actionBar == null ? null : new Bar(actionBar);
        }
    }

    public static final class Bar {

        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void c() {
            actionBar.show();
        }
    }
}
