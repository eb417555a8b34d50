/* Stand-in for the support library's RecyclerView: a GridLayout that lays out a holder for every item. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(a_2 adapter) {
        removeAllViews();
        // Every item gets its own holder at once, and none is recycled, unlike the support
        // RecyclerView, which binds only visible items.
        for (int i = 0; i < adapter.a(); i++) {
            u holder = adapter.a(this, 0);
            holder.position = i;
            adapter.a(holder, i);
            addView(holder.itemView);
        }
    }

    /** ViewHolder. */
    public abstract static class u {

        public final View itemView;
        int position;

        public u(View itemView) {
            this.itemView = itemView;
        }

        /** The item's position. */
        public final int d() {
            return position;
        }
    }

    /** Adapter. */
    public abstract static class a_2 {

        public abstract u a(ViewGroup parent, int viewType);

        public abstract void a(u holder, int position);

        public abstract int a();
    }
}
