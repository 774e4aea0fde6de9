/*
 * Applies the server's reply to a competition entry request to the details screen. A reply of
 * "already" only clears the progress overlay and shows a toast. Every other reply records whether
 * the entry was taken, recalculates the ticket balance from stored preferences, logs an analytics
 * event, saves the balance locally and to the cloud, shows it, clears the overlay and may then
 * open the contact card. All the work runs in one pass on the activity given as target, and the
 * listener keeps no state beyond the ticket cost.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CalendarScreenBinding;

/**
 * Volley listener of the competition registration: {@code target} is the CompDetailsNewActivity
 * and {@code ticketCost} the ticket cost.
 */
public final class CompEntryResponseListener implements Response.Listener<String> {
    public final int kind;
    public final Object target;
    /**
     * Subtracted from the stored balance only when the reply is exactly "true".
     */
    public final int ticketCost;

    /**
     * Argument order differs from the field order. The last argument becomes kind, the selector.
     */
    public CompEntryResponseListener(Object target, int ticketCost, int kind) {
        this.kind = kind;
        this.target = target;
        this.ticketCost = ticketCost;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        // A target that is not a CompDetailsNewActivity fails this cast with ClassCastException
        // before anything changes.
        CompDetailsNewActivity compDetailsNewActivity = (CompDetailsNewActivity) this.target;
        Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
        // A null reply does not equal "already", so it takes the entry branch with signedIn false
        // and no ticket charged.
        if (!"already".equals(response)) {
            // Any reply other than "true", such as an error text, still runs the whole branch, but
            // as a failed entry.
            compDetailsNewActivity.signedIn = "true".equals(response);
            compDetailsNewActivity.updateLoadingState(false);
            compDetailsNewActivity.loadUserCount();
            // The balance is read fresh from preferences here rather than taken from the
            // activity's current ticketCount.
            SharedPreferences sharedPreferences = compDetailsNewActivity.getSharedPreferences(compDetailsNewActivity.getString(R.string.pref_file), Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get…g(R.string.pref_file), 0)");
            // The ticket cost is deducted from the stored count, which defaults to 25 when absent,
            // only when the entry was taken. With nothing stored and a cost of 10, the result is 15.
            compDetailsNewActivity.ticketCount = sharedPreferences.getInt(compDetailsNewActivity.getString(R.string.pref_ticket_count), 25) - (compDetailsNewActivity.signedIn ? this.ticketCost : 0);
            Bundle bundle = new Bundle();
            String compId = compDetailsNewActivity.compId;
            // The activity's ticketCount has already changed when a missing compId throws here,
            // but the new value is not yet saved or shown.
            if (compId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compId");
                throw null;
            }
            bundle.putString("comp_id", compId);
            compDetailsNewActivity.analytics.logEvent("comp_participated", bundle);
            // The new count is written locally, then to the cloud field, then shown.
            sharedPreferences.edit().putInt(compDetailsNewActivity.getString(R.string.pref_ticket_count), compDetailsNewActivity.ticketCount).apply();
            QuizUtilsKt.updateCloudField(compDetailsNewActivity, compDetailsNewActivity.ticketCount, "ticketCount");
            CalendarScreenBinding calendarScreenBinding = compDetailsNewActivity.binding;
            if (calendarScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            calendarScreenBinding.ticketCountText.setText(String.valueOf(compDetailsNewActivity.ticketCount));
            CalendarScreenBinding calendarScreenBinding2 = compDetailsNewActivity.binding;
            if (calendarScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            calendarScreenBinding2.progressBar.setVisibility(View.GONE);
            CalendarScreenBinding calendarScreenBinding3 = compDetailsNewActivity.binding;
            if (calendarScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            calendarScreenBinding3.darkBG.setVisibility(View.GONE);
            // The contact card appears only when no contact is stored or it is empty.
            if (Objects.equals(sharedPreferences.getString(compDetailsNewActivity.getString(R.string.pref_user_contact), ""), "")) {
                compDetailsNewActivity.showContactCard();
                return;
            }
            return;
        }
        // For "already", the balance, signedIn and preferences stay untouched and
        // updateLoadingState is not called. Only the overlays are hidden before the toast.
        CalendarScreenBinding calendarScreenBinding4 = compDetailsNewActivity.binding;
        if (calendarScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        calendarScreenBinding4.progressBar.setVisibility(View.GONE);
        CalendarScreenBinding calendarScreenBinding5 = compDetailsNewActivity.binding;
        if (calendarScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        calendarScreenBinding5.darkBG.setVisibility(View.GONE);
        String string = compDetailsNewActivity.getString(R.string.already_participated_msg);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_participated_msg)");
        QuizUtilsKt.showToast(compDetailsNewActivity, Toast.LENGTH_LONG, string);
    }
}
