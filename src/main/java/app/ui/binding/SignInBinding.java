/*
 * Wraps an already inflated sign-in layout. bind takes its root, which must be a LinearLayout, and
 * looks up the five buttons and the progress bar beneath it. The public constructor also accepts
 * the views directly from a caller that already holds them. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * The sign-in screen: Google, Facebook and guest, the two language sheets, and a progress bar.
 */
public final class SignInBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final CardView signInButton;

   @NonNull
   public final CardView facebookButton;

   @NonNull
   public final CardView guestButton;

   @NonNull
   public final CardView langButton;

   @NonNull
   public final CardView uiLangButton;

   @NonNull
   public final ProgressBar progressBar;

   public SignInBinding(@NonNull LinearLayout rootView, @NonNull CardView signInButton,
       @NonNull CardView facebookButton, @NonNull CardView guestButton,
       @NonNull CardView langButton, @NonNull CardView uiLangButton,
       @NonNull ProgressBar progressBar) {
     this.rootView = rootView;
     this.signInButton = signInButton;
     this.facebookButton = facebookButton;
     this.guestButton = guestButton;
     this.langButton = langButton;
     this.uiLangButton = uiLangButton;
     this.progressBar = progressBar;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static SignInBinding bind(@NonNull View view) {
     return new SignInBinding((LinearLayout) view, view.findViewById(R.id.signInButton),
         view.findViewById(R.id.facebookButton), view.findViewById(R.id.guestButton),
         view.findViewById(R.id.langButton), view.findViewById(R.id.uiLangButton),
         view.findViewById(R.id.progressBar));
   }
}
