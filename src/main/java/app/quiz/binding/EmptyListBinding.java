package app.quiz.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List and message views for one layout, fixed once constructed.
 */
public final class EmptyListBinding {
    public final RecyclerView list;
    public final TextView message;
    public final ConstraintLayout rootView;

    public EmptyListBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.list = recyclerView;
        this.message = textView;
    }
}
