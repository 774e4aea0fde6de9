/*
 * Robolectric tests for the two language sheets on the sign-in screen: the spelling-accent sheet
 * (tag LPBottomSheet) and the app-language picker (tag UILPBottomSheet). Choices are read back
 * from preferences. After the app language is saved, the screen starts MainActivity, and the test
 * builds the home from that very intent to check its locale and the label on its play card. Saving
 * French changes the JVM default Locale, so the default captured when the test object is built is
 * put back after each test.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import app.listeners.LanguagePickerSheet
import app.listeners.LanguagePrefSheet
import com.welvilia.quiz.spelling.Play.prefs
import com.welvilia.quiz.spelling.Screens.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test object is built, before any test has changed the default.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * settle() runs pending work so the screen has finished starting before a test taps anything.
     */
    private fun signInScreen(): SignInActivity =
        Robolectric.buildActivity(SignInActivity::class.java, Intent(app, SignInActivity::class.java)).setup().get().also { settle() }

    /**
     * Opens the accent sheet through the screen's button and fetches it by tag; the cast fails if
     * no sheet was shown.
     */
    private fun spellingSheet(screen: SignInActivity): LanguagePrefSheet {
        screen.binding.langButton.performClick()
        settle()
        return screen.supportFragmentManager.findFragmentByTag("LPBottomSheet") as LanguagePrefSheet
    }

    /**
     * Returns null when the key was never saved, which the first-choice test relies on.
     */
    private fun pref(key: Int) = prefs().getString(app.getString(key), null)

    /**
     * Sends only the key-down of Back to the sheet's dialog. It returns whether the dialog
     * consumed the key.
     */
    private fun back(sheet: androidx.fragment.app.DialogFragment) =
        sheet.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun spellingThenAppLanguageAndTheHomeRestartsInIt() {
        val screen = signInScreen()
        val spelling = spellingSheet(screen)
        spelling.view!!.findViewById<View>(R.id.usbtn).performClick()
        assertEquals(View.VISIBLE, spelling.view!!.findViewById<View>(R.id.uscheckmark).visibility)
        spelling.view!!.findViewById<View>(R.id.lpbssavebtn).performClick()
        settle()
        assertEquals("us", pref(R.string.pref_pref_lang))

        // On first launch the app-language sheet follows.
        val picker = screen.supportFragmentManager.findFragmentByTag("UILPBottomSheet") as LanguagePickerSheet
        val list = picker.view!!.findViewById<ListView>(R.id.uilpbslistview)
        // Two app languages, and the first entry is checked by default. Saving with position 0
        // stores "en" further down.
        assertEquals(2, list.adapter.count)
        assertEquals(0, list.checkedItemPosition)
        // Finds French by its label instead of a fixed position.
        val french = (0 until list.adapter.count).first { (list.adapter.getItem(it) as String).startsWith("Français") }
        list.setItemChecked(french, true)
        picker.view!!.findViewById<View>(R.id.uilpbssavebtn).performClick()
        settle()
        assertEquals("fr", pref(R.string.pref_ui_lang))

        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags must match exactly: clear-top together with new-task and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        val home = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        settle()
        // Both the home's resource configuration and the JVM default switch to French.
        assertEquals("fr", home.resources.configuration.locales[0].language)
        assertEquals("fr", Locale.getDefault().language)
        // The play card's label comes from the French resources, showing that the home was rebuilt
        // in the new language.
        assertEquals("Jouer", playText(home))

        // English again, from the same sheet on the sign-in screen.
        screen.binding.uiLangButton.performClick()
        settle()
        val again = screen.supportFragmentManager.findFragmentByTag("UILPBottomSheet") as LanguagePickerSheet
        again.view!!.findViewById<ListView>(R.id.uilpbslistview).setItemChecked(0, true)
        again.view!!.findViewById<View>(R.id.uilpbssavebtn).performClick()
        settle()
        assertEquals("en", pref(R.string.pref_ui_lang))
        // The restart intent from the second save is used to build a home that must be back in
        // English.
        val english = Robolectric.buildActivity(MainActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        settle()
        assertEquals("Play", playText(english))
    }

    /**
     * Reads the label from the category card's first child, which must be a TextView.
     */
    private fun playText(home: MainActivity) = (home.binding.categoryCard.getChildAt(0) as android.widget.TextView).text.toString()

    @Test
    fun theFirstChoiceCannotBeSkippedAndALaterOneRestartsTheHome() {
        val screen = signInScreen()
        val first = spellingSheet(screen)
        // No choice yet: saving does nothing and Back is swallowed.
        first.view!!.findViewById<View>(R.id.lpbssavebtn).performClick()
        // true means the dialog consumed Back, so it stays open and nothing is saved.
        assertTrue(back(first))
        settle()
        assertNull(pref(R.string.pref_pref_lang))
        assertTrue(first.dialog!!.isShowing)

        first.view!!.findViewById<View>(R.id.ukbtn).performClick()
        first.view!!.findViewById<View>(R.id.lpbssavebtn).performClick()
        settle()
        val picker = screen.supportFragmentManager.findFragmentByTag("UILPBottomSheet") as LanguagePickerSheet
        assertTrue(back(picker))
        settle()
        assertTrue(picker.dialog!!.isShowing)
        // Saving without picking keeps the default first entry, stored as "en".
        picker.view!!.findViewById<View>(R.id.uilpbssavebtn).performClick()
        settle()
        assertEquals("en", pref(R.string.pref_ui_lang))
        // Pops the restart intent from the first run, so the check at the end sees only the one
        // caused by the later save.
        shadowOf(screen).nextStartedActivity

        // Once chosen, the sheet opens on the saved accent, Back closes it, and saving restarts the home.
        val again = spellingSheet(screen)
        assertEquals(View.VISIBLE, again.view!!.findViewById<View>(R.id.ukcheckmark).visibility)
        // The info text is hidden once an accent has been chosen.
        assertEquals(View.GONE, again.view!!.findViewById<View>(R.id.lpbsinfo).visibility)
        back(again)
        settle()
        assertFalse(again.dialog!!.isShowing)
        val third = spellingSheet(screen)
        third.view!!.findViewById<View>(R.id.usbtn).performClick()
        third.view!!.findViewById<View>(R.id.lpbssavebtn).performClick()
        settle()
        assertEquals("us", pref(R.string.pref_pref_lang))
        // Changing the accent later starts the home again.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
