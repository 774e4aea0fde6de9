/*
 * Serves three click handlers on different screens, with index deciding both the branch and how
 * activity and obj are cast: 0 expects CGPreWinActivity and a reward string, 1 expects
 * ClaimPrizeActivity and a Ref.ObjectRef holding the chosen payment option, and any other value
 * expects SettingsActivity and its SharedPreferences. A mismatched pair fails with
 * ClassCastException at the first cast. Branch 0 reopens the prize screen in archived mode, branch
 * 1 marks Google Pay as the payout method, and the last branch checks the user's contact detail
 * and saves it locally and to the cloud.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.ui.binding.CgpreWinBinding;
import app.ui.binding.ContactCardBinding;
import app.ui.binding.ItemInputBinding;
import com.welvilia.quiz.spelling.CGPreWinActivity;
import com.welvilia.quiz.spelling.ClaimPrizeActivity;
import com.welvilia.quiz.spelling.R;
import com.welvilia.quiz.spelling.SettingsActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DialogClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Picks the branch and fixes the runtime types that activity and obj must have.
     */
    public final int index;
    /**
     * Branch-specific data: a String, a Ref.ObjectRef or a SharedPreferences, matching index.
     */
    public final Object obj;

    public DialogClickListener(AppCompatActivity activity, Object obj, int index) {
        this.index = index;
        this.activity = activity;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CGPreWinActivity cgPreWinActivity = (CGPreWinActivity) this.activity;
                String reward = (String) this.obj;
                Intrinsics.checkNotNullParameter(cgPreWinActivity, "this$0");
                CgpreWinBinding binding = cgPreWinActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.archived.startAnimation(AnimationUtils.loadAnimation(cgPreWinActivity, R.anim.press));
                // A new CGPreWinActivity is started with the same reward type and isArchived set,
                // instead of the current screen being changed.
                Intent intent = new Intent(cgPreWinActivity, CGPreWinActivity.class);
                intent.putExtra("type", reward);
                intent.putExtra("isArchived", true);
                startActivity(cgPreWinActivity, intent);
                return;
            case 1:
                ClaimPrizeActivity claimPrizeActivity = (ClaimPrizeActivity) this.activity;
                Ref.ObjectRef selectedOption = (Ref.ObjectRef) this.obj;
                Intrinsics.checkNotNullParameter(claimPrizeActivity, "this$0");
                Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
                ItemInputBinding itemInputBinding = claimPrizeActivity.binding;
                if (itemInputBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                itemInputBinding.gpayCard.startAnimation(AnimationUtils.loadAnimation(claimPrizeActivity, R.anim.press));
                // The choice is written into the shared holder, so the code that created
                // selectedOption sees "GPay" when it later reads element.
                selectedOption.element = "GPay";
                // resetOptions is called before the GPay card and text are coloured below, so
                // those colours are set after anything it applies.
                claimPrizeActivity.resetOptions();
                // binding is read again before each use and throws
                // UninitializedPropertyAccessException if it is unset.
                ItemInputBinding itemInputBinding2 = claimPrizeActivity.binding;
                if (itemInputBinding2 != null) {
                    itemInputBinding2.gpayCard.setCardBackgroundColor(ResourcesCompat.getColor(claimPrizeActivity.getResources(), R.color.dtd5, null));
                    ItemInputBinding itemInputBinding3 = claimPrizeActivity.binding;
                    if (itemInputBinding3 != null) {
                        itemInputBinding3.gpayText.setTextColor(ResourcesCompat.getColor(claimPrizeActivity.getResources(), R.color.white, null));
                        ItemInputBinding itemInputBinding4 = claimPrizeActivity.binding;
                        if (itemInputBinding4 != null) {
                            itemInputBinding4.inputField.setHint("Enter Google Pay Number");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                // Holds the contact under the key from R.string.pref_user_contact.
                SharedPreferences prefs = (SharedPreferences) this.obj;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intrinsics.checkNotNullParameter(prefs, "$prefs");
                ContactCardBinding contactCardBinding = settingsActivity.contactCardBinding;
                if (contactCardBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                    throw null;
                }
                contactCardBinding.saveButton.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.press));
                ContactCardBinding contactCardBinding2 = settingsActivity.contactCardBinding;
                if (contactCardBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                    throw null;
                }
                // The second clause's non-empty test is already implied once the blank test fails,
                // so non-blank text is judged by isValidContact alone; "   " shakes without
                // calling it.
                CharSequence text = contactCardBinding2.contactInput.getText();
                // Blank or invalid contact details shake the input instead of being saved.
                if ((text == null || StringsKt.isBlank(text)) || (!(text == null || text.length() == 0) && !QuizUtilsKt.isValidContact(text.toString()))) {
                    ContactCardBinding contactCardBinding3 = settingsActivity.contactCardBinding;
                    if (contactCardBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contactCardBinding");
                        throw null;
                    }
                    contactCardBinding3.contactInput.startAnimation(AnimationUtils.loadAnimation(settingsActivity, R.anim.shake));
                    return;
                }
                QuizUtilsKt.hideKeyboard(settingsActivity);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background; the same text then goes to the cloud field contactDetail.
                prefs.edit().putString(settingsActivity.getString(R.string.pref_user_contact), text.toString()).apply();
                QuizUtilsKt.updateCloudField(settingsActivity, text.toString(), "contactDetail");
                settingsActivity.refreshContactCard();
                return;
        }
    }

    // Starts the activity unless no intent is given.
    public static void startActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even for a null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
