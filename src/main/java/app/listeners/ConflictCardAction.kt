/*
 * A no-argument function object that dismisses the activity's conflict card through dismissCard.
 * conflictCardBinding must be set, or the !! throws.
 */
package app.listeners

import androidx.cardview.widget.CardView
import com.welvilia.quiz.spelling.MainActivity

class ConflictCardAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        with(activity) {
            val conflictCard: CardView = conflictCardBinding!!.conflictCard
            activity.dismissCard(conflictCard, 3)
        }
    }
}
