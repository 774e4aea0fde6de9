/*
 * Holds the four views of the category layout, which the caller passes in rather than this class
 * looking them up. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of activity_category, looked up by CategoryActivity. */
public final class CategoryBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final RecyclerView gamesRecyclerView;
   public final FrameLayout rateBg;
   /**
    * A ViewStub can be inflated only once, after which it leaves its parent. Keep the inflated
    * view instead of inflating the stub again.
    */
   public final ViewStub reviewCardStub;

   public CategoryBinding(ConstraintLayout rootView, RecyclerView gamesRecyclerView, FrameLayout rateBg,
       ViewStub reviewCardStub) {
     this.rootView = rootView;
     this.gamesRecyclerView = gamesRecyclerView;
     this.rateBg = rateBg;
     this.reviewCardStub = reviewCardStub;
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
