/*
 * Routes Volley responses and errors, rewarded-ad rewards, billing acknowledgements and Play
 * services task results back to a screen, an adapter or a plain function. The constructor stores a
 * target and an integer kind. Each callback casts target to the type it needs, so the pair must
 * match the callback that will be registered. Only the two Volley methods read kind. The other
 * three ignore it and cast target to one fixed type. Results are applied to the target's state,
 * views and toasts rather than returned.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ShopActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.ItemInputBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same pattern as the other callback holders: kind selects the branch in onErrorResponse and
 * onResponse.
 */
public final class ResponseCallbacks implements Response.Listener<String>, Response.ErrorListener, OnUserEarnedRewardListener, AcknowledgePurchaseResponseListener, OnSuccessListener {
    /**
     * Fixed at construction. In onResponse, 1 and 2 have their own branches and any other value
     * takes the default. In onErrorResponse, only 3 has its own branch.
     */
    public final int kind;
    /**
     * Held as Object. Its required type depends on which method runs and, for the Volley methods,
     * on kind: for example, kind 2 needs a CompDetailsNewActivity in onResponse.
     */
    public final Object target;

    public ResponseCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // Here target must be a one-argument function. The task result is passed to it unchanged,
        // whatever its type, and the function's return value is discarded.
        Function1 action = (Function1) this.target;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke(result);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Each earned reward calls grantReward once, whatever the reward's type or amount.
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        mainActivity.grantReward();
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 3 only logs. Every other kind also shows the something_wrong message.
        switch (this.kind) {
            case 3:
                // Kind 3 needs a CompListAdapter target. Only its context is used, to read the log
                // tag.
                CompListAdapter compListAdapter = (CompListAdapter) this.target;
                Intrinsics.checkNotNullParameter(compListAdapter, "this$0");
                Log.d(compListAdapter.context.getString(R.string.log_tag), "Error " + volleyError.getLocalizedMessage());
                return;
            default:
                // Any kind other than 3 needs a LeaderboardActivity target. The error text goes to
                // showError before the failure is logged under the same tag kind 3 uses.
                LeaderboardActivity leaderboardActivity = (LeaderboardActivity) this.target;
                Intrinsics.checkNotNullParameter(leaderboardActivity, "this$0");
                String string = leaderboardActivity.getString(R.string.something_wrong);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_wrong)");
                leaderboardActivity.showError(string);
                Log.d(leaderboardActivity.getString(R.string.log_tag), "Error " + volleyError.getLocalizedMessage());
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        switch (this.kind) {
            case 1:
                // Kind 1 needs a ClaimPrizeActivity target.
                ClaimPrizeActivity claimPrizeActivity = (ClaimPrizeActivity) this.target;
                Intrinsics.checkNotNullParameter(claimPrizeActivity, "this$0");
                // Set before the response is checked, so both outcomes count as submitted.
                claimPrizeActivity.isSubmitted = true;
                // Only the exact response "0" means a new submission. Anything else, including an
                // empty response, is reported as already submitted.
                if ("0".equals(response)) {
                    String string = claimPrizeActivity.getString(R.string.form_submitted);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.form_submitted)");
                    QuizUtilsKt.showToast(claimPrizeActivity, Toast.LENGTH_SHORT, string);
                    // If binding was never assigned, reading it throws instead of yielding null.
                    // This response must therefore not arrive before the activity has set its
                    // binding.
                    ItemInputBinding itemInputBinding = claimPrizeActivity.binding;
                    if (itemInputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button label is a literal English string, while the toast text comes
                    // from resources.
                    itemInputBinding.submitButton.setText("Submitted");
                    return;
                }
                String string2 = claimPrizeActivity.getString(R.string.already_submitted);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.already_submitted)");
                QuizUtilsKt.showToast(claimPrizeActivity, Toast.LENGTH_SHORT, string2);
                ItemInputBinding itemInputBinding2 = claimPrizeActivity.binding;
                if (itemInputBinding2 != null) {
                    itemInputBinding2.submitButton.setText("Already Submitted");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // Kind 2 needs a CompDetailsNewActivity target.
                CompDetailsNewActivity compDetailsNewActivity = (CompDetailsNewActivity) this.target;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
                // An empty response leaves the participants text unchanged.
                if ("".equals(response)) {
                    return;
                }
                CalendarScreenBinding calendarScreenBinding = compDetailsNewActivity.binding;
                if (calendarScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(response, "response");
                // The response text goes through formatCompactNumber, and the result fills the
                // placeholder of the comp_participants string shown in totalScore.
                calendarScreenBinding.totalScore.setText(compDetailsNewActivity.getString(R.string.comp_participants, QuizUtilsKt.formatCompactNumber(response)));
                return;
            default:
                // Any kind other than 1 or 2 reaches this branch, so target must be a Context for
                // that callback to succeed.
                Context context = (Context) this.target;
                // The response body is ignored; any response means the sync succeeded.
                Intrinsics.checkNotNullParameter(context, "$context");
                String string3 = context.getString(R.string.synced_cloud);
                Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.synced_cloud)");
                QuizUtilsKt.showToast(context, Toast.LENGTH_SHORT, string3);
                return;
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Kind is ignored. The BillingResult's response code is not read, so every acknowledgement
        // produces the same log line.
        ShopActivity shopActivity = (ShopActivity) this.target;
        Intrinsics.checkNotNullParameter(shopActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "it");
        Log.d(shopActivity.getString(R.string.log_tag), "ack response listener");
    }
}
