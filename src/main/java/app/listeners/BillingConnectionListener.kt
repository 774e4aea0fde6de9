package app.listeners

import android.content.Context
import android.util.Log
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.ShopActivity
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu

/**
 * Builds and sends the product details query once the connection reports code 0. a() does nothing.
 */
class BillingConnectionListener(private val activity: ShopActivity) : h.f_2 {
    override fun a() {
    }

    override fun b(billingResult: h.h_2) {
        // Only result code 0 goes on. Any other code is dropped without a log line.
        if (billingResult.a == 0) {
            Log.d(activity.getString(R.string.log_tag), "Billing Connection Successful")
            if (activity.billingClient.u()) {
                // Six one-time "inapp" products. Their ids come from string resources, so changing
                // an id needs only the resource.
                val productList: List<h.o_2.b_2> = listOf(
                    h.o_2.b_2.a_2().apply {
                        a = activity.getString(R.string.in_app_product_id)
                        b = "inapp"
                    }.a(),
                    h.o_2.b_2.a_2().apply {
                        a = activity.getString(R.string.in_app_product_id_vip)
                        b = "inapp"
                    }.a(),
                    h.o_2.b_2.a_2().apply {
                        a = activity.getString(R.string.in_app_product_id_100t)
                        b = "inapp"
                    }.a(),
                    h.o_2.b_2.a_2().apply {
                        a = activity.getString(R.string.in_app_product_id_250t)
                        b = "inapp"
                    }.a(),
                    h.o_2.b_2.a_2().apply {
                        a = activity.getString(R.string.in_app_product_id_500t)
                        b = "inapp"
                    }.a(),
                    h.o_2.b_2.a_2().apply {
                        a = activity.getString(R.string.in_app_product_id_1000t)
                        b = "inapp"
                    }.a()
                )
                val sharedPreferences = activity.getSharedPreferences(
                    activity.getString(R.string.pref_file),
                    Context.MODE_PRIVATE
                )
                val paramsBuilder = h.o_2.a_2()
                // With six "inapp" entries both checks always pass. They only throw if the list is
                // edited to be empty or to mix types.
                if (productList.isEmpty()) {
                    throw IllegalArgumentException("Product list cannot be empty.")
                }
                // All products except play pass subscriptions must share one product type
                val productTypes = HashSet<String?>()
                for (product in productList) {
                    if ("play_pass_subs" != product.b) {
                        productTypes.add(product.b)
                    }
                }
                if (productTypes.size > 1) {
                    throw IllegalArgumentException("All products should be of the same product type.")
                }
                paramsBuilder.a = zzu.zzk(productList)
                val billingClient = activity.billingClient
                val params = h.o_2(paramsBuilder)
                val listener = ShopSkuListener(activity, sharedPreferences)
                // u() is checked again just before querying. If it is false, the listener gets an
                // empty list.
                if (!billingClient.u()) {
                    listener.a(h.b0_2.j, ArrayList())
                } else if (!billingClient.p) {
                    zzb.zzo("BillingClient", "Querying product details is not supported.")
                    listener.a(h.b0_2.o, ArrayList())
                } else if (billingClient.z(
                        h.i0_2(billingClient, params, listener),
                        30000L,
                        h.j0_2(listener),
                        billingClient.w()
                    ) == null
                ) {
                    listener.a(billingClient.y(), ArrayList())
                }
            } else {
                Log.d(activity.getString(R.string.log_tag), "Billing Connection Not ready")
            }
        }
    }
}
