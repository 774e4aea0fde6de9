/*
 * Resolves a sign-in card's views by id from a root the caller already has, through bind and the
 * private constructor. The root is kept as a plain View and is what getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of sign_in_card_layout, the sign-in-required card of the competition details screen. */
public final class SignInCardBinding implements ViewBinding {
   public final View root;
   public final CardView signInCard;
   public final TextView signInMessage;
   public final View closeButton;
   public final View signInButton;

   private SignInCardBinding(View root) {
     this.root = root;
     this.signInCard = root.findViewById(R.id.signInCard);
     this.signInMessage = root.findViewById(R.id.signInMessage);
     this.closeButton = root.findViewById(R.id.closeButton);
     this.signInButton = root.findViewById(R.id.signInButton);
   }

   /**
    * Does no cast, so any root view works. An id not found under the root leaves its field null.
    */
   public static SignInCardBinding bind(View root) {
     return new SignInCardBinding(root);
   }

   @Override
   public View getRoot() {
     return root;
   }
}
