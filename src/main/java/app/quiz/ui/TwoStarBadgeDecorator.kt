package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

import b.i.c.a_2
import c.m.a.b_2
import c.m.a.i_2
import c.m.a.j_2
import com.welvilia.quiz.spelling.R

class TwoStarBadgeDecorator(val context: Context) : i_2 {
    override fun b(day: b_2): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(
                context.getString(R.string.monthly_pref_file),
                Context.MODE_PRIVATE
            )
        val prefNameFormat = context.getString(R.string.pref_monthly_day_question_count)
        // Uses the same key as the other badge decorators, including the one-lower second field. A
        // mismatch here would silently read 0.
        val prefName =
            String.format(prefNameFormat, day.j_3.l, day.j_3.m_2 - 1, day.j_3.n.toInt())
        val count =
            sharedPreferences.getInt(prefName, 0) //question count stored for this day
        //show this badge only for a count of exactly 9
        return count == 9
    }

    override fun a(view: j_2) {
        // The !! throws NullPointerException if the badge2 lookup returns null.
        view.b(a_2.c(context, R.drawable.badge2)!!)
        view.a(StyleSpan(Typeface.BOLD))
    }
}
