/*
 * Applies the language picked in a list shown by a LanguagePickerSheet. On click, the checked
 * row's language code is stored under the pref_ui_lang key and pushed to the cloud. MainActivity
 * is then started with flags that clear the activities above it, and after that the sheet is
 * dismissed. Nothing happens when languages is null.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvilia.quiz.spelling.Language;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

/**
 * Saves the checked language, syncs it to the cloud field "prefUILanguage", and restarts
 * MainActivity.
 */
public final class LanguageSelectClickListener implements View.OnClickListener {
    public final ListView languageList;
    public final Language[] languages;
    public final CardView card;
    public final LanguagePickerSheet dialog;
    public final SharedPreferences.Editor editor;

    public LanguageSelectClickListener(ListView languageList, Language[] languages, CardView card,
                                LanguagePickerSheet dialog, SharedPreferences.Editor editor) {
        this.languageList = languageList;
        this.languages = languages;
        this.card = card;
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // The checked row's position is used as the index into languages, which relies on the list
        // rows and the array entries being in the same order.
        int position = languageList.getCheckedItemPosition();
        if (languages != null) {
            String uiLang = languages[position].getLangCode();
            card.startAnimation(AnimationUtils.loadAnimation(dialog.getActivity(), R.anim.press));
            editor.putString(dialog.getString(R.string.pref_ui_lang), uiLang);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the restarted MainActivity already sees the new value.
            editor.apply();
            // requireContext throws if the sheet is no longer attached, instead of passing null on
            // to the cloud update.
            Context context = dialog.requireContext();
            QuizUtilsKt.updateCloudField(context, uiLang, "prefUILanguage");
            Intent intent = new Intent(dialog.getContext(), MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity is started through the fragment before dismiss, while the sheet is
            // still attached; Fragment.startActivity throws once the fragment has no host.
            startActivityLogged(dialog, intent);
            dialog.dismiss();
        }
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
