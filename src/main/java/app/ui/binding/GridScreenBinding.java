/*
 * Holds final references to 35 views under a ConstraintLayout root and can build itself from that
 * root. bind finds each view by id with findViewById, searching the root and its descendants, and
 * passes the results straight to the constructor, which stores them. Unlike
 * UpdateDialogBinding.bind, nothing here checks the lookups. An id absent from the layout leaves a
 * null field, and a view of the wrong class throws ClassCastException during the lookup. Callers
 * holding the root call bind once, then read the fields and use getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilia.quiz.spelling.R;

public final class GridScreenBinding implements ViewBinding {
   /**
    * Set from the view passed to bind, cast to ConstraintLayout.
    */
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Several fields named ...Button are ImageView, CardView or LinearLayout rather than Button, so
    * only methods common to View, such as setOnClickListener, apply to all of them alike.
    */
   @NonNull
   public final ImageView aboutButton;

   @NonNull
   public final ImageView achievementsImage;

   @NonNull
   public final ImageView compTitleImage;

   @NonNull
   public final CardView categoryCard;

   /**
    * A ViewStub is in the hierarchy only until inflate() is called. After that it is replaced by
    * the inflated layout, this field refers to a detached stub, and inflating it again throws
    * IllegalStateException. Use the View returned by inflate() from then on.
    */
   @NonNull
   public final ViewStub conflictCardStub;

   @NonNull
   public final CardView competitionButton;

   @NonNull
   public final ImageView favWordsImage;

   @NonNull
   public final CardView dailyQuizButton;

   @NonNull
   public final ImageView leaderboardButton;

   @NonNull
   public final FrameLayout conflictOverlay;

   @NonNull
   public final FrameLayout panelBackground;

   @NonNull
   public final ImageView panelButton;

   @NonNull
   public final LinearLayout panel;

   @NonNull
   public final LinearLayout panelPrimaryButton;

   @NonNull
   public final CardView shopButton;

   /**
    * Same ViewStub rule as conflictCardStub.
    */
   @NonNull
   public final ViewStub profileCardStub;

   @NonNull
   public final LinearLayout panelSecondaryButton;

   @NonNull
   public final ImageView profileButton;

   @NonNull
   public final FrameLayout updateOverlay;

   @NonNull
   public final CardView subCategoryCard;

   @NonNull
   public final TextView coinsText;

   @NonNull
   public final ImageView rateButton;

   @NonNull
   public final ImageView settingsImage;

   @NonNull
   public final ImageView wordOfTheDayBadge;

   @NonNull
   public final FrameLayout frameFourth;

   @NonNull
   public final LinearLayout ticketBox;

   @NonNull
   public final TextView textSecond;

   /**
    * Same ViewStub rule as conflictCardStub.
    */
   @NonNull
   public final ViewStub updateCardStub;

   @NonNull
   public final LinearLayout layoutFifth;

   @NonNull
   public final ImageView imageEleventh;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final LinearLayout layoutSixth;

   @NonNull
   public final CardView wordOfTheDayButton;

   @NonNull
   public final ImageView imageTwelfth;

   @NonNull
   public final TextView textFourth;

   /**
    * Twelve ImageViews, six CardViews, six LinearLayouts, four FrameLayouts, four TextViews and
    * three ViewStubs share types. Swapping, say, aboutButton and achievementsImage still compiles
    * and stores each in the other's field. Arguments follow field order, which bind mirrors.
    */
   public GridScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutButton,
       @NonNull ImageView achievementsImage, @NonNull ImageView compTitleImage, @NonNull CardView categoryCard,
       @NonNull ViewStub conflictCardStub, @NonNull CardView competitionButton, @NonNull ImageView favWordsImage,
       @NonNull CardView dailyQuizButton, @NonNull ImageView leaderboardButton,
       @NonNull FrameLayout conflictOverlay, @NonNull FrameLayout panelBackground,
       @NonNull ImageView panelButton, @NonNull LinearLayout panel,
       @NonNull LinearLayout panelPrimaryButton, @NonNull CardView shopButton,
       @NonNull ViewStub profileCardStub, @NonNull LinearLayout panelSecondaryButton,
       @NonNull ImageView profileButton, @NonNull FrameLayout updateOverlay,
       @NonNull CardView subCategoryCard, @NonNull TextView coinsText, @NonNull ImageView rateButton,
       @NonNull ImageView settingsImage, @NonNull ImageView wordOfTheDayBadge,
       @NonNull FrameLayout frameFourth, @NonNull LinearLayout ticketBox,
       @NonNull TextView textSecond, @NonNull ViewStub updateCardStub,
       @NonNull LinearLayout layoutFifth, @NonNull ImageView imageEleventh,
       @NonNull TextView textThird, @NonNull LinearLayout layoutSixth,
       @NonNull CardView wordOfTheDayButton, @NonNull ImageView imageTwelfth,
       @NonNull TextView textFourth) {
     // Plain stores with no checks; a null from a failed lookup in bind is kept as is.
     this.rootView = rootView;
     this.aboutButton = aboutButton;
     this.achievementsImage = achievementsImage;
     this.compTitleImage = compTitleImage;
     this.categoryCard = categoryCard;
     this.conflictCardStub = conflictCardStub;
     this.competitionButton = competitionButton;
     this.favWordsImage = favWordsImage;
     this.dailyQuizButton = dailyQuizButton;
     this.leaderboardButton = leaderboardButton;
     this.conflictOverlay = conflictOverlay;
     this.panelBackground = panelBackground;
     this.panelButton = panelButton;
     this.panel = panel;
     this.panelPrimaryButton = panelPrimaryButton;
     this.shopButton = shopButton;
     this.profileCardStub = profileCardStub;
     this.panelSecondaryButton = panelSecondaryButton;
     this.profileButton = profileButton;
     this.updateOverlay = updateOverlay;
     this.subCategoryCard = subCategoryCard;
     this.coinsText = coinsText;
     this.rateButton = rateButton;
     this.settingsImage = settingsImage;
     this.wordOfTheDayBadge = wordOfTheDayBadge;
     this.frameFourth = frameFourth;
     this.ticketBox = ticketBox;
     this.textSecond = textSecond;
     this.updateCardStub = updateCardStub;
     this.layoutFifth = layoutFifth;
     this.imageEleventh = imageEleventh;
     this.textThird = textThird;
     this.layoutSixth = layoutSixth;
     this.wordOfTheDayButton = wordOfTheDayButton;
     this.imageTwelfth = imageTwelfth;
     this.textFourth = textFourth;
   }

   /**
    * Returns the rootView given to the constructor, unchanged on every call.
    */
   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   /**
    * Looks up every view of the home layout by its id, in constructor order.
    */
   @NonNull
   public static GridScreenBinding bind(@NonNull View view) {
     // Arguments are evaluated left to right, so the root cast runs first; a root that is not a
     // ConstraintLayout throws ClassCastException before any lookup. Each findViewById result is
     // cast to its parameter's type, so an id on a different widget class throws
     // ClassCastException here. An id that is not found yields null, which is passed on unchecked.
     // With duplicate ids, the first match in a depth-first search from the root is bound.
     return new GridScreenBinding((ConstraintLayout) view, view.findViewById(R.id.aboutButton),
         view.findViewById(R.id.achievementsImage), view.findViewById(R.id.compTitleImage),
         view.findViewById(R.id.categoryCard), view.findViewById(R.id.conflictCardStub),
         view.findViewById(R.id.competitionButton), view.findViewById(R.id.favWordsImage),
         view.findViewById(R.id.dailyQuizButton), view.findViewById(R.id.leaderboardButton),
         view.findViewById(R.id.conflictOverlay), view.findViewById(R.id.panelBackground),
         view.findViewById(R.id.panelButton), view.findViewById(R.id.panel), view.findViewById(R.id.panelPrimaryButton),
         view.findViewById(R.id.shopButton), view.findViewById(R.id.profileCardStub),
         view.findViewById(R.id.panelSecondaryButton), view.findViewById(R.id.profileButton),
         view.findViewById(R.id.updateOverlay), view.findViewById(R.id.subCategoryCard),
         view.findViewById(R.id.coinsText), view.findViewById(R.id.rateButton), view.findViewById(R.id.settingsImage),
         view.findViewById(R.id.wordOfTheDayBadge), view.findViewById(R.id.frameFourth),
         view.findViewById(R.id.ticketBox), view.findViewById(R.id.textSecond), view.findViewById(R.id.updateCardStub),
         view.findViewById(R.id.layoutFifth), view.findViewById(R.id.imageEleventh), view.findViewById(R.id.textThird),
         view.findViewById(R.id.layoutSixth), view.findViewById(R.id.wordOfTheDayButton),
         view.findViewById(R.id.imageTwelfth), view.findViewById(R.id.textFourth));
   }
}
