/*
 * Holds final references to a search layout's EditText input, clear-button ImageView and results
 * RecyclerView under a ConstraintLayout root, all set in the constructor for direct access.
 */
package app.quiz.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding {
    public final ImageView clearButton;
    public final EditText input;
    public final RecyclerView results;
    public final ConstraintLayout rootView;

    /**
     * searchIcon and clearButton are both ImageViews, so swapping them compiles yet binds
     * clearButton to the wrong view.
     */
    public SearchBinding(ConstraintLayout rootView, TextView titleView, ImageView searchIcon, EditText input, CardView inputCard, ImageView clearButton, RecyclerView results) {
        this.rootView = rootView;
        this.input = input;
        this.clearButton = clearButton;
        this.results = results;
    }
}
