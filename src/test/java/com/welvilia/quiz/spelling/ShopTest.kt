/*
 * Exercises the shop screen, opened from the home screen's shop button, against the billing store
 * set on BillingClient. PaidStore is a store in which every purchase succeeds and a given list of
 * products is already owned; with no store set, every purchase fails. The tests check the price on
 * each card, what each purchase grants in the shared preferences and the signed-in player's cloud
 * record, and the toast after each purchase. The store is reset after each test so a paid one does
 * not leak into the next.
 */
package com.welvilia.quiz.spelling

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.FirebaseFirestore
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Play.tickets
import com.welvilia.quiz.spelling.Screens.cloudRecord
import com.welvilia.quiz.spelling.Screens.next
import com.welvilia.quiz.spelling.Screens.settle
import com.welvilia.quiz.spelling.Screens.signInTestAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** A paid store (tests only): every purchase flow ends bought, and it owns [owned]. */
internal class PaidStore(private val owned: List<String> = emptyList()) : BillingClient.Store {
    /**
     * Counts the purchases this store makes, so each one gets its own token: the first is token-1,
     * the next token-2.
     */
    private var tokens = 0

    private fun bought(productId: String) =
        Purchase("""{"productId":"$productId","purchaseToken":"token-${++tokens}","purchaseState":0}""", "")

    /**
     * Every purchase flow ends with exactly one purchase of the product asked for.
     */
    override fun purchase(product: ProductDetails): List<Purchase> = listOf(bought(product.productId))

    /**
     * Each owned product id becomes a purchase with its own token, so a restore finds it bought.
     */
    override fun owned(productType: String): List<Purchase> = owned.map { bought(it) }
}

@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() {
        // Clears the store so a paid store from one test does not reach the next.
        BillingClient.store = null
    }

    private fun open(): ShopActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        home.binding.shopButton.performClick()
        return next(home, ShopActivity::class.java)
    }

    /**
     * "$$n.99" is a dollar sign followed by n, so price(2) formats the price text with $2.99.
     */
    private fun price(n: Int) = app.getString(R.string.setting_remove_ad_price_text, "$$n.99")


    @Test
    fun showsPricesAndAnUnpaidStoreGrantsNothing() {
        val shop = open()
        val b = shop.binding
        // The store prices the products in the order they are asked for: remove ads, VIP, then
        // the 100, 250, 500 and 1000 ticket packs.
        assertEquals(
            (0..5).map { price(it) },
            listOf(b.pricetext, b.vippricetext, b.tickets100PriceText, b.tickets250PriceText,
                b.tickets500PriceText, b.tickets1000PriceText).map { it.text.toString() },
        )
        // With no store set, every card is tapped in turn and each purchase fails.
        for (card in listOf(b.removeAdCard, b.vipCard, b.shopTicketCard1, b.shopTicketCard2, b.shopTicketCard3, b.shopTicketCard4)) {
            card.performClick()
            settle()
        }
        // Nothing is granted: tickets stay at 25, both flags stay false, and the last toast is the
        // failure.
        assertEquals(25, tickets())
        assertEquals(false, prefs().getBoolean(app.getString(R.string.pref_ad_removed), false))
        assertEquals(false, prefs().getBoolean(app.getString(R.string.pref_is_vip), false))
        assertEquals(app.getString(R.string.set_purchase_failed_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPaidStoreGrantsWhatEachCardNames() {
        val uid = signInTestAccount()
        // Seeds a name the purchases should leave alone, plus the fields they are expected to
        // change.
        FirebaseFirestore.getInstance().collection("userData").document(uid)
            .set(mapOf("name" to "Test Player", "ticketCount" to 25, "isVIP" to false, "isAdRemoved" to false))
        BillingClient.store = PaidStore()
        val shop = open()
        val b = shop.binding

        b.removeAdCard.performClick()
        settle()
        // Removing ads neither makes the player VIP nor adds tickets, and the card's price turns
        // to the owned text.
        assertEquals(true, prefs().getBoolean(app.getString(R.string.pref_ad_removed), false))
        assertEquals(false, prefs().getBoolean(app.getString(R.string.pref_is_vip), false))
        assertEquals(app.getString(R.string.owned), b.pricetext.text.toString())
        assertEquals(25, tickets())

        b.vipCard.performClick()
        settle()
        assertEquals(true, prefs().getBoolean(app.getString(R.string.pref_is_vip), false))
        assertEquals(app.getString(R.string.owned), b.vippricetext.text.toString())
        // VIP adds no tickets either.
        assertEquals(25, tickets())
        // Only the purchase's fields change in the cloud record.
        assertEquals(true, cloudRecord(uid)["isVIP"])
        // After both purchases, the record shows both flags set and the name kept.
        assertEquals(true, cloudRecord(uid)["isAdRemoved"])
        assertEquals("Test Player", cloudRecord(uid)["name"])

        var expected = 25
        // The packs add up in turn: 25 + 100 = 125, then 375, 875 and 1875.
        for ((card, pack) in listOf(b.shopTicketCard1 to 100, b.shopTicketCard2 to 250, b.shopTicketCard3 to 500, b.shopTicketCard4 to 1000)) {
            card.performClick()
            settle()
            expected += pack
            assertEquals(expected, tickets())
            // The counter animation ends on the saved count.
            assertEquals(expected.toString(), b.ticketcount.text.toString())
            assertEquals(app.getString(R.string.set_ticket_purchase_success_toast, pack), ShadowToast.getTextOfLatestToast())
        }
        // The cloud ticket count matches the local 1875, read back as a Long.
        assertEquals(expected.toLong(), cloudRecord(uid)["ticketCount"])
    }
}
