/*
 * Pairs a RecyclerView and a label TextView with their ConstraintLayout root, each stored in a
 * final field set once by the constructor.
 */
package app.quiz.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScoreBinding {
    public final RecyclerView list;
    public final TextView label;
    public final ConstraintLayout rootView;

    public ScoreBinding(ConstraintLayout rootView, ImageView image, RecyclerView list, TextView label) {
        this.rootView = rootView;
        this.list = list;
        this.label = label;
    }
}
