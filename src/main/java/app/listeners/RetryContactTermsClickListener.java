/*
 * Handles three taps on the competition details screen, chosen by mode: 0 dismisses the retry
 * card, 1 checks and saves the contact typed into the contact card, and any other value opens the
 * terms from the preCompTnC button. The contact path runs in a fixed order: validate the text,
 * hide the keyboard, store it in the private preferences file, send it to the cloud record under
 * contactDetail, then dismiss the card. Each path reads a binding from the activity and throws if
 * it is unset.
 */
package app.listeners;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;

import app.ui.binding.CalendarScreenBinding;
import app.ui.binding.ContactCardBinding;
import app.ui.binding.PartCardBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RetryContactTermsClickListener implements View.OnClickListener{
    public final CompDetailsNewActivity activity;
    /**
     * Values other than 0 and 1 all take the terms path.
     */
    public final int mode;

    public RetryContactTermsClickListener(CompDetailsNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The retry card uses the same PartCardBinding type as the part card but is
                // dismissed with code 5 instead of 1.
                PartCardBinding partCardBinding = activity.retryCardBinding;
                if (partCardBinding != null) {
                    CardView cardView = partCardBinding.partCard;
                    Intrinsics.checkNotNullExpressionValue(cardView, "retryCardBinding.partCard");
                    activity.dismissCard(cardView, 5, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ContactCardBinding contactCardBinding = activity.contactCardBinding;
                if (contactCardBinding != null) {
                    // The save button animates before validation, so even rejected input gets the
                    // press feedback.
                    contactCardBinding.saveButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    ContactCardBinding contactCardBinding2 = activity.contactCardBinding;
                    if (contactCardBinding2 != null) {
                        CharSequence text = contactCardBinding2.contactInput.getText();
                        // isBlank is true for empty text too, so both "" and "   " shake the field
                        // and nothing is saved.
                        if (text == null || StringsKt.isBlank(text) || text.length() == 0) {
                            ContactCardBinding contactCardBinding3 = activity.contactCardBinding;
                            if (contactCardBinding3 != null) {
                                contactCardBinding3.contactInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                            throw null;
                        } else if (!QuizUtilsKt.isValidContact(String.valueOf(text))) {
                            ContactCardBinding contactCardBinding4 = activity.contactCardBinding;
                            if (contactCardBinding4 != null) {
                                contactCardBinding4.contactInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                            throw null;
                        } else {
                            QuizUtilsKt.hideKeyboard(activity);
                            // The preferences file name comes from a string resource and is opened
                            // in private mode, so only this app reads it.
                            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026g(R.string.pref_file), 0)");
                            // apply makes the value visible in memory at once and writes it to
                            // disk later; the same string then goes to the cloud record.
                            sharedPreferences.edit().putString(activity.getString(R.string.pref_user_contact), String.valueOf(text)).apply();
                            QuizUtilsKt.updateCloudField(activity, String.valueOf(text), "contactDetail");
                            ContactCardBinding contactCardBinding5 = activity.contactCardBinding;
                            if (contactCardBinding5 != null) {
                                CardView cardView2 = contactCardBinding5.contactCard;
                                Intrinsics.checkNotNullExpressionValue(cardView2, "contactCardBinding.contactCard");
                                // Dismissed with code 4 only after both saves were started, so an
                                // exception above leaves the card open.
                                activity.dismissCard(cardView2, 4, true);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CalendarScreenBinding calendarScreenBinding = activity.binding;
                if (calendarScreenBinding != null) {
                    // Same terms action as compTnC in PartCardTermsClickListener, but animating
                    // preCompTnC.
                    calendarScreenBinding.preCompTnC.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.press));
                    activity.openTermsAndConditions();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
