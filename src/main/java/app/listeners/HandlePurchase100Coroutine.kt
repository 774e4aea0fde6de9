/*
 * Passes the purchase and a count of 100 to ShopActivity.consumeAndGrantTickets.
 */
package app.listeners

import com.android.billingclient.api.Purchase
import com.welvilia.quiz.spelling.ShopActivity

suspend fun handlePurchase100Coroutine(activity: ShopActivity, purchase: Purchase) {
    ShopActivity.consumeAndGrantTickets(activity, purchase, 100)
}
