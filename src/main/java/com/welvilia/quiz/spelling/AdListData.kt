/*
 * Wraps a list of AdData entries; @Keep stops shrinkers renaming it.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep data class AdListData(
    val adData: ArrayList<AdData>
)
