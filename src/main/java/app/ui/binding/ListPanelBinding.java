/*
 * Holds final references to a ConstraintLayout root and five child views: a RecyclerView, a
 * LinearLayout, a FrameLayout and two TextViews. All are set once by the constructor in field
 * order, and getRoot returns the root.
 */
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

   /**
    * Only the reference is held here; a RecyclerView lays out and shows nothing until a
    * LayoutManager and an adapter are set on it.
    */
   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final LinearLayout ticketBox;

   @NonNull
   public final TextView ticketCount;

   @NonNull
   public final FrameLayout titleFrame;

   @NonNull
   public final TextView titleText;

   /**
    * Arguments follow field order. ticketCount and titleText share a type and sit on either side of
    * titleFrame, so swapping them compiles.
    */
   public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
       @NonNull LinearLayout ticketBox, @NonNull TextView ticketCount,
       @NonNull FrameLayout titleFrame, @NonNull TextView titleText) {
     this.rootView = rootView;
     this.recyclerView = recyclerView;
     this.ticketBox = ticketBox;
     this.ticketCount = ticketCount;
     this.titleFrame = titleFrame;
     this.titleText = titleText;
   }

   /**
    * Returns rootView, the same object on each call.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
