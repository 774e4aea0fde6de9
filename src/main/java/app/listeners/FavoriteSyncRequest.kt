/*
 * Builds a Volley POST string request whose form body carries the five constructor values under
 * the keys userId, cgId, type, ptype and contact. Volley reads the body from getParams, then
 * passes the response or the error to the supplied listeners.
 */
package app.listeners

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class FavoriteSyncRequest(
    url: String,
    val userID: String,
    val cgID: String,
    val type: String,
    val ptype: String,
    val contact: String,
    listener: Response.Listener<String?>?,
    errorListener: Response.ErrorListener?
) :
    StringRequest(Request.Method.POST, url, listener, errorListener) {
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = userID
        params["cgId"] = cgID
        params["type"] = type
        params["ptype"] = ptype
        params["contact"] = contact
        return params
    }
}
