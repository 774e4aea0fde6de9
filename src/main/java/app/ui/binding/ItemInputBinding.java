package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per view of an item input layout. Each field is set once in the
 * constructor, so a binding never switches to a different view later.
 */
public final class ItemInputBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final CardView gplayCard;

   @NonNull
   public final CardView cardFifth;

   @NonNull
   public final CardView paytmCard;

   @NonNull
   public final FrameLayout optionsLayout;

   @NonNull
   public final EditText inputField;

   @NonNull
   public final CardView amazonCard;

   @NonNull
   public final CardView cardSecond;

   @NonNull
   public final TextView paytmText;

   @NonNull
   public final TextView amazonText;

   @NonNull
   public final TextView gplayText;

   @NonNull
   public final TextView submitButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView textSecond;

   /**
    * Parameter order differs from field order: cardFirst comes second here but is declared after
    * inputField. Five CardViews and six TextViews share types, so swapping two of them still
    * compiles and binds the wrong view.
    */
   public ItemInputBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardFirst,
       @NonNull TextView titleText, @NonNull EditText inputField, @NonNull CardView cardSecond,
       @NonNull TextView textSecond, @NonNull CardView cardThird, @NonNull TextView textThird,
       @NonNull CardView cardFourth, @NonNull TextView textFourth, @NonNull TextView textFifth,
       @NonNull CardView cardFifth, @NonNull TextView textSixth,
       @NonNull FrameLayout frameContainer) {
     this.rootView = rootView;
     this.gplayCard = cardThird;
     this.cardFifth = cardFifth;
     this.paytmCard = cardFourth;
     this.optionsLayout = frameContainer;
     this.inputField = inputField;
     this.amazonCard = cardFirst;
     this.cardSecond = cardSecond;
     this.paytmText = textFourth;
     this.amazonText = textFifth;
     this.gplayText = textThird;
     this.submitButton = textSixth;
     this.titleText = titleText;
     this.textSecond = textSecond;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
