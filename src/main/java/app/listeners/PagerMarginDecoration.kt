/*
 * Gives every RecyclerView item the same left and right offset, read once from a dimension
 * resource. Top and bottom are left untouched.
 */
package app.listeners

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.R

class PagerMarginDecoration(context: AppCompatActivity) : RecyclerView.ItemDecoration() {
    /**
     * getDimension returns pixels as a float and toInt drops the fraction, so 16.5 becomes 16.
     */
    val margin = context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = margin
        outRect.right = margin
    }
}
