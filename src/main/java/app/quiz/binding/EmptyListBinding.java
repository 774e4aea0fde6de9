/*
 * Groups a ConstraintLayout root with a RecyclerView and a message TextView, each fixed in the
 * constructor and exposed as a final public field.
 */
package app.quiz.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyListBinding {
    public final RecyclerView list;
    public final TextView message;
    public final ConstraintLayout rootView;

    public EmptyListBinding(ConstraintLayout rootView, ImageView image, RecyclerView list, TextView message) {
        this.rootView = rootView;
        this.list = list;
        this.message = message;
    }
}
