/*
 * Compares a user's stored game record with the device's progress and tickets, and when they
 * differ shows a conflict card that lets the user keep either side. The stored progress is the sum
 * of up to four per-game counters, and both sides are turned into percentages for two progress
 * bars. The conflict card's view is inflated from a stub on first use and cached on the activity.
 */
package app.listeners

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.binding.ConflictCardBinding
import com.google.firebase.firestore.DocumentSnapshot
import com.welvilia.quiz.spelling.MainActivity
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.UserSavedData

/**
 * Runs with the lookup result for userId. Null data means no record exists, so local data is
 * uploaded; otherwise stored and local progress are compared.
 */
class UserRecordHandler2(private val activity: MainActivity, private val userId: String) : Function1<DocumentSnapshot, Unit> {
    override fun invoke(snapshot: DocumentSnapshot) {
        if (snapshot.data != null) {
            Log.d(activity.getString(R.string.log_tag),
                "Records Found with this UserID: $userId data: " + snapshot.data
            )
            val fbUserData = snapshot.toObject(UserSavedData::class.java)
            val gameData = fbUserData?.gameData
            val gameqc = gameData?.gameQC
            // Both stay 0 when the record has no game counters, which then differs from any
            // nonzero local state.
            var serverProgress = 0
            var ticketCount = 0
            if (gameqc != null) {
                // Absent keys add nothing; for example, G1QC=100 and G3QC=50 give 150.
                if (gameqc.containsKey("G1QC")) serverProgress += gameqc.getValue("G1QC")
                if (gameqc.containsKey("G2QC")) serverProgress += gameqc.getValue("G2QC")
                if (gameqc.containsKey("G3QC")) serverProgress += gameqc.getValue("G3QC")
                if (gameqc.containsKey("G4QC")) serverProgress += gameqc.getValue("G4QC")
                // Read only inside this branch; a null stored ticket count counts as 0.
                ticketCount = fbUserData!!.ticketCount ?: 0
            }
            val localProgress = activity.totalProgress()
            // A device without a saved ticket count is treated as having 25.
            val localTickets = activity.prefs.getInt(activity.getString(R.string.pref_ticket_count), 25)

            // Stored and local progress differ: show the conflict card
            if (serverProgress != localProgress || ticketCount != localTickets) {
                // A fresh object from the same snapshot is captured by the use-server listener.
                val serverData = snapshot.toObject(UserSavedData::class.java)

                activity.profileCardActive = false
                activity.conflictCardActive = true
                activity.profileCardBinding.profileCard.visibility = View.GONE
                activity.binding.conflictOverlay.visibility = View.VISIBLE

                // Integer division drops fractions: 2715 gives 271500 / 5430 = 50, while 50 gives
                // 0.
                val percentCurrent = (serverProgress * 100) / 5430
                if (activity.conflictCardBinding == null) {
                    // Inflating the stub replaces it, so it can only be done once; the binding is
                    // kept for later conflicts.
                    activity.conflictCardBinding = ConflictCardBinding.bind(activity.binding.conflictCardStub.inflate())
                }
                val cb = activity.conflictCardBinding!!
                cb.progressBar.progress = percentCurrent
                cb.progressText.text = activity.getString(R.string.progress_text, percentCurrent)
                cb.ticketText.text = activity.getString(R.string.ticket_text, ticketCount)

                val percentLocal = (localProgress * 100) / 5430
                cb.progressBarB.progress = percentLocal
                cb.progressTextB.text = activity.getString(R.string.progress_text, percentLocal)
                cb.ticketTextB.text = activity.getString(R.string.ticket_text, localTickets)

                cb.conflictCard.visibility = View.VISIBLE
                cb.conflictCard.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin))
                cb.useServerButton.setOnClickListener(UseServerClickListener(activity, serverData, 0))
                // Keeping local data goes through the activity's shared button listener with
                // action 4.
                cb.useLocalButton.setOnClickListener(MainActivityButtonListener(activity, 4))
            }
        } else {
            Log.d(activity.getString(R.string.log_tag), "No Records Found with this UserID: $userId")
            uploadUserData(activity, userId)
        }
    }
}
