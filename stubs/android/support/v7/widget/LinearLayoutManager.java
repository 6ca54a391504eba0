/*
 * Stand-in for the support library's LinearLayoutManager: it only carries the orientation in
 * which the RecyclerView stand-in lays out its items.
 */
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    final int orientation;

    /**
     * reverseLayout is ignored here; the support class reverses item order when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
