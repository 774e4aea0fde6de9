/*
 * Bundles a root ConstraintLayout, a title TextView and a RecyclerView into final fields, assigned
 * once in the constructor in the argument order title, then list.
 */
package app.quiz.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final RecyclerView list;
    public final ConstraintLayout rootView;
    public final TextView title;

    public ListBinding(ConstraintLayout rootView, TextView title, RecyclerView list, ImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.list = list;
    }
}
