/*
 * Sends a competition entry as a Volley POST. Its form body carries the Firebase user id, the
 * activity's compId, the entered name and country, and the device's ANDROID_ID.
 */
package app.listeners

import android.provider.Settings
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.google.firebase.auth.FirebaseAuth
import com.welvilia.quiz.spelling.CompDetailsNewActivity

class CompEntryRequest(
    url: String,
    val activity: CompDetailsNewActivity,
    val compName: String,
    val compCountry: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, url, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
       return hashMapOf<String, String>().apply {
           // A user must be signed in. If uid is null, the !! throws while Volley builds the body.
           this.put("userId", FirebaseAuth.getInstance().uid!!)
           this.put("compId", activity.compId)
           this.put("name", compName)
           this.put("country", compCountry)
           this.put("uuid", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
       }
    }
}
