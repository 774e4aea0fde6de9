/*
 * Exposes a profile card's root CardView and its four child controls as fields, built by bind from
 * an already inflated view. bind treats the passed view as the card itself and looks up the rest
 * beneath it by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * The home's profile card: Google and Facebook sign-in, sign-out and a close icon.
 */
public final class ProfileCardBinding implements ViewBinding {
   @NonNull
   public final CardView profileCard;

   @NonNull
   public final CardView signInButton;

   @NonNull
   public final CardView loginButton;

   @NonNull
   public final CardView signOutButton;

   @NonNull
   public final ImageView closeButton;

   public ProfileCardBinding(@NonNull CardView profileCard, @NonNull CardView signInButton,
       @NonNull CardView loginButton, @NonNull CardView signOutButton,
       @NonNull ImageView closeButton) {
     this.profileCard = profileCard;
     this.signInButton = signInButton;
     this.loginButton = loginButton;
     this.signOutButton = signOutButton;
     this.closeButton = closeButton;
   }

   @Override
   @NonNull
   public View getRoot() {
     return profileCard;
   }

   @NonNull
   public static ProfileCardBinding bind(@NonNull View view) {
     return new ProfileCardBinding((CardView) view, view.findViewById(R.id.signInButton),
         view.findViewById(R.id.loginButton), view.findViewById(R.id.signOutButton),
         view.findViewById(R.id.closeButton));
   }
}
