/*
 * Holds final references to the views of the quiz screen: a header card with title and subtitle
 * text, a RecyclerView, a ProgressBar, a run of numbered TextViews, an image and a FrameLayout,
 * under a ConstraintLayout root. They are set once in the constructor and then read by other code
 * as public fields, so the binding itself carries no behaviour and no mutable state.
 */
package app.quiz.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class QuizBinding {
    public final FrameLayout frame;
    public final CardView header;
    public final LinearLayout headerInfo;
    public final ImageView icon;
    public final ImageView image;
    public final TextView subtitleText;
    public final TextView titleText;
    public final RecyclerView recycler;
    public final ConstraintLayout rootView;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ProgressBar progressBar;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;

    /**
     * The constructor takes 24 views in a fixed positional order, and many share a type (nine
     * TextViews, six CardViews, three ImageViews). Reordering arguments therefore compiles yet
     * silently binds fields such as secondText or thirdText to the wrong view, so any change to
     * this list must be matched at every call site.
     */
    public QuizBinding(ConstraintLayout rootView, CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, LinearLayout headerInfo, TextView titleText, TextView secondText, TextView thirdText, ImageView icon, ImageView secondIcon, CardView header, TextView subtitleText, RecyclerView recycler, TextView fourthText, ProgressBar progressBar, CardView footerCard, LinearLayout footerRow, TextView fifthText, TextView sixthText, FrameLayout frame, ImageView image, TextView seventhText, TextView eighthText) {
        this.rootView = rootView;
        this.headerInfo = headerInfo;
        this.titleText = titleText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.icon = icon;
        this.header = header;
        this.subtitleText = subtitleText;
        this.recycler = recycler;
        this.fourthText = fourthText;
        this.progressBar = progressBar;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.frame = frame;
        this.image = image;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }
}
