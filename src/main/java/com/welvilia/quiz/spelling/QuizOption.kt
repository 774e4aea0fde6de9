/*
 * Holds one option and its answer flag; status sits outside the constructor, so equals, hashCode
 * and copy ignore it.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class QuizOption(
	val option: String = "",
	@JvmField val isAnswer: Boolean = false,
) {
    var status: Int = 0
}
