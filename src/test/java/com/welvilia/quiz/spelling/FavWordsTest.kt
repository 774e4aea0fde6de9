/*
 * Covers the favourite-words list. Words are saved through addFavWord and then appear sorted on
 * the screen opened from the home; there they can be filtered, spoken and removed through a bottom
 * sheet. Checks read both the adapter's filtered list and the stored list from getFavWordList, so
 * a removal is proven in storage and on screen. The accent test reopens the sheet for each stored
 * accent and checks that the speech engine gets the matching locale and is shut down when the
 * sheet is cancelled.
 */
package com.welvilia.quiz.spelling

import android.speech.tts.TextToSpeech
import android.widget.TextView
import app.listeners.FavWordSheet
import app.listeners.addFavWord
import app.listeners.getFavWordList
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Screens.next
import com.welvilia.quiz.spelling.Screens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FavWordsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Saves the words as the quiz's favourite button does, then opens the list from the home. */
    private fun openWithWords(vararg words: FavWord): FavWordsActivity {
        // The words are saved before the home opens, so the list screen loads them when it starts.
        words.forEach { addFavWord(app, it) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        home.binding.favWordsImage.performClick()
        return next(home, FavWordsActivity::class.java)
    }

    /**
     * Reads the filtered list, which is what the recycler view shows.
     */
    private fun shown(screen: FavWordsActivity) = screen.adapter.filteredWords.map { it.word }

    private fun openSheet(screen: FavWordsActivity, row: Int): FavWordSheet {
        screen.binding.recyclerView.getChildAt(row).findViewById<android.view.View>(R.id.fwCard).performClick()
        settle()
        // The cast fails the test if no sheet was shown under that tag.
        return screen.supportFragmentManager.findFragmentByTag("FWBottomSheet") as FavWordSheet
    }

    @Test
    fun listSearchClearSheetRemoveAndShop() {
        val screen = openWithWords(
            FavWord("Grape", "A small fruit", "Grapes grow on vines."),
            FavWord("Apple", "A round fruit", null),
            FavWord("Banana", "A long fruit", "A ripe banana."),
        )
        // Saved as Grape, Apple, Banana, but listed alphabetically.
        assertEquals(listOf("Apple", "Banana", "Grape"), shown(screen))

        screen.binding.inputField.setText("AP")
        settle()
        // The filter ignores case and matches anywhere in the word: "AP" finds Apple and also the
        // "ap" in Grape.
        assertEquals(listOf("Apple", "Grape"), shown(screen))
        // The clear icon empties the field and brings back all three words.
        screen.binding.imageView.performClick()
        settle()
        assertEquals("", screen.binding.inputField.text.toString())
        assertEquals(3, screen.adapter.itemCount)

        // Row 2 is Grape in sorted order.
        val sheet = openSheet(screen, 2)
        val view = sheet.view!!
        assertEquals("Grape", view.findViewById<TextView>(R.id.favWordTitle).text.toString())
        view.findViewById<TextView>(R.id.favWord).performClick()
        assertEquals("Grape", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        view.findViewById<android.view.View>(R.id.removeFromFavBtn).performClick()
        settle()
        // Removal updates the stored list as well as the screen.
        assertEquals(listOf("Apple", "Banana"), getFavWordList(app).words.map { it.word })
        assertEquals(listOf("Apple", "Banana"), shown(screen))
        screen.binding.inputField.setText("G")
        settle()
        // With Grape gone, no remaining word contains a "g".
        assertEquals(listOf<String>(), shown(screen))

        screen.binding.linearLayout.performClick()
        assertEquals(ShopActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSheetSpeaksInTheChosenAccent() {
        val screen = openWithWords(FavWord("Colour", "A hue", null))
        for ((accent, locale) in listOf("us" to Locale.US, "uk" to Locale.UK)) {
            prefs().edit().putString(app.getString(R.string.pref_pref_lang), accent).commit()
            val sheet = openSheet(screen, 0)
            val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            // Calls the init callback with SUCCESS so the sheet applies the locale for the stored
            // accent.
            tts.onInitListener.onInit(TextToSpeech.SUCCESS)
            // The accent is the failure message, so a failing pass shows which accent broke.
            assertEquals(accent, locale, tts.currentLanguage)
            // Closed with back (or a swipe, or a tap outside): the speech engine is released.
            sheet.dialog!!.cancel()
            settle()
            assertTrue(tts.isShutdown)
        }
    }
}
