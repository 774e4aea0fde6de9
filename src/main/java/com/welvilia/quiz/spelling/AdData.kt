/*
 * Describes one ad entry: file, URL and app bundle id, kept from shrinking.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep

@Keep data class AdData(
    val adFile: String,
    val adUrl: String,
    val appBundleId: String
)
