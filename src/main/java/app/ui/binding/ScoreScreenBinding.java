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

/**
 * Binding for the score screen. Fields are final and set once in the constructor.
 */
public final class ScoreScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialCalendarView calendarView;

   /**
    * tickerFirst, tickerSecond and tickerThird share a type. Passing them in another order
    * compiles and shows each value in the wrong ticker.
    */
   @NonNull
   public final TickerView tickerFirst;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final TickerView tickerSecond;

   @NonNull
   public final TickerView tickerThird;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final TextView textSecond;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final FrameLayout frameLayout;

   /**
    * Arguments follow field order. Besides the three tickers, the three TextViews can also be
    * swapped silently.
    */
   public ScoreScreenBinding(@NonNull ConstraintLayout rootView,
       @NonNull MaterialCalendarView calendarView, @NonNull TickerView tickerFirst,
       @NonNull TextView textFirst, @NonNull TickerView tickerSecond,
       @NonNull TickerView tickerThird, @NonNull CardView cardView, @NonNull TextView textSecond,
       @NonNull LinearLayout linearLayout, @NonNull TextView textThird,
       @NonNull FrameLayout frameLayout) {
     this.rootView = rootView;
     this.calendarView = calendarView;
     this.tickerFirst = tickerFirst;
     this.textFirst = textFirst;
     this.tickerSecond = tickerSecond;
     this.tickerThird = tickerThird;
     this.cardView = cardView;
     this.textSecond = textSecond;
     this.linearLayout = linearLayout;
     this.textThird = textThird;
     this.frameLayout = frameLayout;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
