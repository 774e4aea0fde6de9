package app.listeners

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import app.ui.binding.ConflictCardBinding
import com.welvilia.quiz.spelling.NewMainActivity
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.UserSavedData
import store.RecordSnapshot

/**
 * Callback for a user record lookup. With no record it uploads fresh data. With a record it shows
 * the conflict card only when question totals or ticket counts differ from local values.
 */
class UserRecordHandler(
    //Main Activity Scope to allow access to Activity Variables and Functions
    private val activity: NewMainActivity,
    private val userId: String,) :
    (RecordSnapshot) -> Unit {
    override fun invoke(snapshot: RecordSnapshot) {
        if (snapshot.data != null) { //Check if there are any records with target userId
            Log.d(
                activity.getString(R.string.log_tag),
                "Records Found with this UserID: $userId data: ${snapshot.data}"
            )
            //Extract data from snapshot and cast it to UserSavedData
            val snapshotData = snapshot.toObject(UserSavedData::class.java)
            //Extract GameQC from UserSavedData
            val qcMap = snapshotData?.gameData?.gameQC
            //Convert GameQC map into local values for local comparison
            var serverTotalQC: Any
            // Both totals stay 0 when the snapshot cannot be converted or has no gameQC map, so
            // that case compares as zero progress and zero tickets.
            var serverTotalQCInt = 0
            var serverTicketCountInt = 0
            if (snapshotData != null && qcMap != null) {
                // Each of G1QC to G4QC is optional, and a missing key adds nothing to the sum.
                if (qcMap.containsKey("G1QC")) {
                    serverTotalQC = qcMap.getValue("G1QC")
                    serverTotalQCInt = serverTotalQC.toInt()
                }
                if (qcMap.containsKey("G2QC")) {
                    serverTotalQC = qcMap.getValue("G2QC")
                    serverTotalQCInt += serverTotalQC.toInt()
                }
                if (qcMap.containsKey("G3QC")) {
                    serverTotalQC = qcMap.getValue("G3QC")
                    serverTotalQCInt += serverTotalQC.toInt()
                }
                if (qcMap.containsKey("G4QC")) {
                    serverTotalQC = qcMap.getValue("G4QC")
                    serverTotalQCInt += serverTotalQC.toInt()
                }
                // A null server ticket count becomes 0, while an unset local pref reads as 25, so
                // that combination always counts as a mismatch.
                serverTicketCountInt = if (snapshotData.ticketCount != null) {
                    snapshotData.ticketCount!!
                } else {
                    0
                }
            }
            //Local total question count
            val localTotalQC = activity.localProgress()
            //Get Ticket Count either from SharedPref or set default value
            val localTicketCount = activity.prefs.getInt(
                activity.getString(
                    R.string.pref_ticket_count
                ), 25
            )
            //Compare local values to server values
            if (serverTotalQCInt != localTotalQC || serverTicketCountInt != localTicketCount) {
                //Snapshot data for the primary button
                val userSavedData = snapshot.toObject(UserSavedData::class.java)
                //Update card visibility flags
                activity.profileVisible = false
                // These flags are kept in step with the card visibility set below.
                activity.conflictVisible = true
                //Hide Profile Card
                activity.profileCardBinding.profileCardLayout.visibility = View.GONE
                //Show Frame Layout in Main Activity
                activity.binding.frameL.visibility = View.VISIBLE
                //Check if conflictCardBinding is null
                if (activity.conflictCardBinding == null) {
                    // A ViewStub can be inflated only once, so the binding is cached on the
                    // activity and reused on later conflicts.
                    activity.conflictCardBinding =
                        ConflictCardBinding.bind(activity.binding.stubD.inflate())
                }
                val ccBinding = activity.conflictCardBinding!!
                //Server Progress
                val serverProgress = serverTotalQCInt * 100 / 5430
                ccBinding.serverProgressBar.progress = serverProgress
                ccBinding.serverProgressText.text = activity.getString(R.string.progress_text, serverProgress)
                //Server Ticket Count
                ccBinding.serverTicketText.text = activity.getString(R.string.ticket_text, serverTicketCountInt)
                //Local Progress
                val localProgress = localTotalQC * 100 / 5430
                ccBinding.localProgressBar.progress = localProgress
                ccBinding.localProgressText.text = activity.getString(R.string.progress_text, localProgress)
                //Local Ticket Count
                ccBinding.localTicketText.text = activity.getString(R.string.ticket_text, localTicketCount)
                //Show Conflict Card View
                ccBinding.cardView.visibility = View.VISIBLE
                // Uses the same truncated percentage as the server side, so equal totals show
                // equal bars.
                ccBinding.cardView.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.zoomin
                    )
                )
                /*Button Listeners*/
                //Primary Button
                ccBinding.primaryButton.setOnClickListener(
                    ActivityClickListener5(
                        activity, userSavedData, 2
                    )
                )
                //Secondary Button
                ccBinding.secondaryButton.setOnClickListener(
                    NewMainClickListener(activity, 4)
                )
            }
        } else { //Run if no record is found with UserId
            // No stored record for this userId, so local data becomes the first server copy.
            Log.d(
                activity.getString(R.string.log_tag),
                "No Records Found with this UserID: $userId"
            )
            //Upload new user data
            uploadUserData(activity, userId)
        }
    }
}
