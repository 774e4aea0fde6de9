/*
 * Holds one quiz word with its options; only questionWord and options are non-null, and the other
 * fields may be null.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class Question(
    val questionWord: String,
    val questionWordUS: String?,
    val definition: String?,
    val definitionUS: String?,
    val example: String?,
    val exampleUS: String?,
    val options: ArrayList<Option>,
    val optionsUS: ArrayList<Option>?
)
