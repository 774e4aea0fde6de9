/*
 * Holds the views of the competition quiz layout as public fields, so screen code can reach them
 * without repeated lookups. Unlike the inflating bindings, it looks nothing up itself. The caller
 * finds each view and passes it to the constructor, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mancj.slimchart.SlimChart;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Views of activity_cgquiz, in the order CGQuiz passes them. introLayout is R.id.intro, nextLabel
 * nexttext, questionNumber qno and quizCard quizCardView.
 */
public final class CGQuizBinding implements ViewBinding {
   /**
    * This is the same object getRoot returns. It and result are both ConstraintLayouts, so
    * swapping the two arguments still compiles.
    */
   public final ConstraintLayout rootView;
   public final FrameLayout compAdView;
   public final ImageView error;
   public final TextView errorText;
   public final CardView exitBtn;
   public final TextView hstext;
   public final LinearLayout introLayout;
   public final CardView leaderBtn;
   public final TextView loadingText;
   public final CardView nextBtn;
   public final TextView nextLabel;
   public final RecyclerView optionsView;
   public final TextView pointText;
   public final ImageView preloaderBG;
   public final ProgressBar progressBar;
   public final TextView questionNumber;
   public final TextView questiontext;
   public final CardView quizCard;
   /**
    * A second ProgressBar next to progressBar. The two differ only by their place in the
    * constructor, so keep them apart when editing the argument order.
    */
   public final ProgressBar quizProgressBar;
   public final NestedScrollView quizView;
   public final TextView quiztitle;
   public final ConstraintLayout result;
   public final TextView resultvalue;
   public final TextView resword;
   /**
    * slimChart2 and slimChartBG2 are both SlimChart, another pair of the same type whose order in
    * the constructor must be kept.
    */
   public final SlimChart slimChart2;
   public final SlimChart slimChartBG2;
   public final ImageView starsimage;
   public final CardView startBtn;
   public final TextView startBtnText;
   public final TextView timertext;
   public final TextView totalPoints;
   public final KonfettiView viewKonfetti;
   public final TextView warning;

   /**
    * Parameters are positional and many share a type, most of them TextView, so two swapped
    * arguments of the same type compile and bind the wrong view with no error. The order must
    * match the caller's argument list exactly. No view is checked for null, so a view the caller
    * failed to find stays null until its field is used.
    */
   public CGQuizBinding(ConstraintLayout rootView, FrameLayout compAdView, ImageView error,
       TextView errorText, CardView exitBtn, TextView hstext, LinearLayout introLayout,
       CardView leaderBtn, TextView loadingText, CardView nextBtn, TextView nextLabel,
       RecyclerView optionsView, TextView pointText, ImageView preloaderBG, ProgressBar progressBar,
       TextView questionNumber, TextView questiontext, CardView quizCard,
       ProgressBar quizProgressBar, NestedScrollView quizView, TextView quiztitle,
       ConstraintLayout result, TextView resultvalue, TextView resword, SlimChart slimChart2,
       SlimChart slimChartBG2, ImageView starsimage, CardView startBtn, TextView startBtnText,
       TextView timertext, TextView totalPoints, KonfettiView viewKonfetti, TextView warning) {
     this.rootView = rootView;
     this.compAdView = compAdView;
     this.error = error;
     this.errorText = errorText;
     this.exitBtn = exitBtn;
     this.hstext = hstext;
     this.introLayout = introLayout;
     this.leaderBtn = leaderBtn;
     this.loadingText = loadingText;
     this.nextBtn = nextBtn;
     this.nextLabel = nextLabel;
     this.optionsView = optionsView;
     this.pointText = pointText;
     this.preloaderBG = preloaderBG;
     this.progressBar = progressBar;
     this.questionNumber = questionNumber;
     this.questiontext = questiontext;
     this.quizCard = quizCard;
     this.quizProgressBar = quizProgressBar;
     this.quizView = quizView;
     this.quiztitle = quiztitle;
     this.result = result;
     this.resultvalue = resultvalue;
     this.resword = resword;
     this.slimChart2 = slimChart2;
     this.slimChartBG2 = slimChartBG2;
     this.starsimage = starsimage;
     this.startBtn = startBtn;
     this.startBtnText = startBtnText;
     this.timertext = timertext;
     this.totalPoints = totalPoints;
     this.viewKonfetti = viewKonfetti;
     this.warning = warning;
   }

   /**
    * Returns the stored rootView as it is, with no new lookup.
    */
   @Override
   public View getRoot() {
     return rootView;
   }
}
