/*
 * Serves three MainActivity controls. The About branch animates its button and launches the About
 * screen through startActivityWithLog. The ad branch checks whether ads may be shown, then walks
 * the three rewarded ad slots held in AdState, starting from the one nextAdType points at. The
 * login branch starts a Facebook login with the activity's callbackManager. A missing late-set
 * binding or callback manager throws UninitializedPropertyAccessException before anything is
 * launched.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import app.ui.binding.GridScreenBinding;
import app.ui.binding.ProfileCardBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 opens About, 1 is the ticket panel's button that shows the rewarded ad due next, and any
 * other mode starts the Facebook login.
 */
public final class MainAdClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, and selects the branch on every click.
     */
    public final int mode;
    public final MainActivity activity;

    public MainAdClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GridScreenBinding aboutCardBinding = activity.binding;
                // A null binding throws UninitializedPropertyAccessException before the animation,
                // so About never opens without its button animating.
                if (aboutCardBinding != null) {
                    aboutCardBinding.aboutButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    startActivityWithLog(activity, new Intent(activity, AboutActivity.class));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ads go ahead if either canShowAds() or adsEnabled is true. The user sees
                // showAdUnavailable only when both fail.
                if (activity.canShowAds() || activity.adsEnabled) {
                    // Show the ad type due next, loading each missing one and falling through to the others
                    int nextAd = activity.nextAdType;
                    // Slots map to load numbers as hint 1, ticket 2 and retry 3. Each type tries
                    // the other two in the cycle hint, ticket, retry. With nextAdType 2, no ticket
                    // ad and a ready retry ad, loadAd(2) is requested and then showRetryAd runs.
                    if (nextAd != 1) {
                        if (nextAd == 2) {
                            if (AdState.rewardedAdTicket != null) {
                                activity.showTicketAd();
                                return;
                            }
                            activity.loadAd(2);
                            if (AdState.rewardedAdRetry != null) {
                                activity.showRetryAd();
                                return;
                            }
                            activity.loadAd(3);
                            if (AdState.rewardedAdHint != null) {
                                activity.showHintAd();
                                return;
                            }
                            // When no slot holds an ad, all three loads are requested and nothing
                            // is shown on this click.
                            activity.loadAd(1);
                            return;
                        } else if (nextAd == 3) {
                            if (AdState.rewardedAdRetry != null) {
                                activity.showRetryAd();
                                return;
                            }
                            activity.loadAd(3);
                            if (AdState.rewardedAdHint != null) {
                                activity.showHintAd();
                                return;
                            }
                            activity.loadAd(1);
                            if (AdState.rewardedAdTicket != null) {
                                activity.showTicketAd();
                                return;
                            } else {
                                activity.loadAd(2);
                                return;
                            }
                        } else {
                            // A nextAdType outside 1 to 3 shows nothing and requests no load.
                            return;
                        }
                    } else if (AdState.rewardedAdHint != null) {
                        activity.showHintAd();
                        return;
                    } else {
                        activity.loadAd(1);
                        if (AdState.rewardedAdTicket != null) {
                            activity.showTicketAd();
                            return;
                        }
                        activity.loadAd(2);
                        if (AdState.rewardedAdRetry != null) {
                            activity.showRetryAd();
                            return;
                        } else {
                            activity.loadAd(3);
                            return;
                        }
                    }
                } else {
                    activity.showAdUnavailable();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileCardBinding profileCardBinding = activity.profileCardBinding;
                if (profileCardBinding != null) {
                    // The press animation plays on the login button before callbackManager is
                    // checked, so it still runs when that check throws.
                    profileCardBinding.loginButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
                    com.facebook.CallbackManager callbackManager = activity.callbackManager;
                    if (callbackManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                        throw null;
                    }
                    // Login asks for the public_profile, email and user_friends read permissions,
                    // and the result comes back through callbackManager.
                    loginManager.logInWithReadPermissions(activity, callbackManager, java.util.Arrays.asList(new String[]{"public_profile", "email", "user_friends"}));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                    throw null;
                }
        }
    }

    /**
     * Logs first and then starts intent from context, so a null intent is still logged but never
     * reaches startActivity.
     */
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Called here only with the activity as context, so the launch needs no new-task flag.
        context.startActivity(intent);
    }
}
