/*
 * Holds four optional phase strings, and the all-null defaults give a no-argument constructor.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class PhaseURLs(
    val phase1: String? = null,
    val phase2: String? = null,
    val phase3: String? = null,
    val phase4: String? = null
)
