/*
 * Collects the app's shared helpers for locale, achievements, ads, competition scores, favourite
 * words, sound and cloud sync. Most functions read or write one SharedPreferences file named by
 * R.string.pref_file, using keys made by formatting a resource template with a level, category or
 * game index, so writers and readers of a key family must use the same template and range.
 * loadGameData gathers those keys into a GameSavedData that saveProgressToCloud and uploadUserData
 * send to the Firestore "userData" document of the signed-in user. saveUserDataFromServer writes
 * the same keys back. fetchUserDataFromCloud decides between those two paths and records in
 * pref_pref_synced that it has done so. Ads are loaded only after AdState.adsInitialized is set,
 * and network posts share the single Volley queue held in appRequestQueue.
 */
@file:JvmName("QuizUtilsKt")

package app.listeners

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.adapter.GsonParser
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.welvilia.quiz.spelling.FavWord
import com.welvilia.quiz.spelling.FavWordList
import com.welvilia.quiz.spelling.GameSavedData
import com.welvilia.quiz.spelling.MainActivity
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.UserSavedData
import com.welvilia.quiz.spelling.WordOfTheDay
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.Games
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

/**
 * Maps the stored UI language code to a full Locale and applies it to this context's resources.
 * For "en", the separate pref_pref_lang value picks the country: "uk" gives en-GB and any other
 * value gives en-US. Unknown codes fall back to en-GB.
 */
fun Context.applySavedLocale() {
    val sharedPreferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
    val languageCode = sharedPreferences.getString(getString(R.string.pref_ui_lang), "en").toString()
    val prefLang = sharedPreferences.getString(getString(R.string.pref_pref_lang), "uk").toString()
    val locale: Locale =
        when (languageCode) {
            "bn" -> Locale("bn", "IN")
            "en" -> if (prefLang == "uk") Locale("en", "GB") else Locale("en", "US")
            "es" -> Locale("es", "ES")
            "in" -> Locale("in", "ID")

            "fr" -> Locale("fr", "FR")
            "ru" -> Locale("ru", "RU")
            "fil" -> Locale("fil", "PH")
            "hi" -> Locale("hi", "IN")
            "ta" -> Locale("ta", "IN")
            "te" -> Locale("te", "IN")
            "mr" -> Locale("mr", "IN")
            "gu" -> Locale("gu", "IN")
            "pa" -> Locale("pa", "IN")
            else -> Locale("en", "GB")
        }

    // The configuration object is changed in place and then handed back through
    // updateConfiguration below.
    val config = resources.configuration
    val currentLocale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales[0]
        } else {
            @Suppress("DEPRECATION")
            config.locale
        }

    // Only the language part is compared, not the country, so a switch between en-GB and en-US
    // counts as no change here.
    if (currentLocale.language != locale.language) {
        // Sets the process default locale as well. Calls to String.format in this file that pass
        // no locale, such as the one in formatCompactNumber, then follow it: under fr-FR, 1.5k is
        // printed as 1,5k.
        Locale.setDefault(locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }

        // Sets left-to-right or right-to-left layout to match the chosen locale.
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}

fun showToast(
    context: Context,
    duration: Int,
    message: String,
) {
    // duration is handed to Toast unchanged, so callers pass Toast.LENGTH_SHORT or
    // Toast.LENGTH_LONG.
    Toast.makeText(context, message, duration).show()
}

fun openMainActivity(context: Context) {
    // Starts MainActivity with no extras or flags. uploadUserData and fetchUserDataFromCloud call
    // it once cloud data has been handled.
    context.startActivity(Intent(context, MainActivity::class.java))
}

/**
 * True when the string is non-empty and fully matches either the Android email pattern or the
 * phone pattern. An empty string is false.
 */
fun String.isValidContact(): Boolean = (!TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches() || (!TextUtils.isEmpty(this) && Patterns.PHONE.matcher(this).matches()))

fun hideKeyboard(activity: AppCompatActivity) {
    // When nothing in the activity has focus, a new View built on the activity is used in place of
    // null, so a window token can still be read from it.
    val view = activity.currentFocus ?: View(activity)
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Returns the usable width in pixels. From API 30, the system bar insets are taken off the window
 * bounds: bounds of 1080 with a 126-pixel bar on the right give 954. Older versions return
 * widthPixels of the default display.
 */
@Suppress("DEPRECATION")
fun getScreenWidth(activity: Activity): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val insets =
            windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars(),
            )
        windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }

/**
 * Looks up a string resource by its name at run time. getIdentifier returns 0 for an unknown name,
 * and getString(0) then throws Resources.NotFoundException.
 */
fun getStringByName(
    context: Context,
    resourceName: String,
): String {
    val stringId =
        context.resources.getIdentifier(
            resourceName,
            "string",
            context.packageName,
        )
    return context.getString(stringId)
}

/**
 * Returns the number followed by its English ordinal suffix. The last two digits decide the teens:
 * 1 gives "1st", 11 gives "11th", 22 gives "22nd" and 113 gives "113th". Negative numbers give
 * negative remainders and so always get "th".
 */
fun getOrdinalSuffix(number: Int): String {
    val suffix =
        when {
            number % 10 == 1 && number % 100 != 11 -> "st"
            number % 10 == 2 && number % 100 != 12 -> "nd"
            number % 10 == 3 && number % 100 != 13 -> "rd"
            else -> "th"
        }
    return "$number$suffix"
}

/**
 * Adds one finished level to the stored count for a game mode, then reports the new count to that
 * mode's Play Games achievements. Only achievements whose range the count has not passed are
 * called. For example, type 1 moving from 49 to 50 falls in 11..50 and sends 50 to the spelling
 * achievements from 50 up to 250.
 */
fun checkProgressAchievements(
    context: Context,
    achievementType: Int,
) {
    val sharedPreferences = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
    // The same key template is read by loadGameData and removed by clearAllPreferences, but only
    // for indices 1 to 4. The count for type 0 is therefore neither uploaded nor cleared by them.
    var levelCount = sharedPreferences.getInt(String.format(context.getString(R.string.pref_level_count), achievementType), 0)

    // Exclusive upper limit of the stored count for each game mode
    val maxLevelCount =
        when (achievementType) {
            4 -> 151
            3 -> 51
            2 -> 51
            1 -> 251
            0 -> 101
            else -> 0
        }
    // Keeps the count at or below the limit minus one. A type 3 count of 51 stays 51. An unknown
    // type has a limit of 0, so its count never grows.
    if (levelCount < maxLevelCount) {
        levelCount++
    }
    // apply updates the in-memory preferences at once and writes to disk in the background.
    with(sharedPreferences.edit()) {
        putInt(String.format(context.getString(R.string.pref_level_count), achievementType), levelCount)
        apply()
    }
    // Each range below drops the achievements whose target it has passed. For type 4, a count of 7
    // updates four achievements, while a count of 120 updates only the 150 one.
    when (achievementType) {
        4 -> {
            // The capped count of 151 matches no range, so once it is reached nothing more is sent
            // for this mode.
            when (levelCount) {
                in 1..5 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_5))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_150))
                }

                in 6..10 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_150))
                }

                in 11..50 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_150))
                }

                in 51..100 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_150))
                }

                in 101..150 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_blank_150))
                }
            }
        }

        3 -> {
            when (levelCount) {
                in 1..5 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_5))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_25))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_50))
                }

                in 6..10 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_25))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_50))
                }

                in 11..25 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_25))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_50))
                }

                in 26..50 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_odd_50))
                }
            }
        }

        2 -> {
            when (levelCount) {
                in 1..5 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_5))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_25))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_50))
                }

                in 6..10 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_25))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_50))
                }

                in 11..25 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_25))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_50))
                }

                in 26..50 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_bonus_50))
                }
            }
        }

        1 -> {
            // For this mode the cap is 251, which is past the last range of 201..250, so a capped
            // count sends no steps.
            when (levelCount) {
                in 1..5 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_5))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_150))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_200))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }

                in 6..10 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_150))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_200))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }

                in 11..50 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_150))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_200))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }

                in 51..100 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_100))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_150))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_200))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }

                in 101..150 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_150))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_200))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }

                in 151..200 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_200))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }

                in 201..250 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_spelling_250))
                }
            }
        }

        0 -> {
            when (levelCount) {
                in 1..5 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_5))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_100))
                }

                in 6..10 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_10))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_100))
                }

                in 11..50 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_50))
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_100))
                }

                in 51..100 -> {
                    setAchievementSteps(context, levelCount, context.getString(R.string.achievement_daily_100))
                }
            }
        }

        else -> {}
    }
}

/**
 * Sets the number of steps (progress) for a specific achievement.
 *
 * @param levelCount The number of steps to be set for the achievement.
 * @param achievement The ID of the achievement to update.
 */
fun setAchievementSteps(
    context: Context,
    levelCount: Int,
    achievement: String,
) {
    // Does nothing when no Google account is signed in. setStepsImmediate sets an absolute step
    // count rather than adding to it, so sending the same stored count again does not advance the
    // achievement further.
    if (GoogleSignIn.getLastSignedInAccount(context) != null) {
        Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context)!!)
            .let {
                it.setStepsImmediate(
                    achievement,
                    levelCount,
                )
            }
    }
}

fun unlockAchievement(
    context: Context,
    achievement: String,
) {
    // Only "Ad", "Rate" and "Bug" map to an achievement id.
    var achievementId = ""
    when (achievement) {
        "Ad" -> achievementId = context.getString(R.string.achievement_ad_destroyer)
        "Rate" -> achievementId = context.getString(R.string.achievement_community_helper)
        "Bug" -> achievementId = context.getString(R.string.achievement_bug_reporter)
    }

    // Unlocking needs a signed-in Google account. Without one, the call is skipped without any
    // message.
    if (GoogleSignIn.getLastSignedInAccount(context) != null) {
        Games.getAchievementsClient(context, GoogleSignIn.getLastSignedInAccount(context)!!)
            .let { it.unlock(achievementId) }
    }
}

/**
 * Copies every value of the range, in order, into a new array.
 */
fun IntRange.toIntArray(): IntArray {
    // A reversed range such as 5..1 gives an empty array. Otherwise the size is last - first + 1,
    // so 1..4 gives [1, 2, 3, 4].
    if (last < first) return IntArray(0)
    val result = IntArray(last - first + 1)
    var index = 0
    for (value in first..last) {
        result[index++] = value
    }
    return result
}

/**
 * Requests one interstitial ad for a slot. The request is made only when the ad SDK is ready and
 * the user has not bought ad removal. The load result goes to an AdLoadCallback, which also
 * receives adType and the analytics instance.
 */
fun loadInterstitialAd(
    context: Context,
    adType: Int,
) {
    Log.d("Cool", "Loading Ads")
    if (!AdState.adsInitialized) return
    if (context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
            .getBoolean(context.getString(R.string.pref_ad_removed), false)
    ) {
        return
    }
    // Types 5, 6, 7 and 9 have their own ad units. Every other type, including the 4 that
    // loadAllAds sends, uses the general inter_ad_unit_id.
    val adUnitIdRes =
        when (adType) {
            5 -> R.string.daily_inter_ad_unit_id
            6 -> R.string.fact_inter_ad_unit_id
            7 -> R.string.comp_inter_ad_unit_id
            9 -> R.string.off_multi_ad_unit_id
            else -> R.string.inter_ad_unit_id
        }
    val interstitialAdUnitId = context.getString(adUnitIdRes)
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val adRequest = AdRequest.Builder().build()
    InterstitialAd.load(
        context,
        interstitialAdUnitId,
        adRequest,
        AdLoadCallback(adType, context, mFirebaseAnalytics),
    )
}

/**
 * Refills only the empty AdState slots, so calling it repeatedly does not stack requests for ads
 * that are already loaded. Slots map to types as follows: level 4, game 5, shop 6, results 7,
 * profile 9, rewarded bonus 8.
 */
fun loadAllAds(context: Context) {
    if (!AdState.adsInitialized) return

    if (AdState.interstitialAdLevel == null) {
        loadInterstitialAd(context, 4)
    }

    if (AdState.interstitialAdGame == null) {
        loadInterstitialAd(context, 5)
    }

    if (AdState.interstitialAdShop == null) {
        loadInterstitialAd(context, 6)
    }

    if (AdState.interstitialAdResults == null) {
        loadInterstitialAd(context, 7)
    }

    if (AdState.interstitialAdProfile == null) {
        loadInterstitialAd(context, 9)
    }

    if (AdState.rewardedAdBonus == null) {
        // Rewarded loads skip the ad-removed preference check that loadInterstitialAd makes.
        loadRewardedAd(context, 8) {}
    }
}

/**
 * Requests one rewarded ad and passes onLoaded to RewardedAdCallback. If ads are not initialized,
 * the function returns before the callback is built, so onLoaded is never invoked for that call.
 */
fun loadRewardedAd(
    context: Context,
    adType: Int,
    onLoaded: () -> Unit,
) {
    Log.d("Cool", "Loading Reward Ads $adType")

    if (!AdState.adsInitialized) return
    // Type 8 is the double-reward unit, and 2 and 3 are the extra spin-wheel units. Every other
    // value, including 1, uses the base spin-wheel unit.
    val adUnitIdRes =
        when (adType) {
            8 -> R.string.double_reward_ad_unit_id
            2 -> R.string.spin_wheel_reward_ad2_unit_id
            3 -> R.string.spin_wheel_reward_ad3_unit_id
            else -> R.string.spin_wheel_reward_ad_unit_id
        }
    val adUnitId = context.getString(adUnitIdRes)
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    val adRequest = AdRequest.Builder().build()
    RewardedAd.load(
        context,
        adUnitId,
        adRequest,
        RewardedAdCallback(context, mFirebaseAnalytics, adType, onLoaded),
    )
}

fun loadDefaultRewardAd(context: Context) {
    // Loads the type 8 rewarded ad whether or not AdState.rewardedAdBonus already holds one,
    // unlike loadAllAds.
    loadRewardedAd(context, 8) {}
}

/**
 * Returns the country code cached in preferences. When none is cached, it takes the mobile
 * network's ISO country code from TelephonyManager and caches that.
 */
fun getUserCountry(context: Context): String {
    val sharedPreferences = context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    // Try to get the stored country
    val storedCountry = sharedPreferences.getString(context.getString(R.string.pref_user_country), "")
    if (storedCountry != "") return storedCountry!!

    // If no stored country, fetch the user's country
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Locale.ROOT keeps the lowercasing independent of the device language, for example "GB"
    // always becomes "gb".
    val userCountry = telephonyManager.networkCountryIso.lowercase(Locale.ROOT)
    sharedPreferences.edit().putString(context.getString(R.string.pref_user_country), userCountry).apply()

    return userCountry
}

/**
 * Holds the Volley queue once requestQueue has built it on the application context. It is then
 * reused for the life of the process.
 */
private var appRequestQueue: RequestQueue? = null

/** The app's one request queue: each new queue starts dispatcher threads that keep running. */
fun requestQueue(context: Context): RequestQueue =
    appRequestQueue ?: Volley.newRequestQueue(context.applicationContext).also { appRequestQueue = it }

/**
 * Post score of a particular competition phase
 *
 * @param phase Phase of the competition
 * @param score Score reached in the phase
 * @param compId ID of the competition
 */
fun postScore(
    context: Context,
    phase: Int,
    score: Int,
    compId: String,
) {
    // Competition scores are kept in their own preference file, which clearAllPreferences clears
    // as a whole.
    val sharedPreferences =
        context.getSharedPreferences(context.getString(R.string.comp_pref_file), Context.MODE_PRIVATE)

    // Save the score locally
    with(sharedPreferences.edit()) {
        // The key is the pref_comp_score template filled with compId and phase, so each phase of
        // each competition keeps its own last score.
        putInt(context.getString(R.string.pref_comp_score, compId, phase), score)
        apply()
    }

    // randomId is one randomly chosen entry of this list multiplied by the score. With 3313 and a
    // score of 472, it is 1563736.
    val upload = arrayListOf(3313, 3929, 4111, 4441, 5399, 5821, 6229, 6779, 7669, 7717)
    val queue = requestQueue(context)
    // Clears the whole response cache of the shared queue, not only this URL. Together with
    // setShouldCache(false) below, no cached answer is used for the post.
    queue.cache.clear()
    val urlPost = context.getString(R.string.api_post_my_score)

    // The local save above always happens. The network post is added only while a Firebase user is
    // signed in.
    FirebaseAuth.getInstance().currentUser?.let { user ->
        user.uid?.let { uid ->
            val randomId = upload.random() * score
            var addScore = 0
            var digit = score
            // Sums the decimal digits of the score and multiplies the sum by 18181. A score of 472
            // gives 13 × 18181 = 236353. A score of zero or below skips the loop and gives 0.
            while (0 < digit) {
                addScore += digit % 10
                digit /= 10
            }
            addScore *= 18181
            val postScoreRequest: Request<String> =
                ScoreRequest(
                    urlPost,
                    uid,
                    compId,
                    phase,
                    randomId,
                    addScore,
                    Response.Listener<String> {
                        Log.d(context.getString(R.string.log_tag), "Response is: $it")
                    },
                    LogResultListener(context),
                )
            postScoreRequest.setShouldCache(false)
            queue.add(postScoreRequest)
        }
    }
}

/**
 * Sends only the user, competition and phase to the retry endpoint, with no score. It uses the
 * same shared queue and cache handling as postScore.
 */
fun retryPostScore(
    context: Context,
    phase: Int,
    compId: String,
) {
    Log.d("Cool", "Retry")
    // An empty competition id returns before any request is built.
    if (compId == "") return
    val queue = requestQueue(context)
    queue.cache.clear()
    val urlPost = context.getString(R.string.api_post_in_retry)

    FirebaseAuth.getInstance().currentUser?.let { user ->
        user.uid?.let { uid ->
            val verifyRequest: Request<String> =
                PhaseRequest(
                    urlPost,
                    uid,
                    compId,
                    phase,
                    Response.Listener<String> {
                        Log.d(context.getString(R.string.log_tag), "Response is: $it")
                    },
                    LogResultListener(context),
                )
            verifyRequest.setShouldCache(false)
            queue.add(verifyRequest)
        }
    }
}

/**
 * From API 23, returns true only when the active network has a cellular, Wi-Fi or Ethernet
 * transport. Any other transport, or no active network, gives false. The check does not test
 * whether the internet is actually reachable.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) return false
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
    } else {
        @Suppress("DEPRECATION")
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            return true
        }
    }
    return false
}

/**
 * Formats a numeric string with a thousands prefix: "1500" gives "1.5k" and "2500000" gives
 * "2.5M". Values below 1000, including negatives, come back unchanged. toLong throws
 * NumberFormatException for text that is not an integer.
 */
fun String.formatCompactNumber(): String {
    val number = this.toLong()
    if (number < 1000) return "$number"
    // exp is the whole number of thousands-powers in the value, worked out as the floor of log
    // base 1000. It indexes the prefix string from 1, so exp 1 selects "k".
    val exp = (ln(number.toDouble()) / ln(1000.0)).toInt()
    val value = number / 1000.0.pow(exp.toDouble())
    val charArray = "kMGTPE".toCharArray()
    val exponentPrefix = charArray[exp - 1]
    return String.format("%.1f%c", value, exponentPrefix)
}

/**
 * Builds a GameSavedData holding only the keys that exist in preferences: levels 1–543, categories
 * 1–56 and games 1–4. Each map is keyed by the full preference key rather than by the index, which
 * is what lets saveUserDataFromServer write the entries back with putInt(key) unchanged.
 */
fun loadGameData(context: Context): GameSavedData {
    val sharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.pref_file),
            Context.MODE_PRIVATE,
        )
    val levels = IntRange(1, 543).toIntArray()
    val games = IntRange(1, 4).toIntArray()
    val categories = IntRange(1, 56).toIntArray()
    val levelQC = HashMap<String, Int>()
    val levelScore = HashMap<String, Int>()
    val catQC = HashMap<String, Int>()
    val catScore = HashMap<String, Int>()
    val gameQC = HashMap<String, Int>()
    val gameScore = HashMap<String, Int>()
    val gameLC = HashMap<String, Int>()
    val prefQ = R.string.pref_question_count
    val prefS = R.string.pref_level_score
    val prefQC = R.string.pref_cat_question_count
    val prefSC = R.string.pref_cat_score
    val prefQCG = R.string.pref_game_question_count
    val prefSG = R.string.pref_game_score
    val prefLC = R.string.pref_level_count
    for (level in levels) {
        var key = String.format(context.getString(prefQ), level)
        // contains is checked first so that unplayed entries are left out of the upload, instead
        // of being stored as zeros.
        if (sharedPreferences.contains(key)) levelQC[key] = sharedPreferences.getInt(key, 0)
        key = String.format(context.getString(prefS), level)
        if (sharedPreferences.contains(key)) levelScore[key] = sharedPreferences.getInt(key, 0)
    }
    for (cat in categories) {
        var key = String.format(context.getString(prefQC), cat)
        if (sharedPreferences.contains(key)) catQC[key] = sharedPreferences.getInt(key, 0)
        key = String.format(context.getString(prefSC), cat)
        if (sharedPreferences.contains(key)) catScore[key] = sharedPreferences.getInt(key, 0)
    }
    for (game in games) {
        var key = String.format(context.getString(prefQCG), game)
        if (sharedPreferences.contains(key)) gameQC[key] = sharedPreferences.getInt(key, 0)
        key = String.format(context.getString(prefSG), game)
        if (sharedPreferences.contains(key)) gameScore[key] = sharedPreferences.getInt(key, 0)
        key = String.format(context.getString(prefLC), game)
        if (sharedPreferences.contains(key)) gameLC[key] = sharedPreferences.getInt(key, 0)
    }

    return GameSavedData(
        levelQC,
        levelScore,
        catQC,
        catScore,
        gameQC,
        gameScore,
        gameLC,
    )
}

/**
 * Removes the competition file and the same per-level, per-category and per-game key families that
 * loadGameData reads, plus the purchase, country, contact and sync flags. Language settings and
 * the favourite-word file are left untouched.
 */
fun clearAllPreferences(activity: AppCompatActivity) {
    val sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.pref_file), Context.MODE_PRIVATE)

    val compPrefs =
        activity.getSharedPreferences(
            activity.getString(R.string.comp_pref_file),
            Context.MODE_PRIVATE,
        )
    compPrefs.edit().clear().apply()
    // 1 until 5 covers games 1 to 4, matching the games range in loadGameData.
    for (i in 1 until 5) {
        val editor =
            sharedPreferences.edit().remove(
                String.format(
                    activity.getString(R.string.pref_game_question_count),
                    i,
                ),
            )
        editor.apply()
        val editor1 =
            sharedPreferences.edit().remove(
                String.format(
                    activity.getString(R.string.pref_game_score),
                    i,
                ),
            )
        editor1.apply()
        val editor2 =
            sharedPreferences.edit().remove(
                String.format(
                    activity.getString(R.string.pref_level_count),
                    i,
                ),
            )
        editor2.apply()
    }

    for (i in 1 until 57) {
        val editor =
            sharedPreferences.edit().remove(
                String.format(
                    activity.getString(R.string.pref_cat_question_count),
                    i,
                ),
            )
        editor.apply()
        val editor2 =
            sharedPreferences.edit().remove(
                String.format(
                    activity.getString(R.string.pref_cat_score),
                    i,
                ),
            )
        editor2.apply()
    }

    // 1 until 544 covers levels 1 to 543, matching loadGameData and uploadUserData.
    for (i in 1 until 544) {
        val editor =
            sharedPreferences.edit().remove(
                String.format(
                    activity.getString(R.string.pref_question_count),
                    i,
                ),
            )
        editor.apply()
        val editor2 =
            sharedPreferences.edit().remove(String.format(activity.getString(R.string.pref_level_score), i))
        editor2.apply()
    }

    sharedPreferences.edit().remove(activity.getString(R.string.pref_ticket_count)).apply()
    sharedPreferences.edit().remove(activity.getString(R.string.pref_ad_removed)).apply()
    sharedPreferences.edit().remove(activity.getString(R.string.pref_is_vip)).apply()
    sharedPreferences.edit().remove(activity.getString(R.string.pref_user_country)).apply()
    sharedPreferences.edit().remove(activity.getString(R.string.pref_user_contact)).apply()
    // Removing the synced flag makes the next fetchUserDataFromCloud read the server record again.
    sharedPreferences.edit().remove(activity.getString(R.string.pref_pref_synced)).apply()
}

/**
 * Appends a word to the stored favourites list and saves the whole list again as JSON. It returns
 * false when the word is already present or the list already holds 500 words. The duplicate check
 * here is case-sensitive, so "Apple" and "apple" can both be stored.
 */
fun addFavWord(
    context: Context,
    data: FavWord,
): Boolean {
    val sharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.fav_word_pref_file),
            Context.MODE_PRIVATE,
        )
    val favWords = getFavWordList(context)
    val gson = GsonParser()
    // getFavWordList returns the list sorted, so the word is added after the sorted entries. The
    // next read sorts the list again.
    if (favWords.words.any { it.word.equals(data.word) }) {
        showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.fav_already_added_toast))
        return false
    } else if (favWords.words.size < 500) {
        favWords.words.add(data)
        showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.fav_added_toast))
        with(sharedPreferences.edit()) {
            putString(context.getString(R.string.pref_word_fav), gson.toJson(favWords))
            apply()
        }
        // Log the added word as an analytics event
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("word", data.word)
        mFirebaseAnalytics.logEvent("fav_word_added", bundle)
        return true
    } else {
        showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.fav_max_toast))
        return false
    }
}

/**
 * Removes the first favourite that matches without regard to case and saves the rest. It returns
 * false, with no toast, when no entry matches.
 */
fun removeFavWord(
    context: Context,
    word: String,
): Boolean {
    val sharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.fav_word_pref_file),
            Context.MODE_PRIVATE,
        )
    val gson = GsonParser()
    val oldList = getFavWordList(context)
    // Case is ignored, as the favourite check of the word sheets ignores it.
    if (oldList.words.any { it.word.equals(word, ignoreCase = true) }) {
        val item =
            oldList.words.firstOrNull {
                it.word.equals(
                    word, ignoreCase = true,
                )
            }
        // Only one matching entry is removed, even if the list holds other entries that differ
        // only in case.
        oldList.words.remove(item)
        showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.fav_removed_toast))
        with(sharedPreferences.edit()) {
            putString(context.getString(R.string.pref_word_fav), gson.toJson(oldList))
            apply()
        }
        return true
    } else {
        return false
    }
}

/**
 * Plays a raw sound resource unless the sound preference is off. It returns null when sound is off
 * or when MediaPlayer.create gives null. On completion the player is stopped and released, so
 * callers must not use the returned reference after playback ends.
 */
fun playSound(
    context: Context,
    resId: Int,
): MediaPlayer? {
    val sharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.pref_file),
            Context.MODE_PRIVATE,
        )
    if (sharedPreferences.getBoolean(context.getString(R.string.pref_sound), true)) {
        val mediaPlayer = MediaPlayer.create(context, resId)
        mediaPlayer?.setOnPreparedListener {
            mediaPlayer.start()
        }
        mediaPlayer?.setOnCompletionListener {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        return mediaPlayer
    } else {
        return null
    }
}

/**
 * Returns the bundled word whose day equals today's DAY_OF_YEAR, which runs from 1; the 32nd day
 * of the year looks up day 32. It returns null when the file has no entry for that day.
 */
fun getWordOfTheDay(application: Application): WordOfTheDay? {
    val c = Calendar.getInstance()
    val year = c.get(Calendar.YEAR)
    val yearDay = c.get(Calendar.DAY_OF_YEAR)
    // Years after 2024 read the 2023 file. An asset that does not exist makes open throw an
    // IOException.
    val actualYear = if (year > 2024) 2023 else year
    val inputStream = application.assets.open("jsondata/wod$actualYear.json")
    // Read the word of the day file of the year
    val json = inputStream.bufferedReader().use { it.readText() }
    @Suppress("UNCHECKED_CAST")
    val wordOfTheDayArray = GsonParser().fromJson(Array<WordOfTheDay>::class.java, json) as Array<WordOfTheDay>?
    // Find word of the day based of day counter
    var wordOfTheDay: WordOfTheDay? = null
    if (wordOfTheDayArray != null && wordOfTheDayArray.isNotEmpty()) {
        for (item in wordOfTheDayArray) {
            if (item.day == yearDay) {
                wordOfTheDay = item
                break
            }
        }
    }
    return wordOfTheDay
}

/**
 * Reads the stored favourites JSON, using the word_fav_empty resource as the default when nothing
 * has been saved yet. It then sorts the words in place with FavWordComparator before returning
 * them.
 */
fun getFavWordList(context: Context): FavWordList {
    val sharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.fav_word_pref_file),
            Context.MODE_PRIVATE,
        )
    val words =
        sharedPreferences.getString(
            context.getString(R.string.pref_word_fav),
            context.getString(R.string.word_fav_empty),
        )
    val data = GsonParser().fromJson(FavWordList::class.java, words)
    Collections.sort(data.words, FavWordComparator)
    return data
}

/**
 * Update User Data to Firestore
 *
 * @param field Field to update
 * @param value Value of field to be updated
 */
fun updateCloudField(
    context: Context,
    value: Any?,
    field: String,
) {
    // Guest users and signed-out users skip the cloud write entirely.
    val tokenKey =
        context.getString(
            R.string.pref_is_guest,
        )
    val sPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    if (sPref.getBoolean(tokenKey, false)) {
        return
    }
    val user = FirebaseAuth.getInstance().currentUser ?: return
    val firestore = FirebaseFirestore.getInstance()
    val docRef = firestore.collection("userData").document(user.uid)
    // update changes one field of an existing document. Failures, such as a document that does not
    // exist yet, are only logged.
    docRef.update(field, value)
        .addOnSuccessListener {
            Log.d(context.getString(R.string.log_tag), "DocumentSnapshot successfully updated!")
        }
        .addOnFailureListener { e ->
            Log.d(context.getString(R.string.log_tag), e.toString())
        }
}

/**
 * Update User Data to Firestore
 *
 * @param data All Data in the map
 */
fun updateCloudData(
    context: Context,
    data: Map<String, Any>,
) {
    val tokenKey =
        context.getString(
            R.string.pref_is_guest,
        )
    val sPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    if (sPref.getBoolean(tokenKey, false)) {
        return
    }
    val user = FirebaseAuth.getInstance().currentUser ?: return
    val firestore = FirebaseFirestore.getInstance()
    val docRef = firestore.collection("userData").document(user.uid)
    // Merged, so the fields not in the map stay in the record.
    docRef.set(data, SetOptions.merge())
        .addOnSuccessListener {
            Log.d(context.getString(R.string.log_tag), "DocumentSnapshot successfully updated!")
            showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.synced_cloud))
        }
        .addOnFailureListener { e ->
            Log.d(context.getString(R.string.log_tag), e.toString())
        }
}

/**
 * Save progress to Firestore for logged in user
 */
fun saveProgressToCloud(context: Context) {
    val sPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
    val tokenKey =
        context.getString(
            R.string.pref_is_guest,
        )

    if (sPref.getBoolean(tokenKey, false)) {
        return
    }
    // Does nothing without a signed-in Firebase user.
    val user = FirebaseAuth.getInstance().currentUser ?: return
    val firestore = FirebaseFirestore.getInstance()
    val gameData = loadGameData(context)
    val docRef = firestore.collection("userData").document(user.uid)
    val ticketCount =
        sPref.getInt(context.getString(R.string.pref_ticket_count), 25)
    val prefLang =
        sPref.getString(
            context.getString(R.string.pref_pref_lang),
            "uk",
        )
    val prefUILang =
        sPref.getString(
            context.getString(R.string.pref_ui_lang),
            "en",
        )
    val contactDetail =
        sPref.getString(
            context.getString(R.string.pref_user_contact),
            "",
        )
    // getUserCountry runs before getString, and it caches the country in this same file. The
    // default therefore matters only on the first call.
    val userCountry =
        sPref.getString(
            context.getString(R.string.pref_user_country),
            getUserCountry(context),
        )
    val removeAds =
        sPref.getBoolean(
            context.getString(R.string.pref_ad_removed),
            false,
        )
    val isVIP =
        sPref.getBoolean(
            context.getString(R.string.pref_is_vip),
            false,
        )
    val docData =
        hashMapOf(
            "gameData" to gameData,
            "ticketCount" to ticketCount,
            "prefLanguage" to prefLang,
            "prefUILanguage" to prefUILang,
            "contactDetail" to contactDetail,
            "country" to userCountry,
            "isAdRemoved" to removeAds,
            "isVIP" to isVIP,
        )

    // set without merge replaces the whole document, so any fields not in docData are dropped from
    // the record.
    docRef.set(docData)
        .addOnSuccessListener {
            Log.d(
                context.getString(R.string.log_tag),
                "DocumentSnapshot successfully updated!",
            )
            showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.prgress_saved))
        }
        .addOnFailureListener { e ->
            Log.d(context.getString(R.string.log_tag), e.toString())
        }
}

/**
 * Creates the cloud record for a user who has none, then opens MainActivity once the write
 * succeeds.
 */
fun uploadUserData(
    context: Context,
    uid: String,
) {
    // Check how many tickets this user has spent to cumulate for old players
    val sharedPreferences =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)

    // When no ticket count is stored, the count is rebuilt: it starts at 25 and adds a reward for
    // each scored level based on its question count. 7 or 8 adds 1, 9 adds 3 and 10 adds 6. Two
    // levels at 10 and 8 give 25 + 6 + 1 = 32.
    var ticketCount = 0
    if (sharedPreferences.contains(context.getString(R.string.pref_ticket_count))) {
        ticketCount =
            sharedPreferences.getInt(context.getString(R.string.pref_ticket_count), 25)
    } else {
        ticketCount = 25
        for (i in 1..543) {
            val key = String.format(context.getString(R.string.pref_level_score), i)
            if (sharedPreferences.contains(key)) {
                val amountSpent =
                    sharedPreferences.getInt(
                        String.format(
                            context.getString(R.string.pref_question_count),
                            i,
                        ),
                        10,
                    )
                if (amountSpent >= 7) {
                    ticketCount++
                }
                if (amountSpent >= 9) {
                    ticketCount += 2
                }
                if (amountSpent == 10) {
                    ticketCount += 3
                }
            }
        }
        // Save data locally
        with(sharedPreferences.edit()) {
            putInt(
                context.getString(R.string.pref_ticket_count),
                ticketCount,
            )
            apply()
        }
    }

    val firestore = FirebaseFirestore.getInstance()
    val gameData = loadGameData(context)
    // getUserCountry may query the telephony service and cache the result. The country is written
    // again just below as well.
    val countryCode = getUserCountry(context)
    val sPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
    val removeAds =
        sPref.getBoolean(
            context.getString(R.string.pref_ad_removed),
            false,
        )
    val isVIP =
        sPref.getBoolean(
            context.getString(R.string.pref_is_vip),
            false,
        )
    val prefLang =
        sPref.getString(
            context.getString(R.string.pref_pref_lang),
            "uk",
        )
    val prefUILang =
        sPref.getString(
            context.getString(R.string.pref_ui_lang),
            "en",
        )
    with(sPref.edit()) {
        putString(context.getString(R.string.pref_user_country), countryCode)
        apply()
    }
    // Do the upload
    val userData =
        UserSavedData(
            prefLang,
            prefUILang,
            "",
            countryCode,
            ticketCount,
            gameData,
            removeAds,
            isVIP,
        )

    Log.d(context.getString(R.string.log_tag), userData.toString())
    // Merged, so fields on the server that UserSavedData does not set stay in place. The contact
    // detail is sent as an empty string.
    firestore.collection("userData").document(uid)
        .set(userData, SetOptions.merge())
        .addOnSuccessListener {
            Log.d(context.getString(R.string.log_tag), "DocumentSnapshot successfully written!")
            openMainActivity(context)
        }
        .addOnFailureListener {
            Log.d(context.getString(R.string.log_tag), it.toString())
        }
}

/**
 * Runs once per install and user: it either restores the server record into preferences or uploads
 * local progress when there is none. Later calls only open the home screen.
 */
fun fetchUserDataFromCloud(context: Context) {
    val currentUser = FirebaseAuth.getInstance().currentUser
    val uid = currentUser?.uid ?: return
    val firestore = FirebaseFirestore.getInstance()

    // Skip if we already checked for an uploaded profile
    val sPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
    val tokenUserSyncKey = context.getString(R.string.pref_pref_synced)
    if (sPref.getBoolean(tokenUserSyncKey, false)) {
        // The toast is posted 1.5 seconds later on the main thread, while MainActivity is started
        // right away.
        Handler(Looper.getMainLooper()).postDelayed(
            { showToast(context, Toast.LENGTH_LONG, context.getString(R.string.loading_ta)) },
            1500,
        )
        // The record was checked before: go on to the home.
        openMainActivity(context)
        return
    }

    firestore.collection("userData").document(uid)
        .get()
        .addOnSuccessListener { data ->
            // Marked as checked only once the fetch succeeded, so a failed one is tried again.
            sPref.edit().putBoolean(tokenUserSyncKey, true).apply()
            // A missing document yields null data, which leads to the upload path instead of the
            // restore.
            if (data.data != null) {
                Log.d(
                    context.getString(R.string.log_tag),
                    "Records Found with this UserID: $uid data: ${data.data}",
                )
                // ResetAction(context) runs after all restored values have been put and applied.
                saveUserDataFromServer(context, data.toObject(UserSavedData::class.java), ResetAction(context))
            } else {
                Log.d(context.getString(R.string.log_tag), "No Records Found with this UserID: $uid")
                uploadUserData(context, uid)
            }
        }
        .addOnFailureListener {
            // On failure only a log is written. The synced flag stays false and MainActivity is
            // not opened from here.
            Log.d(context.getString(R.string.log_tag), it.toString())
        }
}

/**
 * Copies each non-null field of a server record into preferences, then invokes action. With a null
 * record, only action runs.
 */
fun saveUserDataFromServer(
    context: Context,
    data: UserSavedData?,
    action: () -> Unit,
) {
    Log.d("Cool", "Saving Data From Server")
    val sPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
    val editor = sPref.edit()
    with(editor) {
        data?.let {
            if (it.prefLanguage != null) {
                putString(context.getString(R.string.pref_pref_lang), it.prefLanguage)
            }
            if (it.prefUILanguage != null) {
                putString(context.getString(R.string.pref_ui_lang), it.prefUILanguage)
            }
            if (it.contactDetail != null) {
                putString(context.getString(R.string.pref_user_contact), it.contactDetail)
            }
            if (it.country != null) {
                putString(context.getString(R.string.pref_user_country), it.country)
            }
            it.ticketCount?.let { it1 -> putInt(context.getString(R.string.pref_ticket_count), it1) }
            it.isAdRemoved?.let { it1 -> putBoolean(context.getString(R.string.pref_ad_removed), it1) }
            it.isVIP?.let { it1 -> putBoolean(context.getString(R.string.pref_is_vip), it1) }
        }
        // Applies the profile fields before the game maps are written. The same editor is reused
        // below.
        apply()
    }
    val gameData = data?.gameData
    if (gameData != null) {
        val levelQC = gameData.levelQC
        val levelScore = gameData.levelScore
        val catQC = gameData.catQC
        val catScore = gameData.catScore
        val gameQC = gameData.gameQC
        val gameLC = gameData.gameLC
        val gameScore = gameData.gameScore
        // Each map key is a full preference key as produced by loadGameData, so it is written back
        // unchanged.
        levelQC?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
        levelScore?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
        catQC?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
        catScore?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
        gameQC?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
        gameScore?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
        gameLC?.let {
            for ((key, value) in it.entries) {
                editor.putInt(key, value).apply()
            }
        }
    }
    // apply updates the in-memory preferences at once, so action sees the restored values even
    // before the disk write finishes.
    action.invoke()
}

/**
 * Uses the system display density and truncates: 16 dp at density 2.75 gives 44, and 10 dp at
 * 2.625 gives 26.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * From API 33, the PackageInfoFlags overload is used. Older versions call the int-flag form. Both
 * request no extra flags and throw NameNotFoundException for a package that is not installed.
 */
fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
    } else {
        @Suppress("DEPRECATION")
        this.getPackageInfo(packageName, 0)
    }
