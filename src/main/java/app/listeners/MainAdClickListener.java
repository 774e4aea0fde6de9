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
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                GridScreenBinding aboutCardBinding = mainActivity.binding;
                if (aboutCardBinding != null) {
                    aboutCardBinding.aboutButton.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.press));
                    startActivityWithLog(mainActivity, new Intent(mainActivity, AboutActivity.class));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                if (mainActivity2.canShowAds() || mainActivity2.adsEnabled) {
                    // Show the ad type due next, loading each missing one and falling through to the others
                    int nextAd = mainActivity2.nextAdType;
                    if (nextAd != 1) {
                        if (nextAd == 2) {
                            if (AdState.rewardedAdTicket != null) {
                                mainActivity2.showTicketAd();
                                return;
                            }
                            mainActivity2.loadAd(2);
                            if (AdState.rewardedAdRetry != null) {
                                mainActivity2.showRetryAd();
                                return;
                            }
                            mainActivity2.loadAd(3);
                            if (AdState.rewardedAdHint != null) {
                                mainActivity2.showHintAd();
                                return;
                            }
                            mainActivity2.loadAd(1);
                            return;
                        } else if (nextAd == 3) {
                            if (AdState.rewardedAdRetry != null) {
                                mainActivity2.showRetryAd();
                                return;
                            }
                            mainActivity2.loadAd(3);
                            if (AdState.rewardedAdHint != null) {
                                mainActivity2.showHintAd();
                                return;
                            }
                            mainActivity2.loadAd(1);
                            if (AdState.rewardedAdTicket != null) {
                                mainActivity2.showTicketAd();
                                return;
                            } else {
                                mainActivity2.loadAd(2);
                                return;
                            }
                        } else {
                            return;
                        }
                    } else if (AdState.rewardedAdHint != null) {
                        mainActivity2.showHintAd();
                        return;
                    } else {
                        mainActivity2.loadAd(1);
                        if (AdState.rewardedAdTicket != null) {
                            mainActivity2.showTicketAd();
                            return;
                        }
                        mainActivity2.loadAd(2);
                        if (AdState.rewardedAdRetry != null) {
                            mainActivity2.showRetryAd();
                            return;
                        } else {
                            mainActivity2.loadAd(3);
                            return;
                        }
                    }
                } else {
                    mainActivity2.showAdUnavailable();
                    return;
                }
            default:
                MainActivity mainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity3, "this$0");
                ProfileCardBinding profileCardBinding = mainActivity3.profileCardBinding;
                if (profileCardBinding != null) {
                    profileCardBinding.loginButton.startAnimation(AnimationUtils.loadAnimation(mainActivity3, R.anim.press));
                    com.facebook.login.LoginManager loginManager = com.facebook.login.LoginManager.getInstance();
                    com.facebook.CallbackManager callbackManager = mainActivity3.callbackManager;
                    if (callbackManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                        throw null;
                    }
                    loginManager.logInWithReadPermissions(mainActivity3, callbackManager, java.util.Arrays.asList(new String[]{"public_profile", "email", "user_friends"}));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("profileCardBinding");
                    throw null;
                }
        }
    }

    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
