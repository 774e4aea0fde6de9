/*
 * POSTs the user id, competition id and phase number as form fields. The reply or error goes to
 * the supplied listeners.
 */
package app.listeners

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

class PhaseRequest(url: String,
                   private val userId: String,
                   private val compId: String,
                   private val phase: Int,
                   listener: com.android.volley.Response.Listener<String>,
                   errorListener: com.android.volley.Response.ErrorListener
): StringRequest(Request.Method.POST, url, listener, errorListener) {
    override fun getParams(): Map<String, String>? {

        val params: MutableMap<String, String> = HashMap()
        params["userId"] = userId
        params["compId"] = compId
        // Form values are strings, so the phase is sent as decimal text; for example, 2 is sent as
        // "2".
        params["phase"] = phase.toString()
        return params
    }
}
