/*
 * POSTs the user id and competition id as form fields. The server's string reply or the error goes
 * to the given listeners.
 */
package app.listeners

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

class UserCompRequest(
    url: String,
    private val userId: String,
    private val compId: String,
    listener: com.android.volley.Response.Listener<String>,
    errorListener: com.android.volley.Response.ErrorListener
): StringRequest(Request.Method.POST, url, listener, errorListener) {
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = userId
        params["compId"] = compId
        return params
    }
}
