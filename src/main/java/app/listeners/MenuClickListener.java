/*
 * Handles two button clicks that share a preferences editor. Kind 0 is the About screen's review
 * button, and any other kind is the Settings sound toggle. host is cast to the activity and
 * payload to FirebaseAnalytics or SharedPreferences according to kind, so callers must pair them
 * correctly. The review branch logs an analytics event, records the review as done, unlocks an
 * achievement and opens the review link. The sound branch flips the stored sound flag, restyles
 * the button and, if ads are initialized, sets the ad volume to match before calling apply().
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import app.ui.binding.AboutBinding;
import app.ui.binding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    // Selects which screen's click handling this shared listener performs.
    public final int kind;
    public final AppCompatActivity host;
    /**
     * Holds FirebaseAnalytics for kind 0 and SharedPreferences for every other kind. onClick casts
     * it without checking.
     */
    public final Object payload;
    /**
     * Editor shared with the caller. Each branch calls apply(), which also writes any other edits
     * still pending on this same editor.
     */
    public final SharedPreferences.Editor editor;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AboutActivity activity = (AboutActivity) this.host;
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(firebaseAnalytics, "$firebaseAnalytics");
                Intrinsics.checkNotNullParameter(editor, "$editor");
                AboutBinding aboutBinding = activity.binding;
                if (aboutBinding != null) {
                    aboutBinding.review.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    Bundle bundle = new Bundle();
                    // Tags the rating_clicked event with from=about so its source is recorded.
                    bundle.putString("from", "about");
                    firebaseAnalytics.logEvent("rating_clicked", bundle);
                    String reviewLink = activity.getString(R.string.review_link);
                    Intrinsics.checkNotNullExpressionValue(reviewLink, "getString(R.string.review_link)");
                    // The review-done flag is applied before the link opens, so it stays set even
                    // if startActivity then throws.
                    editor.putBoolean(activity.getString(R.string.pref_review_done), true);
                    editor.apply();
                    QuizUtilsKt.unlockAchievement(activity, "Rate");
                    startActivityFromContext(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(reviewLink)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) this.host;
                SharedPreferences prefs = (SharedPreferences) this.payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(prefs, "$prefs");
                Intrinsics.checkNotNullParameter(editor, "$editor");
                SettingsBinding settingsBinding = activity.binding;
                if (settingsBinding != null) {
                    settingsBinding.setsoundbtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    // The sound flag defaults to true, so a missing key counts as on and the first
                    // tap turns sound off.
                    if (prefs.getBoolean(activity.getString(R.string.pref_sound), true)) {
                        editor.putBoolean(activity.getString(R.string.pref_sound), false);
                        SettingsBinding settingsBinding2 = activity.binding;
                        if (settingsBinding2 != null) {
                            settingsBinding2.setsoundbtn.setBackgroundResource(R.drawable.roundcornerred);
                            SettingsBinding settingsBinding3 = activity.binding;
                            if (settingsBinding3 != null) {
                                settingsBinding3.setsoundbtn.setText(activity.getString(R.string.setting_sound_off_text));
                                // Ad volume is set only once AdState reports ads initialized.
                                // Otherwise the preference and button still change but the ad
                                // volume is left as it was.
                                if (AdState.adsInitialized) {
                                    MobileAds.setAppVolume(0.0f);
                                }
                                Drawable soundOff = AppCompatResources.getDrawable(activity, R.drawable.soundoff);
                                SettingsBinding settingsBinding4 = activity.binding;
                                if (settingsBinding4 != null) {
                                    settingsBinding4.setsoundbtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, soundOff, null);
                                    // apply() is the last step, so if a binding read throws
                                    // earlier, the new sound flag stays unsaved.
                                    editor.apply();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Reached when sound was stored as off: it is turned back on and the button is
                    // restyled to match.
                    editor.putBoolean(activity.getString(R.string.pref_sound), true);
                    SettingsBinding settingsBinding5 = activity.binding;
                    if (settingsBinding5 != null) {
                        settingsBinding5.setsoundbtn.setBackgroundResource(R.drawable.roundcornergreen);
                        SettingsBinding settingsBinding6 = activity.binding;
                        if (settingsBinding6 != null) {
                            settingsBinding6.setsoundbtn.setText(activity.getString(R.string.setting_sound_on_text));
                            if (AdState.adsInitialized) {
                                // 0.75 is the ad volume used when sound is on, against 0.0 when it
                                // is off.
                                MobileAds.setAppVolume(0.75f);
                            }
                            Drawable soundOn = AppCompatResources.getDrawable(activity, R.drawable.soundon);
                            SettingsBinding settingsBinding7 = activity.binding;
                            if (settingsBinding7 != null) {
                                settingsBinding7.setsoundbtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, soundOn, null);
                                editor.apply();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Arguments are stored unchanged. The host and payload types are only checked by the casts in
     * onClick.
     */
    public MenuClickListener(AppCompatActivity host, Object payload, SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.editor = editor;
    }

    // Logs the call and ignores a null intent.
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Every caller in this listener passes an activity, so no new-task flag is needed.
        context.startActivity(intent);
    }
}
