package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * Views of no_ticket_card_layout, the not-enough-tickets card of the competition details screen:
 * wallet opens the shop, okay the categories, cardCross closes it.
 */
public final class NoTicketCardBinding implements ViewBinding {
   public final View root;
   public final CardView noTicketCard;
   public final TextView tText;
   public final View wallet;
   public final View okay;
   public final View cardCross;

   private NoTicketCardBinding(View root) {
     this.root = root;
     this.noTicketCard = root.findViewById(R.id.noTicketCard);
     this.tText = root.findViewById(R.id.tText);
     this.wallet = root.findViewById(R.id.wallet);
     this.okay = root.findViewById(R.id.okay);
     this.cardCross = root.findViewById(R.id.cardCross);
   }

   public static NoTicketCardBinding bind(View root) {
     return new NoTicketCardBinding(root);
   }

   @Override
   public View getRoot() {
     return root;
   }
}
