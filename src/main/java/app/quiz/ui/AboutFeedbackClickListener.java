/*
 * Handles the feedback button the same way as the bug button but unlocks no achievement: it plays
 * the press animation, then opens a mail chooser addressed to R.string.email with the feedback
 * subject.
 */
package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;

public final class AboutFeedbackClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutFeedbackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.feedbackButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        // ACTION_SENDTO with a mailto URI limits the candidates to mail apps; the null third part
        // means the URI has no fragment.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", activity.getString(R.string.email), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject_feedback));
        activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.abt_btn_feedback)));
    }
}
