package com.welvilia.quiz.spelling

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CompListAdapter
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Steps the competition tests share: the game server, sign-in, replies, screens opened as the app opens them. */
internal object Comp {
    fun serverUp() {
        GameServer.start()
        GameServer.reset()
        // A device has an id; the registration request sends it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    /** Runs the main looper until [done] holds; Volley answers on the main looper after its network thread. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            Play.idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The next screen of this app that was started (intents to other apps, e.g. Google sign-in, are passed over). */
    fun nextScreen(from: Activity): Intent? {
        while (true) {
            val intent = shadowOf(from).nextStartedActivity ?: return null
            if (intent.component != null) return intent
        }
    }

    /** The screen [from] started next, built from the intent the app sent. */
    fun <T : Activity> opened(from: Activity, screen: Class<T>): T {
        val intent = nextScreen(from) ?: error("${from.javaClass.simpleName} started nothing")
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { Play.idle() }
    }

    /** The competitions list, opened from the home's competition button. */
    fun compList(): CompGiveMainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.binding.competitionButton.performClick()
        val list = opened(home, CompGiveMainActivity::class.java)
        waitFor("competitions") { list.binding.progressBar.visibility == View.GONE }
        return list
    }

    /** A screen started with [intent], the intent the app's own listener sends. */
    fun <T : Activity> start(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get().also { Play.idle() }

    /** The live competition's details, with the extras its row in the list sends, once the server has answered. */
    fun details(): CompDetailsNewActivity {
        val details = start(CompDetailsNewActivity::class.java, Intent().putExtra("id", "comp-live").putExtra("version", 2))
        waitFor("competition loaded") { details.binding.preloaderBG.visibility == View.GONE }
        return details
    }

    /** Live request threads of Volley queues: each queue the app starts adds its dispatchers. */
    fun requestThreads() = Thread.getAllStackTraces().keys.count { it is com.android.volley.NetworkDispatcher }

    fun row(list: RecyclerView, title: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.compTitle).text == title }

    /** Texts shown under [view], for checks on what a screen says. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
class CompGiveMainTest {
    @Before
    fun setUp() = Comp.serverUp()

    @Test
    fun listShowsLiveThenUpcomingAndEachRowLeadsOn() {
        val list = Comp.compList()
        val rows = list.binding.recyclerView
        // Only status < 2 is listed, live (1) before upcoming (0).
        assertEquals(listOf("Spelling Cup", "Word Marathon"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.compTitle).text.toString() })

        Comp.row(rows, "Spelling Cup").findViewById<View>(R.id.mainBtn).performClick()
        val details = Comp.nextScreen(list)!!
        assertEquals(CompDetailsNewActivity::class.java.name, details.component!!.className)
        assertEquals("comp-live", details.getStringExtra("id"))
        assertEquals(2, details.getIntExtra("version", 0))

        Comp.row(rows, "Word Marathon").findViewById<View>(R.id.mainBtn).performClick()
        assertNull(Comp.nextScreen(list))
        assertEquals(list.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast())

        list.binding.compPreWinner.performClick()
        assertEquals("comp", Comp.opened(list, CGPreWinActivity::class.java).intent.getStringExtra("type"))
        list.binding.ticketBox.performClick()
        assertEquals(ShopActivity::class.java.name, Comp.nextScreen(list)!!.component!!.className)
        assertEquals("25", list.binding.ticketCount.text.toString())
        assertTrue(Comp.texts(rows).any { it.contains(list.getString(R.string.participate)) })
    }

    @Test
    fun rowsBoundAgainStartNoRequestThreadsAndALateCountStaysWithItsCompetition() {
        val list = Comp.compList()
        val rows = list.binding.recyclerView
        val adapter = rows.adapter as CompListAdapter
        val note = { title: String -> Comp.row(rows, title).findViewById<TextView>(R.id.compNote).text.toString() }
        val players = list.getString(R.string.ending_participate, "")
        Comp.waitFor("participants") { note("Spelling Cup").endsWith(players) }
        val threads = Comp.requestThreads()
        val upcoming = note("Word Marathon")
        // The live row's count is asked for, then its holder shows the upcoming competition before the reply.
        adapter.compList.reverse()
        adapter.notifyDataSetChanged()
        adapter.compList.reverse()
        adapter.notifyDataSetChanged()
        Comp.waitFor("participants") { note("Spelling Cup").endsWith(players) }
        Thread.sleep(200)
        Play.idle()
        assertEquals(upcoming, note("Word Marathon"))
        assertEquals(threads, Comp.requestThreads())
    }
}
