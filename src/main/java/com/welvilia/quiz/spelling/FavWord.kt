/*
 * Holds one word and its definition, plus an example that may be null.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class FavWord(
    val word: String,
    val definition: String,
    val example: String?
)
