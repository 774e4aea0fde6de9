package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list screen. Fields are final and set once, and getRoot returns the
 * ConstraintLayout.
 */
public final class ListScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final LinearLayout layoutFirst;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final LinearLayout layoutSecond;

   @NonNull
   public final TextView textSecond;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final TextView textThird;

   /**
    * Arguments follow field order. Three TextViews and two LinearLayouts share types, so their
    * relative order is not checked by the compiler.
    */
   public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
       @NonNull CardView cardView, @NonNull LinearLayout layoutFirst, @NonNull TextView textFirst,
       @NonNull ProgressBar progressBar, @NonNull LinearLayout layoutSecond,
       @NonNull TextView textSecond, @NonNull FrameLayout frameLayout,
       @NonNull TextView textThird) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.cardView = cardView;
     this.layoutFirst = layoutFirst;
     this.textFirst = textFirst;
     this.progressBar = progressBar;
     this.layoutSecond = layoutSecond;
     this.textSecond = textSecond;
     this.frameLayout = frameLayout;
     this.textThird = textThird;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
