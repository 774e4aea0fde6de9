/*
 * Keeps final references to a layout of two cards, five icons and three labels, set once in the
 * constructor and read by callers as public fields that nothing reassigns.
 */
package app.quiz.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardGridBinding {
    public final CardView cardOne;
    public final CardView cardTwo;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and most share a type, so passing the ImageView or TextView
     * parameters in another order still compiles but attaches a field such as iconFour to a view
     * meant for a different icon.
     */
    public CardGridBinding(ConstraintLayout rootView, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView extraIconOne, ImageView extraIconTwo, ImageView iconFour, LinearLayout row, CardView cardOne, TextView labelOne, ImageView iconFive, CardView cardTwo, TextView labelTwo, TextView labelThree) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.cardOne = cardOne;
        this.labelOne = labelOne;
        this.iconFive = iconFive;
        this.cardTwo = cardTwo;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
