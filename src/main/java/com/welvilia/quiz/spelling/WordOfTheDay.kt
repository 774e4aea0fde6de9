/*
 * One day's word, definition and example, with optional US-specific variants.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep
data class WordOfTheDay(
	val day:Int,
	val word:String,
	val definition:String,
	val definitionUS:String?,
	val example:String?,
	val exampleUS:String?
)
