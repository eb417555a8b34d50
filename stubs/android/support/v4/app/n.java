/* Stand-in for the support library's FragmentPagerAdapter (obfuscated as n). */
package android.support.v4.app;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class n {

    /** Observers of the pages (the tabs). */
    public final DataSetObservable a = new DataSetObservable();
    /** The pager's own observer. */
    public DataSetObserver b;
    public final k fragmentManager;

    /**
     * Nothing here notifies b or a, unlike the support adapter's notifyDataSetChanged, which
     * notifies both.
     */
    public n(k manager) {
        fragmentManager = manager;
    }

    /** The fragment of a page. */
    public abstract f a(int position);

    /** The number of pages. */
    public abstract int b();

    /** The title of a page. */
    public CharSequence b(int position) {
        return null;
    }
}
