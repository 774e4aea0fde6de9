package app.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.CompDetailsNewActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CalendarScreenBinding;

/**
 * Volley listener of the competition registration: {@code d} is the CompDetailsNewActivity and
 * {@code e} the ticket cost.
 */
public final class CompEntryResponseListener implements Response.Listener {
    public final int c;
    public final Object d;
    public final int e;

    /**
     * Argument order differs from the field order. The last argument becomes c, the selector.
     */
    public CompEntryResponseListener(Object obj, int value, int index) {
        this.c = index;
        this.d = obj;
        this.e = value;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        CompDetailsNewActivity compDetailsNewActivity = (CompDetailsNewActivity) this.d;
        int ticketCost = this.e;
        String str = (String) obj;
        int defaultState = CompDetailsNewActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(compDetailsNewActivity, "this$0");
        if (!Intrinsics.areEqual(str, "already")) {
            compDetailsNewActivity.signedIn = Intrinsics.areEqual(str, "true");
            compDetailsNewActivity.updateLoadingState(false);
            compDetailsNewActivity.loadUserCount();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = compDetailsNewActivity.getSharedPreferences(compDetailsNewActivity.getString(R.string.pref_file), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get…g(R.string.pref_file), 0)");
            // The ticket cost is deducted from the stored count, which defaults to 25 when absent,
            // only when the entry was taken. With nothing stored and a cost of 10, the result is 15.
            compDetailsNewActivity.ticketCount = sharedPreferences.getInt(compDetailsNewActivity.getString(R.string.pref_ticket_count), 25) - (compDetailsNewActivity.signedIn ? ticketCost : 0);
            Bundle bundle = new Bundle();
            String str2 = compDetailsNewActivity.compId;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compId");
                throw null;
            }
            bundle.putString("comp_id", str2);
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
            // 8 is View.GONE.
            calendarScreenBinding2.progressBar.setVisibility(8);
            CalendarScreenBinding calendarScreenBinding3 = compDetailsNewActivity.binding;
            if (calendarScreenBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            calendarScreenBinding3.darkBG.setVisibility(8);
            // The contact card appears only when no contact is stored or it is empty.
            if (Intrinsics.areEqual(sharedPreferences.getString(compDetailsNewActivity.getString(R.string.pref_user_contact), ""), "")) {
                compDetailsNewActivity.showContactCard();
                return;
            }
            return;
        }
        CalendarScreenBinding calendarScreenBinding4 = compDetailsNewActivity.binding;
        if (calendarScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        calendarScreenBinding4.progressBar.setVisibility(8);
        CalendarScreenBinding calendarScreenBinding5 = compDetailsNewActivity.binding;
        if (calendarScreenBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        calendarScreenBinding5.darkBG.setVisibility(8);
        String string = compDetailsNewActivity.getString(R.string.already_participated_msg);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_participated_msg)");
        QuizUtilsKt.showToast(compDetailsNewActivity, 1, string);
    }
}
