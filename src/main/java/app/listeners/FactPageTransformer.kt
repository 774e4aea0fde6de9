/*
 * Positions and scales the pages of a ViewPager2 fact carousel as they scroll, and keeps the facts
 * screen's favourite button in step with the centered page. A page exactly at position 0 publishes
 * its Int tag as the activity's pendingIndex; when favourites exist, the button then shows whether
 * that id is among them. Pages within one position of center are shifted and shrunk toward a 0.7
 * floor, while pages further out are only shifted, and those to the right are hidden.
 */
package app.listeners

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welvilia.quiz.spelling.FactsActivity
import com.welvilia.quiz.spelling.R
import kotlin.math.abs
import kotlin.math.max

class FactPageTransformer(
    private val pageWidth: Int,
    private val pageGap: Int,
    private val activity: FactsActivity,
) : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        // Horizontal offset of this page
        val pageOffset = -((pageWidth * 2 + pageGap) * position)
        // Reset on every call because pages beyond the right edge are set transparent.
        view.alpha = 1F
        when {
            position == 0F -> {
                if (view.tag != null) {
                    activity.pendingIndex = view.tag as Int
                }
                if (activity.favFacts.facts.isNotEmpty()) {
                    val favBool = activity.favFacts.facts.any { f ->
                        f.factId == activity.pendingIndex
                    }
                    if (favBool) {
                        //If in Favorites
                        activity.binding.favButton.setImageResource(
                            R.drawable.fact_fav_done
                        )
                    } else {
                        //If not in Favorites
                        activity.binding.favButton.setImageResource(
                            R.drawable.fact_fav_add
                        )
                    }
                }

            }
        }
        when {
            position < -1f -> {
                // [-Infinity,-1)
                // The page is way off-screen to the left.
                view.translationX = -pageOffset
            }
            position <= 1f -> { // [-1,1]
                val percentDecrease = 1f / 7 //1/7
                // At position 0 the scale is 1 - 1/7, about 0.86, and full size falls at position
                // 1/7.
                val absPos = abs(position - percentDecrease)
                val scaleFactor = 1 - absPos
                view.translationX = pageOffset
                view.scaleY = max(0.7f, scaleFactor)
                view.scaleX = max(0.7f, scaleFactor)

            }
            else -> {
                // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
                view.translationX = +pageOffset
            }
        }
    }
}
