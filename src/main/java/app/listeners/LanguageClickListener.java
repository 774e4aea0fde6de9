/*
 * Click handler for one option in the language preference sheet. It animates the row, tints its
 * card, stores "uk" in the shared ObjectRef so any code holding the same reference sees the
 * choice, and shows the selected icon while hiding the other.
 */
package app.listeners;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageClickListener implements View.OnClickListener {
    public final LinearLayout layout;
    public final LanguagePrefSheet fragment;
    public final CardView card;
    /**
     * Mutable holder shared with the sheet. Writing its element is the only way this listener
     * reports the choice.
     */
    public final Ref.ObjectRef langRef;
    public final ImageView selectedIcon;
    public final ImageView unselectedIcon;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(langRef, "$langRef");
        // The press animation starts first, then the card is tinted and the icons are swapped.
        layout.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.press));
        card.setCardBackgroundColor(ResourcesCompat.getColor(fragment.getResources(), R.color.dtd5, null));
        // This listener only ever selects "uk". Other options' cards and icons are not changed
        // here.
        langRef.element = "uk";
        selectedIcon.setVisibility(View.VISIBLE);
        unselectedIcon.setVisibility(View.GONE);
    }

    public LanguageClickListener(LinearLayout layout, LanguagePrefSheet fragment, CardView card, Ref.ObjectRef langRef, ImageView selectedIcon, ImageView unselectedIcon) {
        this.layout = layout;
        this.fragment = fragment;
        this.card = card;
        this.langRef = langRef;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
}
