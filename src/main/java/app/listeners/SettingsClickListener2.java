/*
 * Serves two settings buttons, and which constructor built the listener decides which one. The
 * constructor taking prefs before editor sets action 0, which toggles the auto preference. The
 * constructor taking editor before prefs sets action 1, which restores purchases through the
 * activity's billing client. The toggle reads the current boolean, writes its opposite, updates
 * the button's text and end icon to match, then applies the editor. The restore branch hands a
 * response listener to the billing client and calls it at once when the query cannot start.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import app.ui.binding.SettingsBinding;

public final class SettingsClickListener2 implements View.OnClickListener {

    /**
     * Fixed by the constructor: 0 from the (activity, prefs, editor) form and 1 from the
     * (activity, editor, prefs) form; any value other than 0 runs the restore branch.
     */
    public final int action;

    public final SettingsActivity settingsActivity;

    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    /**
     * The two constructors differ only in argument order, so swapping prefs and editor at the call
     * site switches the button's behavior.
     */
    public SettingsClickListener2(SettingsActivity settingsActivity, SharedPreferences.Editor editor, SharedPreferences sharedPreferences) {
        this.action = 1;
        this.settingsActivity = settingsActivity;
        this.editor = editor;
        this.prefs = sharedPreferences;
    }

    public SettingsClickListener2(SettingsActivity settingsActivity, SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
        this.action = 0;
        this.settingsActivity = settingsActivity;
        this.prefs = sharedPreferences;
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SettingsActivity settingsActivity = this.settingsActivity;
                SharedPreferences sharedPreferences = this.prefs;
                SharedPreferences.Editor editor = this.editor;
                f8.j_2.e(settingsActivity, "this$0");
                f8.j_2.e(sharedPreferences, "$prefs");
                f8.j_2.e(editor, "$editor");
                SettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding != null) {
                    settingsBinding.autoButton.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.press));
                    // A missing key reads as false, so the first click on a fresh install switches
                    // auto on.
                    if (sharedPreferences.getBoolean(settingsActivity.getString(R.string.pref_auto), false)) {
                        editor.putBoolean(settingsActivity.getString(R.string.pref_auto), false);
                        SettingsBinding settingsBinding2 = settingsActivity.binding;
                        if (settingsBinding2 != null) {
                            settingsBinding2.autoButton.setText(settingsActivity.getString(R.string.setting_auto_off_text));
                            Drawable drawable = AppCompatResources.getDrawable(settingsActivity, R.drawable.manual);
                            SettingsBinding settingsBinding3 = settingsActivity.binding;
                            if (settingsBinding3 != null) {
                                // With auto previously on, the button now shows the off text and
                                // the manual icon in the end slot, with the other three slots
                                // cleared.
                                settingsBinding3.autoButton.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                            } else {
                                f8.j_2.j("binding");
                                throw null;
                            }
                        } else {
                            f8.j_2.j("binding");
                            throw null;
                        }
                    } else {
                        editor.putBoolean(settingsActivity.getString(R.string.pref_auto), true);
                        SettingsBinding settingsBinding4 = settingsActivity.binding;
                        if (settingsBinding4 != null) {
                            settingsBinding4.autoButton.setText(settingsActivity.getString(R.string.setting_auto_on_text));
                            Drawable drawable2 = AppCompatResources.getDrawable(settingsActivity, R.drawable.auto);
                            SettingsBinding settingsBinding5 = settingsActivity.binding;
                            if (settingsBinding5 != null) {
                                // With auto previously off, the button now shows the on text and
                                // the auto icon in the same end slot.
                                settingsBinding5.autoButton.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable2, (Drawable) null);
                            } else {
                                f8.j_2.j("binding");
                                throw null;
                            }
                        } else {
                            f8.j_2.j("binding");
                            throw null;
                        }
                    }
                    // Sits after both branches, so each click writes exactly one value; apply
                    // saves in the background and does not report failure.
                    editor.apply();
                    return;
                }
                f8.j_2.j("binding");
                throw null;
            default:
                SettingsActivity settingsActivity2 = this.settingsActivity;
                SharedPreferences.Editor editor2 = this.editor;
                SharedPreferences sharedPreferences2 = this.prefs;
                f8.j_2.e(settingsActivity2, "this$0");
                f8.j_2.e(editor2, "$editor");
                f8.j_2.e(sharedPreferences2, "$prefs");
                SettingsBinding settingsBinding6 = settingsActivity2.binding;
                if (settingsBinding6 != null) {
                    settingsBinding6.restoreButton.startAnimation(AnimationUtils.loadAnimation(settingsActivity2, R.anim.press));
                    h.d billingClient = settingsActivity2.billingClient;
                    if (billingClient != null) {
                        // The listener is given the activity, editor and prefs, so the restore
                        // result can update settings once it arrives.
                        com.applovin.exoplayer2.a.d responseListener = new com.applovin.exoplayer2.a.d(settingsActivity2, editor2, sharedPreferences2);
                        // Query in-app purchases; failures are reported to the listener
                        if (!billingClient.u()) {
                            // When u() returns false, the listener is called at once with the
                            // h.b0_2.j result and no query is started.
                            responseListener.a(h.b0_2.j, zzu.zzl());
                        } else if (TextUtils.isEmpty("inapp")) {
                            zzb.zzo("BillingClient", "Please provide a valid product type.");
                            responseListener.a(h.b0_2.e, zzu.zzl());
                        } else if (billingClient.z(new h.w_2(billingClient, "inapp", responseListener), 30000L, new h.t_2(responseListener, 0), billingClient.w()) == null) {
                            responseListener.a(billingClient.y(), zzu.zzl());
                        }
                        return;
                    }
                    f8.j_2.j("billingClient");
                    throw null;
                }
                f8.j_2.j("binding");
                throw null;
        }
    }
}
