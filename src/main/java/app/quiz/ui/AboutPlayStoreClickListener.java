/*
 * Plays the press animation on the insta view, then opens a fixed web address through ACTION_VIEW.
 */
package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;

public final class AboutPlayStoreClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutPlayStoreClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.insta.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        // Unlike the other about-screen links, this address is a literal in code rather than a
        // string resource, so changing it needs a code edit.
        String link = "http://app-link.example/get";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        activity.startActivity(intent);
    }
}
