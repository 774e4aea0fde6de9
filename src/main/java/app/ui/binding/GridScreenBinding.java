package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GridScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView imageFirst;

   @NonNull
   public final ImageView imageSecond;

   @NonNull
   public final ImageView imageThird;

   @NonNull
   public final CardView cardFirst;

   /**
    * A ViewStub leaves the hierarchy once inflated. This reference then points at the detached
    * stub, and inflating it again throws IllegalStateException.
    */
   @NonNull
   public final ViewStub stubFirst;

   @NonNull
   public final CardView cardSecond;

   @NonNull
   public final ImageView imageFourth;

   @NonNull
   public final CardView cardThird;

   @NonNull
   public final ImageView imageFifth;

   @NonNull
   public final FrameLayout frameFirst;

   @NonNull
   public final FrameLayout frameSecond;

   @NonNull
   public final ImageView imageSixth;

   @NonNull
   public final LinearLayout layoutFirst;

   @NonNull
   public final LinearLayout layoutSecond;

   @NonNull
   public final CardView cardFourth;

   /**
    * Same ViewStub rule as stubFirst.
    */
   @NonNull
   public final ViewStub stubSecond;

   @NonNull
   public final LinearLayout layoutThird;

   @NonNull
   public final ImageView imageSeventh;

   @NonNull
   public final FrameLayout frameThird;

   @NonNull
   public final CardView cardFifth;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final ImageView imageEighth;

   @NonNull
   public final ImageView imageNinth;

   @NonNull
   public final ImageView imageTenth;

   @NonNull
   public final FrameLayout frameFourth;

   @NonNull
   public final LinearLayout layoutFourth;

   @NonNull
   public final TextView textSecond;

   /**
    * Same ViewStub rule as stubFirst.
    */
   @NonNull
   public final ViewStub stubThird;

   @NonNull
   public final LinearLayout layoutFifth;

   @NonNull
   public final ImageView imageEleventh;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final LinearLayout layoutSixth;

   @NonNull
   public final CardView cardSixth;

   @NonNull
   public final ImageView imageTwelfth;

   @NonNull
   public final TextView textFourth;

   /**
    * Arguments follow field order. There are twelve ImageViews, six CardViews, six LinearLayouts,
    * four FrameLayouts, four TextViews and three ViewStubs, and no parameter has a type of its
    * own. Any reordering within a type compiles and binds the wrong view, so keep the call site in
    * this exact order.
    */
   public GridScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
       @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull CardView cardFirst,
       @NonNull ViewStub stubFirst, @NonNull CardView cardSecond, @NonNull ImageView imageFourth,
       @NonNull CardView cardThird, @NonNull ImageView imageFifth,
       @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
       @NonNull ImageView imageSixth, @NonNull LinearLayout layoutFirst,
       @NonNull LinearLayout layoutSecond, @NonNull CardView cardFourth,
       @NonNull ViewStub stubSecond, @NonNull LinearLayout layoutThird,
       @NonNull ImageView imageSeventh, @NonNull FrameLayout frameThird,
       @NonNull CardView cardFifth, @NonNull TextView textFirst, @NonNull ImageView imageEighth,
       @NonNull ImageView imageNinth, @NonNull ImageView imageTenth,
       @NonNull FrameLayout frameFourth, @NonNull LinearLayout layoutFourth,
       @NonNull TextView textSecond, @NonNull ViewStub stubThird,
       @NonNull LinearLayout layoutFifth, @NonNull ImageView imageEleventh,
       @NonNull TextView textThird, @NonNull LinearLayout layoutSixth,
       @NonNull CardView cardSixth, @NonNull ImageView imageTwelfth,
       @NonNull TextView textFourth) {
     this.rootView = rootView;
     this.imageFirst = imageFirst;
     this.imageSecond = imageSecond;
     this.imageThird = imageThird;
     this.cardFirst = cardFirst;
     this.stubFirst = stubFirst;
     this.cardSecond = cardSecond;
     this.imageFourth = imageFourth;
     this.cardThird = cardThird;
     this.imageFifth = imageFifth;
     this.frameFirst = frameFirst;
     this.frameSecond = frameSecond;
     this.imageSixth = imageSixth;
     this.layoutFirst = layoutFirst;
     this.layoutSecond = layoutSecond;
     this.cardFourth = cardFourth;
     this.stubSecond = stubSecond;
     this.layoutThird = layoutThird;
     this.imageSeventh = imageSeventh;
     this.frameThird = frameThird;
     this.cardFifth = cardFifth;
     this.textFirst = textFirst;
     this.imageEighth = imageEighth;
     this.imageNinth = imageNinth;
     this.imageTenth = imageTenth;
     this.frameFourth = frameFourth;
     this.layoutFourth = layoutFourth;
     this.textSecond = textSecond;
     this.stubThird = stubThird;
     this.layoutFifth = layoutFifth;
     this.imageEleventh = imageEleventh;
     this.textThird = textThird;
     this.layoutSixth = layoutSixth;
     this.cardSixth = cardSixth;
     this.imageTwelfth = imageTwelfth;
     this.textFourth = textFourth;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
