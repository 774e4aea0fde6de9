package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import b.i.c.a_2
import c.m.a.b_2
import c.m.a.i_2
import c.m.a.j_2
import com.welvilia.quiz.spelling.R

class TodayDecorator(val context: Context) : i_2 {

    /**
     * Taken once, when the decorator is created. A screen left open past midnight keeps the old
     * day until today is reassigned.
     */
    var today = b_2.f()

    override fun b(day: b_2): Boolean {
        return day == today
    }

    override fun a(view: j_2) {
        view.a(StyleSpan(Typeface.BOLD))
        view.a(ForegroundColorSpan(a_2.b(context, R.color.dtd1)))
    }
}
