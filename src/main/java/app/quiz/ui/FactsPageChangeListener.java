/*
 * Holds a page range (startPage, endPage) and a FactsActivity for a ViewPager2 page callback; it
 * defines no methods of its own.
 */
package app.quiz.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilia.quiz.spelling.FactsActivity;

public final class FactsPageChangeListener implements ViewPager2.g_2 {
    public final FactsActivity activity;
    public final int endPage;
    public final int startPage;

    public FactsPageChangeListener(int startPage, int endPage, FactsActivity activity) {
        this.startPage = startPage;
        this.endPage = endPage;
        this.activity = activity;
    }
}
