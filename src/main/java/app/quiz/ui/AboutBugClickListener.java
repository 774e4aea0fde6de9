/*
 * Handles a tap on the about screen's bug button. It plays the press animation, unlocks the "Bug"
 * special achievement, then offers a chooser of mail apps with the address and subject already
 * filled in.
 */
package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;

import quiz.spelling.util.QuizUtils;

public final class AboutBugClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutBugClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.bugButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", activity.getString(R.string.email), null));
        // The achievement is unlocked before the chooser opens, so it counts even if the user
        // never sends a mail.
        QuizUtils.unlockSpecialAchievement(activity, "Bug");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject_bug));
        activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.abt_btn_bug)));
    }
}
