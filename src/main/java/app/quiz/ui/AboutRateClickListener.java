/*
 * Handles the rate button: it logs a Firebase Analytics event, marks the review as done in shared
 * preferences, unlocks the "Rate" achievement, and only then opens the review link. The editor is
 * shared with the caller, so apply here also commits any edits the caller left pending on it.
 */
package app.quiz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.welvilia.quiz.spelling.AboutActivity;
import com.welvilia.quiz.spelling.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import quiz.spelling.util.QuizUtils;

public final class AboutRateClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final FirebaseAnalytics analytics;
    public final SharedPreferences.Editor editor;

    public AboutRateClickListener(AboutActivity activity, FirebaseAnalytics analytics, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.analytics = analytics;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        activity.binding.rateButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
        //Log Firebase event
        Bundle bundle = new Bundle();
        // The "from" value records that this tap came from the about screen.
        bundle.putString("from", "about");
        analytics.logEvent("rating_clicked", bundle);

        String link = activity.getString(R.string.review_link);

        //Flag rate done
        editor.putBoolean(activity.getString(R.string.pref_review_done), true);
        editor.apply();

        //Unlock Achievement
        QuizUtils.unlockSpecialAchievement(activity, "Rate");

        // Preferences and the achievement are written first, so they persist even if startActivity
        // throws because no app handles the link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        activity.startActivity(intent);
    }
}
