/*
 * Holds the views of the facts layout, which the caller hands in in a fixed order. getRoot returns
 * the ConstraintLayout root, and nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of activity_facts, in the order FactsActivity passes them. */
public final class FactsBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ViewPager2 cardStackView;
   public final ImageView favButton;
   public final ImageView nextBtn;
   public final ImageView prevBtn;
   public final ImageView randomBtn;
   public final ImageView shareBtn;
   public final FrameLayout adsLayout;
   /**
    * ticketBox and ticketCount match the same-named fields in CgpreWinBinding and have the same
    * LinearLayout and TextView types.
    */
   public final LinearLayout ticketBox;
   public final TextView ticketCount;
   public final FrameLayout titleFrame;
   public final TextView titleText;

   /**
    * Five ImageViews come in a row, favButton through shareBtn, and adsLayout and titleFrame are
    * both FrameLayouts. A swapped pair still compiles and binds the wrong view, so keep the order
    * in step with the caller.
    */
   public FactsBinding(ConstraintLayout rootView, ViewPager2 cardStackView, ImageView favButton,
       ImageView nextBtn, ImageView prevBtn, ImageView randomBtn, ImageView shareBtn,
       FrameLayout adsLayout, LinearLayout ticketBox, TextView ticketCount, FrameLayout titleFrame,
       TextView titleText) {
     this.rootView = rootView;
     this.cardStackView = cardStackView;
     this.favButton = favButton;
     this.nextBtn = nextBtn;
     this.prevBtn = prevBtn;
     this.randomBtn = randomBtn;
     this.shareBtn = shareBtn;
     this.adsLayout = adsLayout;
     this.ticketBox = ticketBox;
     this.ticketCount = ticketCount;
     this.titleFrame = titleFrame;
     this.titleText = titleText;
   }

   @Override
   public View getRoot() {
     return rootView;
   }
}
