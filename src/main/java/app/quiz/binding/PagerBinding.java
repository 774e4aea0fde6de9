/*
 * Holds final references to a paged screen: a ViewPager2, five icons, a FrameLayout container and
 * a label under a ConstraintLayout root. All are fixed in the constructor for direct field access.
 */
package app.quiz.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
    public final FrameLayout container;
    public final ImageView iconFifth;
    public final ImageView iconFirst;
    public final ImageView iconFourth;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final TextView label;
    public final ViewPager2 pager;
    public final ConstraintLayout rootView;

    /**
     * The five icon parameters map first to fifth in this order; since they are all ImageViews the
     * compiler cannot catch a swapped pair, which would bind a field to the wrong icon.
     */
    public PagerBinding(ConstraintLayout rootView, ViewPager2 pager, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, FrameLayout container, TextView label, ImageView logo, LinearLayout row) {
        this.rootView = rootView;
        this.pager = pager;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.container = container;
        this.label = label;
    }
}
