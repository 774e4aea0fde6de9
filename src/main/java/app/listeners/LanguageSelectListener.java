/*
 * Saves the chosen language when its card is tapped, syncs it to the cloud profile, then either
 * shows the UI language picker on first launch or restarts MainActivity. The language sits in a
 * Ref.ObjectRef passed in by the creator, so the value used is whatever it holds at tap time, not
 * at construction.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Ref;

public final class LanguageSelectListener implements View.OnClickListener {
    public final LanguagePrefSheet fragment;
    public final SharedPreferences prefs;
    /**
     * Mutable holder whose element is read on each tap; an empty string means nothing is chosen
     * yet, and the tap then does nothing, not even the animation.
     */
    public final Ref.ObjectRef<String> language;
    public final CardView card;

    public LanguageSelectListener(Ref.ObjectRef<String> language, CardView card, LanguagePrefSheet fragment, SharedPreferences prefs) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.language = language;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {


        if (!"".equals(language.element)) {
            // The press animation plays on the language card before the preference is written.
            Animation anim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.press);
            card.startAnimation(anim);

            // apply() writes to disk asynchronously, so saving does not hold up the cloud update
            // and navigation that follow.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(fragment.getString(R.string.pref_pref_lang), language.element);
            editor.apply();
            Context context = fragment.requireContext();
            QuizUtilsKt.updateCloudField(context, language.element, "prefLanguage");
            Intent intent;
            // On first launch the picker sheet follows, under the same tag NavigationClickListener
            // uses. Otherwise MainActivity is restarted with the given flags.
            if (fragment.isFirstLaunch) {
                (new LanguagePickerSheet()).show(fragment.requireActivity().getSupportFragmentManager(), "UILPBottomSheet");
                fragment.dismiss();
            } else {
                intent = new Intent(fragment.getContext(), MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
                // that instance comes back to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startFragmentActivity(fragment, intent);
                fragment.dismiss();
            }
        }
    }

    /** Logs the call, then starts the activity unless the intent is null. */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
