/*
 * Handles the register button on a competition details card. A tap plays a press animation, sends
 * the card out, shows the top frame and progress bar, then posts a registration request carrying
 * the player's name and country. A successful response goes to CompDetailsResponseListener with
 * the same position, and an error goes to RegisterErrorListener with kind 2. The activity's
 * partCardBinding and binding must be set before the tap; a null one throws an
 * uninitialized-property exception, after any earlier steps have already run.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import app.ui.binding.MainScreenBinding;
import app.ui.binding.PartCardBinding;

import com.android.volley.RequestQueue;
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class CompDetailsRegisterClickListener implements View.OnClickListener {
    public final CompDetailsActivity activity;
    /**
     * Position of the card's item, fixed at construction and passed unchanged to the response
     * listener.
     */
    public final int position;

    public CompDetailsRegisterClickListener(CompDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Throws a null-pointer exception before any UI change if the activity was null at
        // construction.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PartCardBinding partCardBinding = activity.partCardBinding;
        if (partCardBinding != null) {
            partCardBinding.registerButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
            PartCardBinding partCardBinding2 = activity.partCardBinding;
            if (partCardBinding2 != null) {
                CardView cardView = partCardBinding2.partCard;
                Intrinsics.checkNotNullExpressionValue(cardView, "partCardBinding.partCard");
                // The card leaves first, so it is already gone even if the request below fails.
                activity.animateCardOut(cardView, 1, false);
                MainScreenBinding mainScreenBinding = activity.binding;
                if (mainScreenBinding != null) {
                    mainScreenBinding.frameTop.setVisibility(View.VISIBLE);
                    MainScreenBinding mainScreenBinding2 = activity.binding;
                    if (mainScreenBinding2 != null) {
                        mainScreenBinding2.progressBar.setVisibility(View.VISIBLE);
                        // The shared queue's cache is cleared on every tap, and the request is
                        // marked non-cacheable. A repeated tap therefore always reaches the
                        // server instead of being served a stored response.
                        RequestQueue newRequestQueue = QuizUtilsKt.requestQueue(activity);
                        Intrinsics.checkNotNullExpressionValue(newRequestQueue, "newRequestQueue(this)");
                        newRequestQueue.getCache().clear();
                        String string = activity.getString(R.string.api_post_register);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.api_post_register)");
                        // The player name is the signed-in user's display name, or the
                        // unknown_player string when nobody is signed in or the name is null; for
                        // example, a signed-out tap registers as unknown_player.
                        String str = null;
                        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        if ((firebaseUser != null ? firebaseUser.getDisplayName() : null) != null) {
                            FirebaseUser firebaseUser2 = FirebaseAuth.getInstance().getCurrentUser();
                            if (firebaseUser2 != null) {
                                str = firebaseUser2.getDisplayName();
                            }
                            Intrinsics.checkNotNull(str);
                        } else {
                            str = activity.getString(R.string.unknown_player);
                        }
                        Intrinsics.checkNotNullExpressionValue(str, "if (Firebase.auth.curren\u2026unknown_player)\n        }");
                        String country = QuizUtilsKt.getUserCountry(activity);
                        // The URL comes from the api_post_register resource, and the activity is
                        // passed along with the name and country so the request can use them.
                        CompRegisterRequest compRegisterRequest = new CompRegisterRequest(string, activity, str, country, new CompDetailsResponseListener(activity, position), new RegisterErrorListener(activity, 2));
                        compRegisterRequest.setShouldCache(false);
                        // Logs the final URL under the app's log tag for debugging.
                        Log.d(activity.getString(R.string.log_tag), " aa " + compRegisterRequest.getUrl());
                        newRequestQueue.add(compRegisterRequest);
                        return;
                    }
                    // Each nested null check ends in its own throw: these two cover binding, and
                    // the outer two cover partCardBinding, both at entry and when it is read
                    // again.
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
