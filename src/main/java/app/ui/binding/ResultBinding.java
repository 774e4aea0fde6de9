/*
 * Inflates the result screen and resolves its score texts, three buttons and ticket display once,
 * in the private constructor that inflate calls. The caller gets the inflated tree through getRoot
 * and must attach it to show it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of activity_result, the result screen. */
public final class ResultBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView scoreText;
   public final TextView rightText;
   public final TextView hsText;
   public final CardView detailsButton;
   public final CardView nextButton;
   public final CardView replayButton;
   public final LinearLayout ticketBox;
   public final TextView ticketCount;

   private ResultBinding(View root) {
     // Casts the top view to ConstraintLayout, so a layout with another root type fails here with
     // ClassCastException. A missing id leaves its field null instead.
     rootView = (ConstraintLayout) root;
     scoreText = root.findViewById(R.id.scoreText);
     rightText = root.findViewById(R.id.rightText);
     hsText = root.findViewById(R.id.hsText);
     detailsButton = root.findViewById(R.id.detailsButton);
     nextButton = root.findViewById(R.id.nextButton);
     replayButton = root.findViewById(R.id.replayButton);
     ticketBox = root.findViewById(R.id.ticketBox);
     ticketCount = root.findViewById(R.id.ticketCount);
   }

   public static ResultBinding inflate(LayoutInflater inflater) {
     // Inflated with no parent, so the root's layout attributes take effect only once the view is
     // attached.
     return new ResultBinding(inflater.inflate(R.layout.activity_result, null, false));
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
