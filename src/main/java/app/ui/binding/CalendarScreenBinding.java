package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final CardView cardFirst;

   @NonNull
   public final ViewPager2 pager;

   @NonNull
   public final MaterialCalendarView calendarView;

   @NonNull
   public final CardView cardSecond;

   @NonNull
   public final CardView cardThird;

   /**
    * A ViewStub is replaced by its inflated layout. This reference stays on the detached stub, and
    * inflating it a second time throws IllegalStateException.
    */
   @NonNull
   public final ViewStub stubFirst;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final FrameLayout frameFirst;

   @NonNull
   public final TextView textSecond;

   @NonNull
   public final LinearLayout layoutFirst;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final FrameLayout frameSecond;

   @NonNull
   public final CardView cardFourth;

   /**
    * Same ViewStub rule as stubFirst.
    */
   @NonNull
   public final ViewStub stubSecond;

   /**
    * Same ViewStub rule as stubFirst.
    */
   @NonNull
   public final ViewStub stubThird;

   @NonNull
   public final LinearLayout layoutSecond;

   @NonNull
   public final CardView cardFifth;

   @NonNull
   public final TextView textFourth;

   @NonNull
   public final CardView cardSixth;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final ProgressBar progressBar;

   /**
    * Same ViewStub rule as stubFirst.
    */
   @NonNull
   public final ViewStub stubFourth;

   /**
    * Same ViewStub rule as stubFirst.
    */
   @NonNull
   public final ViewStub stubFifth;

   @NonNull
   public final LinearLayout layoutThird;

   @NonNull
   public final TextView textFifth;

   @NonNull
   public final TextView textSixth;

   /**
    * Arguments follow field order. Six CardViews, six TextViews, five ViewStubs and three
    * LinearLayouts share types, so a swapped pair within a type compiles and binds the wrong view.
    * Only calendarView, pager, imageView and progressBar have unique types.
    */
   public CalendarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardFirst,
       @NonNull ViewPager2 pager, @NonNull MaterialCalendarView calendarView,
       @NonNull CardView cardSecond, @NonNull CardView cardThird, @NonNull ViewStub stubFirst,
       @NonNull TextView textFirst, @NonNull FrameLayout frameFirst, @NonNull TextView textSecond,
       @NonNull LinearLayout layoutFirst, @NonNull TextView textThird,
       @NonNull FrameLayout frameSecond, @NonNull CardView cardFourth,
       @NonNull ViewStub stubSecond, @NonNull ViewStub stubThird,
       @NonNull LinearLayout layoutSecond, @NonNull CardView cardFifth,
       @NonNull TextView textFourth, @NonNull CardView cardSixth, @NonNull ImageView imageView,
       @NonNull ProgressBar progressBar, @NonNull ViewStub stubFourth, @NonNull ViewStub stubFifth,
       @NonNull LinearLayout layoutThird, @NonNull TextView textFifth,
       @NonNull TextView textSixth) {
     this.rootView = rootView;
     this.cardFirst = cardFirst;
     this.pager = pager;
     this.calendarView = calendarView;
     this.cardSecond = cardSecond;
     this.cardThird = cardThird;
     this.stubFirst = stubFirst;
     this.textFirst = textFirst;
     this.frameFirst = frameFirst;
     this.textSecond = textSecond;
     this.layoutFirst = layoutFirst;
     this.textThird = textThird;
     this.frameSecond = frameSecond;
     this.cardFourth = cardFourth;
     this.stubSecond = stubSecond;
     this.stubThird = stubThird;
     this.layoutSecond = layoutSecond;
     this.cardFifth = cardFifth;
     this.textFourth = textFourth;
     this.cardSixth = cardSixth;
     this.imageView = imageView;
     this.progressBar = progressBar;
     this.stubFourth = stubFourth;
     this.stubFifth = stubFifth;
     this.layoutThird = layoutThird;
     this.textFifth = textFifth;
     this.textSixth = textSixth;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
