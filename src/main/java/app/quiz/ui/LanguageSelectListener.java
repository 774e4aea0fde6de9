/*
 * Stores the interface language checked in a list view under the pref_ui_lang preference, then
 * starts MainActivity with the NEW_TASK and CLEAR_TOP flags. The checked item's position indexes
 * the languages array.
 */
package app.quiz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.Language;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectListener implements View.OnClickListener {
    public final ListView listView;
    public final Language[] languages;
    public final CardView card;
    public final LanguageDialogFragment dialog;
    public final SharedPreferences.Editor editor;

    public LanguageSelectListener(ListView listView, Language[] languages, CardView card, LanguageDialogFragment dialog, SharedPreferences.Editor editor) {
        this.listView = listView;
        this.languages = languages;
        this.card = card;
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(editor, "$editor");
        // getCheckedItemPosition returns ListView.INVALID_POSITION, which is -1, when nothing is
        // checked, so an item must be checked before the array index below.
        int position = listView.getCheckedItemPosition();
        // A null languages array makes the tap do nothing.
        if (languages != null) {
            String lang = languages[position].getLangCode();
            card.startAnimation(AnimationUtils.loadAnimation(dialog.j(), R.anim.press));
            editor.putString(dialog.F(R.string.pref_ui_lang), lang);
            // The editor is passed in from outside, so apply commits everything put into it so
            // far, not only this key.
            editor.apply();
            Intent intent = new Intent(dialog.n(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            dialog.z0(intent);
            dialog.G0();
        }
    }
}
