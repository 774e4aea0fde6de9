package com.welvilia.quiz.spelling

import androidx.annotation.Keep

/**
 * This is the Leader Board API response in object form, parsed from the JSON response.
 */

@Keep
data class LeaderDataList(val leaderArray: ArrayList<LeaderData>? = null,
                          val myScore: LeaderData? = null,
                          val count: String? = null,
                          val pm: Int = 0,
                          val pc: Boolean = false)
