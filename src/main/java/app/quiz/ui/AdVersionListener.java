/*
 * Handles the body of an ad-list version check. The text is parsed as an integer and compared with
 * the ad list version stored in shared preferences. Only when the server's number is higher is an
 * uncached GET of url queued. Its result goes to AdListLoadListener along with the parsed version,
 * and its failure goes to AdListErrorLogger.
 */
package app.quiz.ui;

import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.welvilia.quiz.spelling.MainActivity;
import com.welvilia.quiz.spelling.R;

import kotlin.jvm.internal.Ref;

public final class AdVersionListener implements Response.Listener<String> {
	public final SharedPreferences prefs;
	public final MainActivity activity;
	public final String url;
	public final RequestQueue requestQueue;
	public final SharedPreferences.Editor editor;

	public AdVersionListener(SharedPreferences prefs, MainActivity activity, String url, RequestQueue requestQueue, SharedPreferences.Editor editor) {
		this.prefs = prefs;
		this.activity = activity;
		this.url = url;
		this.requestQueue = requestQueue;
		this.editor = editor;
	}

	@Override
	public final void onResponse(String response) {
		if (!"".equals(response)) {
			// The version is kept in an IntRef so the same holder can be handed to
			// AdListLoadListener after parsing.
			Ref.IntRef masterVersion = new Ref.IntRef();
			try {
				// convert the response string to an integer
				masterVersion.element = Integer.parseInt(response);
			} catch (NumberFormatException ex) {
				// if the response is not an integer then catch the exception
				System.out.println("The given string is non-numeric");
			}

			// Zero is both the value left when parsing fails and the stored default, so a
			// non-numeric body or "0" stops here.
			if (masterVersion.element != 0) {
				// A missing preference reads as 0, so any positive server version triggers the
				// first fetch; for example, server 5 against stored 3 fetches, and against stored
				// 5 does nothing.
				int dbVersion = prefs.getInt(activity.getString(R.string.pref_ad_list_version), 0);

				if (masterVersion.element > dbVersion) {
					//this means master version is newer
					//fetch master list from server
					Request<String> adRequest = new StringRequest(Request.Method.GET, url, new AdListLoadListener(editor, activity, masterVersion), AdListErrorLogger.instance);
					// Caching is turned off so Volley always downloads a fresh list instead of
					// replaying an earlier response.
					adRequest.setShouldCache(false);
					requestQueue.add(adRequest);
				}
			}
		}
	}
}
