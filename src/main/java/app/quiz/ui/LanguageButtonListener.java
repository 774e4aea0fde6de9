/*
 * Handles a tap on one language option in a picker sheet. It plays a press animation on the row,
 * recolours the option's card, writes the chosen code into a shared Ref.ObjectRef and shows the
 * selected icon in place of the unselected one. Because the ObjectRef is shared, whoever built
 * this listener sees the new choice through the same reference.
 */
package app.quiz.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Ref;

public final class LanguageButtonListener implements View.OnClickListener {
    public final LinearLayout languageRow;
    public final LanguagePickerSheet fragment;
    public final CardView card;
    public final Ref.ObjectRef<String> language;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    /**
     * This instance always selects "uk", so each other language option needs its own listener with
     * its own card, row and icons.
     */
    public LanguageButtonListener(LinearLayout languageRow, LanguagePickerSheet fragment, CardView card, Ref.ObjectRef<String> language, ImageView selectedIcon, ImageView unselectedIcon) {
        this.languageRow = languageRow;
        this.fragment = fragment;
        this.card = card;
        this.language = language;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public final void onClick(View view) {
        languageRow.startAnimation(AnimationUtils.loadAnimation(fragment.j(), R.anim.press));
        // The colour is resolved with a null theme, so the plain colour resource value is used
        // without theme attributes.
        card.setCardBackgroundColor(ResourcesCompat.getColor(fragment.B(), R.color.dtd5, null));
        // Pick the "uk" language and swap which icon is shown
        language.element = "uk";
        // GONE also removes the hidden icon from the layout, which INVISIBLE would not.
        selectedIcon.setVisibility(View.VISIBLE);
        unselectedIcon.setVisibility(View.GONE);
    }
}
