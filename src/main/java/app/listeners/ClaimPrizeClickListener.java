/*
 * Handles a click on the leaderboard's claim button by choosing one of three claim routes from the
 * value that LeaderDataList.getPm() returns. A positive value posts a claim request through a
 * Volley queue. Zero, or a value below -3, opens ClaimPrizeActivity with the ticket and claim type
 * as extras. A value from -3 to -1 opens a VIEW intent for a prefilled message carrying the user's
 * display name, compId and ticketId. Nothing happens while the activity's isLoading flag is set,
 * and each handled click plays the press animation before branching.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;


import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.firebase.auth.FirebaseAuth;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.LeaderDataList;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import com.google.firebase.auth.FirebaseUser;
import app.ui.binding.LeaderboardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fields are final and captured at construction, so a click always acts on the reply this
 * instance was built with, not on a later one.
 */
public final class ClaimPrizeClickListener implements View.OnClickListener {
    public final LeaderboardActivity activity;
    public final LeaderDataList leaderData;
    public final String compId;
    public final String ticketId;
    public final String claimType;

    public ClaimPrizeClickListener(LeaderboardActivity activity, LeaderDataList leaderData, String compId, String ticketId, String claimType) {
        this.activity = activity;
        this.leaderData = leaderData;
        this.compId = compId;
        this.ticketId = ticketId;
        this.claimType = claimType;
    }

    /**
     * A null activity fails the Kotlin parameter check before isLoading is read.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // LeaderboardResponseListener copies the reply's getPc() into isLoading, so a reply with
        // that flag set makes every click here a no-op.
        if (!activity.isLoading) {
            LeaderboardBinding leaderboardBinding = activity.binding;
            if (leaderboardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            leaderboardBinding.claimButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            // Branch choice by example: pm 5 posts a request, pm 0 or -7 opens ClaimPrizeActivity,
            // and pm -2 opens the message intent.
            if (leaderData.getPm() > 0) {
                int pm = leaderData.getPm();
                // compId and ticketId must be non-null only on this branch; either one being null
                // throws before the queue or request is touched.
                Intrinsics.checkNotNull(compId);
                Intrinsics.checkNotNull(ticketId);
                // A cleared cache, plus setShouldCache(false), keeps a claim reply from being
                // served from cache.
                RequestQueue newRequestQueue = QuizUtilsKt.requestQueue(activity);
                Intrinsics.checkNotNullExpressionValue(newRequestQueue, "newRequestQueue(this)");
                newRequestQueue.getCache().clear();
                String string = activity.getString(R.string.api_post_claim_prize);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.api_post_claim_prize)");
                LeaderboardBinding leaderboardBinding2 = activity.binding;
                if (leaderboardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar is shown before the request is queued.
                leaderboardBinding2.progressBar.setVisibility(View.VISIBLE);
                // The pm read on this click is handed to TicketClaimListener, so the success
                // handler works with that value rather than rereading the reply.
                Request<String> claimPrizeRequest = new UserCompRequest(string, compId, ticketId, new TicketClaimListener(activity, pm), new ResponseCallbacks(activity, 5));
                claimPrizeRequest.setShouldCache(false);
                // The request URL is logged under the app's log tag before the request is queued.
                Log.d(activity.getString(R.string.log_tag), " aa " + claimPrizeRequest.getUrl());
                newRequestQueue.add(claimPrizeRequest);
            } else if (leaderData.getPm() == 0 || leaderData.getPm() < -3) {
                // getPm() is read again for this test; together with the first test it leaves only
                // -3, -2 and -1 for the last branch.
                Intent intent = new Intent(activity, ClaimPrizeActivity.class);
                intent.putExtra("id", ticketId);
                intent.putExtra("type", claimType);
                startActivitySafely(activity, intent);
            } else {
                // With no signed-in user the name part is null, which Java string concatenation
                // writes into the text as the word null.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://wa.me/15550100000?text=Hi, I am one of the Grand Prize Winner in Competition. Please process my Prize! Ref: " + (currentUser != null ? currentUser.getDisplayName() : null) + ' ' + compId + ' ' + ticketId));
                startActivitySafely(activity, intent2);
            }
        }
    }

    /**
     * Writes a fixed log line through Logger and then starts the intent from context; a null
     * intent returns after the log without starting anything.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
