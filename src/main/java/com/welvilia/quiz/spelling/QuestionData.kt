/*
 * Pairs an optional question text with its options list, which is empty by default.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class QuestionData(
	val question: String? = null,
	val options: ArrayList<QuizOption> = ArrayList()
)
