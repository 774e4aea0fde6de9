/*
 * Binds the double ticket card, a CardView root that holds a yes button and a no button.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of double_ticket_card, the card QuizActivity inflates from doubleCardStub. */
public final class DoubleTicketCardBinding implements ViewBinding {
   public final CardView cardView;
   public final CardView dtyesbtn;
   public final CardView dtnobtn;

   private DoubleTicketCardBinding(CardView cardView, CardView dtyesbtn, CardView dtnobtn) {
     this.cardView = cardView;
     this.dtyesbtn = dtyesbtn;
     this.dtnobtn = dtnobtn;
   }

   /**
    * Casts the root to CardView, so any other root type throws ClassCastException. The two buttons
    * are then found by id beneath it.
    */
   public static DoubleTicketCardBinding bind(View root) {
     return new DoubleTicketCardBinding((CardView) root, root.findViewById(R.id.dtyesbtn),
         root.findViewById(R.id.dtnobtn));
   }

   @Override
   public View getRoot() {
     return cardView;
   }
}
