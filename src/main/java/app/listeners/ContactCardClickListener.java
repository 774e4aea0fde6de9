/*
 * Drives two SettingsActivity controls. Each click plays the press animation on that control, then
 * either opens a language bottom sheet or hides the contact card.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;

/**
 * Mode 0 opens the language sheet. Any other mode hides the contact card.
 */
public final class ContactCardClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;

    public ContactCardClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.binding.setlanguagebtn.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                // A new LanguagePrefSheet is created on every click and shown under the tag
                // LPBottomSheet.
                new LanguagePrefSheet().show(activity.getSupportFragmentManager(), "LPBottomSheet");
                break;
            default:
                // Every mode other than 0 lands here, not just 1.
                activity.contactCardBinding.root.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                activity.hideContactCard();
                break;
        }
    }
}
