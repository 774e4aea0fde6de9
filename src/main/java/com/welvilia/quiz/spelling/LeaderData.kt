package com.welvilia.quiz.spelling

import androidx.annotation.Keep

/** One leaderboard row of the api_get_top_score reply; a rank of 0 or less is a random draw. */
@Keep
data class LeaderData(
    val rank: Int? = null,
    val totalScore: Int? = null,
    val name: String? = null,
    val userId: String? = null,
    val country: String? = null
)
