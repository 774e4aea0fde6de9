/*
 * Shows the level list for one category. onCreate binds the layout and reads the JSON asset file
 * named in the intent extras. It parses that file into Level objects and shows them in a
 * two-column grid through LevelAdapter. onResume reloads the ticket count from shared preferences
 * and rebinds the grid, so both are refreshed each time the screen returns. IronSource gets pause
 * and resume calls alongside the activity lifecycle.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.GsonParser
import app.listeners.ActivityClickListener2
import app.listeners.LevelAdapter
import app.listeners.applySavedLocale
import app.ui.binding.ListPanelBinding
import com.ironsource.mediationsdk.IronSource

class LevelActivity : AppCompatActivity() {
    /**
     * Created only when level data loads; onResume checks isInitialized before using it.
     */
    lateinit var adapter: LevelAdapter
    /**
     * Set in onCreate before anything reads it; onResume relies on that order.
     */
    lateinit var binding: ListPanelBinding

    /** override locale before the activity is displayed */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: View = layoutInflater.inflate(R.layout.activity_level, null, false)

        // Bind the layout's views, remembering the first required one that is missing
        var bound: ListPanelBinding? = null
        // Each check moves missingId to the next ID before looking it up, so on failure it names
        // the first view not found. userImage, title and imageView11 are only checked for presence
        // and are not passed to the binding.
        var missingId = R.id.imageView11
        if (ViewBindings.findChildViewById<ImageView>(root, R.id.imageView11) != null) {
            missingId = R.id.levelRecyclerview
            val levelRecyclerview = ViewBindings.findChildViewById<RecyclerView>(root, R.id.levelRecyclerview)
            if (levelRecyclerview != null) {
                missingId = R.id.ticketBox
                val ticketBox = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ticketBox)
                if (ticketBox != null) {
                    missingId = R.id.ticketCount
                    val ticketCount = ViewBindings.findChildViewById<TextView>(root, R.id.ticketCount)
                    if (ticketCount != null) {
                        missingId = R.id.title
                        if (ViewBindings.findChildViewById<LinearLayout>(root, R.id.title) != null) {
                            missingId = R.id.titleFrame
                            val titleFrame = ViewBindings.findChildViewById<FrameLayout>(root, R.id.titleFrame)
                            if (titleFrame != null) {
                                missingId = R.id.titleText
                                val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.titleText)
                                if (titleText != null) {
                                    missingId = R.id.userImage
                                    if (ViewBindings.findChildViewById<ImageView>(root, R.id.userImage) != null) {
                                        bound = ListPanelBinding(
                                            root as ConstraintLayout,
                                            levelRecyclerview,
                                            ticketBox,
                                            ticketCount,
                                            titleFrame,
                                            titleText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any view is missing, bound stays null and the activity fails here with that ID's
        // resource name instead of running with a partial layout.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
        )
        setContentView(binding.root)


        // Taps on the ticket box go to ActivityClickListener2 with this activity and the value 3.
        binding.ticketBox.setOnClickListener(
            ActivityClickListener2(
                this,
                3
            )
        )

        val args = intent.extras
        // Without extras, no grid or adapter is set up; only a log line is written.
        if (args != null) {

            val fileName = args.getString("fileName").toString()

            // Bundle.getInt returns 0 when the key is absent.
            val gameID = args.getInt("gameID")
            val catID = args.getInt("catID")
            val catName = args.getString("catName")
            var taskLevels: Array<Level>? = null
            //Read file into String
            if (fileName != "") {
                // Files come from the assets jsondata folder. use closes the reader after
                // readText, and a missing file makes open throw.
                val myFile = application.assets.open("jsondata/$fileName")
                val jFile = myFile.bufferedReader().use { it.readText() }

                val parser = GsonParser()
                taskLevels = parser.fromJson(Array<Level>::class.java, jFile)

                // An empty array counts as no data, so the grid is skipped below.
                if (taskLevels.isEmpty()) {
                    taskLevels = null
                    Log.d(getString(R.string.log_tag), "Failed to Load File Data")
                }
            }

            binding.titleText.text = catName.toString()

            if (taskLevels != null) {
                // Two columns, so levels appear in rows of two.
                val mLayoutManager = GridLayoutManager(this, 2)
                binding.recyclerView.layoutManager = mLayoutManager
                // The adapter receives fileName, gameID and catID along with the levels.
                adapter = LevelAdapter(this, taskLevels, fileName, gameID, catID)
                binding.recyclerView.adapter = adapter
            } else Log.d(getString(R.string.log_tag), "Level List Empty")

        } else Log.d(getString(R.string.log_tag), "Failed to Load Intent Extras")
    }

    public override fun onPause() {
        super.onPause()
        // Forwards the activity's pause to the IronSource SDK.
        IronSource.onPause(this)
    }

    public override fun onResume() {
        super.onResume()
        val pref: SharedPreferences = getSharedPreferences(
            getString(R.string.pref_file), Context.MODE_PRIVATE
        )
        // Shows 25 when no ticket count has been stored yet.
        binding.ticketCount.text = pref.getInt(getString(R.string.pref_ticket_count), 25).toString()
        // Rebinds all level items on every resume. It is skipped when onCreate built no adapter,
        // for example without extras or with an empty level file.
        if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
        IronSource.onResume(this)
    }
}
