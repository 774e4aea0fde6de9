package app.quiz.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A shared, stateless error listener. Failed requests are only logged at debug level and are not
 * retried.
 */
public final class AdListErrorLogger implements Response.ErrorListener {
	public static final AdListErrorLogger instance = new AdListErrorLogger();

	/**
	 * Callback method that an error has been occurred with the
	 * provided error code and optional user-readable message.
	 */
	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.d("Cool", "Error " + error.getLocalizedMessage());
	}
}
