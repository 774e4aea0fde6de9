package com.welvilia.quiz.spelling

import androidx.annotation.Keep

/**
 * One day of the daily quiz in `jsondata/daily<year>.json`: `day` is the day of the year, and the
 * ten questions are `spelling<file>.json` level `level[i]`, question `question[i]`.
 */
@Keep
data class DailyQuizData(
    val day: Int,
    val file: Int,
    val level: List<Int>,
    val question: List<Int>
)
