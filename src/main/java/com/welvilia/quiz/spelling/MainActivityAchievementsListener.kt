package com.welvilia.quiz.spelling

import android.content.Intent

/**
 * Opens the Play Games screen (achievements or leaderboards) whose intent the games client
 * handed back.
 */
class MainActivityAchievementsListener(private val activity: MainActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, 9003)
    }
}
