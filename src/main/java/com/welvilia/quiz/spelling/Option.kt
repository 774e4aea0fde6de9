/*
 * A choice and its correctness; status sits outside equals, hashCode and copy.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class Option(val option: String, val isAnswer: Boolean) {
    var status: Int = 0
}
