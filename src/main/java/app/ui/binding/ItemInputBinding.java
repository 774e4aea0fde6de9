/*
 * Holds final references to an input form's views: a ConstraintLayout root, one EditText, a
 * FrameLayout, five CardViews and six TextViews. The constructor takes them in its own parameter
 * order and stores each by name, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemInputBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final CardView gplayCard;

   @NonNull
   public final CardView submitCard;

   @NonNull
   public final CardView paytmCard;

   @NonNull
   public final FrameLayout optionsLayout;

   /**
    * The only EditText here, so it is the one editable view; its current text comes from
    * getText().
    */
   @NonNull
   public final EditText inputField;

   @NonNull
   public final CardView amazonCard;

   @NonNull
   public final CardView gpayCard;

   @NonNull
   public final TextView paytmText;

   @NonNull
   public final TextView amazonText;

   @NonNull
   public final TextView gplayText;

   /**
    * A TextView despite its name, while submitCard is a separate CardView, so a listener meant for
    * submission must be set on whichever of the two is intended.
    */
   @NonNull
   public final TextView submitButton;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView gpayText;

   /**
    * Parameter order differs from field order: amazonCard comes second here but is declared after
    * inputField. Five CardViews and six TextViews share types, so swapping two of them still
    * compiles and binds the wrong view.
    */
   public ItemInputBinding(@NonNull ConstraintLayout rootView, @NonNull CardView amazonCard,
       @NonNull TextView titleText, @NonNull EditText inputField, @NonNull CardView gpayCard,
       @NonNull TextView gpayText, @NonNull CardView gplayCard, @NonNull TextView gplayText,
       @NonNull CardView paytmCard, @NonNull TextView paytmText, @NonNull TextView amazonText,
       @NonNull CardView submitCard, @NonNull TextView submitButton,
       @NonNull FrameLayout optionsLayout) {
     // Assignments go by name, so the mismatch between parameter and field order does not matter
     // inside the class; only callers must keep the parameter order.
     this.rootView = rootView;
     this.gplayCard = gplayCard;
     this.submitCard = submitCard;
     this.paytmCard = paytmCard;
     this.optionsLayout = optionsLayout;
     this.inputField = inputField;
     this.amazonCard = amazonCard;
     this.gpayCard = gpayCard;
     this.paytmText = paytmText;
     this.amazonText = amazonText;
     this.gplayText = gplayText;
     this.submitButton = submitButton;
     this.titleText = titleText;
     this.gpayText = gpayText;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
