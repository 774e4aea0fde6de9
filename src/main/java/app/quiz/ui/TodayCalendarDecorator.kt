/*
 * Decorates matching calendar days: b compares a day with the b_2.f() value stored once at
 * construction, and a applies a bold StyleSpan, puts the cal_selector drawable into field c and
 * sets field a to true.
 */
package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import c.m.a.b_2
import c.m.a.i_2
import c.m.a.j_2

import com.welvilia.quiz.spelling.R

class TodayCalendarDecorator(private val context: Context): i_2 {

    private var today: b_2 = b_2.f()


    override fun a(view: j_2) {

        view.a(StyleSpan(Typeface.BOLD))
        val drawable = ContextCompat.getDrawable(context, R.drawable.cal_selector)
        view.c = drawable!!
        view.a = true
    }

    override fun b(day: b_2) = day == today
}
