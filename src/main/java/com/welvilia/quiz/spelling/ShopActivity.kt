/*
 * An Android shop screen sells ad removal, VIP status and ticket packs through Google Play
 * Billing, and records each sale in shared preferences, cloud data and analytics. onCreate shows
 * the stored ticket count and ownership labels, builds the BillingClient with this activity as its
 * purchase listener, and wires each card to launchBillingFlow with one ProductDetails field. Play
 * reports outcomes to onPurchasesUpdated. It grants and acknowledges the ad-removal and VIP
 * products directly, and hands ticket products to consumeAndGrantTickets in a coroutine, which
 * consumes them before adding tickets. binding and billingClient are lateinit, so onCreate must
 * run before any click or purchase callback.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.listeners.BillingConnectionListener
import app.listeners.applySavedLocale
import app.listeners.showToast
import app.listeners.unlockAchievement
import app.listeners.updateCloudData
import app.listeners.updateCloudField
import app.listeners.playSound
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.consumePurchase
import app.ui.binding.ShopBinding
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShopActivity : AppCompatActivity(), PurchasesUpdatedListener {


    // Product details loaded from Google Play
    @JvmField
    var pendingProductDetails: ProductDetails? = null
    /**
     * Bought through shopTicketCard1; like the other ProductDetails fields, it stays null until
     * assigned, and a null value makes launchBillingFlow show a wait toast.
     */
    @JvmField
    var ticketProductDetails: ProductDetails? = null
    /**
     * Bought through vipCard.
     */
    @JvmField
    var vipProductDetails: ProductDetails? = null
    /**
     * Bought through removeAdCard.
     */
    @JvmField
    var removeAdProductDetails: ProductDetails? = null
    /**
     * Bought through shopTicketCard2.
     */
    @JvmField
    var ticketPackProductDetails: ProductDetails? = null
    /**
     * Bought through shopTicketCard3.
     */
    @JvmField
    var restoreProductDetails: ProductDetails? = null




    /**
     * Also read by consumeAndGrantTickets through the activity reference, to animate and update
     * the ticket label.
     */
    lateinit var binding : ShopBinding

    // Google Play Billing Library
    lateinit var billingClient: BillingClient // Check for in-app purchases
    /**
     * Re-reads the stored count each time the screen resumes, so changes made while it was paused
     * show up. With no stored value it shows 25, the default also used in onCreate and
     * consumeAndGrantTickets.
     */
    override fun onResume() {
        super.onResume()

        val myPreferences = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
        val ticketCount = myPreferences.getInt(getString(R.string.pref_ticket_count), 25)
        binding.ticketcount.text = ticketCount.toString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val myPreferences = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
        val ticketCount = myPreferences.getInt(getString(R.string.pref_ticket_count), 25)
        binding.ticketcount.text = ticketCount.toString()

        // With pending purchases enabled, a purchase still awaiting payment arrives with a
        // non-PURCHASED state, which onPurchasesUpdated reports as failed and does not grant.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Set up the billing client and start the connection
        billingClient.startConnection(BillingConnectionListener(this))


        val isRemoveAdBought = myPreferences.getBoolean(getString(R.string.pref_ad_removed),false)
        if (isRemoveAdBought) binding.pricetext.text = getString(R.string.owned)
        // Checked after the ad-removal flag, so for a VIP the VIP label overwrites "owned" on
        // pricetext, since VIP also removes ads.
        val isVIP = myPreferences.getBoolean(getString(R.string.pref_is_vip),false)
        if (isVIP){
            binding.pricetext.text = getString(R.string.is_vip)
            binding.vippricetext.text = getString(R.string.owned)
        }

        // Each lambda reads its field when the card is tapped, not when the listener is set, so
        // details assigned after onCreate are used.
        binding.removeAdCard.setOnClickListener {
            launchBillingFlow(removeAdProductDetails)
        }

        binding.vipCard.setOnClickListener {
            launchBillingFlow(vipProductDetails)

        }

        binding.shopTicketCard1.setOnClickListener {
            launchBillingFlow(ticketProductDetails)
        }

        binding.shopTicketCard2.setOnClickListener {
            launchBillingFlow(ticketPackProductDetails)

        }

        binding.shopTicketCard3.setOnClickListener {

            launchBillingFlow(restoreProductDetails)
        }


        // Uses pendingProductDetails, assigned like the other product fields.
        binding.shopTicketCard4.setOnClickListener {
            launchBillingFlow(pendingProductDetails)

        }

    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale is applied before super so that resources resolved through this context use
        // the saved language.
        if (newBase != null) newBase.applySavedLocale() // Apply the saved locale before inflating the layout
        super.attachBaseContext(newBase)
    }


    // Called by the billing client when purchases are updated
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(getString(R.string.log_tag), "${billingResult.responseCode} $purchases")
        when
        {
            // A non-OK code, or OK with a null list, falls through to the branches below.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    for (purchase in purchases){
                        // Only PURCHASED grants anything; for example, a PENDING purchase gets the
                        // failed toast and is left untouched.
                        if(purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            // Purchase is not completed
                            showToast(this, Toast.LENGTH_SHORT,getString(R.string.set_purchase_failed_toast))
                        }else{
                            // Purchase is completed
                            val myPreferences = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
                            // One editor serves all product ids of this purchase; each granting
                            // branch calls apply itself.
                            val editor = myPreferences.edit()

                            // A purchase can carry several product ids; each is logged to
                            // analytics and matched on its own.
                            for (sku in purchase.skus){
                                // Log event on Google Analytics
                                val bundle = Bundle()
                                bundle.putString("sku", sku)
                                FirebaseAnalytics.getInstance(this).logEvent("purchase", bundle)
                                // Ad removal is a non-consumable product: the flag, cloud field,
                                // achievement and label are set before acknowledging. Google Play
                                // refunds a purchase that is never acknowledged or consumed, and
                                // the isAcknowledged check skips a repeat when Play delivers the
                                // same purchase again.
                                if(sku == getString(R.string.in_app_product_id)) {

                                    editor.putBoolean(getString(R.string.pref_ad_removed), true)
                                    editor.apply()
                                    // Update the cloud data
                                    updateCloudField(this, true,"isAdRemoved")
                                    unlockAchievement(this,"Ad")
                                    binding.pricetext.text = getString(R.string.owned)
                                    showToast(this, Toast.LENGTH_SHORT, getString(R.string.set_purchase_success_toast))
                                    if(!purchase.isAcknowledged){

                                        // Purchase isn't acknowledged
                                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                        // Acknowledge the purchase
                                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                                            Log.d(getString(R.string.log_tag), "Acknowledge: ${result.responseCode}")
                                        }
                                    }
                                }else  if(sku == getString(R.string.in_app_product_id_vip)) {

                                    // VIP grants both flags locally and sends both to the cloud in
                                    // one update.
                                    editor.putBoolean(getString(R.string.pref_ad_removed), true)
                                    editor.putBoolean(getString(R.string.pref_is_vip), true)
                                    editor.apply()

                                    // Set isVIP to true
                                    updateCloudData(this, mapOf("isAdRemoved" to true, "isVIP" to true))

                                    unlockAchievement(this,"Ad")
                                    binding.pricetext.text = getString(R.string.is_vip)
                                    binding.vippricetext.text = getString(R.string.owned)
                                    showToast(this, Toast.LENGTH_SHORT,getString(R.string.set_purchase_vip_success_toast))
                                    if(!purchase.isAcknowledged){

                                        // Purchase isn't acknowledged
                                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                        // Acknowledge the purchase
                                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                                            Log.d(getString(R.string.log_tag), "Acknowledge: ${result.responseCode}")
                                        }
                                    }
                                }
                                else if(sku == getString(R.string.in_app_product_id_100t)){
                                    // Ticket products are consumed rather than acknowledged, so
                                    // they can be bought again. Dispatchers.Main keeps the label
                                    // and animation work in consumeAndGrantTickets on the UI
                                    // thread.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        consumeAndGrantTickets(this@ShopActivity, purchase, 100)
                                    }
                                } else if(sku == getString(R.string.in_app_product_id_250t)){
                                    CoroutineScope(Dispatchers.Main).launch {
                                        consumeAndGrantTickets(this@ShopActivity, purchase, 250)
                                    }
                                }
                                else if(sku == getString(R.string.in_app_product_id_500t)){
                                    CoroutineScope(Dispatchers.Main).launch {
                                        consumeAndGrantTickets(this@ShopActivity, purchase, 500)
                                    }
                                }
                                else if(sku == getString(R.string.in_app_product_id_1000t)){
                                    CoroutineScope(Dispatchers.Main).launch {
                                        consumeAndGrantTickets(this@ShopActivity, purchase, 1000)
                                    }
                                }

                            }
                        }
                    }
            }
            // A cancel is only logged; no toast is shown.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                Log.d(getString(R.string.log_tag), "User Canceled")
            }
            else -> {
                // Any other response code is only logged with the library's debug message.
                Log.d(getString(R.string.log_tag), "Other Error${billingResult.debugMessage}")
                // Handle any other error codes.
            }
        }
    }

    /**
     * Either returns early or starts Play's purchase UI. The outcome is not returned here; it
     * arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(productDetails: ProductDetails?) {

        if (productDetails == null) {
            Log.d(getString(R.string.log_tag), "Price Not Loaded")
            showToast(this, Toast.LENGTH_SHORT,getString(R.string.set_purchase_wait_toast))
            return
        }
        // Unlike the null case above, this path gives the user no toast.
        if (!billingClient.isReady) {
            // Can't Launch Purchase Flow! Not Ready
            Log.d(getString(R.string.log_tag), "Billing not ready!!")
            return
        }
        // Set up the billing flow params
         val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

        // Exactly one product per flow, built from the details passed in.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()


        billingClient.launchBillingFlow(this, billingFlowParams)


    }

    companion object {
        const val DEFAULT_STATE = 0

        // Consumes a ticket purchase and adds the bought tickets to the saved count
        suspend fun consumeAndGrantTickets(activity: ShopActivity, purchase: Purchase, ticketCount: Int) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The suspend consumePurchase extension suspends the coroutine until Play answers,
            // without blocking the main thread.
            val consumeResult = activity.billingClient.consumePurchase(consumeParams)

            // Tickets are granted only after a successful consume. On failure nothing is added and
            // the purchase stays unconsumed.
            if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(activity.getString(R.string.log_tag), "Consumption successful. Emitting sku.")
                val myPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), MODE_PRIVATE)
                val editor = myPreferences.edit()

                // A var because the repeat callback below counts it up. For example, 30 stored
                // plus a 100-ticket pack saves 130.
                var ticketCounts = myPreferences.getInt(activity.getString(R.string.pref_ticket_count), 25)
                editor.putInt(activity.getString(R.string.pref_ticket_count), ticketCounts + ticketCount)
                editor.apply()
                val newCount = ticketCounts + ticketCount

                updateCloudField(activity, newCount, "ticketCount")
                playSound(activity, R.raw.cash)
                // Reward user
                // Simple animation
                val anim = ScaleAnimation(
                    0.8f, 1.1f, 0.8f, 1.1f,
                    Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f
                )
                // A 200 ms scale pulse that runs once and then repeats 5 times, firing
                // onAnimationRepeat 5 times.
                anim.duration = 200
                anim.repeatCount = 5
                // Integer division gives the per-repeat step. For 100 tickets that is 20, so the
                // label runs 50, 70, 90, 110, 130 from a start of 30; all four pack sizes divide
                // by 5 exactly.
                val increment = ticketCount / 5

                val listener = object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    // Re-reads the saved count at the end, so the final label matches storage even
                    // if the stepped count drifted.
                    override fun onAnimationEnd(animation: Animation?) {
                        activity.binding.ticketcount.text =
                            myPreferences.getInt(activity.getString(R.string.pref_ticket_count), 25).toString()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        ticketCounts += increment
                        activity.binding.ticketcount.text = ticketCounts.toString()
                    }
                }

                anim.setAnimationListener(listener)
                activity.binding.ticketcount.startAnimation(anim)

                // Display message to the user
                val message = activity.getString(R.string.set_ticket_purchase_success_toast, ticketCount)
                showToast(activity, Toast.LENGTH_SHORT, message)
            } else {
                // Logged as an error only; no toast tells the user that the tickets were not
                // added.
                Log.e(activity.getString(R.string.log_tag), "Error while consuming: ${consumeResult.billingResult.debugMessage}")
            }
        }
    }
}
