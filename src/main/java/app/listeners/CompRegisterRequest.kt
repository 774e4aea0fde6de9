/*
 * Sends a POST that registers the signed-in user for the competition in the activity's compId. The
 * form fields are name, country and the device's ANDROID_ID. The reply and any error go to the
 * given listeners.
 */
package app.listeners

import android.provider.Settings
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.google.firebase.auth.FirebaseAuth
import com.welvilia.quiz.spelling.CompDetailsActivity

class CompRegisterRequest(
    url: String,
    private val activity: CompDetailsActivity,
    private val name: String,
    private val country: String,
    listener: CompParticipationListener,
    errorListener: CompDetailsErrorListener
): StringRequest(Request.Method.POST, url, listener, errorListener) {
    override fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()
        // A signed-in Firebase user is required. With none, the non-null assertion throws when the
        // request body is built.
        params["userId"] = FirebaseAuth.getInstance().uid!!
        params["compId"] = activity.compId
        params["name"] = name
        params["country"] = country
        val uuid: String = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        params["uuid"] = uuid //Unique id of the User's device
        return params
    }
}
