/*
 * A function object that opens the main activity from the given context when invoked.
 */
package app.listeners

import android.content.Context

class ResetAction(private val context:Context):() -> Unit
{
    override fun invoke(): Unit = openMainActivity(context)
}
