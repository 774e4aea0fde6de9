package app.listeners

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.welvilia.quiz.spelling.R
import f7.b_2
import f7.i_2
import f7.j_2

/**
 * Decorates only the day equal to the value taken once at construction. That value is never
 * refreshed afterwards.
 */
class TodayDecorator2 internal constructor(private val context: Context) : i_2 {
    private var today: b_2
    override fun b(day: b_2): Boolean {
        return day == today
    }

    override fun a(builder: j_2) {

        builder.a(StyleSpan(Typeface.BOLD))
        // !! throws if the cal_selector drawable cannot be loaded.
        val drawable = ContextCompat.getDrawable(context, R.drawable.cal_selector)!!
        builder.c = drawable
        builder.a = true
    }

    init {
        today = b_2.c()
    }
}
