/*
 * Holds final references to the views of one calendar layout, a month calendar, three number
 * tickers, a card and several text views, with a ConstraintLayout kept as rootView. Each field is
 * assigned once in the constructor and then read directly by callers.
 */
package app.quiz.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.robinhood.ticker.TickerView;

public final class CalendarBinding {
    public final CardView card;
    public final TextView caption;
    public final MaterialCalendarView calendar;
    public final TickerView countTicker;
    public final TickerView scoreTicker;
    public final TextView subtitle;
    public final TickerView timeTicker;
    public final TextView value;
    public final ConstraintLayout rootView;

    /**
     * Arguments are matched by position, not by name, so swapping the three TickerView parameters
     * (score, time, count) or the TextView ones still compiles but points each field at the wrong
     * widget.
     */
    public CalendarBinding(ConstraintLayout rootView, MaterialCalendarView calendar, CardView outerCard, TickerView scoreTicker, TextView subtitle, TickerView timeTicker, TickerView countTicker, CardView innerCard, CardView card, TextView value, TextView caption, ImageView leftIcon, ImageView rightIcon, TextView footerText) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.scoreTicker = scoreTicker;
        this.subtitle = subtitle;
        this.timeTicker = timeTicker;
        this.countTicker = countTicker;
        this.card = card;
        this.value = value;
        this.caption = caption;
    }
}
