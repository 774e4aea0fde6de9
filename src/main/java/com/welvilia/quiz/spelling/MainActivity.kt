/*
 * Wires the home screen in onCreate: two result launchers and the Google and Facebook sign-in
 * clients, the profile card, a listener on every button, then silent sign-in, daily reminders and
 * a remote-config fetch. The ticket count lives in the preferences and is drawn into coinsText by
 * refresh, which onResume, the panel and the conflict card all call; isSpinning keeps refresh off
 * coinsText while grantReward's count-up runs. Rewarded ads sit in the three AdState slots, are
 * loaded while empty and emptied when shown. The flags panelShown, profileCardActive and
 * updateCardShown decide what the back button closes first. prefs must be set before refresh or
 * signInComplete run.
 */
package com.welvilia.quiz.spelling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.listeners.ActivityCardClickListener
import app.listeners.AdState
import app.listeners.ClickHandler
import app.listeners.MainFacebookLoginCallback
import app.listeners.GoogleSignInListener
import app.listeners.MainActionClickListener
import app.listeners.MainActivityButtonListener
import app.listeners.MainActivityResultListener
import app.listeners.MainAuthCallbacks
import app.listeners.MainClickListener
import app.listeners.MainPanelClickListener
import app.listeners.MainAdClickListener
import app.listeners.MainShortcutClickListener
import app.listeners.MainCardClickListener
import app.listeners.SpinAnimationListener
import app.listeners.TaskSuccessListener
import app.listeners.UpdateCheckListener
import app.listeners.UserRecordHandler2
import app.listeners.applySavedLocale
import app.listeners.loadRewardedAd
import app.listeners.showToast
import app.ui.binding.ConflictCardBinding
import app.ui.binding.GridScreenBinding
import app.ui.binding.ProfileCardBinding
import app.ui.binding.UpdateDialogBinding
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar

/**
 * The home: game cards, tickets, the rewarded-ad panel, word of the day, profile, conflict and
 * update cards.
 */
class MainActivity : AppCompatActivity() {

    /**
     * The reward also sets the animation repeat count, so the coins pulse once per ticket.
     */
    companion object {
        // Tickets granted for one watched rewarded ad.
        const val REWARD_TICKETS = 5
    }

    lateinit var binding: GridScreenBinding
    lateinit var updateCardBinding: UpdateDialogBinding
    lateinit var profileCardBinding: ProfileCardBinding
    @JvmField
    var conflictCardBinding: ConflictCardBinding? = null
    lateinit var prefs: SharedPreferences
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var signInLauncher: ActivityResultLauncher<Intent>
    lateinit var resultLauncherG: ActivityResultLauncher<Intent>
    lateinit var googleSignInClient: GoogleSignInClient
    lateinit var callbackManager: CallbackManager

    /** A guest has no shop from the ticket box. */
    @JvmField
    var shopLocked = false
    @JvmField
    var panelShown = false
    @JvmField
    var adsEnabled = false
    /** The rewarded ad shown next: 1 hint, 2 ticket, 3 retry. */
    @JvmField
    var nextAdType = 1
    @JvmField
    var updateCardShown = false
    /**
     * Set by grantReward; while true, refresh leaves coinsText alone.
     */
    var isSpinning = false
    /**
     * Set and cleared by showCard and dismissCard with kind 1, and read by onBackPressed.
     */
    var profileCardActive = false
    var conflictCardActive = false

    /** After a Google or Facebook sign-in: compares the cloud record with local progress. */
    @JvmField
    val signInComplete = OnCompleteListener<AuthResult> { task ->
        if (task.isSuccessful) {
            // Clearing the guest flag makes the next refresh set shopLocked to false.
            prefs.edit().putBoolean(getString(R.string.pref_is_guest), false).apply()
            // The !! depends on Firebase having a current user after a successful task, and throws
            // if there is none.
            val uid = FirebaseAuth.getInstance().currentUser!!.uid
            // The userData document keyed by the uid is read; a success goes to the record handler
            // in mode 0, a failure to GoogleSignInListener.
            FirebaseFirestore.getInstance().collection("userData").document(uid).get()
                .addOnSuccessListener(TaskSuccessListener(UserRecordHandler2(this, uid), 0))
                .addOnFailureListener(GoogleSignInListener(this))
            // This runs at once, before the Firestore read returns, so only the guest flag is new
            // at this point.
            refresh()
        } else {
            showToast(this, Toast.LENGTH_SHORT, getString(R.string.something_wrong))
        }
    }

    override fun attachBaseContext(newBase: Context) {
        newBase.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then bound, and the bound root becomes the
        // content view.
        binding = GridScreenBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))
        setContentView(binding.root)
        prefs = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Both launchers are registered in onCreate, as the Activity Result API requires
        // registration before the activity is started.
        signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainAuthCallbacks(this) as ActivityResultCallback<ActivityResult>)
        resultLauncherG = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultListener(this, 1) as ActivityResultCallback<ActivityResult>)
        // The ID token request uses the web client id, which is what a Firebase Google credential
        // needs; signIn and signInSilently use separate games clients.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this, options)
        // Facebook results reach this manager through onActivityResult below.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, MainFacebookLoginCallback(this))
        // A ViewStub can be inflated only once, so the profile card is inflated and bound here a
        // single time.
        profileCardBinding = ProfileCardBinding.bind(binding.profileCardStub.inflate())

        with(binding) {
            categoryCard.setOnClickListener(MainActionClickListener(this@MainActivity, 1))
            achievementsImage.setOnClickListener(MainActionClickListener(this@MainActivity, 0))
            subCategoryCard.setOnClickListener(MainShortcutClickListener(this@MainActivity, 1))
            favWordsImage.setOnClickListener(MainShortcutClickListener(this@MainActivity, 0))
            settingsImage.setOnClickListener(MainShortcutClickListener(this@MainActivity, 2))
            aboutButton.setOnClickListener(MainAdClickListener(this@MainActivity, 0))
            shopButton.setOnClickListener(MainClickListener(this@MainActivity, 0))
            ticketBox.setOnClickListener(MainActivityButtonListener(this@MainActivity, 0))
            dailyQuizButton.setOnClickListener(MainClickListener(this@MainActivity, 2))
            panelButton.setOnClickListener(MainPanelClickListener(this@MainActivity, 0))
            competitionButton.setOnClickListener(MainPanelClickListener(this@MainActivity, 1))
            leaderboardButton.setOnClickListener(MainPanelClickListener(this@MainActivity, 2))
            // A fresh editor is passed in, and the listener decides when to apply it.
            wordOfTheDayButton.setOnClickListener(ActivityCardClickListener(this@MainActivity, prefs.edit(), 1))
            rateButton.setOnClickListener(ClickHandler(4, this@MainActivity, prefs.edit()))
            profileButton.setOnClickListener(MainCardClickListener(this@MainActivity, 3))
        }
        with(profileCardBinding) {
            signInButton.setOnClickListener(MainClickListener(this@MainActivity, 4))
            loginButton.setOnClickListener(MainAdClickListener(this@MainActivity, 2))
            closeButton.setOnClickListener(MainActivityButtonListener(this@MainActivity, 3))
            signOutButton.setOnClickListener(MainActionClickListener(this@MainActivity, 3))
        }

        // Both run on every create; scheduleReminders replaces earlier alarms rather than adding
        // to them.
        signInSilently()
        scheduleReminders()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The listener is tied to this activity, so it is dropped when the activity stops.
        remoteConfig.fetch().addOnCompleteListener(this, UpdateCheckListener(remoteConfig, this) as OnCompleteListener<Void>)
    }

    override fun onResume() {
        super.onResume()
        // Picks up tickets and the word of the day changed on other screens.
        refresh()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, the Facebook login result would never reach
        // MainFacebookLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The checks run in order: panel, then profile card, then the update card only while its
        // overlay is visible; anything else, the conflict card included, falls through to the
        // normal back action.
        when {
            panelShown -> updateTicketUi()
            profileCardActive -> dismissCard(profileCardBinding.profileCard, 1)
            updateCardShown && binding.updateOverlay.visibility == View.VISIBLE ->
                dismissCard(updateCardBinding.updateCard, 2)
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /** Both reminders once a day; the same request codes make a later start replace them. */
    fun scheduleReminders() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmReceiver gets request code 0 and AlarmReceiver2 gets 1.
        for ((requestCode, receiver) in listOf(AlarmReceiver::class.java, AlarmReceiver2::class.java).withIndex()) {
            // Reusing the same code and intent with FLAG_UPDATE_CURRENT updates the existing
            // PendingIntent, and FLAG_IMMUTABLE is required on newer Android versions.
            val reminder = PendingIntent.getBroadcast(this, requestCode, Intent(this, receiver),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // The first alarm comes about a day from now and then repeats daily; the exact time is
            // left to the system, and RTC_WAKEUP wakes the device.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder)
        }
    }

    /** Tickets, the word-of-the-day badge and the guest lock, from the preferences. */
    fun refresh() {
        if (!isSpinning) {
            // 25 is shown when no ticket count has been stored yet.
            binding.coinsText.text = prefs.getInt(getString(R.string.pref_ticket_count), 25).toString()
        }
        binding.wordOfTheDayBadge.visibility =
            if (prefs.getInt(getString(R.string.pref_daily_wotd_code), 0) == getDayCode()) View.GONE else View.VISIBLE
        shopLocked = prefs.getBoolean(getString(R.string.pref_is_guest), false)
    }

    /** A number for today, the same all day. */
    fun getDayCode(): Int {
        val c = Calendar.getInstance()
        // The day of the year is at most 366, so codes never overlap between years: 1 February
        // 2024 gives 2024 * 1000 + 32 = 2024032.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
    }

    /** Questions answered in games 1 to 4, as kept in the preferences. */
    fun totalProgress(): Int =
        (1..4).sumOf { prefs.getInt(String.format(getString(R.string.pref_game_question_count), it), 0) }

    /**
     * Kind 1 marks the profile card active, 2 and 3 show their overlays, and any other kind just
     * shows the card; kind 3 does not set conflictCardActive here.
     */
    fun showCard(card: CardView, kind: Int) {
        when (kind) {
            1 -> profileCardActive = true
            2 -> binding.updateOverlay.visibility = View.VISIBLE
            3 -> binding.conflictOverlay.visibility = View.VISIBLE
        }
        card.visibility = View.VISIBLE
        card.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomin))
    }

    /** Zooms a card out and hides it with its overlay: kind 1 profile, 2 update, 3 conflict. */
    fun dismissCard(card: CardView, kind: Int) {
        when (kind) {
            1 -> profileCardActive = false
            2 -> binding.updateOverlay.visibility = View.GONE
            3 -> {
                conflictCardActive = false
                binding.conflictOverlay.visibility = View.GONE
                refresh()
            }
        }
        card.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoomout))
        card.visibility = View.GONE
    }

    fun preparePanel() {
        // Tapping outside the panel closes it, just as the back button does.
        binding.panelBackground.setOnClickListener { updateTicketUi() }
    }

    /** Closes the rewarded-ad panel and shows the ticket count again. */
    fun updateTicketUi() {
        panelShown = false
        binding.panel.visibility = View.GONE
        binding.panelBackground.visibility = View.GONE
        refresh()
    }

    fun signIn() {
        // The games sign-in client is used here, and its result goes to MainAuthCallbacks through
        // signInLauncher.
        signInLauncher.launch(GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signInIntent)
    }

    fun signInSilently() {
        // Tries sign-in without any UI; the result goes to the same MainAuthCallbacks and is tied
        // to this activity.
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn()
            .addOnCompleteListener(this, MainAuthCallbacks(this) as OnCompleteListener<GoogleSignInAccount>)
    }

    /** Loads any rewarded ad that is not ready yet. */
    fun tryNewEarnMethods() {
        // Each slot is loaded only while it is empty, so an ad that is already loaded is kept.
        if (AdState.rewardedAdHint == null) loadAd(1)
        if (AdState.rewardedAdTicket == null) loadAd(2)
        if (AdState.rewardedAdRetry == null) loadAd(3)
    }

    fun canShowAds(): Boolean = AdState.adsInitialized

    /**
     * The load callback does nothing here.
     */
    fun loadAd(adType: Int) = loadRewardedAd(this, adType) {}

    fun showHintAd() {
        AdState.rewardedAdHint = showRewardedAd(AdState.rewardedAdHint, 1)
    }

    fun showTicketAd() {
        AdState.rewardedAdTicket = showRewardedAd(AdState.rewardedAdTicket, 2)
    }

    fun showRetryAd() {
        AdState.rewardedAdRetry = showRewardedAd(AdState.rewardedAdRetry, 3)
    }

    /** Shows a loaded ad of this type, loads the next one and returns the emptied slot. */
    private fun showRewardedAd(ad: RewardedAd?, adType: Int): RewardedAd? {
        if (ad != null) {
            // The type cycles 1 to 2, 2 to 3 and 3 to 1.
            nextAdType = adType % 3 + 1
            // MainAuthCallbacks also serves as the reward listener.
            ad.show(this, MainAuthCallbacks(this))
            loadAd(adType)
        }
        // A rewarded ad can be shown only once, so the caller's slot is always emptied and waits
        // for the load started above.
        return null
    }

    fun showAdUnavailable() {
        showToast(this, Toast.LENGTH_SHORT, getString(R.string.no_ad_available))
    }

    /** Adds the reward to the tickets and counts the coins up one by one. */
    fun grantReward() {
        // The old count is kept as the start of the count-up.
        val old = prefs.getInt(getString(R.string.pref_ticket_count), 25)
        prefs.edit().putInt(getString(R.string.pref_ticket_count), old + REWARD_TICKETS).apply()
        // This refresh runs before isSpinning is set, so the new total is written to coinsText
        // once before the animation starts.
        updateTicketUi()
        isSpinning = true
        val animation = ScaleAnimation(
            0.8f, 1.1f, 0.8f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 200
            // A repeat count of 4 gives 5 runs of 200 ms, one per ticket, about a second in all.
            repeatCount = REWARD_TICKETS - 1
            // The IntRef starts at the old count, so the listener can step it up as each pulse
            // ends.
            setAnimationListener(SpinAnimationListener(kotlin.jvm.internal.Ref.IntRef().apply { element = old }, this@MainActivity, prefs.edit()))
        }
        binding.coinsText.startAnimation(animation)
    }
}
