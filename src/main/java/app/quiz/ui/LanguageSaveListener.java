/*
 * Saves the language chosen in a LanguagePickerSheet to shared preferences under the
 * pref_pref_lang key when its card is tapped. An empty lang means nothing has been chosen yet, and
 * the tap is ignored. On first run a LanguageDialogFragment follows; otherwise MainActivity is
 * started.
 */
package app.quiz.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageSaveListener implements View.OnClickListener {
    /**
     * lang is a shared holder, so the value saved is whatever was chosen before the tap.
     */
    public final Ref.ObjectRef<String> lang;
    public final CardView card;
    public final LanguagePickerSheet fragment;
    public final SharedPreferences prefs;

    public LanguageSaveListener(Ref.ObjectRef<String> lang, CardView card, LanguagePickerSheet fragment, SharedPreferences prefs) {
        this.lang = lang;
        this.card = card;
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(lang, "$lang");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(prefs, "$prefs");
        if (!"".equals(lang.element)) {
            card.startAnimation(AnimationUtils.loadAnimation(fragment.j(), R.anim.press));
            SharedPreferences.Editor edit = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "prefs.edit()");
            edit.putString(fragment.F(R.string.pref_pref_lang), lang.element);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new value for later reads.
            edit.apply();
            // On first run a new LanguageDialogFragment is passed to F0 with tag "UILPBottomSheet"
            // and MainActivity is not started; G0 is called on both paths.
            if (fragment.isFirstRun) {
                new LanguageDialogFragment().F0(fragment.o0().r(), "UILPBottomSheet");
                fragment.G0();
                return;
            }
            Intent intent = new Intent(fragment.n(), MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.z0(intent);
            fragment.G0();
        }
    }
}
