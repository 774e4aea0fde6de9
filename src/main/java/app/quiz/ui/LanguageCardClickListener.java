/*
 * Click handler for one language card in LanguagePickerSheet. It plays the press animation on the
 * row, recolours the card with R.color.dtd5, records the choice in the shared lang reference, and
 * swaps which of two icons is visible.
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

public final class LanguageCardClickListener implements View.OnClickListener {
    public final LinearLayout row;
    public final LanguagePickerSheet fragment;
    public final CardView card;
    public final Ref.ObjectRef<String> lang;
    public final ImageView hideIcon;
    public final ImageView showIcon;

    public LanguageCardClickListener(LinearLayout row, LanguagePickerSheet fragment, CardView card, Ref.ObjectRef<String> lang, ImageView hideIcon, ImageView showIcon) {
        this.row = row;
        this.fragment = fragment;
        this.card = card;
        this.lang = lang;
        this.hideIcon = hideIcon;
        this.showIcon = showIcon;
    }

    @Override
    public final void onClick(View v) {
        row.startAnimation(AnimationUtils.loadAnimation(fragment.j(), R.anim.press));
        card.setCardBackgroundColor(ResourcesCompat.getColor(fragment.B(), R.color.dtd5, null));
        // The choice is always "us", whichever card was tapped. Because lang is a Ref.ObjectRef
        // shared with the code that built this listener, that code sees the new value after the
        // click.
        lang.element = "us";
        hideIcon.setVisibility(View.GONE);
        showIcon.setVisibility(View.VISIBLE);
    }
}
