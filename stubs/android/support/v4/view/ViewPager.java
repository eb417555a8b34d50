/* Stand-in for the support library's ViewPager: shows the current page's fragment in itself. */
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.f;
import android.support.v4.app.n;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private n adapter;
    private int currentItem;
    private f shown;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(n pagerAdapter) {
        adapter = pagerAdapter;
        adapter.b = new DataSetObserver() {
            @Override
            public void onChanged() {
                showCurrent();
            }
        };
        showCurrent();
    }

    public n getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        // The support ViewPager clamps the item to the adapter's range, but here any value goes
        // straight to the adapter.
        currentItem = item;
        showCurrent();
    }

    private void showCurrent() {
        f page = adapter.a(currentItem);
        if (page != shown) {
            shown = page;
            adapter.fragmentManager.a.beginTransaction().replace(getId(), page).commit();
        }
    }
}
