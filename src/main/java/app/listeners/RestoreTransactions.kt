package app.listeners

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.welvilia.quiz.spelling.R

/**
 * Restore purchases (the app part of com/applovin/exoplayer2/a/d.java, which stays out of the
 * build): asks the store for the owned in-app purchases and marks remove-ads / VIP in the prefs
 * and the cloud record. onResult gets (success, found): (true, true) when the store returned any
 * purchase, (true, false) when none, (false, false) when the query failed.
 */
fun Context.restoreTransactions(
    billingClient: BillingClient,
    editor: SharedPreferences.Editor,
    prefs: SharedPreferences,
    onResult: (Boolean, Boolean) -> Unit,
) {
    val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            onResult(false, false)
            return@queryPurchasesAsync
        }
        Log.d(getString(R.string.log_tag), "billing : " + purchasesList.size)
        for (purchase in purchasesList) {
            for (sku in purchase.skus) {
                if (sku == getString(R.string.in_app_product_id)) {
                    editor.putBoolean(getString(R.string.pref_ad_removed), true)
                    editor.apply()
                    updateCloudField(this, true, "isAdRemoved")
                }
                // The VIP product also removes ads; both cloud fields go in one update.
                if (sku == getString(R.string.in_app_product_id_vip)) {
                    editor.putBoolean(getString(R.string.pref_ad_removed), true)
                    editor.putBoolean(getString(R.string.pref_is_vip), true)
                    editor.apply()
                    updateCloudData(this, mapOf("isAdRemoved" to true, "isVIP" to true))
                }
            }
        }
        onResult(true, purchasesList.isNotEmpty())
    }
}
