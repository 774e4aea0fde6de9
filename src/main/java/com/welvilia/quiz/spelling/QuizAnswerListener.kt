package com.welvilia.quiz.spelling

import android.view.View
import app.listeners.OptionAdapter

/**
 * An option of the competition quiz was picked: the countdown stops, a right answer scores the
 * points left on it ([CGQuiz.timerPoints] decays as the question runs) and Next appears.
 */
class QuizAnswerListener(private val quiz: CGQuiz) : OptionAdapter.OnChoiceListener {
    override fun onChoice(answered: Boolean) {
        quiz.scoreCounter.cancel()
        quiz.releaseMediaPlayer()
        if (answered) {
            quiz.score += quiz.timerPoints
            quiz.correctCount++
        }
        quiz.binding.nextBtn.visibility = View.VISIBLE
    }
}
