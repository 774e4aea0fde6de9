/*
 * Handles clicks on the main screen according to an action code fixed at construction. Action 0
 * opens categories, and 1 opens favourite words only when that list is non-empty. Action 2 closes
 * the update card, and 3 starts Google sign-in through an activity result launcher. Any other
 * value saves progress to the cloud and closes the conflict card. Each case reads its own view
 * binding from the activity and throws if that binding is still unset. Screen launches use the
 * local startActivity helper, which logs before starting.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;

import app.ui.binding.ConflictCardBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.TileBinding;
import app.ui.binding.UpdateDialogBinding;

import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.FavWordsActivity;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class NewMainClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 3 runs the default branch, which saves progress and closes the
     * conflict card.
     */
    public final int action;
    public final NewMainActivity activity;

    public NewMainClickListener(NewMainActivity newMainActivity, int action) {
        this.action = action;
        this.activity = newMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NewMainActivity newMainActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                TileBinding tileBinding = newMainActivity.binding;
                if (tileBinding != null) {
                    tileBinding.categoryCard.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                    Intent intent = new Intent(newMainActivity, CategoryActivity.class);
                    startActivity(newMainActivity, intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                TileBinding tileBinding2 = newMainActivity.binding;
                if (tileBinding2 != null) {
                    tileBinding2.favWordsImage.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                    // The favourite list is loaded on every press and its size checked; with zero
                    // words a toast is shown and no screen opens.
                    if (QuizUtilsKt.getFavWordList(newMainActivity).getWords().size() > 0) {
                        Intent intent2 = new Intent(newMainActivity, FavWordsActivity.class);
                        startActivity(newMainActivity, intent2);
                        return;
                    } else {
                        String string = newMainActivity.getString(R.string.fav_word_toast);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fav_word_toast)");
                        QuizUtilsKt.showToast(newMainActivity, 0, string);
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                UpdateDialogBinding updateDialogBinding = newMainActivity.updateCardBinding;
                if (updateDialogBinding != null) {
                    CardView updateCard = updateDialogBinding.updateCard;
                    Intrinsics.checkNotNullExpressionValue(updateCard, "updateCardBinding.updateCard");
                    // Closes the update card with code 2; the conflict card below is closed with
                    // code 3.
                    newMainActivity.animateCardOut(updateCard, 2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("updateCardBinding");
                throw null;
            case 3:
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                ProfileCardBinding profileCardBinding = newMainActivity.profileCardBinding;
                if (profileCardBinding != null) {
                    profileCardBinding.signInButton.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                    // If the result launcher is null, the press is only logged at debug level and
                    // nothing else happens. If the launcher is set, the sign-in client must be set
                    // too, or an uninitialized-property exception is thrown.
                    if (newMainActivity.resultLauncherG != null) {
                        GoogleSignInClient googleSignInClient = newMainActivity.googleSignInClient;
                        if (googleSignInClient != null) {
                            Intent signInIntent = googleSignInClient.getSignInIntent();
                            Intrinsics.checkNotNullExpressionValue(signInIntent, "googleSignInClient.signInIntent");
                            ActivityResultLauncher<Intent> activityResultLauncher = newMainActivity.resultLauncherG;
                            if (activityResultLauncher != null) {
                                // The sign-in result comes back through the launcher's registered
                                // callback, not through this method.
                                activityResultLauncher.launch(signInIntent);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("resultLauncherG");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                    Log.d("Cool", "Not Initialized");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                ConflictCardBinding conflictCardBinding = newMainActivity.conflictCardBinding;
                if (conflictCardBinding != null) {
                    conflictCardBinding.resolveButton.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                    // The save is called before the card animates out, and the card is closed as
                    // soon as the call returns, with no check of its outcome here.
                    QuizUtilsKt.saveProgressToCloud(newMainActivity);
                    ConflictCardBinding conflictCardBinding2 = newMainActivity.conflictCardBinding;
                    if (conflictCardBinding2 != null) {
                        CardView conflictCard = conflictCardBinding2.conflictCard;
                        Intrinsics.checkNotNullExpressionValue(conflictCard, "conflictCardBinding.conflictCard");
                        newMainActivity.animateCardOut(conflictCard, 3);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("conflictCardBinding");
                throw null;
        }
    }

    /**
     * Logs a fixed debug message, then starts the intent from the given context; a null intent is
     * logged but not started.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
