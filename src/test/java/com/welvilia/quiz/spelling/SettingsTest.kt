/*
 * Exercises the settings screen, reached from the home screen's settings image, and checks what
 * each button writes to the shared preferences, the cloud user record and the purchase store. pref
 * reads raw stored values, so a key that was never saved reads as null. Contact saving is checked
 * with both refused and accepted input. Restore is checked with no store and with a paid store
 * that owns the VIP product. The store set on BillingClient is reset after every test so it does
 * not carry into the next one.
 */
package com.welvilia.quiz.spelling

import android.view.View
import app.listeners.LanguagePickerSheet
import com.android.billingclient.api.BillingClient
import com.google.firebase.firestore.FirebaseFirestore
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Screens.cloudRecord
import com.welvilia.quiz.spelling.Screens.next
import com.welvilia.quiz.spelling.Screens.settle
import com.welvilia.quiz.spelling.Screens.signInTestAccount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun unpaid() {
        // Clears the store set on BillingClient so a paid store from one test does not reach the
        // next.
        BillingClient.store = null
    }

    /**
     * Opens the screen through the home screen's button rather than starting it directly, so it
     * gets the intent the app sends.
     */
    private fun open(): SettingsActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        home.binding.settingsImage.performClick()
        return next(home, SettingsActivity::class.java)
    }

    /**
     * Reads from all with no default, so a key never written is null and a Boolean or String keeps
     * its stored type.
     */
    private fun pref(key: Int) = prefs().all[app.getString(key)]

    /**
     * Types into the contact field and taps Save, the same path a player takes.
     */
    private fun saveContact(settings: SettingsActivity, contact: String) {
        settings.contactCardBinding.contactInput.setText(contact)
        settings.contactCardBinding.saveButton.performClick()
        settle()
    }

    @Test
    fun togglesLanguageSheetContactShopAndRestore() {
        val settings = open()
        val b = settings.binding
        // Sound starts on, so the first tap turns it off and writes false.
        assertEquals(app.getString(R.string.setting_sound_on_text), b.setsoundbtn.text.toString())
        b.setsoundbtn.performClick()
        assertEquals(false, pref(R.string.pref_sound))
        assertEquals(app.getString(R.string.setting_sound_off_text), b.setsoundbtn.text.toString())
        // Auto-next starts off, and one tap writes true.
        b.setautobtn.performClick()
        assertEquals(true, pref(R.string.pref_auto))
        assertEquals(app.getString(R.string.setting_auto_on_text), b.setautobtn.text.toString())

        // No spelling saved yet: the button shows UK, so the first tap switches to US.
        assertEquals(app.getString(R.string.setting_pref_eng_uk_text), b.setlanguagebtn.text.toString())
        b.setlanguagebtn.performClick()
        assertEquals("us", pref(R.string.pref_pref_lang))
        assertEquals(app.getString(R.string.setting_pref_eng_us_text), b.setlanguagebtn.text.toString())
        // A second tap switches back and writes "uk".
        b.setlanguagebtn.performClick()
        assertEquals("uk", pref(R.string.pref_pref_lang))

        b.setuilanguagebtn.performClick()
        settle()
        // The interface-language picker is a sheet shown under its own tag.
        assertTrue(settings.supportFragmentManager.findFragmentByTag("UILanguageDialog") is LanguagePickerSheet)

        b.setContactBtn.performClick()
        assertEquals(View.VISIBLE, settings.contactCardBinding.contactCard.visibility)
        saveContact(settings, "player@example.com")
        assertEquals("player@example.com", pref(R.string.pref_user_contact))
        // A valid contact is saved, after which the card and its dark background close.
        assertFalse(settings.isContactCardVisible)
        assertEquals(View.GONE, b.darkBG.visibility)

        b.setshopbtn.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        b.setrestorepurchasebtn.performClick()
        settle()
        // With no store set, restore finds nothing owned and says so in a toast.
        assertEquals(app.getString(R.string.set_restored_not_found_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyAValidContactIsSavedAndItReachesTheCloudRecord() {
        val uid = signInTestAccount()
        // The record is seeded with 40 tickets before the screen opens, to show later that saving
        // a contact leaves that field alone.
        FirebaseFirestore.getInstance().collection("userData").document(uid).set(mapOf("ticketCount" to 40))
        val settings = open()
        settings.binding.setContactBtn.performClick()
        // Empty, blank, plain-word and short-digit input are each refused: nothing is saved and
        // the card stays open.
        for (bad in listOf("", "   ", "not a contact", "12")) {
            saveContact(settings, bad)
            assertEquals(null, pref(R.string.pref_user_contact))
            assertTrue(settings.isContactCardVisible)
        }
        saveContact(settings, "+44 20 7946 0000")
        assertEquals("+44 20 7946 0000", pref(R.string.pref_user_contact))
        // The valid contact is saved both locally and in the record's contactDetail field.
        assertEquals("+44 20 7946 0000", cloudRecord(uid)["contactDetail"])
        // Firestore returns whole numbers as Long, so the untouched 40 comes back as 40L.
        assertEquals(40L, cloudRecord(uid)["ticketCount"])

        // Opened again, the card shows the saved contact.
        settings.contactCardBinding.contactInput.setText("")
        settings.binding.setContactBtn.performClick()
        // Reopening the card refills the input from the saved contact, even though the input was
        // cleared just before.
        assertEquals("+44 20 7946 0000", settings.contactCardBinding.contactInput.text.toString())
    }

    @Test
    fun restoreBringsBackVipFromTheStore() {
        // The store owns the VIP product, named by its id from the app's resources.
        BillingClient.store = PaidStore(owned = listOf(app.getString(R.string.in_app_product_id_vip)))
        val settings = open()
        settings.binding.setrestorepurchasebtn.performClick()
        settle()
        assertEquals(app.getString(R.string.set_restored_toast), ShadowToast.getTextOfLatestToast())
        // Restoring VIP also turns ads off, and the restore button is then hidden.
        assertEquals(true, pref(R.string.pref_is_vip))
        assertEquals(true, pref(R.string.pref_ad_removed))
        assertEquals(View.GONE, settings.binding.setrestorepurchasebtn.visibility)
    }
}
