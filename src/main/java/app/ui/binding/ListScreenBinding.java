/*
 * Holds final references to a ConstraintLayout root and nine views. These include the
 * RecyclerView, ticket and title views also named in ListPanelBinding, plus a CardView, an error
 * LinearLayout, an errorText TextView and a ProgressBar. The two classes share no type besides
 * ViewBinding, so code written against one cannot take the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final CardView compPreWinner;

   @NonNull
   public final LinearLayout error;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final LinearLayout ticketBox;

   @NonNull
   public final TextView ticketCount;

   @NonNull
   public final FrameLayout titleFrame;

   @NonNull
   public final TextView titleText;

   /**
    * Arguments follow field order. errorText, ticketCount and titleText are all TextView, and
    * error and ticketBox are both LinearLayout, so swapping within either group compiles and binds
    * the wrong view.
    */
   public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
       @NonNull CardView compPreWinner, @NonNull LinearLayout error, @NonNull TextView errorText,
       @NonNull ProgressBar progressBar, @NonNull LinearLayout ticketBox,
       @NonNull TextView ticketCount, @NonNull FrameLayout titleFrame,
       @NonNull TextView titleText) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.compPreWinner = compPreWinner;
     this.error = error;
     this.errorText = errorText;
     this.progressBar = progressBar;
     this.ticketBox = ticketBox;
     this.ticketCount = ticketCount;
     this.titleFrame = titleFrame;
     this.titleText = titleText;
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
