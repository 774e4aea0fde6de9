/*
 * A total score plus daily scores by integer key, defaulting to zero and empty.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class NewCompScores (
    val totalScore: Int = 0,
    val dailyScore: HashMap<Int, DailyScore> = HashMap()
)
