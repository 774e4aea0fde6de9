/*
 * Binds the contact card's views by id beneath the given root. bind accepts any View without a
 * cast, and getRoot returns that same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * Views of contact_card_layout, the contact card that the settings and competition details
 * screens inflate from their contactCardStub.
 */
public final class ContactCardBinding implements ViewBinding {
   public final View root;
   public final CardView contactCard;
   public final View contactCardLayout;
   public final EditText contactInput;
   /**
    * closeButton and saveButton are typed as plain View, so callers can attach click listeners
    * without a cast, whatever widget the layout uses.
    */
   public final View closeButton;
   public final View saveButton;

   private ContactCardBinding(View root) {
     this.root = root;
     this.contactCard = root.findViewById(R.id.contactCard);
     this.contactCardLayout = root.findViewById(R.id.contactCardLayout);
     this.contactInput = root.findViewById(R.id.contactInput);
     this.closeButton = root.findViewById(R.id.closeButton);
     this.saveButton = root.findViewById(R.id.saveButton);
   }

   public static ContactCardBinding bind(View root) {
     return new ContactCardBinding(root);
   }

   @Override
   public View getRoot() {
     return root;
   }
}
