/*
 * Function object that, when invoked, asks NewMainActivity to show its conflict card, passing 3.
 */
package app.listeners

import com.welvilia.quiz.spelling.NewMainActivity

internal class ShowConflictCardAction(private val activity: NewMainActivity) : () -> Unit {
    override fun invoke() {
        activity.showConflictCard(activity.conflictCardBinding.conflictCard, 3)
    }
}
