/*
 * Handles the yes button on a new competition's entry card. A tap plays a press animation,
 * dismisses the card, shows the dark overlay and progress bar, then posts an entry request with
 * the player's name and country. A successful response goes to CompEntryResponseListener with the
 * item's position and kind 2, and an error goes to NewCompScoresErrorListener with kind 1. Both of
 * the activity's bindings must be set, or an uninitialized-property exception is thrown after any
 * earlier steps.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.PartCardBinding;

import com.android.volley.RequestQueue;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class NewCompRegisterClickListener implements View.OnClickListener {
    public final CompDetailsNewActivity activity;
    /**
     * Item position, kept unchanged and handed to the response listener.
     */
    public final int position;

    public NewCompRegisterClickListener(CompDetailsNewActivity compDetailsNewActivity, int i) {
        this.activity = compDetailsNewActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Throws a null-pointer exception at once if the activity passed in was null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PartCardBinding partCardBinding = activity.partCardBinding;
        if (partCardBinding != null) {
            partCardBinding.yesButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            PartCardBinding partCardBinding2 = activity.partCardBinding;
            if (partCardBinding2 != null) {
                CardView cardView = partCardBinding2.partCard;
                Intrinsics.checkNotNullExpressionValue(cardView, "partCardBinding.partCard");
                // The card is dismissed before the request is built, so it stays dismissed even if
                // the request later fails.
                activity.dismissCard(cardView, 1, false);
                CalendarScreenBinding calendarScreenBinding = activity.binding;
                if (calendarScreenBinding != null) {
                    // The dark overlay and progress bar stay shown while the request is in flight,
                    // after the card has been sent out.
                    calendarScreenBinding.darkBG.setVisibility(View.VISIBLE);
                    CalendarScreenBinding calendarScreenBinding2 = activity.binding;
                    if (calendarScreenBinding2 != null) {
                        calendarScreenBinding2.progressBar.setVisibility(View.VISIBLE);
                        // The queue's cache is cleared on every tap, and the request itself is
                        // marked non-cacheable. A repeated tap therefore always goes to the
                        // server rather than reusing a stored response.
                        RequestQueue queue = QuizUtilsKt.requestQueue(activity);
                        Intrinsics.checkNotNullExpressionValue(queue, "newRequestQueue(this)");
                        queue.getCache().clear();
                        String url = activity.getString(R.string.api_post_register);
                        Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.api_post_register)");
                        FirebaseUser firebaseUser = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
                        String playerName = null;
                        // Falls back to the unknown_player string when there is no signed-in user
                        // or the user has no display name; otherwise the current user is read a
                        // second time to take the name.
                        if ((firebaseUser != null ? firebaseUser.getDisplayName() : null) != null) {
                            FirebaseUser firebaseUser2 = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
                            if (firebaseUser2 != null) {
                                playerName = firebaseUser2.getDisplayName();
                            }
                            Intrinsics.checkNotNull(playerName);
                        } else {
                            playerName = activity.getString(R.string.unknown_player);
                        }
                        Intrinsics.checkNotNullExpressionValue(playerName, "if (Firebase.auth.curren\u2026unknown_player)\n        }");
                        String country = QuizUtilsKt.getUserCountry(activity);
                        // The URL comes from the api_post_register resource, and the activity,
                        // name and country go along with it.
                        CompEntryRequest compEntryRequest = new CompEntryRequest(url, activity, playerName, country, new CompEntryResponseListener(activity, position, 2), new NewCompScoresErrorListener(activity, 1));
                        compEntryRequest.setShouldCache(false);
                        // Writes the request URL to the debug log under the app's log tag.
                        Log.d(activity.getString(R.string.log_tag), " aa " + compEntryRequest.getUrl());
                        queue.add(compEntryRequest);
                        return;
                    }
                    // These throws mark an unset binding; the two further down mark an unset
                    // partCardBinding.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("partCardBinding");
        throw null;
    }
}
