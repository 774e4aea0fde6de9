// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the sheet settings kept for a sheet container view.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.WeakHashMap;

/**
 * Here from() finds only sheets registered by this dialog, not CoordinatorLayout children, and
 * settings are stored without changing layout or dragging.
 */
public class BottomSheetBehavior<V extends View> {
    private static final WeakHashMap<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    private int peekHeight;
    private boolean hideable;

    static void attach(View sheet, BottomSheetBehavior<?> behavior) {
        BEHAVIORS.put(sheet, behavior);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public boolean isHideable() {
        return hideable;
    }
}
