/*
 * Holds two global mutable boolean flags, both starting false.
 */
package app.quiz.ui

object AppFlags {
    var restored = false
    var changed = false
}
