/*
 * Routes taps on MainActivity's shortcut controls, chosen by mode. Mode 0 opens favourite words,
 * mode 1 a fixed sub-category, and mode 2 settings. Any other mode opens a review link in
 * whichever app handles it. Modes 0 to 2 play the press animation on their own view before acting.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.welvilia.quiz.spelling.FavWordsActivity;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.welvilia.quiz.spelling.SubCategoryActivity;
import com.safedk.android.utils.Logger;

public final class MainShortcutClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; set once in the constructor.
     */
    public final int mode;
    public final MainActivity activity;

    public MainShortcutClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.binding.favWordsImage.startAnimation(AnimationUtils
                        .loadAnimation(activity, R.anim.press));
                // The favourites screen opens only when the saved list has at least one word; an
                // empty list shows a toast instead.
                if (QuizUtilsKt.getFavWordList(activity).getWords().size() > 0) {
                    startActivityLogged(activity, new Intent(activity, FavWordsActivity.class));
                } else {
                    QuizUtilsKt.showToast(activity, Toast.LENGTH_SHORT,
                            activity.getString(R.string.fav_word_toast));
                }
                break;
            case 1:
                activity.binding.subCategoryCard.startAnimation(AnimationUtils
                        .loadAnimation(activity, R.anim.press));
                Intent intent = new Intent(activity, SubCategoryActivity.class);
                // Game id 5 is passed under the "gameID" key, the same extra GameItemClickListener
                // sets for game cards, so this shortcut always opens the sub-categories of that
                // one game.
                intent.putExtra("gameID", 5);
                startActivityLogged(activity, intent);
                break;
            case 2:
                activity.binding.settingsImage.startAnimation(AnimationUtils
                        .loadAnimation(activity, R.anim.press));
                startActivityLogged(activity, new Intent(activity, SettingsActivity.class));
                break;
            default:
                // The review link comes from a string resource and is opened as a plain
                // ACTION_VIEW intent, with no press animation.
                startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity
                        .getString(R.string.review_link))));
                break;
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
