package app.listeners;

import kotlin.text.StringsKt;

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
    public final int mode;

    public RetryContactTermsClickListener(CompDetailsNewActivity compDetailsNewActivity, int mode) {
        this.mode = mode;
        this.activity = compDetailsNewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CompDetailsNewActivity compDetailsNewActivity = this.activity;
                int defaultState = CompDetailsNewActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
                PartCardBinding partCardBinding = compDetailsNewActivity.retryCardBinding;
                if (partCardBinding != null) {
                    CardView cardView = partCardBinding.partCard;
                    Intrinsics.checkNotNullExpressionValue(cardView, "retryCardBinding.partCard");
                    compDetailsNewActivity.dismissCard(cardView, 5, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("retryCardBinding");
                throw null;
            case 1:
                CompDetailsNewActivity compDetailsNewActivity2 = this.activity;
                int defaultState2 = CompDetailsNewActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity2, "this$0");
                ContactCardBinding contactCardBinding = compDetailsNewActivity2.contactCardBinding;
                if (contactCardBinding != null) {
                    contactCardBinding.saveButton.startAnimation(AnimationUtils.loadAnimation(compDetailsNewActivity2, R.anim.press));
                    ContactCardBinding contactCardBinding2 = compDetailsNewActivity2.contactCardBinding;
                    if (contactCardBinding2 != null) {
                        CharSequence text = contactCardBinding2.contactInput.getText();
                        if (text == null || StringsKt.isBlank(text) || text.length() == 0) {
                            ContactCardBinding contactCardBinding3 = compDetailsNewActivity2.contactCardBinding;
                            if (contactCardBinding3 != null) {
                                contactCardBinding3.contactInput.startAnimation(AnimationUtils.loadAnimation(compDetailsNewActivity2, R.anim.shake));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                            throw null;
                        } else if (!QuizUtilsKt.isValidContact(String.valueOf(text))) {
                            ContactCardBinding contactCardBinding4 = compDetailsNewActivity2.contactCardBinding;
                            if (contactCardBinding4 != null) {
                                contactCardBinding4.contactInput.startAnimation(AnimationUtils.loadAnimation(compDetailsNewActivity2, R.anim.shake));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                            throw null;
                        } else {
                            QuizUtilsKt.hideKeyboard(compDetailsNewActivity2);
                            SharedPreferences sharedPreferences = compDetailsNewActivity2.getSharedPreferences(compDetailsNewActivity2.getString(R.string.pref_file), 0);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026g(R.string.pref_file), 0)");
                            sharedPreferences.edit().putString(compDetailsNewActivity2.getString(R.string.pref_user_contact), String.valueOf(text)).apply();
                            QuizUtilsKt.updateCloudField(compDetailsNewActivity2, String.valueOf(text), "contactDetail");
                            ContactCardBinding contactCardBinding5 = compDetailsNewActivity2.contactCardBinding;
                            if (contactCardBinding5 != null) {
                                CardView cardView2 = contactCardBinding5.contactCard;
                                Intrinsics.checkNotNullExpressionValue(cardView2, "contactCardBinding.contactCard");
                                compDetailsNewActivity2.dismissCard(cardView2, 4, true);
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
                CompDetailsNewActivity compDetailsNewActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(compDetailsNewActivity3, "this$0");
                CalendarScreenBinding calendarScreenBinding = compDetailsNewActivity3.binding;
                if (calendarScreenBinding != null) {
                    calendarScreenBinding.preCompTnC.startAnimation(AnimationUtils.loadAnimation(compDetailsNewActivity3, R.anim.press));
                    compDetailsNewActivity3.openTermsAndConditions();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
