/* Stand-in for the design library's TabLayout: one tab a page, titled by the pager's adapter. */
package android.support.design.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.app.n;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.getAdapter().a.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                addTabs(viewPager);
            }
        });
        addTabs(viewPager);
    }

    private void addTabs(final ViewPager viewPager) {
        removeAllViews();
        n adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.b(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.b(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            // Tabs here are TextViews added directly to this LinearLayout; the library's TabLayout
            // is a HorizontalScrollView holding its tabs inside one strip.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
