/*
 * One parsed level with its ID, number and questions; @Keep preserves its names for JSON parsing.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class Level(val levelId: Int, val levelNumber: Int, val questions: ArrayList<Question>)
