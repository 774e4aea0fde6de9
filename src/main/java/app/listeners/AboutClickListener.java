/*
 * Handles the About screen's two buttons. Index 0 animates the feedback button and opens a chooser
 * for an email with a preset subject. Any other index animates the privacy button and opens a web
 * view activity with a title and URL. Both paths start their intent through startActivitySafely,
 * which skips a null intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.WebViewActivity;
import com.safedk.android.utils.Logger;

/**
 * Click listener for action buttons on the About screen.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int index;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The index is fixed at construction, so each listener instance serves exactly one button.
        switch (this.index) {
            case 0: {
                activity.binding.feedback.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                // SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.fromParts("mailto", activity.getString(R.string.email), null));
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.email_subject_feedback));
                startActivitySafely(activity,
                        Intent.createChooser(intent, activity.getString(R.string.abt_btn_feedback)));
                return;
            }
            default: {
                activity.binding.privacyButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", activity.getString(R.string.abt_btn_privacy));
                intent.putExtra("url", activity.getString(R.string.privacy_link));
                startActivitySafely(activity, intent);
                return;
            }
        }
    }

    // Logs the call and starts the activity unless the intent is null.
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
