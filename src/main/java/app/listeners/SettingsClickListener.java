/*
 * Opens the shop from the settings screen. Both modes start ShopActivity through
 * safedkStartActivity, which logs the call before starting. Only non-zero modes first play the
 * press animation on the settings shop button; mode 0 launches without it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.welvilia.quiz.spelling.ShopActivity;
import com.safedk.android.utils.Logger;

import app.ui.binding.SettingsBinding;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                safedkStartActivity(activity, new Intent(activity, ShopActivity.class));
                return;
            }
            default: {
                SettingsBinding binding = activity.binding;
                // startAnimation returns at once, so the shop opens without waiting for the press
                // animation to finish.
                binding.setshopbtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                safedkStartActivity(activity, new Intent(activity, ShopActivity.class));
                return;
            }
        }
    }

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    // Starts the activity, logging the call for SafeDK.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The SafeDK log line is written even for a null intent, which then returns without
        // starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
