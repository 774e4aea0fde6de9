/*
 * Holds final references to a ConstraintLayout root and six views, set by the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchScreenBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final EditText inputField;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView textView;

   /**
    * Parameters come in a different order from the fields. No parameter type fits another's slot:
    * an EditText fits the TextView slot, but a TextView does not fit the EditText one. So swapping
    * any two arguments fails to compile, though one EditText could still be passed twice.
    */
   public SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
       @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
       @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
     this.rootView = rootView;
     this.linearLayout = linearLayout;
     this.recyclerView = recyclerView;
     this.inputField = inputField;
     this.frameLayout = frameLayout;
     this.imageView = imageView;
     this.textView = textView;
   }

   /**
    * Returns rootView, the same object each call.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
