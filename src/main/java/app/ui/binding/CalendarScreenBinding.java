/*
 * Holds final references to the views of one screen layout. These are a ConstraintLayout root, a
 * MaterialCalendarView, a ViewPager2, five ViewStubs and 19 other views, all passed in through the
 * constructor. The class does no lookups of its own, so whoever builds it must find every view
 * first and pass them in parameter order. After that, fields are read directly, and getRoot hands
 * the root to code that works with any ViewBinding.
 */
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
   /**
    * Returned by getRoot; it is the only field typed as ConstraintLayout.
    */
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
    * A ViewStub stays in the hierarchy only until it is inflated. inflate() swaps it out for the
    * inflated layout, so afterwards this field points at a detached stub, and a second inflate()
    * throws IllegalStateException. Keep the View that inflate() returns and use that instead.
    */
   @NonNull
   public final ViewStub contactCardStub;

   @NonNull
   public final TextView dailyScore;

   /**
    * darkBG and frameLayout are both FrameLayout, so they too can be swapped in a constructor call
    * without a compile error.
    */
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
   public CalendarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bRow,
       @NonNull ViewPager2 bannerSlider, @NonNull MaterialCalendarView calendarView,
       @NonNull CardView compPlay, @NonNull CardView compTnC, @NonNull ViewStub contactCardStub,
       @NonNull TextView dailyScore, @NonNull FrameLayout darkBG, @NonNull TextView entryText,
       @NonNull LinearLayout error, @NonNull TextView errorText,
       @NonNull FrameLayout frameLayout, @NonNull CardView leaderBtn,
       @NonNull ViewStub noTicketCardStub, @NonNull ViewStub partCardStub,
       @NonNull LinearLayout partiInfo, @NonNull CardView participateBtn,
       @NonNull TextView playtext, @NonNull CardView preCompTnC, @NonNull ImageView preloaderBG,
       @NonNull ProgressBar progressBar, @NonNull ViewStub retryCardStub, @NonNull ViewStub signInCardStub,
       @NonNull LinearLayout ticketBox, @NonNull TextView ticketCountText,
       @NonNull TextView totalScore) {
     // Fields are final and set only here, so a binding never switches to other views. The
     // @NonNull marks are checked by lint, not at run time, so a null argument is stored and fails
     // only when the field is first used.
     this.rootView = rootView;
     this.bRow = bRow;
     this.bannerSlider = bannerSlider;
     this.calendarView = calendarView;
     this.compPlay = compPlay;
     this.compTnC = compTnC;
     this.contactCardStub = contactCardStub;
     this.dailyScore = dailyScore;
     this.darkBG = darkBG;
     this.entryText = entryText;
     this.error = error;
     this.errorText = errorText;
     this.frameLayout = frameLayout;
     this.leaderBtn = leaderBtn;
     this.noTicketCardStub = noTicketCardStub;
     this.partCardStub = partCardStub;
     this.partiInfo = partiInfo;
     this.participateBtn = participateBtn;
     this.playtext = playtext;
     this.preCompTnC = preCompTnC;
     this.preloaderBG = preloaderBG;
     this.progressBar = progressBar;
     this.retryCardStub = retryCardStub;
     this.signInCardStub = signInCardStub;
     this.ticketBox = ticketBox;
     this.ticketCountText = ticketCountText;
     this.totalScore = totalScore;
   }

   /**
    * Returns the rootView given to the constructor, the same object on every call.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
