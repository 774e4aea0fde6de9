/*
 * Holds one result entry's title, subtitle, definition, example and true/false flag.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class ResultDetail(
    val title: String,
    val subtitle: String,
    val definition: String,
    val example: String,
    val isTrue: Boolean,
)
