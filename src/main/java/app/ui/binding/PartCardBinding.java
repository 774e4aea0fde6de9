package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * Views of part_card_layout, the yes/no card that the competition details screen inflates from
 * partCardStub (participate) and from retryCardStub (retry for tickets).
 */
public final class PartCardBinding implements ViewBinding {
   public final View root;
   public final CardView partCard;
   public final TextView messageText;
   public final View noButton;
   public final View yesButton;
   public final View closeButton;

   private PartCardBinding(View root) {
     this.root = root;
     this.partCard = root.findViewById(R.id.partCard);
     this.messageText = root.findViewById(R.id.messageText);
     this.noButton = root.findViewById(R.id.noButton);
     this.yesButton = root.findViewById(R.id.yesButton);
     this.closeButton = root.findViewById(R.id.closeButton);
   }

   public static PartCardBinding bind(View root) {
     return new PartCardBinding(root);
   }

   @Override
   public View getRoot() {
     return root;
   }
}
