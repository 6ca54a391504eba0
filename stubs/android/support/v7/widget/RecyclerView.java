/*
 * Stand-in for the support library's RecyclerView, which no reachable registry serves: it
 * creates and binds one holder per item through the adapter, recycles none, and shows their
 * views in a row or column, as the layout manager says, that scrolls so each item can be reached.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {

    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * This binds every item at once and never rebinds, unlike the support RecyclerView, which
     * binds only items in view.
     */
    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.HORIZONTAL;
        LinearLayout items = new LinearLayout(getContext());
        items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(items, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            items.addView(holder.itemView);
        }
        FrameLayout scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroller.addView(items);
        removeAllViews();
        addView(scroller);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** Every holder here keeps its item for good, so there is nothing to turn off. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }
}
