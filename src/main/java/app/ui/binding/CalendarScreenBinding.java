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
   public final CardView bRow;

   @NonNull
   public final ViewPager2 bannerSlider;

   @NonNull
   public final MaterialCalendarView calendarView;

   @NonNull
   public final CardView compPlay;

   @NonNull
   public final CardView compTnC;

   /**
    * A ViewStub is replaced by its inflated layout. This reference stays on the detached stub, and
    * inflating it a second time throws IllegalStateException.
    */
   @NonNull
   public final ViewStub contactCardStub;

   @NonNull
   public final TextView dailyScore;

   @NonNull
   public final FrameLayout darkBG;

   @NonNull
   public final TextView entryText;

   @NonNull
   public final LinearLayout error;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final CardView leaderBtn;

   /**
    * Same ViewStub rule as contactCardStub.
    */
   @NonNull
   public final ViewStub noTicketCardStub;

   /**
    * Same ViewStub rule as contactCardStub.
    */
   @NonNull
   public final ViewStub partCardStub;

   @NonNull
   public final LinearLayout partiInfo;

   @NonNull
   public final CardView participateBtn;

   @NonNull
   public final TextView playtext;

   @NonNull
   public final CardView preCompTnC;

   @NonNull
   public final ImageView preloaderBG;

   @NonNull
   public final ProgressBar progressBar;

   /**
    * Same ViewStub rule as contactCardStub.
    */
   @NonNull
   public final ViewStub retryCardStub;

   /**
    * Same ViewStub rule as contactCardStub.
    */
   @NonNull
   public final ViewStub signInCardStub;

   @NonNull
   public final LinearLayout ticketBox;

   @NonNull
   public final TextView ticketCountText;

   @NonNull
   public final TextView totalScore;

   /**
    * Arguments follow field order. Six CardViews, six TextViews, five ViewStubs and three
    * LinearLayouts share types, so a swapped pair within a type compiles and binds the wrong view.
    * Only calendarView, bannerSlider, preloaderBG and progressBar have unique types.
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
     this.bRow = cardFirst;
     this.bannerSlider = pager;
     this.calendarView = calendarView;
     this.compPlay = cardSecond;
     this.compTnC = cardThird;
     this.contactCardStub = stubFirst;
     this.dailyScore = textFirst;
     this.darkBG = frameFirst;
     this.entryText = textSecond;
     this.error = layoutFirst;
     this.errorText = textThird;
     this.frameLayout = frameSecond;
     this.leaderBtn = cardFourth;
     this.noTicketCardStub = stubSecond;
     this.partCardStub = stubThird;
     this.partiInfo = layoutSecond;
     this.participateBtn = cardFifth;
     this.playtext = textFourth;
     this.preCompTnC = cardSixth;
     this.preloaderBG = imageView;
     this.progressBar = progressBar;
     this.retryCardStub = stubFourth;
     this.signInCardStub = stubFifth;
     this.ticketBox = layoutThird;
     this.ticketCountText = textFifth;
     this.totalScore = textSixth;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
