/*
 * Shows and edits the app's settings on one screen: sound, auto mode, UK/US English preference, UI
 * language, contact, shop and purchase restore. onCreate inflates the layout and starts a billing
 * connection. It then reads the shared preferences file to set each button's text and icon, and
 * wires click handlers that write back through one shared editor. A contact card overlay is
 * tracked by isContactCardVisible; tapping the dark background or pressing back closes it through
 * hideContactCard, which clears the flag only when its zoom-out animation ends. onResume refreshes
 * the ticket count and forwards pause and resume to IronSource.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.android.billingclient.api.Purchase
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.ContactCardBinding
import app.ui.binding.SettingsBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.listeners.ActivityClickListener
import app.listeners.BillingListener
import app.listeners.LanguagePickerSheet
import app.listeners.MenuClickListener
import app.listeners.applySavedLocale
import app.listeners.restoreTransactions
import app.listeners.showToast

@Suppress("DEPRECATION")
class SettingsActivity : AppCompatActivity(), PurchasesUpdatedListener {
    /**
     * View binding inflated in onCreate; every later method reads views through it, so none of
     * them may run before onCreate.
     */
    lateinit var binding: SettingsBinding
    companion object {
        /**
         * Private mode keeps the preferences file visible only to this app; every
         * getSharedPreferences call here uses it.
         */
        const val PREFS_MODE = Context.MODE_PRIVATE
    }

    /**
     * Built and connected in onCreate, then handed to restoreTransactions when the restore button
     * is tapped.
     */
    lateinit var billingClient: BillingClient
    /**
     * Holds the contact card views; as a lateinit property it must be assigned before
     * hideContactCard runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var contactCardBinding: ContactCardBinding
    /**
     * Main-dispatcher scope, so the restore callback's toasts and view changes run on the UI
     * thread.
     */
    val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
    @JvmField
    var isContactCardVisible = false

    override fun attachBaseContext(base: Context?) {
        // The saved locale is applied to the incoming context before super wraps it; a null base
        // is passed on unchanged.
        base?.applySavedLocale()
        super.attachBaseContext(base)
    }

    // Purchase updates are only logged on this screen
    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase?>?) {
        Log.d(getString(R.string.log_tag), "Purchase updated" )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = SettingsBinding.inflate(layoutInflater)


        setContentView(binding.root)

        // pref and prefsEditor are shared by the auto, restore and sound handlers below; the
        // language handler opens its own.
        val pref = getSharedPreferences(getString(R.string.pref_file), PREFS_MODE)
        val prefsEditor = pref.edit()
        val activity:SettingsActivity = this

        // This activity receives purchase updates, while BillingListener receives the connection
        // events.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(BillingListener(activity))

        // Auto mode is always reset when the settings screen opens
        prefsEditor.putBoolean(getString(R.string.pref_auto), false)
        // apply updates the in-memory preferences at once, so the pref_auto read below sees false
        // and the auto button always starts in its off state.
        prefsEditor.apply()


        binding.ticketBox.setOnClickListener {
            val intent = Intent(this, ShopActivity::class.java)
            startActivity(intent)
        }

        // A VIP user has the restore button hidden from the start.
        if (pref.getBoolean(getString(R.string.pref_is_vip), false)) {
            binding.setrestorepurchasebtn.visibility = View.GONE
        }
        // Sound counts as on when unset: green background and soundon icon, otherwise red
        // background and soundoff icon.
        if (pref.getBoolean(getString(R.string.pref_sound), true)) {
            binding.setsoundbtn.setBackgroundResource(R.drawable.roundcornergreen)
            binding.setsoundbtn.text = getString(R.string.setting_sound_on_text)
            binding.setsoundbtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.soundon), null)
        } else {
            binding.setsoundbtn.setBackgroundResource(R.drawable.roundcornerred)
            binding.setsoundbtn.text = getString(R.string.setting_sound_off_text)
            binding.setsoundbtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.soundoff), null)
        }

        if (pref.getBoolean(getString(R.string.pref_auto), false)) {
            binding.setautobtn.text = getString(R.string.setting_auto_on_text)
            binding.setautobtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.auto), null)
        } else {
            binding.setautobtn.text = getString(R.string.setting_auto_off_text)
            binding.setautobtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.manual), null)
        }

        // A missing value counts as "uk"; any stored value other than "uk" shows the US label and
        // flag.
        if (pref.getString(getString(R.string.pref_pref_lang), "uk") == "uk") {
            binding.setlanguagebtn.text = getString(R.string.setting_pref_eng_uk_text)
            binding.setlanguagebtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.uk_flag), null)
        } else {
            binding.setlanguagebtn.text = getString(R.string.setting_pref_eng_us_text)
            binding.setlanguagebtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.us_flag), null)
        }

        // Only the sound button's initial look is set above; its clicks go to MenuClickListener
        // with the shared preferences and editor.
        binding.setsoundbtn.setOnClickListener(MenuClickListener(this, pref, prefsEditor, 1))

        binding.setautobtn.setOnClickListener {
            // Each tap reads the current value and writes its opposite (false becomes true and the
            // reverse), updating text, icon and toast before apply.
            if (pref.getBoolean(getString(R.string.pref_auto), false)) {
                prefsEditor.putBoolean(getString(R.string.pref_auto), false)
                binding.setautobtn.text = getString(R.string.setting_auto_off_text)
                binding.setautobtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.manual), null)
                showToast(this, Toast.LENGTH_SHORT, getString(R.string.set_auto_disabled_toast))
                prefsEditor.apply()
            } else {
                prefsEditor.putBoolean(getString(R.string.pref_auto), true)
                binding.setautobtn.text = getString(R.string.setting_auto_on_text)
                binding.setautobtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.auto), null)
                showToast(this, Toast.LENGTH_SHORT, getString(R.string.set_auto_enabled_toast))
                prefsEditor.apply()
            }
        }

        binding.setlanguagebtn.setOnClickListener {
            // Preferences are fetched afresh on each tap; "uk" or unset becomes "us", and any
            // other value becomes "uk".
            val langPref = getSharedPreferences(getString(R.string.pref_file), PREFS_MODE)
            val langEditor = langPref.edit()
            if (langPref.getString(getString(R.string.pref_pref_lang), "uk") == "uk") {
                langEditor.putString(getString(R.string.pref_pref_lang), "us")
                binding.setlanguagebtn.text = getString(R.string.setting_pref_eng_us_text)
                binding.setlanguagebtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.us_flag), null)
                showToast(this, Toast.LENGTH_SHORT, getString(R.string.set_lang_us_toast))
                langEditor.apply()
            } else {
                langEditor.putString(getString(R.string.pref_pref_lang), "uk")
                binding.setlanguagebtn.text = getString(R.string.setting_pref_eng_uk_text)
                binding.setlanguagebtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.uk_flag), null)
                showToast(this, Toast.LENGTH_SHORT, getString(R.string.set_lang_uk_toast))
                langEditor.apply()
            }
        }

        binding.setuilanguagebtn.setOnClickListener {
            val languageDialog = LanguagePickerSheet()
            languageDialog.show(supportFragmentManager, "UILanguageDialog")
        }

        binding.setContactBtn.setOnClickListener(ActivityClickListener(this, 6))

        binding.setshopbtn.setOnClickListener {
            val intent = Intent(this, ShopActivity::class.java)
            startActivity(intent)
        }

        // Tapping the dimmed background closes the card only while the card is marked visible.
        binding.darkBG.setOnClickListener {
            if (isContactCardVisible) {
                hideContactCard()
            }
        }

        binding.setrestorepurchasebtn.setOnClickListener {
            // Three outcomes: success with a purchase found shows the restored toast; success
            // alone shows the not-found toast; anything else shows the failed toast.
            restoreTransactions(billingClient, prefsEditor, pref) { success, found ->
                if (success && found) {
                    coroutineScope.launch {
                        showToast(this@SettingsActivity, Toast.LENGTH_SHORT, getString(R.string.set_restored_toast))
                        // VIP is re-read after the restore, so the button is hidden only if the
                        // flag is now set.
                        if (pref.getBoolean(getString(R.string.pref_is_vip), false)) {
                            binding.setrestorepurchasebtn.visibility = View.GONE
                        }
                    }
                } else if (success) {
                    coroutineScope.launch {
                        showToast(this@SettingsActivity, Toast.LENGTH_SHORT, getString(R.string.set_restored_not_found_toast))
                    }
                } else {
                    coroutineScope.launch {
                        showToast(this@SettingsActivity, Toast.LENGTH_SHORT, getString(R.string.set_restored_failed_toast))
                    }
                }
            }
        }


    }

    fun hideContactCard() {
        // The card, dark background and flag are changed only when the animation ends, so the card
        // stays on screen while it zooms out.
        val animation = AnimationUtils.loadAnimation(this, R.anim.zoomout)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(p0: Animation?) {
                isContactCardVisible = false
                binding.darkBG.visibility = View.GONE
                contactCardBinding.contactCard.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })

        contactCardBinding.contactCard.startAnimation(animation)
    }

    /** Called once DialogClickListener 2 has saved a valid contact: the card closes. */
    fun refreshContactCard() {
        hideContactCard()
    }

    /**
     * Back closes an open contact card first; only when none is visible does it fall through to
     * the dispatcher's default handling.
     */
    override fun onBackPressed() {
        if (isContactCardVisible) {
            hideContactCard()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // IronSource is told about each pause and resume so that it follows this activity's
        // lifecycle.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        val pref = getSharedPreferences(getString(R.string.pref_file), PREFS_MODE)
        // Read on every resume, so a ticket count changed on another screen such as the shop shows
        // on return; it shows 25 when unset.
        binding.ticketCount.text = pref.getInt(getString(R.string.pref_ticket_count),25).toString()
        IronSource.onResume(this)
    }
}
