/*
 * Holds final references to a ConstraintLayout root and ten views, among them a
 * MaterialCalendarView and three TickerViews. All are set once by the constructor in field order,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.robinhood.ticker.TickerView;

public final class ScoreScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * The only MaterialCalendarView here; it is held as is, with no listener or date state set by
    * this class.
    */
   @NonNull
   public final MaterialCalendarView calendarView;

   /**
    * monthScoreTicker, monthRightTicker and monthDaysTicker share a type. Passing them in another
    * order compiles and shows each value in the wrong ticker.
    */
   @NonNull
   public final TickerView monthScoreTicker;

   /**
    * monthTotalsText, startText and ticketCount are all TextView, so they can be swapped in a
    * constructor call without a compile error.
    */
   @NonNull
   public final TextView monthTotalsText;

   @NonNull
   public final TickerView monthRightTicker;

   @NonNull
   public final TickerView monthDaysTicker;

   @NonNull
   public final CardView startCard;

   @NonNull
   public final TextView startText;

   @NonNull
   public final LinearLayout ticketBox;

   @NonNull
   public final TextView ticketCount;

   @NonNull
   public final FrameLayout titleFrame;

   /**
    * Unlike ListPanelBinding and ListScreenBinding, this takes titleFrame but no titleText, so
    * code that sets a title through titleText has no counterpart here.
    */
   public ScoreScreenBinding(@NonNull ConstraintLayout rootView,
       @NonNull MaterialCalendarView calendarView, @NonNull TickerView monthScoreTicker,
       @NonNull TextView monthTotalsText, @NonNull TickerView monthRightTicker,
       @NonNull TickerView monthDaysTicker, @NonNull CardView startCard, @NonNull TextView startText,
       @NonNull LinearLayout ticketBox, @NonNull TextView ticketCount,
       @NonNull FrameLayout titleFrame) {
     this.rootView = rootView;
     this.calendarView = calendarView;
     this.monthScoreTicker = monthScoreTicker;
     this.monthTotalsText = monthTotalsText;
     this.monthRightTicker = monthRightTicker;
     this.monthDaysTicker = monthDaysTicker;
     this.startCard = startCard;
     this.startText = startText;
     this.ticketBox = ticketBox;
     this.ticketCount = ticketCount;
     this.titleFrame = titleFrame;
   }

   /**
    * Returns rootView, unchanged between calls.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
