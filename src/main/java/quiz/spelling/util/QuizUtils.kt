package quiz.spelling.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import app.quiz.ui.FavWordComparator
import app.quiz.ui.PlaybackCompletionListener
import app.quiz.ui.PreparedStartListener
import c.e.a.l.e_2
import c.e.a.l.h_2
import c.e.a.l.j_2
import c.e.a.l.t.b0.b_2
import c.e.a.l.v.c.v
import c.g.b.b.d.m.n
import c.g.b.b.h.c_2
import c.g.b.b.i.h.p
import c.g.b.b.i.h.q
import com.bumptech.glide.load.ImageHeaderParser
import com.welvilia.quiz.spelling.FavWord
import com.welvilia.quiz.spelling.FavWordList
import com.welvilia.quiz.spelling.R
import com.welvilia.quiz.spelling.WordOfTheDay
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.InputStream
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * Adds a word to the list of user's favorite words
 * @param context current application context
 * @param favWord a word to add
 * @return true if a word was added to the list or false if that word already exists or the list is full
 */
fun addFavWord(context: Context, favWord: FavWord): Boolean {
    val prefs =
        context.getSharedPreferences(context.getString(R.string.fav_word_pref_file), Context.MODE_PRIVATE)
    val favWordList: FavWordList = loadFavWords(context)
    val gson = c.g.e.k()
    // The duplicate check ignores case, so "Apple" is rejected when "apple" is already saved.
    val alreadyAdded: Boolean = favWordList.words.any { it.word.equals(favWord.word, ignoreCase = true) }
    return if (!alreadyAdded) {
        // The list holds at most 500 words. A 501st word is refused with the max toast and nothing
        // is written.
        if (favWordList.words.size < 500) {
            favWordList.words.add(favWord)
            val text = context.getString(R.string.fav_added_toast)
            showToast(context, text, Toast.LENGTH_SHORT)
            val editor = prefs.edit()
            val newListJson = gson.h(favWordList)
            editor.putString(context.getString(R.string.pref_word_fav), newListJson)
            // apply() writes asynchronously, so the toast above can appear before the write
            // reaches disk.
            editor.apply()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle().apply { putString("word", favWord.word) }
            // The word itself is sent as the "word" parameter of this event.
            firebaseAnalytics.logEvent("fav_word_added", bundle)
            true
        } else {
            val text = context.getString(R.string.fav_max_toast)
            showToast(context, text, Toast.LENGTH_SHORT)
            false
        }
    } else {
        val text = context.getString(R.string.fav_already_added_toast)
        showToast(context, text, Toast.LENGTH_SHORT)
        false
    }
}

fun removeFavWord(context: Context, word: String): Boolean {
    val prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.fav_word_pref_file), Context.MODE_PRIVATE)
    val gson = c.g.e.k()
    val favWordList: FavWordList = loadFavWords(context)
    val favWords: MutableList<FavWord> = favWordList.words
    val isInList: Boolean = favWords.any { it.word.equals(word, ignoreCase = true) }
    return if (isInList) {
        val foundWords = favWords.filter { it.word.equals(word, ignoreCase = true) }
        // Only the first case-insensitive match is removed. Any other entries differing only in
        // case stay in the list.
        favWords.remove(foundWords[0])
        val text = context.getString(R.string.fav_removed_toast)
        showToast(context, text, Toast.LENGTH_SHORT)
        val editor: SharedPreferences.Editor = prefs.edit()
        val newListJson = gson.h(favWordList)
        editor.putString(context.getString(R.string.pref_word_fav), newListJson)
        editor.apply()
        true
    } else {
        false
    }
}

fun loadFavWords(context: Context): FavWordList {
    val prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.fav_word_pref_file), Context.MODE_PRIVATE)
    val savedList = prefs.getString(
        context.getString(R.string.pref_word_fav), context.getString(R.string.word_fav_empty)
    )
    val gson = c.g.e.k()
    // Parses the stored text, or the word_fav_empty resource when nothing has been saved yet.
    val favWordList = gson.c(savedList, FavWordList::class.java)
    // The list is sorted on every load. A word added afterwards is appended at the end and stays
    // unsorted until the next load.
    Collections.sort(favWordList.words, FavWordComparator())
    return favWordList
}

fun showToast(context: Context, msg: String, duration: Int) {
    val toast = Toast.makeText(context, msg, duration)
    toast.show()
}

/**
 * Gets resource id by passed String name and converts it to its String
 *
 * @param context the current application context
 * @param name    the name of the string resource
 * @return a string resource for passed resource name
 */
fun getStringByName(context: Context, name: String): String {
    val finalResId =
        context.resources.getIdentifier(name, "string", context.packageName)
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException.
    return context.getString(finalResId)
}

/**
 * Increments the level count of a question type and unlocks the matching achievements
 * @param context The context of the application
 * @param levelType The type of level for which the achievement needs to be unlocked
 */
fun unlockLevelAchievements(context: Context, levelType: Int) {
    // Get the shared preference for the application
    val sharedPref =
        context.getSharedPreferences(context.getString(R.string.pref_file), Context.MODE_PRIVATE)
    // Get the current level from the shared preference
    val prefName = String.format(context.getString(R.string.pref_level_count), levelType)
    var level = sharedPref.getInt(prefName, 0)
    // Unknown level types have no maximum and are never incremented
    var maxChecked: Int? = null
    // Daily allows 100, spelling 250, bonus and odd 50, and blank 150. These match the top
    // achievement in each branch below.
    when (levelType) {
        0 -> maxChecked = 100 // daily
        1 -> maxChecked = 250 // spelling
        2 -> maxChecked = 50 // bonus
        3 -> maxChecked = 50 // odd
        4 -> maxChecked = 150 // blank
    }
    // Increment the level if it is less than the maximum
    if (maxChecked != null && level < maxChecked + 1) level += 1
    // Save the updated level to the shared preference
    val editor = sharedPref.edit()
    editor.putInt(String.format(context.getString(R.string.pref_level_count), levelType), level)
    editor.apply()
    // Every tier at or above the count's band gets the current count as steps. With daily level 7,
    // the same 7 is reported to daily_10, daily_50 and daily_100.
    when (levelType) {
        // Unlock achievements based on the level
        0 -> if (level in 1..5) {
            unlockAchievement(context, context.getString(R.string.achievement_daily_5), level)
            unlockAchievement(context, context.getString(R.string.achievement_daily_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_daily_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_daily_100), level)
        } else if (level in 6..10) {
            unlockAchievement(context, context.getString(R.string.achievement_daily_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_daily_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_daily_100), level)
        } else if (level in 11..50) {
            unlockAchievement(context, context.getString(R.string.achievement_daily_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_daily_100), level)
        } else if (level in 51..100) {
            unlockAchievement(context, context.getString(R.string.achievement_daily_100), level)
        }

        1 -> if (level in 1..5) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_5), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_150), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_200), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        } else if (level in 6..10) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_150), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_200), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        } else if (level in 11..50) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_150), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_200), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        } else if (level in 51..100) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_150), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_200), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        } else if (level in 101..150) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_150), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_200), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        } else if (level in 151..200) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_200), level)
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        } else if (level in 201..250) {
            unlockAchievement(context, context.getString(R.string.achievement_spelling_250), level)
        }

        2 -> if (level in 1..5) {
            unlockAchievement(context, context.getString(R.string.achievement_bonus_5), level)
            unlockAchievement(context, context.getString(R.string.achievement_bonus_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_bonus_25), level)
            unlockAchievement(context, context.getString(R.string.achievement_bonus_50), level)
        } else if (level in 6..10) {
            unlockAchievement(context, context.getString(R.string.achievement_bonus_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_bonus_25), level)
            unlockAchievement(context, context.getString(R.string.achievement_bonus_50), level)
        } else if (level in 11..25) {
            unlockAchievement(context, context.getString(R.string.achievement_bonus_25), level)
            unlockAchievement(context, context.getString(R.string.achievement_bonus_50), level)
        } else if (level in 26..50) {
            unlockAchievement(context, context.getString(R.string.achievement_bonus_50), level)
        }

        3 -> if (level in 1..5) {
            unlockAchievement(context, context.getString(R.string.achievement_odd_5), level)
            unlockAchievement(context, context.getString(R.string.achievement_odd_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_odd_25), level)
            unlockAchievement(context, context.getString(R.string.achievement_odd_50), level)
        } else if (level in 6..10) {
            unlockAchievement(context, context.getString(R.string.achievement_odd_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_odd_25), level)
            unlockAchievement(context, context.getString(R.string.achievement_odd_50), level)
        } else if (level in 11..25) {
            unlockAchievement(context, context.getString(R.string.achievement_odd_25), level)
            unlockAchievement(context, context.getString(R.string.achievement_odd_50), level)
        } else if (level in 26..50) {
            unlockAchievement(context, context.getString(R.string.achievement_odd_50), level)
        }

        4 -> if (level in 1..5) {
            unlockAchievement(context, context.getString(R.string.achievement_blank_5), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_150), level)
        } else if (level in 6..10) {
            unlockAchievement(context, context.getString(R.string.achievement_blank_10), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_150), level)
        } else if (level in 11..50) {
            unlockAchievement(context, context.getString(R.string.achievement_blank_50), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_150), level)
        } else if (level in 51..100) {
            unlockAchievement(context, context.getString(R.string.achievement_blank_100), level)
            unlockAchievement(context, context.getString(R.string.achievement_blank_150), level)
        } else if (level in 101..150) {
            unlockAchievement(context, context.getString(R.string.achievement_blank_150), level)
        }
    }
}

/**
 * Reports progress on a specific achievement when a user is signed in.
 *
 * @param context the context of the calling activity or application
 * @param achievementId the ID of the achievement
 * @param steps the progress value sent with the achievement update
 */
fun unlockAchievement(context: Context, achievementId: String, steps: Int) {
    // Check if the user is signed in to their Google account
    if (getSignedInAccount(context) != null) {
        // Get the GoogleSignInAccount instance
        val account = getSignedInAccount(context)!!
        n.i(account, "GoogleSignInAccount must not be null")
        // Send the achievement update through the achievements client
        c.g.b.b.i.h.k(
            context,
            c_2.a(account)
        ).c(1, c.g.b.b.c.a_2.D2(q(achievementId, steps)))
    }
}

/**
 * Unlocks a special achievement, such as a bug report or community help achievement.
 *
 * @param context the context of the calling activity or application
 * @param type the type of special achievement to unlock (e.g. "Bug", "Rate", "Ad")
 */
fun unlockSpecialAchievement(context: Context, type: String) {
    var achievementId = ""
    when (type) {
        "Bug" -> achievementId = context.getString(R.string.achievement_bug_reporter)
        "Rate" -> achievementId = context.getString(R.string.achievement_community_helper)
        "Ad" -> achievementId = context.getString(R.string.achievement_ad_destroyer)
    }
    // Check if the user is signed in to their Google account
    if (getSignedInAccount(context) != null) {
        // Get the GoogleSignInAccount instance for the signed-in account
        val account = getSignedInAccount(context)!!
        n.i(account, "GoogleSignInAccount must not be null")
        // Send the achievement update through the achievements client
        c.g.b.b.i.h.k(
            context,
            c_2.a(account)
        ).c(
            1, c.g.b.b.c.a_2.D2(p(achievementId))
        )
    }
}

/**
 * Retrieves the currently signed-in GoogleSignInAccount instance for the specified context.
 *
 * @param context the context of the calling activity or application
 * @return the GoogleSignInAccount instance for the signed-in user account, or null if no user is signed in
 */
fun getSignedInAccount(context: Context): GoogleSignInAccount? {
    // Read the stored account from the sign-in store under its lock
    val store = c.g.b.b.b.a.d.d.q.b(context)
    // The store's monitor is held while its stored account is read.
    synchronized(store) {
        return store.c_4
    }
}

/**
 * Creates a new MediaPlayer instance to play the specified sound resource.
 *
 * @param context The context in which this method is called.
 * @param soundResId The resource ID of the sound to play.
 * @return a new MediaPlayer instance configured to play the specified sound, or null if sound is disabled in the app settings.
 */
fun createSoundPlayer(context: Context, soundResId: Int): MediaPlayer? {
    // Get the shared preferences for the app.
    val sharedPref = context.getSharedPreferences(
        context.getString(R.string.pref_file), Context.MODE_PRIVATE
    )

    // Sound counts as enabled when the preference has never been set.
    val soundEnabled = sharedPref.getBoolean(context.getString(R.string.pref_sound), true)

    if (!soundEnabled) return null
    // Create a new MediaPlayer instance to play the specified sound resource.
    val mp = MediaPlayer.create(context, soundResId)

    // Set a listener for when the MediaPlayer is prepared.
    mp?.setOnPreparedListener(PreparedStartListener(mp))

    // Set a listener for when the sound playback completes.
    mp?.setOnCompletionListener(PlaybackCompletionListener(mp))
    // This is also null when MediaPlayer.create fails, so callers can't tell a failure from sound
    // being off.
    return mp
}

fun Context.setAppLocale(): Context {

    val sharedPref =
        this.getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
    // The UI language defaults to "en" and the preferred variant to "uk". With "en", only "uk"
    // gives en-GB and any other value gives en-US. Unrecognised UI codes fall back to en-GB.
    val savedUiLang: String = sharedPref.getString(getString(R.string.pref_ui_lang), "en").toString()
    val savedPrefLang: String =
        sharedPref.getString(getString(R.string.pref_pref_lang), "uk").toString()

    //Set the app UI language
    val langCode = when (savedUiLang) {
            "in" -> Locale("in", "ID")
            "en" -> if (savedPrefLang == "uk") Locale("en", "GB") else Locale(
                "en",
                "US"
            )

            "fr" -> Locale("fr", "FR")
            "es" -> Locale("es", "ES")
            "hi" -> Locale("hi", "IN")
            "bn" -> Locale("bn", "IN")
            "te" -> Locale("te", "IN")
            "mr" -> Locale("mr", "IN")
            "ta" -> Locale("ta", "IN")
            "gu" -> Locale("gu", "IN")
            "ru" -> Locale("ru", "RU")
            "pa" -> Locale("pa", "IN")
            "fil" -> Locale("fil", "PH")
            else -> Locale(
                "en",
                "GB"
            )
        }
    var systemLocale: Locale? = null
    val conf = this.resources.configuration

    // Only the language of the first system locale is compared below. A region-only change such as
    // en-GB to en-US leaves the configuration untouched.
    systemLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        conf.locales[0]
    } else {
        conf.locale
    }

    // Check if the system locale matches the desired language code
    if (systemLocale.language != langCode.language) {
        // The system locale does not match the desired language code, change it
        Locale.setDefault(langCode)
        // Locale.setDefault above changes the default for the whole process, including
        // String.format in the log helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(langCode)
        } else {
            @Suppress("DEPRECATION")
            conf.locale = langCode
        }

        // setLayoutDirection and createConfigurationContext need API 17. Older versions update the
        // resources in place instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLayoutDirection(langCode)
            return this.createConfigurationContext(conf)
        } else {
            @Suppress("DEPRECATION")
            this.resources.updateConfiguration(conf, this.resources.displayMetrics)
        }
    }

    return this
}

/**
 * Throws IllegalArgumentException with errorMessage when condition is false.
 */
fun checkArgument(condition: Boolean, errorMessage: String) {
    if (!condition) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Returns obj typed as non-null, or throws NullPointerException with a fixed message.
 */
fun <T> checkNotNull(obj: T?): T {
    if (obj == null) {
        throw NullPointerException("Argument must not be null")
    } else {
        return obj
    }
}

fun <T> checkNotNullWithMessage(obj: T?, message: String): T {
    if (obj == null) {
        throw NullPointerException(message)
    } else {
        return obj
    }
}

fun logError(tag: String, msg: String, exception: Throwable) {
    Log.e(getLogTag(tag), msg, exception)
}

fun logInfo(tag: String, msg: String) {
    Log.i(getLogTag(tag), msg)
}

fun logDebug(tag: String, msg: String, arg: Any?) {
    // msg must hold exactly the placeholders arg fills. A missing argument makes String.format
    // throw.
    Log.d(getLogTag(tag), String.format(msg, arg))
}

fun logDebugFormatted(tag: String, msg: String, vararg arg: Any?) {
    Log.d(getLogTag(tag), String.format(msg, *arg))
}

/**
 * "CctTransportBackend" becomes "TransportRuntime.CctTransportBackend".
 */
fun getLogTag(tag: String) = ("TransportRuntime." + tag)

/**
 * Calls the backend and follows redirects until a result has no redirect or the call budget runs
 * out.
 */
fun <TInput, TResult, TException : Throwable> executeWithRedirects(
    maxRetries: Int,
    input: TInput,
    backend: c.g.b.a.e.b_2<TInput, TResult, TException>,
    callback: c.g.b.a.f.p.a_2<TInput, TResult>
): TResult {
    // A maxRetries below 1 makes exactly one call and returns its result without checking it for a
    // redirect.
    if (maxRetries < 1) return backend.a(input)

    var retries = maxRetries
    var current: Any? = input
    while (true) {
        // The casts below throw ClassCastException unless every input is a c.g.b.a.e.d_2.a_2 and
        // every result a c.g.b.a.e.d_2.b_2.
        val result = backend.a(current as TInput)
        val inputType = current as c.g.b.a.e.d_2.a_2
        val resultType = result as c.g.b.a.e.d_2.b_2

        val redirectUrl = resultType.b
        current =
            if (redirectUrl != null) {
                logDebug(
                    "CctTransportBackend",
                    "Following redirect to: %s",
                    redirectUrl
                )
                // The next input keeps the b and c fields of the previous input and only swaps in
                // redirectUrl.
                c.g.b.a.e.d_2.a_2(
                    redirectUrl,
                    inputType.b,
                    inputType.c
                )
            } else {
                null
            }

        if (current == null) {
            return result
        }

        // maxRetries caps the total number of backend calls. With maxRetries = 3, at most three
        // calls are made, and the third result is returned even if it still carries a redirect.
        retries--
        if (retries < 1) {
            return result
        }
    }
}

/**
 * Loads the Word of the Day from the assets JSON file.
 */
fun loadWordOfTheDay(application: Application): WordOfTheDay? {
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    // Day of the year to look up in the file
    val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

    // Years after 2024 fall back to the 2021 file
    val jsonYear = if (year > 2024) 2021 else year
    // For example, 2023 reads "jsondata/wod2023.json" and 2026 reads "jsondata/wod2021.json".
    val jsonFileName = "jsondata/wod$jsonYear.json"

    // AssetManager.open throws IOException when no file exists for the computed year. Closing the
    // reader below also closes this stream.
    val inputStream = application.assets.open(jsonFileName)

    // Read the whole asset as text
    val jsonString = inputStream.bufferedReader().use { it.readText() }

    // Deserialize into an array
    val data = c.g.e.k().d(jsonString, Array<WordOfTheDay>::class.java)

    // Cast and find the entry for the current day of the year
    val days = (Array<WordOfTheDay>::class.java).cast(data)

    // DAY_OF_YEAR runs from 1 to 366. Null is returned when the file has no entry for today.
    return days?.firstOrNull { it.day == dayOfYear }
}

@Throws(IllegalArgumentException::class)
fun interleaveChars(first: String, second: String): String {
    // first must be the same length as second or exactly one longer. ("abcd", "ab") throws.
    if (first.length - second.length !in 0..1) {
        throw IllegalArgumentException("Invalid input received")
    }

    val result = StringBuilder(first.length + second.length)
    // Characters alternate starting with first. ("ace", "bd") gives "abcde", and ("", "") gives
    // "".
    for (i in first.indices) {
        result.append(first[i])
        if (second.length > i) {
            result.append(second[i])
        }
    }
    return result.toString()
}

fun isMediaStoreUri(uri: Uri?): Boolean {
    // Null, non-content schemes and other authorities all return false.
    return uri != null && "content" == uri.scheme && MediaStore.AUTHORITY == uri.authority
}

fun dpToPx(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Uses the system display density, not an app context, and truncates toward zero. 10 dp at
    // density 2.75 gives 27.5, stored as 27.
    return (dp.toFloat() * density).toInt()
}

fun isWithinBounds(targetWidth: Int, targetHeight: Int): Boolean {
    // Int.MIN_VALUE in either dimension fails. 512 × 384 passes, while 513 × 100 fails.
    return (targetWidth != Int.MIN_VALUE && targetHeight != Int.MIN_VALUE
            && targetWidth <= 512
            && targetHeight <= 384)
}

fun getImageType(
    parsers: List<ImageHeaderParser>, byteBufferProvider: InputStream?, byteArrayPool: b_2
): ImageHeaderParser.ImageType {
    // A null stream yields UNKNOWN without consulting any parser.
    return if (byteBufferProvider == null) {
        ImageHeaderParser.ImageType.UNKNOWN
    } else {
        val `is` =
            if (byteBufferProvider.markSupported()) byteBufferProvider else v(
                byteBufferProvider,
                byteArrayPool
            )
        // The mark is set before any parser reads, so the stream can be reset to this point within
        // 5242880 bytes (5 × 1024 × 1024).
        `is`.mark(5242880)
        getImageTypeFromParsers(parsers, e_2(`is`))
    }
}

fun getImageTypeFromParsers(
    parsers: List<ImageHeaderParser>, imageHeaderParser: c.e.a.l.k
): ImageHeaderParser.ImageType {
    val parsersSize = parsers.size

    // Parsers are tried in list order and the first non-UNKNOWN answer wins. An empty list yields
    // UNKNOWN.
    for (i in 0 until parsersSize) {
        val type = imageHeaderParser.a(parsers[i])
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type
        }
    }

    return ImageHeaderParser.ImageType.UNKNOWN
}

fun getOrientation(
    parsers: List<ImageHeaderParser>, byteBufferProvider: InputStream?, byteArrayPool: b_2
): Int {
    return if (byteBufferProvider == null) -1 else {
        val `is` =
            if (byteBufferProvider.markSupported()) byteBufferProvider else v(
                byteBufferProvider,
                byteArrayPool
            )
        // Same read limit as getImageType: 5242880 bytes.
        `is`.mark(5242880)
        getOrientationFromParsers(parsers, h_2(`is`, byteArrayPool))
    }
}

fun getOrientationFromParsers(parsers: List<ImageHeaderParser>, imageHeaderParser: j_2): Int {
    val parsersSize = parsers.size

    // The first parser giving something other than -1 wins. An empty list or a null stream yields
    // -1.
    for (i in 0 until parsersSize) {
        val orientation = imageHeaderParser.a(parsers[i])
        if (orientation != -1) {
            return orientation
        }
    }

    return -1
}
