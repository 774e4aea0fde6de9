/*
 * Reacts to the billing client's setup callback for the settings screen. When setup reports OK and
 * the activity's client is ready, it asks asynchronously for details of the one in-app product
 * whose id is a string resource, and SkuDetailsUpdater receives the results.
 */
package app.quiz.ui

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.SettingsActivity

/**
 * Reads billingClient from the activity on each callback, so the activity must already hold the
 * client this listener was registered with.
 */
class BillingConnectionListener(val activity: SettingsActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Check the response code
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Log.d(activity.getString(R.string.log_tag), "Billing Connection Successful")
            // Since billing is verified, SKU information can be retrieved
            if (activity.billingClient.isReady) {
                // Get SKU information
                val sl = listOf(activity.getString(R.string.in_app_product_id))
                activity.billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(sl)
                        .setType(BillingClient.SkuType.INAPP).build(), SkuDetailsUpdater(activity)
                )

            } else {
                Log.d(activity.getString(R.string.log_tag), "Billing Connection Not ready")
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

}
