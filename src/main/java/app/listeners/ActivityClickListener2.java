/*
 * One View.OnClickListener serves nine screens. The constructor stores an integer kind and a
 * target object, and onClick switches on kind, casts target to the matching activity (or to a
 * Dialog for any kind outside 0–8) and runs that screen's action. Most branches first play the
 * press animation on a view from the activity's binding, then start an activity, launch a flow or
 * change screen state. A branch that reads binding, reviewManager or resultLauncher while it is
 * still null throws an uninitialized-property exception, so clicks must only arrive after the
 * activity has set those fields. Activities are started through startActivityFromContext, which
 * logs each call and skips null intents.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.CGQuiz;
import com.welvilia.quiz.spelling.CategoryActivity;
import com.welvilia.quiz.spelling.LeaderboardActivity;
import com.welvilia.quiz.spelling.LevelActivity;
import com.welvilia.quiz.spelling.OffMultiQuizActivity;
import com.welvilia.quiz.spelling.QuizActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.ResultActivity;
import com.welvilia.quiz.spelling.ShopActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.safedk.android.utils.Logger;

import app.ui.binding.AboutBinding;
import app.ui.binding.CGQuizBinding;
import app.ui.binding.OffMultiQuizBinding;
import app.ui.binding.ShopBinding;
import app.ui.binding.SignInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener2 implements View.OnClickListener {
    // Selects which screen's click handling this shared listener performs.
    public final int kind;
    /**
     * The object the selected branch acts on. Its runtime type must match kind, because onClick
     * casts it without checking, and a mismatch throws ClassCastException only when the view is
     * clicked.
     */
    public final Object target;

    /**
     * Stores both values unchanged with no validation, so a wrong kind/target pairing only shows
     * up at click time.
     */
    public ActivityClickListener2(Object context, int kind) {
        this.kind = kind;
        this.target = context;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 map to the About, CGQuiz, Category, Level, OffMultiQuiz, Quiz, Result, Shop
        // and SignIn screens in that order. Any other value, including a negative one, falls to
        // default and treats target as a Dialog.
        switch (kind) {
            case 0: {
                AboutActivity activity = (AboutActivity) target;
                // Casting null succeeds in Java, so this Kotlin check is what rejects a null
                // target, by throwing before any field is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AboutBinding aboutBinding = activity.binding;
                if (aboutBinding != null) {
                    aboutBinding.bug.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Builds a SENDTO intent with a mailto URI for the app's email string. The
                    // achievement is unlocked before the chooser appears, so it is recorded even
                    // if the user backs out of the mail app.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", activity.getString(R.string.email), null));
                    QuizUtilsKt.unlockAchievement(activity, "Bug");
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.email_subject_bug));
                    String string = activity.getString(R.string.abt_btn_bug);
                    // The chooser is titled with the bug button's own label text.
                    startActivityFromContext(activity, Intent.createChooser(intent, string));
                    return;
                }
                // Reached only when binding is still null. The click throws here rather than being
                // silently ignored.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                CGQuiz activity = (CGQuiz) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CGQuizBinding cGQuizBinding = activity.binding;
                if (cGQuizBinding != null) {
                    cGQuizBinding.leaderBtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Opens the leaderboard for this competition's compId with status 1 and type
                    // "comp", then finishes the quiz so pressing back does not return to it.
                    Intent intent2 = new Intent(activity, LeaderboardActivity.class);
                    intent2.putExtra("compId", activity.compId);
                    intent2.putExtra("status", 1);
                    intent2.putExtra("type", "comp");
                    startActivityFromContext(activity, intent2);
                    activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                CategoryActivity activity = (CategoryActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Rate achievement is unlocked before either review path, so it is recorded
                // whether the in-app flow or the store link is used.
                QuizUtilsKt.unlockAchievement(activity, "Rate");
                ReviewInfo info = activity.reviewInfo;
                // A cached ReviewInfo selects the in-app review flow. That path also needs
                // reviewManager to be set, and throws if it is not.
                if (info != null) {
                    ReviewManager manager = activity.reviewManager;
                    if (manager != null) {
                        // On this path the review-done preference is left unchanged.
                        manager.launchReviewFlow(activity, info);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                } else {
                    // With no reviewInfo, opens the review link instead and records the review as
                    // done. apply() writes asynchronously.
                    String reviewLink = activity.getString(R.string.review_link);
                    Intrinsics.checkNotNullExpressionValue(reviewLink, "getString(R.string.review_link)");
                    // Opens the private preferences file whose name comes from the pref_file
                    // string, the same file the response listener reads.
                    SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(get…g(R.string.pref_file), 0)");
                    SharedPreferences.Editor editor = prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
                    editor.putBoolean(activity.getString(R.string.pref_review_done), true);
                    editor.apply();
                    startActivityFromContext(activity, new Intent("android.intent.action.VIEW", Uri.parse(reviewLink)));
                    return;
                }
                return;
            }
            case 3: {
                LevelActivity activity = (LevelActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens the shop on top of the level screen without finishing it, so back returns
                // here.
                startActivityFromContext(activity, new Intent(activity, ShopActivity.class));
                return;
            }
            case 4: {
                OffMultiQuizActivity activity = (OffMultiQuizActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // isTimerRunning blocks repeat taps: once player 2 has marked ready, later clicks
                // return at once.
                if (!activity.isTimerRunning) {
                    OffMultiQuizBinding mBinding = activity.binding;
                    if (mBinding != null) {
                        mBinding.readyBtnP2.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                        OffMultiQuizBinding mBinding2 = activity.binding;
                        if (mBinding2 != null) {
                            // The card is tinted dtd5 and the flag is set before any text changes,
                            // so even a throw on a later binding read leaves the button marked as
                            // used.
                            mBinding2.readyBtnP2.setCardBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.dtd5, null));
                            activity.isTimerRunning = true;
                            OffMultiQuizBinding mBinding4 = activity.binding;
                            if (mBinding4 != null) {
                                mBinding4.readyBtnTextP2.setText("Ready ✔");
                                // If isRoundActive is already set, both ready texts read "Let's
                                // Start!" and an OffMultiQuizTaskRunnable with mode 0 runs 1000 ms
                                // later. Otherwise only player 2's text changes to a waiting
                                // message.
                                if (activity.isRoundActive) {
                                    OffMultiQuizBinding mBinding6 = activity.binding;
                                    if (mBinding6 != null) {
                                        mBinding6.readyTextP1.setText("Let's Start!");
                                        OffMultiQuizBinding mBinding8 = activity.binding;
                                        if (mBinding8 != null) {
                                            mBinding8.readyTextP2.setText("Let's Start!");
                                            // Posting to the main looper keeps the delayed task on
                                            // the UI thread, where it can touch views.
                                            new Handler(Looper.getMainLooper()).postDelayed(new OffMultiQuizTaskRunnable(activity, 0), 1000L);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    OffMultiQuizBinding mBinding10 = activity.binding;
                                    if (mBinding10 != null) {
                                        mBinding10.readyTextP2.setText("Waiting for the Opponent...");
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 5: {
                final QuizActivity activity = (QuizActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Does nothing unless a bonus rewarded ad is currently held in
                // AdState.rewardedAdBonus.
                RewardedAd rewardedAd = AdState.rewardedAdBonus;
                if (rewardedAd != null) {
                    // finishing is set and the dismiss callback is attached before show(), so both
                    // are in place by the time the ad closes.
                    activity.finishing = true;
                    rewardedAd.setFullScreenContentCallback(new AdDismissCallback(activity));
                    // Re-reads the static field. If it was cleared after the first check, show()
                    // is skipped and only the flag and callback changes remain.
                    RewardedAd rewardedAd3 = AdState.rewardedAdBonus;
                    if (rewardedAd3 != null) {
                        // The reward handler sets the activity's ad-blocked state to true once the
                        // user earns the reward.
                        rewardedAd3.show(activity, rewardItem -> activity.setAdBlocked(true));
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                ResultActivity activity = (ResultActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same as the level screen: the shop opens on top and this result screen stays on
                // the back stack.
                startActivityFromContext(activity, new Intent(activity, ShopActivity.class));
                return;
            }
            case 7: {
                ShopActivity activity = (ShopActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ShopBinding mBinding12 = activity.binding;
                if (mBinding12 != null) {
                    mBinding12.shopTicketCard4.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // Bills whatever product details the activity holds in pendingProductDetails
                    // at the moment of the click.
                    activity.launchBillingFlow(activity.pendingProductDetails);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 8: {
                SignInActivity activity = (SignInActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SignInBinding mBinding14 = activity.binding;
                if (mBinding14 != null) {
                    mBinding14.signInButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    SignInBinding mBinding16 = activity.binding;
                    if (mBinding16 != null) {
                        // The progress bar is shown before the sign-in client is built and
                        // launched.
                        mBinding16.progressBar.setVisibility(View.VISIBLE);
                        // On top of default sign-in, requests an ID token for the
                        // default_web_client_id string, plus email and profile.
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(activity.getString(R.string.default_web_client_id)).requestEmail().requestProfile().build();
                        Intrinsics.checkNotNullExpressionValue(gso, "Builder(GoogleSignInOpti…\n                .build()");
                        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(activity, gso);
                        Intrinsics.checkNotNullExpressionValue(googleSignInClient, "getClient(this, gso)");
                        Intent signInIntent = googleSignInClient.getSignInIntent();
                        Intrinsics.checkNotNullExpressionValue(signInIntent, "googleSignInClient.signInIntent");
                        ActivityResultLauncher<Intent> activityResultLauncher = activity.resultLauncher;
                        if (activityResultLauncher != null) {
                            // The sign-in result comes back through resultLauncher, which must be
                            // registered before this click or the branch throws.
                            activityResultLauncher.launch(signInIntent);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // Any kind outside 0 to 8 cancels the dialog passed as target. Dialog.cancel also
                // runs the dialog's cancel listener if one is set.
                android.app.Dialog dialog = (android.app.Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            }
        }
    }

    // Logs the call and ignores a null intent.
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Exceptions from startActivity, such as ActivityNotFoundException when no app handles the
        // intent, reach the caller.
        activity.startActivity(intent);
    }

    // Logs the call and ignores a null intent.
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Every caller in this listener passes an activity, so the intent needs no new-task flag.
        context.startActivity(intent);
    }
}
