/*
 * Wraps a mutable ArrayList of FavWord entries, which @Keep protects from code shrinking.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class FavWordList(
    val words: ArrayList<FavWord>
)
