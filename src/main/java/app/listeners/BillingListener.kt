/*
 * Receives Play Billing connection callbacks for the settings screen and logs under the app's log
 * tag when setup reports success.
 */
package app.listeners

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SettingsActivity

/**
 * The settings activity is used here only to resolve the log tag string.
 */
class BillingListener(private val activity: SettingsActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 means the connection succeeded
        if (billingResult.responseCode == 0) {
            Log.d(activity.getString(R.string.log_tag), "Billing Connection Successful")
        }
    }

    override fun onBillingServiceDisconnected() {

    }

}
