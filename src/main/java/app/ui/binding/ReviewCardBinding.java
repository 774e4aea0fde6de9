/*
 * Wraps a rate card's views, all passed in by the caller as CardViews: the root, an inner card,
 * and the no and yes buttons. rootView and card are separate parameters, and getRoot returns
 * rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of review_card_layout, the rate card CategoryActivity inflates from its stub. */
public final class ReviewCardBinding implements ViewBinding {
   public final CardView rootView;
   public final CardView card;
   public final CardView noButton;
   public final CardView yesButton;

   public ReviewCardBinding(CardView rootView, CardView card, CardView noButton, CardView yesButton) {
     this.rootView = rootView;
     this.card = card;
     this.noButton = noButton;
     this.yesButton = yesButton;
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
