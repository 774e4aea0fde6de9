/*
 * Handles three buttons of the competition details screen, chosen by action. Action 0 dismisses
 * the no-ticket card and opens the shop, and action 1 dismisses the sign-in card. Any other action
 * is the participate button. With no signed-in Firebase user it shows the sign-in card; otherwise
 * it compares the activity's ticket count with the competition's ticket price and shows either the
 * no-ticket card or a confirmation card. Both cards are inflated from view stubs on first use and
 * bound to new listener instances, and the activity's shown flags, set here, make later taps skip
 * that setup.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.NoTicketCardBinding;
import app.ui.binding.PartCardBinding;
import app.ui.binding.SignInCardBinding;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.CompetitionData;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsButtonListener implements View.OnClickListener {
  public final int action;
  public final CompDetailsNewActivity activity;

  /**
   * The action is fixed at construction. This class creates itself with action 1 for the sign-in
   * card's close button.
   */
  public CompDetailsButtonListener(CompDetailsNewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NoTicketCardBinding noTicketCardBinding = activity.noTicketCardBinding;
        if (noTicketCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
          throw null;
        }
        CardView cardView = noTicketCardBinding.noTicketCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "noTicketCardBinding.noTicketCard");
        // Each card is passed to dismissCard with its own number: 1 for the participation card, 2
        // for the no-ticket card and 3 for the sign-in card. CompDetailsCardListener uses the same
        // pairing.
        activity.dismissCard(cardView, 2, true);
        // The card is dismissed first, then the shop is launched through logAndStartActivity with
        // a new, non-null intent.
        logAndStartActivity(activity, new Intent(activity, ShopActivity.class));
        return;
      }
      case 1: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SignInCardBinding signInCardBinding = activity.signInCardBinding;
        if (signInCardBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
          throw null;
        }
        CardView cardView = signInCardBinding.signInCard;
        Intrinsics.checkNotNullExpressionValue(cardView, "signInCardBinding.signInCard");
        activity.dismissCard(cardView, 3, true);
        return;
      }
      default: {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CalendarScreenBinding binding = activity.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        binding.participateBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        // A user counts as signed in only when FirebaseAuth returns a current user whose uid is
        // non-null. A null user and a null uid both take the sign-in path.
        com.google.firebase.auth.FirebaseUser currentUser = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
        if ((currentUser != null ? currentUser.getUid() : null) == null) {
          // While the sign-in card is marked as shown, the tap does nothing beyond the press
          // animation.
          if (!activity.signInCardShown) {
            // The stub is inflated only when no binding is cached. A ViewStub removes itself from
            // the hierarchy when it is inflated, so a second inflate call would fail.
            if (activity.signInCardBinding == null) {
              CalendarScreenBinding binding2 = activity.binding;
              if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              activity.signInCardBinding = SignInCardBinding.bind(binding2.signInCardStub.inflate());
            }
            activity.signInCardShown = true;
            SignInCardBinding signInCardBinding = activity.signInCardBinding;
            if (signInCardBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
              throw null;
            }
            // The sign_in_required format string receives the competition title as its argument.
            signInCardBinding.signInMessage.setText(activity.getString(R.string.sign_in_required, activity.getString(R.string.comp_title)));
            CalendarScreenBinding binding3 = activity.binding;
            if (binding3 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            // darkBG is made visible before the card so the card appears over the dimmed
            // background.
            binding3.darkBG.setVisibility(View.VISIBLE);
            SignInCardBinding signInCardBinding2 = activity.signInCardBinding;
            if (signInCardBinding2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
              throw null;
            }
            signInCardBinding2.signInCard.setVisibility(View.VISIBLE);
            SignInCardBinding signInCardBinding3 = activity.signInCardBinding;
            if (signInCardBinding3 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
              throw null;
            }
            signInCardBinding3.signInCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
            // The comp_not_signed_in event is logged each time the card is set up, with no
            // parameters.
            activity.analytics.logEvent("comp_not_signed_in", null);
            SignInCardBinding signInCardBinding4 = activity.signInCardBinding;
            if (signInCardBinding4 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
              throw null;
            }
            signInCardBinding4.closeButton.setOnClickListener(new CompDetailsButtonListener(activity, 1));
            SignInCardBinding signInCardBinding5 = activity.signInCardBinding;
            if (signInCardBinding5 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("signInCardBinding");
              throw null;
            }
            // The sign-in button is handed to CompDetailsNavigationListener with action 2, while
            // the close button stays in this class.
            signInCardBinding5.signInButton.setOnClickListener(new CompDetailsNavigationListener(activity, 2));
          }
        } else {
          // Example: with 3 tickets and a price of 5, 3 < 5 shows the no-ticket card. With 5
          // tickets and a price of 5 the check fails, so an equal count is enough to proceed.
          int ticketCount = activity.ticketCount;
          CompetitionData competitionData = activity.competitionData;
          // checkNotNull throws NullPointerException if competitionData or its ticket is null, so
          // this path needs the competition to be loaded before the tap.
          Intrinsics.checkNotNull(competitionData);
          Integer ticket = competitionData.getTicket();
          Intrinsics.checkNotNull(ticket);
          if (ticketCount < ticket.intValue()) {
            activity.showNoTicketCard();
          } else {
            CompetitionData competitionData2 = activity.competitionData;
            Intrinsics.checkNotNull(competitionData2);
            Integer ticket2 = competitionData2.getTicket();
            Intrinsics.checkNotNull(ticket2);
            // The same price is both shown in the message and handed to
            // NewCompRegisterClickListener for the yes button.
            int intValue = ticket2.intValue();
            if (!activity.partCardShown) {
              if (activity.partCardBinding == null) {
                CalendarScreenBinding binding2 = activity.binding;
                if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                // The participation card stub is inflated at most once, for the same reason as the
                // sign-in card, and its binding is cached on the activity.
                activity.partCardBinding = PartCardBinding.bind(binding2.partCardStub.inflate());
              }
              activity.partCardShown = true;
              String string = activity.getString(R.string.comp_title);
              Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.comp_title)");
              PartCardBinding partCardBinding = activity.partCardBinding;
              if (partCardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
              }
              // The are_you_sure format string receives the title and the price as text; a price
              // of 5 becomes "5".
              partCardBinding.messageText.setText(activity.getString(R.string.are_you_sure, string, String.valueOf(intValue)));
              CalendarScreenBinding binding3 = activity.binding;
              if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              binding3.darkBG.setVisibility(View.VISIBLE);
              PartCardBinding partCardBinding2 = activity.partCardBinding;
              if (partCardBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
              }
              partCardBinding2.partCard.setVisibility(View.VISIBLE);
              PartCardBinding partCardBinding3 = activity.partCardBinding;
              if (partCardBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
              }
              partCardBinding3.partCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin));
              PartCardBinding partCardBinding4 = activity.partCardBinding;
              if (partCardBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
              }
              // No dismisses through CompDetailsCardListener action 1, yes registers with the
              // price, and close goes to PartCardTermsClickListener action 0.
              partCardBinding4.noButton.setOnClickListener(new CompDetailsCardListener(activity, 1));
              PartCardBinding partCardBinding5 = activity.partCardBinding;
              if (partCardBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
              }
              partCardBinding5.yesButton.setOnClickListener(new NewCompRegisterClickListener(activity, intValue));
              PartCardBinding partCardBinding6 = activity.partCardBinding;
              if (partCardBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
                throw null;
              }
              partCardBinding6.closeButton.setOnClickListener(new PartCardTermsClickListener(activity, 0));
            }
          }
        }
        return;
      }
    }
  }

  // Logs the call, then starts the activity unless the intent is null.
  public static void logAndStartActivity(Context context, Intent intent) {
    // The log line is written before the null check, so it appears even when nothing is started.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    context.startActivity(intent);
  }
}
