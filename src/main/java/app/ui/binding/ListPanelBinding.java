package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final FrameLayout frameLayout;

   @NonNull
   public final TextView textSecond;

   /**
    * Arguments follow field order. textFirst and textSecond share a type and sit on either side of
    * frameLayout, so swapping them compiles.
    */
   public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
       @NonNull LinearLayout linearLayout, @NonNull TextView textFirst,
       @NonNull FrameLayout frameLayout, @NonNull TextView textSecond) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.linearLayout = linearLayout;
     this.textFirst = textFirst;
     this.frameLayout = frameLayout;
     this.textSecond = textSecond;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
