package com.welvilia.quiz.spelling

import androidx.annotation.Keep

/**
 * The signed-in user's cloud record (userData/{uid}). Defaults give the no-argument constructor a
 * cloud read needs.
 */
@Keep
data class UserSavedData(
    val prefLanguage: String? = null,
    val prefUILanguage: String? = null,
    val contactDetail: String? = null,
    val country: String? = null,
    val ticketCount: Int? = null,
    val gameData: GameSavedData? = null,
    val isAdRemoved: Boolean? = null,
    val isVIP: Boolean? = null
)
