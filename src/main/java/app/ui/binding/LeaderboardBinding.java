/*
 * Holds the leaderboard screen's views as final public fields, so the activity and its listeners
 * reach each view directly instead of looking it up by id. Nothing here finds or inflates views:
 * the caller of the constructor supplies every view, and the binding stores each one unchanged.
 * getRoot hands back the ConstraintLayout given as the first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_leaderboard, in the order LeaderboardActivity passes them. Fields take the
 * names the listeners use: levelScore is R.id.score, rankText rank, myScoreLayout myDetails,
 * claimButton prizeClaimBtn, claimLabel prizeClaimBtnText, progressBar leaderProgress,
 * participantsText winBoxParticipants, prizeCard wonBox, congratsText wonBoxTitle, prizeText
 * wonBoxSubtitle.
 */
public final class LeaderboardBinding implements ViewBinding {
   /**
    * Returned by getRoot. What it contains is decided by whoever builds the binding, not by this
    * class.
    */
   public final ConstraintLayout rootView;
   public final ImageView countryFlag;
   public final LinearLayout error;
   public final TextView errorText;
   public final RecyclerView leaderList;
   public final ProgressBar progressBar;
   public final LinearLayout myScoreLayout;
   public final TextView name;
   public final CardView claimButton;
   public final TextView claimLabel;
   public final ImageView profilePic;
   public final TextView rankText;
   public final TextView levelScore;
   public final LinearLayout ticketBox;
   public final TextView ticketCount;
   public final FrameLayout titleFrame;
   public final TextView titleText;
   public final ImageView userImage;
   public final LinearLayout winBox;
   public final TextView participantsText;
   public final TextView winBoxSubtitle;
   public final TextView winBoxTitle;
   public final LinearLayout prizeCard;
   public final TextView prizeText;
   public final TextView congratsText;

   /**
    * Arguments are positional, and twelve of them are TextViews, so swapping two of those still
    * compiles but puts text into the wrong view. Callers must keep the declared order. No argument
    * is checked, so a null passed here only shows up when that field is used.
    */
   public LeaderboardBinding(ConstraintLayout rootView, ImageView countryFlag, LinearLayout error,
       TextView errorText, RecyclerView leaderList, ProgressBar progressBar,
       LinearLayout myScoreLayout, TextView name, CardView claimButton, TextView claimLabel,
       ImageView profilePic, TextView rankText, TextView levelScore, LinearLayout ticketBox,
       TextView ticketCount, FrameLayout titleFrame, TextView titleText, ImageView userImage,
       LinearLayout winBox, TextView participantsText, TextView winBoxSubtitle,
       TextView winBoxTitle, LinearLayout prizeCard, TextView prizeText, TextView congratsText) {
     this.rootView = rootView;
     this.countryFlag = countryFlag;
     this.error = error;
     this.errorText = errorText;
     this.leaderList = leaderList;
     this.progressBar = progressBar;
     this.myScoreLayout = myScoreLayout;
     this.name = name;
     this.claimButton = claimButton;
     this.claimLabel = claimLabel;
     this.profilePic = profilePic;
     this.rankText = rankText;
     this.levelScore = levelScore;
     this.ticketBox = ticketBox;
     this.ticketCount = ticketCount;
     this.titleFrame = titleFrame;
     this.titleText = titleText;
     this.userImage = userImage;
     this.winBox = winBox;
     this.participantsText = participantsText;
     this.winBoxSubtitle = winBoxSubtitle;
     this.winBoxTitle = winBoxTitle;
     this.prizeCard = prizeCard;
     this.prizeText = prizeText;
     this.congratsText = congratsText;
   }

   /**
    * Satisfies ViewBinding and returns the same rootView instance on every call.
    */
   @Override
   public View getRoot() {
     return rootView;
   }
}
