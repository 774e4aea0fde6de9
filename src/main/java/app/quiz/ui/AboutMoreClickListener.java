/*
 * Plays the press animation on the more button, then opens the R.string.more_link address in
 * whatever app handles ACTION_VIEW for it.
 */
package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;

public final class AboutMoreClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutMoreClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.moreButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        String link = activity.getString(R.string.more_link);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // If no app is installed that handles the URI, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        activity.startActivity(intent);
    }
}
