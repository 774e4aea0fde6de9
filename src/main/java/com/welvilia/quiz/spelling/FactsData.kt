/*
 * Pairs a title string with a mutable ArrayList of Fact entries.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class FactsData(
    val factsTitle: String,
    val facts: ArrayList<Fact>
)
