/*
 * Exercises the facts packs. Screens holds shared steps: running posted work, opening the next
 * started screen from the intent the app sent, and signing the test account in. FactsTest drives
 * FactsActivity through paging, shuffling, sharing, favourites, interstitials and the ad-free
 * setting. Every pack is reached by tapping a card on the sub-category screen for game 5, so each
 * pack screen gets the app's own intent. Favourites are saved as JSON in the preferences and
 * parsed back with Gson, so each test can check what was stored separately from what the screen
 * shows.
 */
package com.welvilia.quiz.spelling

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.listeners.AdState
import app.listeners.loadInterstitialAd
import com.google.android.gms.ads.AdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Screens.next
import com.welvilia.quiz.spelling.Screens.settle
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Steps the screens tests share. */
internal object Screens {
    /** Lets posted work and animations run. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The activity [from] started last, built and shown from the intent it was started with. */
    fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        // Takes the next started intent off the shadow's queue; if nothing was started, the next
        // line throws.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Settling after setup lets the screen's posted start-up work finish before callers read
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get().also { settle() }
    }

    /** Signs the local test account in to Google and Firebase, as the sign-in screen does; returns its uid. */
    fun signInTestAccount(): String {
        val app = RuntimeEnvironment.getApplication()
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("client").build()
        // The task's result is read straight away, with no wait for completion.
        val account = GoogleSignIn.getSignedInAccountFromIntent(GoogleSignIn.getClient(app, options).signInIntent).result
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
        // The double bang throws if no Firebase user is signed in after the credential call.
        return FirebaseAuth.getInstance().uid!!
    }

    /** The user's cloud record, as the app stores it. */
    fun cloudRecord(uid: String): Map<String, Any?> =
        FirebaseFirestore.getInstance().collection("userData").document(uid).get().result.data!!
}

@RunWith(RobolectricTestRunner::class)
class FactsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The facts shortcut's screen (sub-categories of game 5); a tap on card [row] opens its pack. */
    private fun openPack(row: Int): FactsActivity {
        val packs = Robolectric.buildActivity(
            SubCategoryActivity::class.java,
            Intent(app, SubCategoryActivity::class.java).putExtra("gameID", 5),
        ).setup().get()
        settle()
        // Only laid-out children are reachable; card 0 is the favourites pack and card 1 is the
        // origins pack.
        packs.binding.subcatrecyclerview.getChildAt(row).findViewById<View>(R.id.subcat_fact_card_view).performClick()
        return next(packs, FactsActivity::class.java)
    }

    /**
     * Falls back to the app's empty-favourites JSON when nothing is saved, and returns fact ids in
     * saved order.
     */
    private fun favourites() = Gson().fromJson(
        prefs().getString(app.getString(R.string.pref_fact_fav), app.getString(R.string.fact_fav_empty)),
        FactsData::class.java,
    ).facts.map { it.factId }

    @Test
    fun swipesShufflesSharesAndOpensTheShop() {
        val facts = openPack(1)
        assertEquals(app.getString(R.string.fact_origins), facts.binding.titleText.text.toString())
        // The origins pack holds 12 facts, on pages 0 to 11.
        assertEquals(12, facts.pagerAdapter.itemCount)
        assertTrue(facts.binding.adsLayout.getChildAt(0) is AdView)

        facts.binding.nextBtn.performClick()
        settle()
        assertEquals(1, facts.binding.cardStackView.currentItem)
        facts.binding.prevBtn.performClick()
        settle()
        assertEquals(0, facts.binding.cardStackView.currentItem)
        // From page 0, eleven more steps reach 11, the last page.
        repeat(11) { facts.binding.nextBtn.performClick(); settle() }
        assertEquals(11, facts.binding.cardStackView.currentItem)
        facts.binding.nextBtn.performClick()
        // At the last page, next shows a toast instead of moving.
        assertEquals(app.getString(R.string.fact_last_toast), ShadowToast.getTextOfLatestToast())

        facts.binding.randomBtn.performClick()
        settle()
        // Shuffling jumps back to the first page.
        assertEquals(0, facts.binding.cardStackView.currentItem)
        assertEquals(app.getString(R.string.fact_shuffled_toast), ShadowToast.getTextOfLatestToast())
        // The shuffle reorders the facts without adding or dropping any.
        assertEquals((1..12).toSet(), facts.pagerAdapter.facts.map { it.factId }.toSet())

        facts.binding.shareBtn.performClick()
        val chooser = shadowOf(facts).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.welvilia.quiz.spelling.fileprovider", image.authority)
        // The image is rendered into filesDir/factimages under the URI's last path segment and
        // must not be empty.
        val png = File(File(facts.filesDir, "factimages"), image.lastPathSegment!!)
        assertTrue(png.length() > 0)

        facts.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(facts).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHeartTogglesTheCentredFactAndTheFavouritesPackShowsThem() {
        val facts = openPack(1)
        // Hearts the fact on page 0, id 1.
        facts.binding.favButton.performClick()
        assertEquals(app.getString(R.string.fav_added_toast), ShadowToast.getTextOfLatestToast())
        facts.binding.nextBtn.performClick()
        settle()
        facts.binding.favButton.performClick()
        // Ids are kept in the order they were added.
        assertEquals(listOf(1, 2), favourites())

        facts.binding.prevBtn.performClick()
        settle()
        // Back on page 0, the heart now removes fact 1.
        facts.binding.favButton.performClick()
        assertEquals(app.getString(R.string.fav_removed_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(2), favourites())

        val pack = openPack(0)
        assertEquals(app.getString(R.string.fact_fav), pack.binding.titleText.text.toString())
        // The favourites pack reads the saved list, so only fact 2 appears.
        assertEquals(listOf(2), pack.pagerAdapter.facts.map { it.factId })
        // Un-hearting the only favourite there empties the saved pack.
        pack.binding.favButton.performClick()
        assertEquals(emptyList<Int>(), favourites())
    }

    @Test
    fun everyEleventhNewPageShowsTheInterstitial() {
        // The flag is set directly so the interstitial load below runs in the test.
        AdState.adsInitialized = true
        loadInterstitialAd(app, 6)
        settle()
        val ad = AdState.interstitialAdShop
        assertNotNull(ad)
        val facts = openPack(2)
        // Ten new pages, one short of the eleventh that shows the ad.
        repeat(10) { facts.binding.nextBtn.performClick(); settle() }
        // Going back and forth over pages already seen counts no swipe.
        facts.binding.prevBtn.performClick(); settle()
        facts.binding.nextBtn.performClick(); settle()
        // No content callback means the ad has not been shown yet.
        assertNull(ad!!.fullScreenContentCallback)
        assertSame(ad, AdState.interstitialAdShop)

        facts.binding.nextBtn.performClick()
        // The eleventh new page sets the callback and shows the ad.
        assertNotNull(ad.fullScreenContentCallback)
        settle()
        // Closed, the ad is dropped and the next one loaded.
        assertNotSame(ad, AdState.interstitialAdShop)
        assertNotNull(AdState.interstitialAdShop)
    }

    @Test
    fun noBannerOnceAdsAreRemoved() {
        // The ad-removed flag must be saved before the pack opens, so the banner is never added.
        prefs().edit().putBoolean(app.getString(R.string.pref_ad_removed), true).commit()
        val facts = openPack(1)
        assertEquals(View.GONE, facts.binding.adsLayout.visibility)
    }
}
