/*
 * Binds the conflict card's views by id beneath its CardView root through bind, so the home screen
 * can fill in both sides and wire up the two buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/**
 * The home's conflict card: cloud progress and tickets (first set) against local ones (B set),
 * with a button for each side.
 */
public final class ConflictCardBinding implements ViewBinding {
   @NonNull
   public final CardView conflictCard;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView progressText;

   @NonNull
   public final TextView ticketText;

   @NonNull
   public final ProgressBar progressBarB;

   @NonNull
   public final TextView progressTextB;

   @NonNull
   public final TextView ticketTextB;

   /**
    * UseServerClickListener plays the press animation on this button before it saves the server
    * data.
    */
   @NonNull
   public final CardView useServerButton;

   @NonNull
   public final CardView useLocalButton;

   public ConflictCardBinding(@NonNull CardView conflictCard, @NonNull ProgressBar progressBar,
       @NonNull TextView progressText, @NonNull TextView ticketText,
       @NonNull ProgressBar progressBarB, @NonNull TextView progressTextB,
       @NonNull TextView ticketTextB, @NonNull CardView useServerButton,
       @NonNull CardView useLocalButton) {
     this.conflictCard = conflictCard;
     this.progressBar = progressBar;
     this.progressText = progressText;
     this.ticketText = ticketText;
     this.progressBarB = progressBarB;
     this.progressTextB = progressTextB;
     this.ticketTextB = ticketTextB;
     this.useServerButton = useServerButton;
     this.useLocalButton = useLocalButton;
   }

   /**
    * The card itself is the root, and no outer container is held.
    */
   @Override
   @NonNull
   public View getRoot() {
     return conflictCard;
   }

   @NonNull
   public static ConflictCardBinding bind(@NonNull View view) {
     return new ConflictCardBinding((CardView) view, view.findViewById(R.id.progressBar),
         view.findViewById(R.id.progressText), view.findViewById(R.id.ticketText),
         view.findViewById(R.id.progressBarB), view.findViewById(R.id.progressTextB),
         view.findViewById(R.id.ticketTextB), view.findViewById(R.id.useServerButton),
         view.findViewById(R.id.useLocalButton));
   }
}
