/*
 * A shared no-argument callback that does nothing, passed where an action is required but none is
 * needed.
 */
package app.listeners

object UnitAction : () -> Unit{
    override fun invoke() { }
}
