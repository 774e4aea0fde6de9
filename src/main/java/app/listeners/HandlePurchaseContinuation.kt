/*
 * Suspending step that passes the purchase to ShopActivity.consumeAndGrantTickets with an amount
 * of 1000.
 */
package app.listeners

import com.android.billingclient.api.Purchase
import com.welvilia.quiz.spelling.ShopActivity

suspend fun handlePurchaseContinuation(activity: ShopActivity, purchase: Purchase) {
    ShopActivity.consumeAndGrantTickets(activity, purchase, 1000)
}
