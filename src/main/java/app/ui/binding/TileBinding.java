/*
 * Holds final references to 25 views under a ConstraintLayout root: nine ImageViews, four
 * TextViews, and three each of ViewStub, FrameLayout, LinearLayout and CardView. The constructor
 * stores them in field order, and getRoot returns the root. Some field names match
 * MainScreenBinding, such as cardFirst and stubFirst, but the classes are separate and share only
 * the ViewBinding type.
 */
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

public final class TileBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * The ordinal in each name matches the field's place among fields of its type in declaration
    * order, from imageFirst to imageNinth and from textFirst to textFourth.
    */
   @NonNull
   public final ImageView imageFirst;

   @NonNull
   public final ImageView imageSecond;

   /**
    * Each of stubFirst, stubSecond and stubThird leaves the hierarchy when inflated, replaced by
    * its layout. The field then refers to a detached stub that throws IllegalStateException if
    * inflated again, so keep the View that inflate() returns.
    */
   @NonNull
   public final ViewStub stubFirst;

   @NonNull
   public final ImageView imageThird;

   @NonNull
   public final FrameLayout frameFirst;

   @NonNull
   public final ImageView imageFourth;

   @NonNull
   public final LinearLayout layoutFirst;

   @NonNull
   public final CardView cardFirst;

   @NonNull
   public final ViewStub stubSecond;

   @NonNull
   public final ImageView imageFifth;

   @NonNull
   public final FrameLayout frameSecond;

   @NonNull
   public final CardView cardSecond;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final ImageView imageSixth;

   @NonNull
   public final ImageView imageSeventh;

   @NonNull
   public final ImageView imageEighth;

   @NonNull
   public final FrameLayout frameThird;

   @NonNull
   public final LinearLayout layoutSecond;

   @NonNull
   public final TextView textSecond;

   @NonNull
   public final ViewStub stubThird;

   @NonNull
   public final LinearLayout layoutThird;

   @NonNull
   public final ImageView imageNinth;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final CardView cardThird;

   @NonNull
   public final TextView textFourth;

   /**
    * Nine ImageView parameters, three of them adjacent (imageSixth, imageSeventh, imageEighth),
    * can be reordered without a compile error, and the binding then holds each image in the wrong
    * field.
    */
   public TileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
       @NonNull ImageView imageSecond, @NonNull ViewStub stubFirst, @NonNull ImageView imageThird,
       @NonNull FrameLayout frameFirst, @NonNull ImageView imageFourth,
       @NonNull LinearLayout layoutFirst, @NonNull CardView cardFirst,
       @NonNull ViewStub stubSecond, @NonNull ImageView imageFifth,
       @NonNull FrameLayout frameSecond, @NonNull CardView cardSecond,
       @NonNull TextView textFirst, @NonNull ImageView imageSixth,
       @NonNull ImageView imageSeventh, @NonNull ImageView imageEighth,
       @NonNull FrameLayout frameThird, @NonNull LinearLayout layoutSecond,
       @NonNull TextView textSecond, @NonNull ViewStub stubThird,
       @NonNull LinearLayout layoutThird, @NonNull ImageView imageNinth,
       @NonNull TextView textThird, @NonNull CardView cardThird, @NonNull TextView textFourth) {
     // Plain stores; nothing checks for null or duplicates, so passing one view for two parameters
     // gives two fields the same object.
     this.rootView = rootView;
     this.imageFirst = imageFirst;
     this.imageSecond = imageSecond;
     this.stubFirst = stubFirst;
     this.imageThird = imageThird;
     this.frameFirst = frameFirst;
     this.imageFourth = imageFourth;
     this.layoutFirst = layoutFirst;
     this.cardFirst = cardFirst;
     this.stubSecond = stubSecond;
     this.imageFifth = imageFifth;
     this.frameSecond = frameSecond;
     this.cardSecond = cardSecond;
     this.textFirst = textFirst;
     this.imageSixth = imageSixth;
     this.imageSeventh = imageSeventh;
     this.imageEighth = imageEighth;
     this.frameThird = frameThird;
     this.layoutSecond = layoutSecond;
     this.textSecond = textSecond;
     this.stubThird = stubThird;
     this.layoutThird = layoutThird;
     this.imageNinth = imageNinth;
     this.textThird = textThird;
     this.cardThird = cardThird;
     this.textFourth = textFourth;
   }

   /**
    * Returns rootView.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
