/*
 * Holds final references to 52 views under a ConstraintLayout root: 19 TextViews, 14 CardViews,
 * five each of ViewStub, ImageView and LinearLayout, two FrameLayouts, a ViewPager2 and a
 * ProgressBar. The constructor takes them in field order and stores each one, and getRoot returns
 * the root. No lookup happens here, so whoever constructs it must already hold every view.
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

public final class MainScreenBinding implements ViewBinding {
   /**
    * Returned by getRoot; the only ConstraintLayout field.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout listHeader;

   /**
    * The only ViewPager2 here; it shows pages only once an adapter has been set on it.
    */
   @NonNull
   public final ViewPager2 pager;

   /**
    * In declaration order, the ordinal in each numbered name matches the field's place among
    * fields of its type. cardFirst to cardFourteenth are the 1st to 14th CardViews, and imageFirst
    * to imageFifth and stubFirst to stubFifth follow the same pattern. textTop, frameTop,
    * listHeader and rowLinear take first places, so textSecond is the second TextView and
    * layoutThird the third LinearLayout. A new field inserted mid-way breaks this match.
    */
   @NonNull
   public final CardView cardFirst;

   /**
    * Until stubFirst to stubFifth are inflated they sit in the hierarchy. inflate() replaces each
    * with its layout, leaving the field on a detached stub that throws IllegalStateException if
    * inflated again. Keep the returned View instead.
    */
   @NonNull
   public final ViewStub stubFirst;

   @NonNull
   public final FrameLayout frameTop;

   @NonNull
   public final TextView textTop;

   @NonNull
   public final LinearLayout rowLinear;

   @NonNull
   public final TextView textSecond;

   @NonNull
   public final FrameLayout frameSecond;

   @NonNull
   public final CardView cardSecond;

   @NonNull
   public final ViewStub stubSecond;

   @NonNull
   public final CardView cardThird;

   @NonNull
   public final CardView cardFourth;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final TextView textFourth;

   @NonNull
   public final TextView textFifth;

   @NonNull
   public final ImageView imageFirst;

   @NonNull
   public final CardView cardFifth;

   @NonNull
   public final CardView cardSixth;

   @NonNull
   public final TextView textSixth;

   @NonNull
   public final TextView textSeventh;

   @NonNull
   public final TextView textEighth;

   @NonNull
   public final ImageView imageSecond;

   @NonNull
   public final CardView cardSeventh;

   @NonNull
   public final TextView textNinth;

   @NonNull
   public final CardView cardEighth;

   @NonNull
   public final CardView cardNinth;

   @NonNull
   public final TextView textTenth;

   @NonNull
   public final TextView textEleventh;

   @NonNull
   public final TextView textTwelfth;

   @NonNull
   public final ImageView imageThird;

   @NonNull
   public final CardView cardTenth;

   @NonNull
   public final TextView textThirteenth;

   @NonNull
   public final CardView cardEleventh;

   @NonNull
   public final CardView cardTwelfth;

   @NonNull
   public final TextView textFourteenth;

   @NonNull
   public final TextView textFifteenth;

   @NonNull
   public final TextView textSixteenth;

   @NonNull
   public final ImageView imageFourth;

   @NonNull
   public final CardView cardThirteenth;

   @NonNull
   public final TextView textSeventeenth;

   @NonNull
   public final ViewStub stubThird;

   @NonNull
   public final LinearLayout layoutThird;

   @NonNull
   public final CardView cardFourteenth;

   @NonNull
   public final ImageView imageFifth;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final ViewStub stubFourth;

   @NonNull
   public final ViewStub stubFifth;

   @NonNull
   public final LinearLayout layoutFourth;

   @NonNull
   public final LinearLayout layoutFifth;

   @NonNull
   public final TextView textEighteenth;

   @NonNull
   public final TextView textNineteenth;

   /**
    * With 19 TextViews and 14 CardViews sharing types, swapping two same-typed arguments, such as
    * textThird and textFourth, compiles and puts each text in the other's view. Only pager and
    * progressBar have types that no other non-root parameter has.
    */
   public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listHeader,
       @NonNull ViewPager2 pager, @NonNull CardView cardFirst, @NonNull ViewStub stubFirst,
       @NonNull FrameLayout frameTop, @NonNull TextView textTop, @NonNull LinearLayout rowLinear,
       @NonNull TextView textSecond, @NonNull FrameLayout frameSecond,
       @NonNull CardView cardSecond, @NonNull ViewStub stubSecond, @NonNull CardView cardThird,
       @NonNull CardView cardFourth, @NonNull TextView textThird, @NonNull TextView textFourth,
       @NonNull TextView textFifth, @NonNull ImageView imageFirst, @NonNull CardView cardFifth,
       @NonNull CardView cardSixth, @NonNull TextView textSixth, @NonNull TextView textSeventh,
       @NonNull TextView textEighth, @NonNull ImageView imageSecond,
       @NonNull CardView cardSeventh, @NonNull TextView textNinth, @NonNull CardView cardEighth,
       @NonNull CardView cardNinth, @NonNull TextView textTenth, @NonNull TextView textEleventh,
       @NonNull TextView textTwelfth, @NonNull ImageView imageThird, @NonNull CardView cardTenth,
       @NonNull TextView textThirteenth, @NonNull CardView cardEleventh,
       @NonNull CardView cardTwelfth, @NonNull TextView textFourteenth,
       @NonNull TextView textFifteenth, @NonNull TextView textSixteenth,
       @NonNull ImageView imageFourth, @NonNull CardView cardThirteenth,
       @NonNull TextView textSeventeenth, @NonNull ViewStub stubThird,
       @NonNull LinearLayout layoutThird, @NonNull CardView cardFourteenth,
       @NonNull ImageView imageFifth, @NonNull ProgressBar progressBar,
       @NonNull ViewStub stubFourth, @NonNull ViewStub stubFifth,
       @NonNull LinearLayout layoutFourth, @NonNull LinearLayout layoutFifth,
       @NonNull TextView textEighteenth, @NonNull TextView textNineteenth) {
     // Stores only. @NonNull is not checked at run time, so a null argument is kept and fails
     // later, at first use.
     this.rootView = rootView;
     this.listHeader = listHeader;
     this.pager = pager;
     this.cardFirst = cardFirst;
     this.stubFirst = stubFirst;
     this.frameTop = frameTop;
     this.textTop = textTop;
     this.rowLinear = rowLinear;
     this.textSecond = textSecond;
     this.frameSecond = frameSecond;
     this.cardSecond = cardSecond;
     this.stubSecond = stubSecond;
     this.cardThird = cardThird;
     this.cardFourth = cardFourth;
     this.textThird = textThird;
     this.textFourth = textFourth;
     this.textFifth = textFifth;
     this.imageFirst = imageFirst;
     this.cardFifth = cardFifth;
     this.cardSixth = cardSixth;
     this.textSixth = textSixth;
     this.textSeventh = textSeventh;
     this.textEighth = textEighth;
     this.imageSecond = imageSecond;
     this.cardSeventh = cardSeventh;
     this.textNinth = textNinth;
     this.cardEighth = cardEighth;
     this.cardNinth = cardNinth;
     this.textTenth = textTenth;
     this.textEleventh = textEleventh;
     this.textTwelfth = textTwelfth;
     this.imageThird = imageThird;
     this.cardTenth = cardTenth;
     this.textThirteenth = textThirteenth;
     this.cardEleventh = cardEleventh;
     this.cardTwelfth = cardTwelfth;
     this.textFourteenth = textFourteenth;
     this.textFifteenth = textFifteenth;
     this.textSixteenth = textSixteenth;
     this.imageFourth = imageFourth;
     this.cardThirteenth = cardThirteenth;
     this.textSeventeenth = textSeventeenth;
     this.stubThird = stubThird;
     this.layoutThird = layoutThird;
     this.cardFourteenth = cardFourteenth;
     this.imageFifth = imageFifth;
     this.progressBar = progressBar;
     this.stubFourth = stubFourth;
     this.stubFifth = stubFifth;
     this.layoutFourth = layoutFourth;
     this.layoutFifth = layoutFifth;
     this.textEighteenth = textEighteenth;
     this.textNineteenth = textNineteenth;
   }

   /**
    * Returns rootView, the same object each call.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
