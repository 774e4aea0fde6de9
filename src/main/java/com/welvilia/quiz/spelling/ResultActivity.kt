package com.welvilia.quiz.spelling

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityClickListener2
import app.listeners.AnimatorUpdateHandler
import app.listeners.ClickHandler
import app.listeners.NextLevelClickListener
import app.listeners.applySavedLocale
import app.quiz.ui.ResultReplayClickListener
import app.ui.binding.ResultBinding

/**
 * The result of one quiz run, opened by QuizActivity.openResultScreen with its extras: the score
 * counts up, the right answers and a new best show, and the buttons open the answers sheet, the
 * next level, a replay of the same level or day, and the shop.
 */
class ResultActivity : AppCompatActivity() {
    lateinit var binding: ResultBinding
    @JvmField var gameId = 0
    @JvmField var catId = 0

    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.extras ?: Bundle()
        gameId = extras.getInt("gameID")
        catId = extras.getInt("catID")
        val fileName = extras.getString("fileName")
        val levelId = extras.getInt("levelId")
        val levelIndex = extras.getInt("levelIndex")

        binding.rightText.text = getString(R.string.result_right, extras.getInt("rightAns"))
        binding.hsText.visibility = if (extras.getBoolean("isHS")) View.VISIBLE else View.GONE
        // A new best asks the category screen for the rate card, until the review is done.
        val prefs = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        if (extras.getBoolean("isHS") && !prefs.getBoolean(getString(R.string.pref_review_done), false)) {
            prefs.edit().putBoolean(getString(R.string.pref_show_review), true).apply()
        }
        ValueAnimator.ofInt(0, extras.getInt("totalPoints")).apply {
            duration = 1500
            addUpdateListener(AnimatorUpdateHandler(this@ResultActivity, 0))
        }.start()

        binding.detailsButton.setOnClickListener(ClickHandler(5, extras.getString("resultDetails"), this))
        binding.nextButton.setOnClickListener(
            NextLevelClickListener(this, levelIndex, extras.getInt("levelCount"), fileName, levelId)
        )
        binding.replayButton.setOnClickListener(
            ResultReplayClickListener(this, extras.getInt("day"), extras.getInt("month"), extras.getInt("year"),
                fileName, levelId, levelIndex)
        )
        binding.ticketBox.setOnClickListener(ActivityClickListener2(this, 6))
    }

    override fun onResume() {
        super.onResume()
        val prefs = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        binding.ticketCount.text = prefs.getInt(getString(R.string.pref_ticket_count), 25).toString()
    }
}
