/*
 * Describes one competition as stored in Firestore; every field is nullable with a null default,
 * giving a no-argument constructor for object mapping.
 */
package com.welvilia.quiz.spelling

import androidx.annotation.Keep
import com.google.firebase.Timestamp

@Keep
data class CompetitionData(
    val bannerURLs: List<String>? = null,
    val endDate: Timestamp? = null,
    val extraTicket: Int? = null,
    val termsURL: String? = null,
    val quizURLs: PhaseURLs? = null,
    val quizURLList: List<String>? = null,
    val startDate: Timestamp? = null,
    val ticket: Int? = null
)
