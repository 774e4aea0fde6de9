/*
 * Groups questions with an optional Firebase start Timestamp, and the defaults allow a no-argument
 * constructor.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class QuizData(
	val startDate: Timestamp? = null,
	val questions: ArrayList<QuestionData> = ArrayList()
)
