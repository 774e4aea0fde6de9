/*
 * Turns taps on the competition details screen into navigation. Each branch checks that the
 * activity and any late-set field it needs are present, then builds an Intent and passes it to
 * startActivityLogged. Action 0 goes to the shop, 1 closes the no-ticket card before opening the
 * category screen, 2 reopens sign-in with a profile-card flag, and the rest open the leaderboard
 * for the current competition. A missing binding or compId throws
 * UninitializedPropertyAccessException, and nothing is launched.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.safedk.android.utils.Logger;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.NoTicketCardBinding;

/**
 * There is one listener per button. action picks the branch, and any value other than 0, 1 or 2
 * opens the leaderboard.
 */
public final class CompDetailsNavigationListener implements View.OnClickListener {

    public final int action;
    public final CompDetailsNewActivity activity;

    /**
     * Arguments arrive as activity then action, the opposite of the field order.
     */
    public CompDetailsNavigationListener(CompDetailsNewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0: {
                // Each branch starts with this check, which throws if the listener was built with
                // a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                startActivityLogged(activity, new Intent(activity, ShopActivity.class));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NoTicketCardBinding noTicketCardBinding = activity.noTicketCardBinding;
                if (noTicketCardBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached, and the card is neither dismissed nor followed by
                    // a launch.
                    Intrinsics.throwUninitializedPropertyAccessException("noTicketCardBinding");
                    throw null;
                }
                CardView cardView = noTicketCardBinding.noTicketCard;
                Intrinsics.checkNotNullExpressionValue(cardView, "noTicketCardBinding.noTicketCard");
                // dismissCard runs before the category screen is started.
                activity.dismissCard(cardView, 2, true);
                startActivityLogged(activity, new Intent(activity, CategoryActivity.class));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SignInActivity.class);
                // With CLEAR_TOP, any activities stacked above an existing SignInActivity in the
                // task are closed, instead of a second sign-in screen being piled on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The flag travels as a boolean extra under the key launchProfileCard, so the
                // receiving screen must read that exact key.
                intent.putExtra("launchProfileCard", true);
                startActivityLogged(activity, intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CalendarScreenBinding calendarScreenBinding = activity.binding;
                if (calendarScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The press animation starts on the leaderboard button before compId is checked,
                // so it still plays when a missing compId then throws.
                calendarScreenBinding.leaderBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                Intent intent2 = new Intent(activity, LeaderboardActivity.class);
                String compId = activity.compId;
                // compId must already be set. If it is not, the throw null ends the click before
                // any intent is sent.
                if (compId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compId");
                    throw null;
                }
                intent2.putExtra("compId", compId);
                // compId, status 1 and type "comp" are the only data passed to
                // LeaderboardActivity.
                intent2.putExtra("status", 1);
                intent2.putExtra("type", "comp");
                startActivityLogged(activity, intent2);
                return;
            }
        }
    }

    /**
     * Logs the call, then starts the activity. A null intent is skipped silently and never reaches
     * startActivity.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line comes first, so every call is logged, including one with a null intent that
        // starts nothing.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The context passed in from this class is always the activity itself, so a plain launch
        // needs no new-task flag.
        context.startActivity(intent);
    }
}
