// Stand-in for androidx.recyclerview.widget.RecyclerView: creates and binds a holder for every adapter item and lays
// them out as a scrollable list or grid (per its layout manager); ViewPager2 uses it in paging mode.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    int[] starts = new int[0];
    int[] ends = new int[0];
    int content;
    private int cell;
    private float lastTouch;
    private boolean dragging;
    private int scrollState;
    /** Set by ViewPager2: items fill the view, touch is handled by the pager. */
    public boolean paging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.views.remove(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        dataChanged();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.view = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && position < starts.length) {
            scrollMain(starts[position]);
        }
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Tells the scroll listeners of a new scroll state (ViewPager2 reports its drags and settles here). */
    public void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(this, state);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void dataChanged() {
        // Every item gets its own holder, created, bound and kept as a child view, unlike
        // RecyclerView, which binds only the items on screen and recycles holders.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                if (holder != null) {
                    holders.remove(i);
                    removeViewAt(i);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                holders.add(i, holder);
                addView(holder.itemView, i);
            }
            ((Adapter) adapter).onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(count);
            removeViewAt(count);
        }
        requestLayout();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void itemChanged(int position) {
        // A row the list doesn't hold yet is not laid out: new rows come with an insert.
        if (position >= 0 && position < holders.size()) {
            ((Adapter) adapter).onBindViewHolder(holders.get(position), position);
        }
    }

    /** Creates and binds the new row alone; the rows after it move down without being bound again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void itemInserted(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(this, type);
        holder.viewType = type;
        holders.add(position, holder);
        addView(holder.itemView, position);
        ((Adapter) adapter).onBindViewHolder(holder, position);
        requestLayout();
    }

    boolean vertical() {
        // With no layout manager the stub still lays items out as a vertical list, while
        // RecyclerView skips layout and shows no items then.
        return !(layoutManager instanceof LinearLayoutManager) || ((LinearLayoutManager) layoutManager).getOrientation() == VERTICAL;
    }

    private int span() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    private Rect offsetsOf(View child) {
        Rect all = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, child, this, state);
            all.left += offsets.left;
            all.top += offsets.top;
            all.right += offsets.right;
            all.bottom += offsets.bottom;
        }
        return all;
    }

    private static int childSpec(int available, int used, int size, boolean scrollAxis) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (available < 0 || (scrollAxis && size == LayoutParams.WRAP_CONTENT)) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int room = Math.max(0, available - used);
        return MeasureSpec.makeMeasureSpec(room, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static int available(int spec, int padding) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, MeasureSpec.getSize(spec) - padding);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = vertical();
        int span = span();
        int crossPad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = v ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossAvail = available(v ? widthSpec : heightSpec, crossPad);
        int mainAvail = available(v ? heightSpec : widthSpec, mainPad);
        cell = crossAvail < 0 ? -1 : crossAvail / span;
        int mainTotal = 0;
        int rowMain = 0;
        int crossMax = 0;
        int rowCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect o = offsetsOf(child);
            int usedW = lp.leftMargin + lp.rightMargin + o.left + o.right;
            int usedH = lp.topMargin + lp.bottomMargin + o.top + o.bottom;
            int cw = childSpec(v ? cell : mainAvail, usedW, lp.width, !v);
            int ch = childSpec(v ? mainAvail : cell, usedH, lp.height, v);
            child.measure(cw, ch);
            int childMain = v ? child.getMeasuredHeight() + usedH : child.getMeasuredWidth() + usedW;
            int childCross = v ? child.getMeasuredWidth() + usedW : child.getMeasuredHeight() + usedH;
            if (i % span == 0) {
                mainTotal += rowMain;
                rowMain = 0;
                rowCross = 0;
            }
            rowMain = Math.max(rowMain, childMain);
            rowCross += span == 1 ? childCross : Math.max(childCross, cell);
            crossMax = Math.max(crossMax, rowCross);
        }
        mainTotal += rowMain;
        int mainSize = resolveSize(mainTotal + mainPad, v ? heightSpec : widthSpec);
        int crossSize = resolveSize(crossMax + crossPad, v ? widthSpec : heightSpec);
        setMeasuredDimension(v ? crossSize : mainSize, v ? mainSize : crossSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean v = vertical();
        int span = span();
        int count = getChildCount();
        starts = new int[count];
        ends = new int[count];
        int pos = v ? getPaddingTop() : getPaddingLeft();
        int rowMain = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect o = offsetsOf(child);
            if (i % span == 0) {
                pos += rowMain;
                rowMain = 0;
            }
            int column = i % span;
            int cross = (v ? getPaddingLeft() : getPaddingTop()) + column * Math.max(cell, 0);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = v ? cross + lp.leftMargin + o.left : pos + lp.leftMargin + o.left;
            int top = v ? pos + lp.topMargin + o.top : cross + lp.topMargin + o.top;
            child.layout(left, top, left + w, top + h);
            starts[i] = pos - (v ? getPaddingTop() : getPaddingLeft());
            int childMain = v ? h + lp.topMargin + lp.bottomMargin + o.top + o.bottom
                    : w + lp.leftMargin + lp.rightMargin + o.left + o.right;
            rowMain = Math.max(rowMain, childMain);
            ends[i] = starts[i] + childMain;
        }
        content = pos + rowMain + (v ? getPaddingBottom() : getPaddingRight());
        scrollMain(v ? getScrollY() : getScrollX());
    }

    int viewport() {
        return vertical() ? getHeight() : getWidth();
    }

    int scrolled() {
        return vertical() ? getScrollY() : getScrollX();
    }

    void scrollMain(int offset) {
        int target = Math.max(0, Math.min(offset, content - viewport()));
        if (vertical()) {
            scrollTo(getScrollX(), target);
        } else {
            scrollTo(target, getScrollY());
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? content : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : content;
    }

    private float touchMain(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (paging) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = touchMain(event);
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(touchMain(event) - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            lastTouch = touchMain(event);
            getParent().requestDisallowInterceptTouchEvent(true);
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paging || content <= viewport()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float now = touchMain(event);
            scrollMain(scrolled() + (int) (lastTouch - now));
            lastTouch = now;
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = touchMain(event);
        } else {
            // Lifting the finger stops scrolling where it is and goes straight to idle, while
            // RecyclerView flings by the release velocity and reports settling first.
            dragging = false;
            setScrollState(SCROLL_STATE_IDLE);
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children get plain MarginLayoutParams here, unlike RecyclerView, which uses its own
        // RecyclerView.LayoutParams subclass.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.dataChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.itemChanged(position);
            }
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.itemInserted(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return viewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView view;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class State {
    }
}
