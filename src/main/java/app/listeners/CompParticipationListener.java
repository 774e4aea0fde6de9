/*
 * Plays two roles around a competition details screen. As a function, it passes a cursor's
 * first-column blob and the stored deduction to the target, which apply casts to a parser, so the
 * target must also be one. As a response listener, it updates the activity after a participation
 * request. A response of "already" only hides the progress views and shows a message. Any other
 * response records participation, adjusts and saves the ticket count, logs an analytics event and
 * may prompt for contact details.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.welvilia.quiz.spelling.CompDetailsActivity;
import com.welvilia.quiz.spelling.R;

import callbacks.Function;
import storage.BlobParser;

/**
 * Handles the response to a competition participation request and parses a cursor row's blob.
 */
public final class CompParticipationListener implements Function, Response.Listener {
    public final Object target;
    public final int deduction;

    public CompParticipationListener(CompDetailsActivity activity, int deduction) {
        this.target = activity;
        this.deduction = deduction;
    }

    @Override
    public final Object apply(Object obj) {
        BlobParser parser = (BlobParser) this.target;
        Cursor cursor = (Cursor) obj;
        return parser.parse(this.deduction, cursor.getBlob(0));
    }

    @Override
    public final void onResponse(Object obj) {
        CompDetailsActivity activity = (CompDetailsActivity) this.target;
        String response = (String) obj;
        if (!"already".equals(response)) {
            // Any response other than "true" sets participated to false, and then no tickets are
            // deducted.
            activity.participated = "true".equals(response);
            activity.setLoading(false);
            activity.refreshParticipationState();
            SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE);
            // Example: with no stored count, the default 25 is used; a "true" response with
            // deduction 3 stores 22, and any other response rewrites 25 unchanged.
            activity.ticketCount = sharedPreferences.getInt(activity.getString(R.string.pref_ticket_count), 25) - (activity.participated ? this.deduction : 0);
            Bundle bundle = new Bundle();
            bundle.putString("comp_id", activity.compId);
            activity.analytics.logEvent("comp_participated", bundle);
            // The new count is saved locally, sent to the user record and shown in the ticket
            // text.
            sharedPreferences.edit().putInt(activity.getString(R.string.pref_ticket_count), activity.ticketCount).apply();
            AppUtils.updateUserField(activity, activity.ticketCount, "ticketCount");
            activity.binding.ticketCountText.setText(String.valueOf(activity.ticketCount));
            activity.binding.progressLayout.setVisibility(View.GONE);
            activity.binding.progressBar.setVisibility(View.GONE);
            // Ask for contact details when none are stored yet.
            if ("".equals(sharedPreferences.getString(activity.getString(R.string.pref_user_contact), ""))) {
                activity.askUserContact();
            }
        } else {
            // This branch leaves participated and the ticket count untouched.
            activity.binding.progressLayout.setVisibility(View.GONE);
            activity.binding.progressBar.setVisibility(View.GONE);
            String message = activity.getString(R.string.already_participated_msg);
            AppUtils.showMessage(activity, 1, message);
        }
    }
}
