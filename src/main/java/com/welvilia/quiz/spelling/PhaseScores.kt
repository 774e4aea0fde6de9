/*
 * Four nullable phase scores defaulting to null, plus p1rc to p4rc and a total, all defaulting to
 * zero.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class PhaseScores (
    val phase1: Int? = null,
    val phase2: Int? = null,
    val phase3: Int? = null,
    val phase4: Int? = null,
    val p1rc: Int = 0,
    val p2rc: Int = 0,
    val p3rc: Int = 0,
    val p4rc: Int = 0,
    val totalScore: Int = 0
)
