/*
 * Holds a mutable score and a fixed retry count, both starting at zero.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class DailyScore(var score: Int = 0,
                      val retry : Int = 0)
