// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: chooses a vertical or horizontal list and reports
// the first item wholly on screen.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    private int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored in this stub, unlike LinearLayoutManager, which lays items out
        // from the end when it is true.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (view != null) {
            view.requestLayout();
        }
    }

    public int findFirstCompletelyVisibleItemPosition() {
        if (view != null) {
            for (int i = 0; i < view.starts.length; i++) {
                if (view.starts[i] >= view.scrolled() && view.ends[i] <= view.scrolled() + view.viewport()) {
                    return i;
                }
            }
        }
        return -1;
    }
}
