/*
 * Holds one fact with its id, an index and two text lines.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class Fact (
    val factId: Int,
    val index: Int,
    val line1: String,
    val line2: String,
)
