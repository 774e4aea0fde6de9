// Stand-in for androidx.viewpager2.widget.ViewPager2: pages an adapter horizontally one full-size page at a time on an
// inner RecyclerView (its child 0), by setCurrentItem or by swiping, with page transformer and page-change callbacks.
package androidx.viewpager2.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final RecyclerView recyclerView;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private PageTransformer transformer;
    private ValueAnimator settle;
    private int current;
    private int offscreenPageLimit = -1;
    private boolean pendingSelect;
    private boolean dragging;
    private float down;
    private int downScroll;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.paging = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                applyTransformer();
                pageScrolled();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Pages whose layout params are not match_parent are accepted here, while ViewPager2
        // throws IllegalStateException when such a page is attached.
        recyclerView.setAdapter(adapter);
        current = Math.max(0, Math.min(current, pageCount() - 1));
        pendingSelect = true;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    private int pageCount() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int pageSize() {
        return recyclerView.getWidth();
    }

    private int scrollOffset() {
        return recyclerView.getScrollX();
    }

    private void scrollToOffset(int offset) {
        recyclerView.scrollTo(offset, 0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        int previous = current;
        current = item;
        if (settle != null) {
            settle.cancel();
            settle = null;
        }
        // Offsets grow left to right whatever the layout direction, while ViewPager2 reverses page
        // order in right-to-left layouts.
        int target = item * pageSize();
        if (smoothScroll && pageSize() > 0 && scrollOffset() != target) {
            settle = ValueAnimator.ofInt(scrollOffset(), target).setDuration(250);
            settle.addUpdateListener(a -> scrollToOffset((Integer) a.getAnimatedValue()));
            settle.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    settle = null;
                    scrollState(SCROLL_STATE_IDLE);
                }
            });
            scrollState(SCROLL_STATE_SETTLING);
            settle.start();
        } else {
            scrollToOffset(target);
            scrollState(SCROLL_STATE_IDLE);
        }
        if (previous != item) {
            pendingSelect = false;
            dispatchSelected(item);
        }
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setOffscreenPageLimit(int limit) {
        // Any value is stored and changes nothing, since every page is already a child, while
        // ViewPager2 rejects values below 1 other than -1 with IllegalArgumentException.
        offscreenPageLimit = limit;
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void scrollState(int state) {
        if (state == recyclerView.getScrollState()) {
            return;
        }
        recyclerView.setScrollState(state);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrollStateChanged(state);
        }
    }

    private void dispatchSelected(int page) {
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(page);
        }
    }

    private void applyTransformer() {
        int size = pageSize();
        if (transformer == null || size == 0) {
            return;
        }
        float pages = scrollOffset() / (float) size;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            transformer.transformPage(recyclerView.getChildAt(i), i - pages);
        }
    }

    private void pageScrolled() {
        int size = pageSize();
        if (size == 0) {
            return;
        }
        int offset = scrollOffset();
        int position = offset / size;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageScrolled(position, (offset % size) / (float) size, offset % size);
        }
        int page = Math.round(offset / (float) size);
        if (!dragging && settle == null && page != current && offset % size == 0) {
            current = page;
            dispatchSelected(page);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        int pw = getPaddingLeft() + getPaddingRight();
        int ph = getPaddingTop() + getPaddingBottom();
        recyclerView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - pw), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, h - ph), MeasureSpec.EXACTLY));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        recyclerView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        if (!dragging && settle == null) {
            scrollToOffset(current * pageSize());
        }
        applyTransformer();
        if (pendingSelect && pageCount() > 0) {
            pendingSelect = false;
            dispatchSelected(current);
        }
    }

    private float touch(MotionEvent event) {
        return event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down = touch(event);
            downScroll = scrollOffset();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && pageCount() > 1
                && Math.abs(touch(event) - down) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            scrollState(SCROLL_STATE_DRAGGING);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float moved = touch(event) - down;
        int size = pageSize();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = touch(event);
                downScroll = scrollOffset();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    scrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int max = Math.max(0, (pageCount() - 1) * size);
                    scrollToOffset(Math.max(0, Math.min(max, downScroll - (int) moved)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The page is chosen only by drag distance beyond a quarter of the page width,
                    // while ViewPager2 also snaps by fling velocity, so a short fast swipe turns
                    // the page there.
                    int page = moved < -size / 4f ? current + 1 : moved > size / 4f ? current - 1 : current;
                    setCurrentItem(page, true);
                }
                return true;
            default:
                return true;
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
