/*
 * Stores the views of a two-player quiz screen, with most controls duplicated once per player
 * under P1 and P2 suffixes. The constructor only copies the views it is given, so the caller must
 * find or inflate them first. getRoot returns the root ConstraintLayout passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/** Views of activity_off_multi_quiz, the two-player screen: player 1 is the P1 half, player 2 the P2 half. */
public final class OffMultiQuizBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   /**
    * Each player's timer bar is a Material LinearProgressIndicator. The fields named progressBarP1
    * and progressBarP2 further down are LinearLayouts, so indicator methods such as setProgress
    * apply only to these two.
    */
   public final LinearProgressIndicator timerBarP1;
   public final LinearProgressIndicator timerBarP2;
   public final TextView countDownTextP1;
   public final TextView countDownTextP2;
   public final LinearLayout p1OptionBox;
   public final LinearLayout p1ReadyBox;
   public final LinearLayout p2OptionBox;
   public final LinearLayout p2ReadyBox;
   public final TextView pointTextP1;
   public final TextView pointTextP2;
   public final LinearLayout progressBarP1;
   public final LinearLayout progressBarP2;
   public final CardView readyBtnP1;
   public final CardView readyBtnP2;
   public final TextView readyBtnTextP1;
   public final TextView readyBtnTextP2;
   public final TextView readyTextP1;
   public final TextView readyTextP2;

   /**
    * Most parameters come in P1/P2 pairs of one type, but the option and ready boxes run
    * p1OptionBox, p1ReadyBox, p2OptionBox, p2ReadyBox. Callers must follow the declared order
    * rather than assume strict alternation, since a swap of same-typed views still compiles and
    * wires one player's view into the other's field.
    */
   public OffMultiQuizBinding(ConstraintLayout rootView, LinearProgressIndicator timerBarP1,
       LinearProgressIndicator timerBarP2, TextView countDownTextP1, TextView countDownTextP2,
       LinearLayout p1OptionBox, LinearLayout p1ReadyBox, LinearLayout p2OptionBox, LinearLayout p2ReadyBox,
       TextView pointTextP1, TextView pointTextP2, LinearLayout progressBarP1, LinearLayout progressBarP2,
       CardView readyBtnP1, CardView readyBtnP2, TextView readyBtnTextP1, TextView readyBtnTextP2,
       TextView readyTextP1, TextView readyTextP2) {
     this.rootView = rootView;
     this.timerBarP1 = timerBarP1;
     this.timerBarP2 = timerBarP2;
     this.countDownTextP1 = countDownTextP1;
     this.countDownTextP2 = countDownTextP2;
     this.p1OptionBox = p1OptionBox;
     this.p1ReadyBox = p1ReadyBox;
     this.p2OptionBox = p2OptionBox;
     this.p2ReadyBox = p2ReadyBox;
     this.pointTextP1 = pointTextP1;
     this.pointTextP2 = pointTextP2;
     this.progressBarP1 = progressBarP1;
     this.progressBarP2 = progressBarP2;
     this.readyBtnP1 = readyBtnP1;
     this.readyBtnP2 = readyBtnP2;
     this.readyBtnTextP1 = readyBtnTextP1;
     this.readyBtnTextP2 = readyBtnTextP2;
     this.readyTextP1 = readyTextP1;
     this.readyTextP2 = readyTextP2;
   }

   /**
    * Returns the rootView given to the constructor, the same instance on each call.
    */
   @Override
   public View getRoot() {
     return rootView;
   }
}
