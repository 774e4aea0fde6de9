package app.quiz.ui

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan

import b.i.c.a_2
import c.m.a.b_2
import c.m.a.i_2
import c.m.a.j_2
import com.welvilia.quiz.spelling.R

class OneStarBadgeDecorator(val context: Context) : i_2 {
    override fun b(day: b_2): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(
                context.getString(R.string.monthly_pref_file),
                Context.MODE_PRIVATE
            )
        val prefNameFormat = context.getString(R.string.pref_monthly_day_question_count)
        // The second field is written one lower than day.j_3.m_2, so 3 becomes 2. Whatever writes
        // these counts must build the key the same way, or every lookup reads 0.
        val prefName =
            String.format(prefNameFormat, day.j_3.l, day.j_3.m_2 - 1, day.j_3.n.toInt())
        val count =
            sharedPreferences.getInt(prefName, 0) //question count stored for this day
        //show this badge only for a count of 7 or 8
        return count == 7 || count == 8
    }

    override fun a(view: j_2) {
        // The !! throws NullPointerException if the badge1 lookup returns null.
        view.b(a_2.c(context, R.drawable.badge1)!!)
        view.a(StyleSpan(Typeface.BOLD))
    }
}
