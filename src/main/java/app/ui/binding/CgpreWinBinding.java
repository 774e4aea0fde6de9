/*
 * Holds the views of the cgpre_win layout, which the caller supplies in constructor order. getRoot
 * returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of activity_cgpre_win, in the order CGPreWinActivity passes them. */
public final class CgpreWinBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final CardView archived;
   public final RecyclerView compList;
   /**
    * Here error is a LinearLayout, while in CGQuizBinding it is an ImageView, so code shared by
    * the two screens cannot treat them alike.
    */
   public final LinearLayout error;
   public final TextView errorText;
   public final ProgressBar progressBar;
   public final LinearLayout ticketBox;
   public final TextView ticketCount;
   public final FrameLayout titleFrame;

   /**
    * error and ticketBox are both LinearLayouts, and errorText and ticketCount are both TextViews.
    * Swapping either pair still compiles but binds the wrong views.
    */
   public CgpreWinBinding(ConstraintLayout rootView, CardView archived, RecyclerView compList,
       LinearLayout error, TextView errorText, ProgressBar progressBar, LinearLayout ticketBox,
       TextView ticketCount, FrameLayout titleFrame) {
     this.rootView = rootView;
     this.archived = archived;
     this.compList = compList;
     this.error = error;
     this.errorText = errorText;
     this.progressBar = progressBar;
     this.ticketBox = ticketBox;
     this.ticketCount = ticketCount;
     this.titleFrame = titleFrame;
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
