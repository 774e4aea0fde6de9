/*
 * Inflates the quiz screen's layout and caches each view in a final field, so every id is looked
 * up once. inflate is the only way to build it, because the constructor is private. inflate
 * inflates the layout without a parent, then the constructor resolves the fields by id against
 * that root. getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

/** Views of activity_quiz, the quiz screen. */
public final class QuizActivityBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ProgressBar progressBar;
   public final ImageView barticket1;
   public final ImageView barticket2;
   public final ImageView barticket3;
   public final TextView quiztitle;
   public final TextView qno;
   public final TextView timertext;
   public final TextView ticketcount;
   public final TextView questiontext;
   public final LinearLayout dictWordBox;
   public final TextView dictword;
   public final TextView dictdefi;
   public final TextView dictexample;
   public final RecyclerView optionsView;
   public final ImageView quizFavBtn;
   public final View dummyBtn;
   public final CardView nextBtn;
   public final TextView nexttext;
   public final FrameLayout quizAdView;
   public final FrameLayout dtbg;
   public final ViewStub doubleCardStub;

   private QuizActivityBinding(View root) {
     // The layout's top view must be a ConstraintLayout. Otherwise this cast throws
     // ClassCastException before any field is set.
     rootView = (ConstraintLayout) root;
     // Each lookup returns null if the layout lacks that id, and the error only appears when the
     // field is later used.
     progressBar = root.findViewById(R.id.progressBar);
     barticket1 = root.findViewById(R.id.barticket1);
     barticket2 = root.findViewById(R.id.barticket2);
     barticket3 = root.findViewById(R.id.barticket3);
     quiztitle = root.findViewById(R.id.quiztitle);
     qno = root.findViewById(R.id.qno);
     timertext = root.findViewById(R.id.timertext);
     ticketcount = root.findViewById(R.id.ticketcount);
     questiontext = root.findViewById(R.id.questiontext);
     dictWordBox = root.findViewById(R.id.dictWordBox);
     dictword = root.findViewById(R.id.dictword);
     dictdefi = root.findViewById(R.id.dictdefi);
     dictexample = root.findViewById(R.id.dictexample);
     optionsView = root.findViewById(R.id.optionsView);
     quizFavBtn = root.findViewById(R.id.quizFavBtn);
     dummyBtn = root.findViewById(R.id.dummyBtn);
     nextBtn = root.findViewById(R.id.nextBtn);
     nexttext = root.findViewById(R.id.nexttext);
     quizAdView = root.findViewById(R.id.quizAdView);
     dtbg = root.findViewById(R.id.dtbg);
     // This stays the ViewStub itself even after it is inflated. ViewStub.inflate replaces the
     // stub in the hierarchy, so it can be called only once, and the inflated view has to be kept
     // from that call's return value.
     doubleCardStub = root.findViewById(R.id.doubleCardStub);
   }

   public static QuizActivityBinding inflate(LayoutInflater inflater) {
     // With a null parent the root gets no LayoutParams from its XML attributes until it is
     // attached, for example by setContentView. The false flag has no effect when the parent is
     // null.
     return new QuizActivityBinding(inflater.inflate(R.layout.activity_quiz, null, false));
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
