package com.welvilia.quiz.spelling

import androidx.annotation.Keep
import com.google.firebase.Timestamp

/**
 * One competition of the `newCompListV2` collection. status: 0 upcoming, 1 live, 2 waiting for
 * results, 3 winners out, 4 archived. Defaults give Firestore the no-argument constructor.
 */
@Keep
data class CompGiveListData(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val bgURL: String? = null,
    val bannerURL: String? = null,
    val status: Int = 0,
    val version: Int = 0,
    val startDate: Timestamp? = null,
    val endDate: Timestamp? = null
)
