/*
 * Shared Volley error handler that only writes the error's localized message to the debug log
 * under the tag Cool.
 */
package app.quiz.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
  public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

  @Override
  public final void onErrorResponse(VolleyError error) {
    Log.d("Cool", "Error " + error.getLocalizedMessage());
  }
}
