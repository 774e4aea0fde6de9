/*
 * Used as a callback that takes a nullable Void. It logs that a document update succeeded and
 * shows a short toast with the synced_cloud string.
 */
package app.listeners

import android.content.Context
import android.util.Log
import android.widget.Toast.LENGTH_SHORT
import com.welvilia.quiz.spelling.R

class SyncLogAction(private val context: Context) : (Void?) -> Unit{
    override fun invoke(p1: Void?) {
        Log.d(context.getString(R.string.log_tag), "DocumentSnapshot successfully updated!")
        val result = context.getString(R.string.synced_cloud)
        showToast(context, LENGTH_SHORT, result)
    }
}
