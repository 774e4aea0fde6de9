/*
 * Reacts to the billing client finishing setup by querying details for six in-app products,
 * handing the results to a ShopSkuListener together with the app's private preferences.
 */
package app.listeners

import android.content.Context
import android.util.Log
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ShopActivity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Builds and sends the product details query once the connection reports code 0. A disconnect
 * does nothing.
 */
class BillingConnectionListener(private val activity: ShopActivity) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code, such as a failed setup, is ignored without logging.
        if (billingResult.responseCode == 0) {
            Log.d(activity.getString(R.string.log_tag), "Billing Connection Successful")
            // Readiness is checked again because the query below needs a live connection; if it is
            // not ready, only a log line is written.
            if (activity.billingClient.isReady) {
                // Resolves each of the six product-id string resources to its text and wraps it as
                // a one-time ("inapp") product, keeping list order.
                val productList: List<QueryProductDetailsParams.Product> = listOf(
                    R.string.in_app_product_id, R.string.in_app_product_id_vip, R.string.in_app_product_id_100t,
                    R.string.in_app_product_id_250t, R.string.in_app_product_id_500t, R.string.in_app_product_id_1000t
                ).map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.getString(it)).setProductType("inapp").build()
                }
                val sharedPreferences = activity.getSharedPreferences(
                    activity.getString(R.string.pref_file),
                    Context.MODE_PRIVATE
                )
                val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                val listener = ShopSkuListener(activity, sharedPreferences)
                // Results arrive asynchronously in ShopSkuListener, not here.
                activity.billingClient.queryProductDetailsAsync(params, listener)
            } else {
                Log.d(activity.getString(R.string.log_tag), "Billing Connection Not ready")
            }
        }
    }
}
