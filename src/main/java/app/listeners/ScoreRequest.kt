/*
 * Posts a score to url as a Volley form request. getParams turns the five fields into string form
 * values, the server's reply text goes to listener, and failures go to errorListener.
 */
package app.listeners

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.Response

class ScoreRequest(url: String, private val userId: String, private val compId: String, private val phase: Int, private val uid: Int, private val score: Int, listener: Response.Listener<String>, errorListener: LogResultListener) :
    StringRequest(Request.Method.POST, url, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["userId"] = userId
        params["compId"] = compId
        params["phase"] = phase.toString()
        params["uid"] = uid.toString()
        params["score"] = score.toString()
        return params
    }
}
