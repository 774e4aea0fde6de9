/*
 * Handles the server's reply about the ad-list version. The response text is parsed as an integer
 * and compared with the version saved in preferences under pref_ad_list_version. Only when the
 * server's number is larger does it queue an uncached GET for the ad list at url, handing the
 * editor, context and parsed version to AdListResponseListener. All fields are set once in the
 * constructor and passed on to that follow-up request.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.welvilia.quiz.spelling.NewMainActivity;
import com.welvilia.quiz.spelling.R;

import refs.AdVersion;

public final class AdVersionResponseListener implements Response.Listener {

    public final SharedPreferences prefs;
    public final NewMainActivity activity;
    public final String url;
    public final RequestQueue queue;
    public final SharedPreferences.Editor editor;

    @Override
    public final void onResponse(Object obj) {
        Context context = this.activity;
        String response = (String) obj;
        // An empty body skips the whole check, so no request is made.
        if (!"".equals(response)) {
            AdVersion version = new AdVersion();
            try {
                version.value = Integer.parseInt(response);
            } catch (NumberFormatException e) {
                // Non-numeric text is only printed, so value keeps whatever AdVersion starts with,
                // and the check below decides what happens next.
                System.out.println("The given string is non-numeric");
            }
            if (version.value != 0) {
                // With nothing stored the saved version reads as 0, so any positive server
                // version, e.g. 3 > 0, starts the first download.
                int savedVersion = this.prefs.getInt(context.getString(R.string.pref_ad_list_version), 0);
                // Only download the ad list when the server has a newer version
                if (version.value > savedVersion) {
                    Request<String> request = new StringRequest(0, this.url, new AdListResponseListener(0, this.editor, context, version),
                            new androidx.constraintlayout.core.state.d(11));
                    // Without this, Volley could answer from its cache instead of fetching the
                    // current list.
                    request.setShouldCache(false);
                    this.queue.add(request);
                }
            }
        }
    }

    public AdVersionResponseListener(SharedPreferences sharedPreferences, NewMainActivity activity, String url, RequestQueue requestQueue, SharedPreferences.Editor editor) {
        this.prefs = sharedPreferences;
        this.activity = activity;
        this.url = url;
        this.queue = requestQueue;
        this.editor = editor;
    }
}
