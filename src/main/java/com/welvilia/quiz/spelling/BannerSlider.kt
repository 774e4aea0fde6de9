package com.welvilia.quiz.spelling

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Endless banner slider: SliderAdapter lays the banners out as [last, banners..., first], so when
 * the slider settles on a copy at either end it jumps to the real banner of the same picture.
 */
class ScrollListener(private val layoutManager: LinearLayoutManager, private val size: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        when (layoutManager.findFirstCompletelyVisibleItemPosition()) {
            0 -> recyclerView.scrollToPosition(size)
            size + 1 -> recyclerView.scrollToPosition(1)
        }
    }
}

/** Each banner shown, by hand or by the timer, is followed by the next one 3 s later. */
class BannerPageChangeCallback(private val activity: CompDetailsNewActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.handler.removeCallbacks(activity.update)
        activity.handler.postDelayed(activity.update, 3000)
    }
}
