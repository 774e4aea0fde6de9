/*
 * Builds WebViewActivity from the same title and url extras the terms button sends. It checks that
 * the title text shows the title extra, the web view loaded the url extra, and back finishes the
 * page.
 */
package com.welvilia.quiz.spelling

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheTitledPageAndBackLeaves() {
        // The intent CompDetailsNewActivity.openTermsAndConditions sends (its terms button; see
        // CompDetailsTest), here with the seeded competition's terms page.
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("title", app.getString(R.string.tnc))
            .putExtra("url", "https://example.com/terms")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.tnc), page.findViewById<TextView>(R.id.titleText).text.toString())
        // lastLoadedUrl comes from Robolectric's WebView shadow, which records each load rather
        // than fetching the page.
        assertEquals("https://example.com/terms", shadowOf(page.webView).lastLoadedUrl)
        @Suppress("DEPRECATION")
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
