/*
 * Shows a swipeable deck of facts, read from a bundled JSON asset or from the favourites JSON in
 * shared preferences, as the "fileName" intent extra chooses. onCreate checks that each required
 * view exists, builds the binding and parses the JSON with Gson into FactsData. It then hands the
 * list to FactAdapter and wires up the pager, its page transformer and the button listeners. A
 * page-change callback greys the previous and next buttons at the ends and counts forward moves,
 * showing a shared interstitial ad on every eleventh. Unless ads are removed in preferences, a
 * banner is added and requested once after layout.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import app.ui.binding.FactsBinding
import app.listeners.ActivityClickListener
import app.listeners.AdState
import app.listeners.FactAdapter
import app.listeners.FactPageTransformer
import app.listeners.FactsAdCallback
import app.listeners.FactsPagerClickListener
import app.listeners.FavoriteToggleListener
import app.listeners.NavigationClickListener
import app.listeners.ToolbarActionClickListener
import app.listeners.applySavedLocale
import app.listeners.loadInterstitialAd

class FactsActivity : AppCompatActivity() {
    lateinit var binding: FactsBinding
    lateinit var pagerAdapter: FactAdapter
    lateinit var prefs: SharedPreferences
    lateinit var favFacts: FactsData
    /**
     * Counts forward page moves for the whole life of the activity and is never reset, so the
     * interstitial check passes at 11, 22, 33 and so on.
     */
    var swipeCount = 0
    @JvmField
    var factCount = 0
    @JvmField
    var pendingIndex = 0
    lateinit var adView: AdView
    /**
     * Guards loadAdBanner, because the global layout listener fires on every layout pass, not only
     * the first.
     */
    var adLoadRequested = false

    /**
     * The locale step runs before super so the context is prepared before the activity attaches to
     * it; a null context is passed through untouched.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) newBase.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout
        val rootView = layoutInflater.inflate(R.layout.activity_facts, null, false)

        // Every view of the layout must be present, else fail with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Initialize the binding by finding all views
        val cardStackView = findRequiredView<ViewPager2>(R.id.cardStackView)
        val favBtn = findRequiredView<ImageView>(R.id.factFavBtn)
        val nextBtn = findRequiredView<ImageView>(R.id.factNextBtn)
        val prevBtn = findRequiredView<ImageView>(R.id.factPrevBtn)
        val randomBtn = findRequiredView<ImageView>(R.id.factRandomBtn)
        val shareBtn = findRequiredView<ImageView>(R.id.factShareBtn)
        val adsLayout = findRequiredView<FrameLayout>(R.id.factsAdView)
        // These views are not kept, but they are still looked up, so a layout without them fails
        // here.
        findRequiredView<ImageView>(R.id.imageView14)
        findRequiredView<LinearLayout>(R.id.linearLayout)
        val ticketBox = findRequiredView<LinearLayout>(R.id.ticketBox)
        val ticketCount = findRequiredView<TextView>(R.id.ticketCount)
        findRequiredView<LinearLayout>(R.id.title)
        val titleFrame = findRequiredView<FrameLayout>(R.id.titleFrame)
        val titleText = findRequiredView<TextView>(R.id.titleText)
        findRequiredView<ImageView>(R.id.userImage)

        // The binding takes only the views kept above; the root must be the layout's
        // ConstraintLayout, or the cast throws.
        binding = FactsBinding(
            rootView as ConstraintLayout,
            cardStackView,
            favBtn,
            nextBtn,
            prevBtn,
            randomBtn,
            shareBtn,
            adsLayout,
            ticketBox,
            ticketCount,
            titleFrame,
            titleText,
        )

        setContentView(rootView)

        prefs = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
        // This one editor is shared with the favourite toggle listener wired at the end of
        // onCreate.
        val editor = prefs.edit()

        // The banner view is created only when ads are not removed, which is why every later use
        // of adView checks isInitialized first.
        if (!prefs.getBoolean(getString(R.string.pref_ad_removed), false)) {
            adView = AdView(this)
            binding.adsLayout.addView(adView)

            val vto: ViewTreeObserver = binding.adsLayout.viewTreeObserver
            // Loading waits for layout so the container has a measured width to size the banner
            // from.
            vto.addOnGlobalLayoutListener { loadAdBanner() }
        } else {
            binding.adsLayout.visibility = View.GONE
        }

        val favoriteFact = prefs.getString(getString(R.string.pref_fact_fav), getString(R.string.fact_fav_empty))
        val gson = Gson()

        // Set Up Ticket Menu Button
        binding.ticketBox.setOnClickListener(FactsPagerClickListener(this, 0))

        // Favourites are parsed once at creation; when the preference is absent, the
        // fact_fav_empty string resource is parsed instead, so it must be JSON that Gson can read
        // as FactsData.
        favFacts = gson.fromJson(favoriteFact, FactsData::class.java)
        var facts: ArrayList<Fact>? = null

        val extras = intent.extras
        if (extras != null) {
            // Get Fact File Intended to Load, Null if Not Given
            val factsFileIntent = extras.getString("fileName")

            // A null or empty name loads nothing and leaves facts null, so control reaches the
            // "Fact List Empty" log.
            if (factsFileIntent != "" && factsFileIntent != null) {
                val factsFileJson: String
                // The name "factfav" reads the favourites JSON from preferences; any other name is
                // opened as a file under assets/jsondata.
                if (factsFileIntent == "factfav") {
                    factsFileJson = prefs.getString(getString(R.string.pref_fact_fav), getString(R.string.fact_fav_empty)) as String
                } else {
                    factsFileJson = application.assets.open("jsondata/$factsFileIntent").bufferedReader().use { it.readText() }
                }
                val factsData = Gson().fromJson(factsFileJson, FactsData::class.java)

                // An empty list also leaves facts null; the title is looked up by resource name,
                // so factsTitle must name an existing string resource.
                if (factsData.facts.isNotEmpty())  {
                    binding.titleText.text = getString(resources.getIdentifier(factsData.factsTitle, "string", packageName))
                    facts = factsData.facts
                } else {
                    Log.d(getString(R.string.log_tag), "Failed to Load File Data")
                }
            }
            if (facts != null)  {
                // Set before the page callback is registered, because the end-of-list checks in
                // that callback read it.
                factCount = facts.size

                pagerAdapter = FactAdapter(this, facts)

                binding.cardStackView.adapter = pagerAdapter
                // Keeps three pages on each side of the current one attached, so neighbouring
                // cards are already laid out for the transformer.
                binding.cardStackView.offscreenPageLimit = 3
                // Child 0 of a ViewPager2 is its inner RecyclerView; disabling overscroll there
                // removes the edge glow at either end.
                binding.cardStackView.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

                val pageMargin = resources.getDimensionPixelOffset(R.dimen.pageMargin)
                val offset = resources.getDimensionPixelOffset(R.dimen.offset)

                var lastPageFact = 0 // Last page swiped forward to, counts swipes for the interstitial ad

                val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // On page 0 the prev button is desaturated, and next is too when there is
                        // a single fact (factCount 1 gives 0 >= 0).
                        if (position == 0) {
                            var matrix = ColorMatrix()
                            matrix.setSaturation(0F)
                            var filter = ColorMatrixColorFilter(matrix)
                            binding.prevBtn.colorFilter = filter
                            // A new ColorMatrix is the identity, as saturation 1.
                            binding.nextBtn.colorFilter = if (position >= factCount - 1) filter else ColorMatrixColorFilter(ColorMatrix())
                        } else if (position >= factCount - 1) {
                            // On the last page, for example position 9 of 10 facts, next is greyed
                            // and prev is restored to full colour.
                            var matrix = ColorMatrix()
                            matrix.setSaturation(0F)
                            var filter = ColorMatrixColorFilter(matrix)
                            binding.nextBtn.colorFilter = filter
                            binding.prevBtn.colorFilter = ColorMatrixColorFilter(ColorMatrix())
                        } else {
                            // On middle pages, saturation 1 leaves colours unchanged, so both
                            // buttons show normally.
                            var matrix = ColorMatrix()
                            matrix.setSaturation(1F)
                            var filter = ColorMatrixColorFilter(matrix)
                            binding.prevBtn.colorFilter = filter
                            binding.nextBtn.colorFilter = ColorMatrixColorFilter(matrix)
                        }
                        // lastPageFact only moves forward, so returning to pages already seen is
                        // not counted: 0→1→2 counts 2, going back to 1 and on to 2 counts nothing,
                        // and then 3 counts one; a jump of several pages counts once.
                        if (lastPageFact < binding.cardStackView.currentItem) { //Swiped Forward a Page
                            swipeCount += 1

                            // Every eleventh counted move shows the shared interstitial with
                            // FactsAdCallback attached; if none is loaded, no ad appears and a new
                            // load is requested for a later turn.
                            if (swipeCount % 11 == 0) {
                                val ad = AdState.interstitialAdShop
                                if (ad != null) {
                                    ad.fullScreenContentCallback = FactsAdCallback(this@FactsActivity)
                                    AdState.interstitialAdShop?.show(this@FactsActivity)
                                } else {
                                    AdState.interstitialAdShop = null
                                    loadInterstitialAd(this@FactsActivity, 6)
                                }
                            }
                            lastPageFact = position
                        }
                    }
                }
                binding.cardStackView.registerOnPageChangeCallback(pageChangeCallback)

                // Pager Animations
                binding.cardStackView.setPageTransformer(FactPageTransformer(pageMargin, offset, this))

                // Set Up Click Listeners
                binding.prevBtn.setOnClickListener(NavigationClickListener(this, 5))
                binding.nextBtn.setOnClickListener(FactsPagerClickListener(this, 1))
                binding.randomBtn.setOnClickListener(ToolbarActionClickListener(this, 0))
                binding.shareBtn.setOnClickListener(ActivityClickListener(this, 2))
                // The favourite toggle gets the loaded list, the shared editor and the same Gson
                // instance used for parsing above.
                binding.favButton.setOnClickListener(FavoriteToggleListener(this, facts, editor, gson))

            } else {
                Log.d(getString(R.string.log_tag), "Fact List Empty")
            }
        } else {
            Log.d(getString(R.string.log_tag), "Failed to Load Intent Extras")
        }

    }

    /**
     * Requests the banner once: it sets the ad unit, converts the container width from pixels to
     * dp, and asks for an anchored adaptive size for the current orientation; for example, 1080 px
     * at 440 dpi gives 1080 / 2.75 = 392 dp.
     */
    private fun loadAdBanner() {
        if (adLoadRequested) return
        adLoadRequested = true
        // Request the banner once, sized to the ad container's width in dp
        adView.adUnitId = getString(R.string.fact_banner_ad_unit_id)
        var adWidthPixels = binding.adsLayout.width.toFloat()

        val density: Float
        // API 30 and later take density from densityDpi over the 160 dpi baseline; older versions
        // read DisplayMetrics, whose density is the same ratio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            density = resources.configuration.densityDpi / 160f
            // A zero width means the container has not been measured yet, so the full window or
            // display width is used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = windowManager.currentWindowMetrics.bounds.width().toFloat()
            }
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            density = displayMetrics.density
            if (adWidthPixels == 0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
        }
        // The dp width is truncated, so 392.7 becomes 392.
        val adWidth = (adWidthPixels / density).toInt()
        adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * adView exists only when ads are on, hence the isInitialized checks here and in onPause and
     * onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::adView.isInitialized) adView.destroy()
    }

    override fun onPause() {
        super.onPause()
        if (::adView.isInitialized) adView.pause()
        // Forwards the pause to the IronSource SDK; onResume makes the matching call.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Set initial ticket count on resume
        val prefs = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
        // Read on every resume so a count changed on another screen shows on return; 25 is shown
        // when no count is stored.
        binding.ticketCount.text = prefs.getInt(getString(R.string.pref_ticket_count), 25).toString()
        if (::adView.isInitialized) adView.resume()
        IronSource.onResume(this)
    }

}
