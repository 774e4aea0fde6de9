package com.welvilia.quiz.spelling

import androidx.annotation.Keep

/** One app language of assets/jsondata/langList.json, as the language picker lists it. */
@Keep
data class Language(
    val langCode: String,
    val localName: String,
    val languageName: String,
)
