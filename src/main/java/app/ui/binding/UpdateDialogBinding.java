/*
 * Binds a layout whose root is a CardView. bind checks that four children exist by id, casts the
 * root and builds the binding, throwing a NullPointerException that names the first id found
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvilia.quiz.spelling.R;

public final class UpdateDialogBinding implements ViewBinding {
   @NonNull
   public final CardView rootView;

   @NonNull
   public final ImageView closeButton;

   @NonNull
   public final CardView updateCard;

   @NonNull
   public final CardView laterButton;

   @NonNull
   public final CardView updateButton;

   /**
    * Parameter order differs from the fields: cancelIcon comes first and the root second. bind
    * passes the root twice, so rootView and updateCard are the same object.
    */
   public UpdateDialogBinding(@NonNull ImageView cancelIcon, @NonNull CardView rootView,
       @NonNull CardView cardRoot, @NonNull CardView noCard, @NonNull CardView yesCard) {
     this.rootView = rootView;
     this.closeButton = cancelIcon;
     this.updateCard = cardRoot;
     this.laterButton = noCard;
     this.updateButton = yesCard;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static UpdateDialogBinding bind(@NonNull View view) {
     // id is set before each lookup, so after a break it still holds the id that failed, and the
     // message names that one.
     int id;
     missingId: {
       id = R.id.updateCancel;
       ImageView cancelIcon = ViewBindings.findChildViewById(view, id);
       if (cancelIcon == null) {
         break missingId;
       }

       // Cast after the first lookup, so a missing updateCancel is reported before a root that is
       // not a CardView throws ClassCastException.
       CardView cardRoot = (CardView) view;

       // Required by the layout but not kept as a field
       id = R.id.updateCardText;
       TextView cardText = ViewBindings.findChildViewById(view, id);
       if (cardText == null) {
         break missingId;
       }

       id = R.id.updateNo;
       CardView noCard = ViewBindings.findChildViewById(view, id);
       if (noCard == null) {
         break missingId;
       }

       id = R.id.updateYes;
       CardView yesCard = ViewBindings.findChildViewById(view, id);
       if (yesCard == null) {
         break missingId;
       }

       return new UpdateDialogBinding(cancelIcon, cardRoot, cardRoot, noCard, yesCard);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
