/*
 * A no-argument function object that calls the main activity's refresh.
 */
package app.listeners

import com.welvilia.quiz.spelling.MainActivity

class MainRefreshAction(
    val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
