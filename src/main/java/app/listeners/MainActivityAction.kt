/*
 * Function object that forwards each invocation to the main activity's onSpinComplete.
 */
package app.listeners

import com.welvilia.quiz.spelling.NewMainActivity

class MainActivityAction(private val activity: NewMainActivity) : () -> Unit {
    override fun invoke() {
        activity.onSpinComplete()
    }
}
