/*
 * Handles four main-menu actions chosen by index: 0 opens settings, 1 shows one of three ads kept
 * in AdSlots, 2 opens the review link, and any other value logs the user out. The ad branch moves
 * through slots 1, 2 and 3 in a cycle starting from the activity's currentAdSlot, calling loadAd
 * for each empty slot it passes. Logout clears the current access token, auth token and profile,
 * turns off express login, clears the app's preferences and replaces this activity with
 * SignInActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ui.binding.TileBinding;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.welvilia.quiz.spelling.SignInActivity;
import com.safedk.android.utils.Logger;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import session.AccessTokenInfo;
import session.AuthTokenManager;
import session.ProfileInfo;
import session.ProfileManager;
import session.TokenManager;

public final class MainMenuClickListener implements View.OnClickListener {
    public final NewMainActivity activity;
    /**
     * 0 opens settings, 1 shows an ad, 2 opens the review link, and anything else logs out.
     */
    public final int index;

    public MainMenuClickListener(NewMainActivity newMainActivity, int i) {
        this.index = i;
        this.activity = newMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                NewMainActivity newMainActivity = this.activity;
                Intrinsics.checkNotNullParameter(newMainActivity, "this$0");
                TileBinding tileBinding = newMainActivity.binding;
                if (tileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tileBinding.imageK.startAnimation(AnimationUtils.loadAnimation(newMainActivity, R.anim.press));
                // SettingsActivity opens over the main screen, which stays open beneath it.
                MainMenuClickListener.startActivity(newMainActivity, new Intent(newMainActivity, (Class<?>) SettingsActivity.class));
                return;
            case 1:
                NewMainActivity newMainActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(newMainActivity2, "this$0");
                // canShowAds() is called first and adsLoaded is read only when it returns false;
                // if both are false, showNoAdsMessage runs instead.
                if (newMainActivity2.canShowAds() || newMainActivity2.adsLoaded) {
                    // Show the ad of the current slot; an empty slot is loaded and the next slot is tried.
                    switch (newMainActivity2.currentAdSlot) {
                        // Slots are tried in cyclic order, so from 2 the order is 2, 3, 1. With
                        // currentAdSlot 2, no second ad and a third ad present, loadAd(2) runs and
                        // the third ad is shown; with all slots empty, all three are loaded and
                        // nothing is shown. A currentAdSlot outside 1 to 3 matches no case and
                        // does nothing.
                        case 1:
                            // AdSlots fields are static, so every screen and listener reads the
                            // same three slots.
                            if (AdSlots.firstAd != null) {
                                newMainActivity2.showFirstAd();
                                break;
                            } else {
                                newMainActivity2.loadAd(1);
                                if (AdSlots.secondAd != null) {
                                    newMainActivity2.showSecondAd();
                                    break;
                                } else {
                                    newMainActivity2.loadAd(2);
                                    if (AdSlots.thirdAd != null) {
                                        newMainActivity2.showThirdAd();
                                        break;
                                    } else {
                                        newMainActivity2.loadAd(3);
                                        break;
                                    }
                                }
                            }
                        case 2:
                            if (AdSlots.secondAd != null) {
                                newMainActivity2.showSecondAd();
                                break;
                            } else {
                                newMainActivity2.loadAd(2);
                                if (AdSlots.thirdAd != null) {
                                    newMainActivity2.showThirdAd();
                                    break;
                                } else {
                                    newMainActivity2.loadAd(3);
                                    if (AdSlots.firstAd != null) {
                                        newMainActivity2.showFirstAd();
                                        break;
                                    } else {
                                        newMainActivity2.loadAd(1);
                                        break;
                                    }
                                }
                            }
                        case 3:
                            if (AdSlots.thirdAd != null) {
                                newMainActivity2.showThirdAd();
                                break;
                            } else {
                                newMainActivity2.loadAd(3);
                                if (AdSlots.firstAd != null) {
                                    newMainActivity2.showFirstAd();
                                    break;
                                } else {
                                    newMainActivity2.loadAd(1);
                                    if (AdSlots.secondAd != null) {
                                        newMainActivity2.showSecondAd();
                                        break;
                                    } else {
                                        newMainActivity2.loadAd(2);
                                        break;
                                    }
                                }
                            }
                    }
                    return;
                }
                // Reached only when canShowAds() is false and no ads are loaded.
                newMainActivity2.showNoAdsMessage();
                return;
            case 2:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                String string = context.getString(R.string.review_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.review_link)");
                // A VIEW intent with the review_link URI lets the system choose the app that opens
                // the link.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                MainMenuClickListener.startActivity(context, intent);
                return;
            default:
                NewMainActivity newMainActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(newMainActivity3, "this$0");
                // Clear the login session before returning to the sign-in screen.
                com.bumptech.glide.manager.g_2.i().d();
                com.facebook.login.x_2 loginManager = com.facebook.login.x_2.f.a();
                Date defaultDate = AccessTokenInfo.DEFAULT_DATE;
                // Each session holder is set to null in turn: access token, authentication token,
                // then profile.
                TokenManager.holder.getInstance().setCurrentToken(null, true);
                AuthTokenManager.Holder.setCurrentToken(null);
                String profileTag = ProfileInfo.TAG;
                ProfileManager.holder.getInstance().setCurrentProfile(null, true);
                // Express login is switched off in the preferences held by loginManager, and apply
                // saves this in the background.
                SharedPreferences.Editor edit = loginManager.c.edit();
                edit.putBoolean("express_login_allowed", false);
                edit.apply();
                QuizUtilsKt.clearAllPreferences(newMainActivity3);
                // finish removes the main screen before SignInActivity starts, so pressing Back on
                // the sign-in screen does not return to it.
                newMainActivity3.finish();
                MainMenuClickListener.startActivity(newMainActivity3, new Intent(newMainActivity3, (Class<?>) SignInActivity.class));
                return;
        }
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
