/*
 * Lists competitions read from Firestore and, once the query finishes, either fills a RecyclerView
 * or shows an error panel. onCreate builds the view binding by hand and then reads the launching
 * intent. Only a "comp" type starts a query, and the isArchived extra picks its status bounds.
 * Results are gathered in a temporary list, sorted, and appended one by one to compGiveList, the
 * list handed to WinnerListAdapter. The progress bar stays up until the query succeeds or fails,
 * and onResume refreshes the ticket count from shared preferences each time the screen returns.
 */
package com.welvilia.quiz.spelling

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.listeners.ActivityClickListener3
import app.listeners.CompEndDateComparator
import app.listeners.ThenByStatusComparator
import app.listeners.DialogClickListener
import app.listeners.WinnerListAdapter
import app.listeners.applySavedLocale
import app.ui.binding.CgpreWinBinding
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase

class CGPreWinActivity : AppCompatActivity() {

    companion object {
        /**
         * Used by both the success and failure paths: it hides the spinner, sets the message and
         * reveals the error container, so the screen ends in the error state rather than as a
         * silent empty list.
         */
        @SuppressLint("SetTextI18n")
        fun showErrorMessage(activity: CGPreWinActivity, errorMessage: String?) {
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.errorText.text = errorMessage
            activity.binding.error.visibility = View.VISIBLE
        }

    }

    /**
     * Assigned in onCreate before setContentView; touching it earlier, including through
     * showErrorMessage, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CgpreWinBinding

    /**
     * Backing list given to the adapter; it starts empty, so nothing is listed until the query
     * returns, and it only grows, one element per sorted result.
     */
    val compGiveList: ArrayList<CompGiveListData> = ArrayList()

    /**
     * applySavedLocale runs on the incoming context before it is attached, ahead of any resource
     * lookup by this activity; a null context skips it.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_cgpre_win, null, false)
        // Each required child is looked up by id, and a missing one throws a NullPointerException
        // naming its resource; title, titleText and userImage are checked but not kept in the
        // binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val archived = ViewBindings.findChildViewById<CardView>(view, R.id.archived)
            ?: throw missingView(R.id.archived)
        val compList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.compList)
            ?: throw missingView(R.id.compList)
        val error = ViewBindings.findChildViewById<LinearLayout>(view, R.id.error)
            ?: throw missingView(R.id.error)
        val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.errorText)
            ?: throw missingView(R.id.errorText)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar2)
            ?: throw missingView(R.id.progressBar2)
        val ticketBox = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ticketBox)
            ?: throw missingView(R.id.ticketBox)
        val ticketCount = ViewBindings.findChildViewById<TextView>(view, R.id.ticketCount)
            ?: throw missingView(R.id.ticketCount)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.title)
            ?: throw missingView(R.id.title)
        val titleFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.titleFrame)
            ?: throw missingView(R.id.titleFrame)
        ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw missingView(R.id.titleText)
        ViewBindings.findChildViewById<ImageView>(view, R.id.userImage)
            ?: throw missingView(R.id.userImage)
        // The layout id progressBar2 becomes binding.progressBar, which every later visibility
        // change uses.
        binding = CgpreWinBinding(
            view as ConstraintLayout,
            archived,
            compList,
            error,
            errorText,
            progressBar,
            ticketBox,
            ticketCount,
            titleFrame
        )
        setContentView(binding.root)


        binding.ticketBox.setOnClickListener(ActivityClickListener3(this, 0))

        // With no extras nothing below runs, so no query starts and the archived card gets no
        // click listener. Inside apply, getString with a String key reads the bundle, while
        // getString with a resource id resolves to the activity.
        intent.extras?.apply {
            val type = getString("type")
            val isArchived = getBoolean("isArchived", false)

            if (type == "comp") {
                val layoutManager = LinearLayoutManager(this@CGPreWinActivity)
                binding.compList.layoutManager = layoutManager
                val adapter = WinnerListAdapter(this@CGPreWinActivity, compGiveList, type)
                binding.compList.adapter = adapter

                val activityTitle = getString(R.string.comp_title)
                // Both Firestore bounds are exclusive. With whole-number statuses the default
                // range 1 to 4 keeps 2 and 3, and the archived range 3 to 5 keeps only 4; the
                // archived card is hidden in that mode.
                var maxStatus = 4
                var minStatus = 1
                if(isArchived) {
                    minStatus = 3
                    maxStatus = 5
                    binding.archived.visibility = View.GONE
                }

                // Builds the collection name: "%sList" with "newComp" gives "newCompList", and the
                // suffix then makes "newCompListV2".
                val listName = String.format("%sList", "newComp")
                val versionList = "${listName}V2"

                Firebase.firestore
                    .collection(versionList)
                    .whereGreaterThan("status", minStatus)
                    .whereLessThan("status", maxStatus)
                    .get()
                    .addOnSuccessListener { results ->
                        Log.d(getString(R.string.log_tag), "query success")
                        // Results are collected here first so they can be sorted before any of
                        // them reaches the adapter.
                        val compQueryList: ArrayList<CompGiveListData> = ArrayList()
                        for (document in results) {
                            if (document.exists()) {
                                // Maps the document fields onto CompGiveListData; each existing
                                // document is kept, with no filtering beyond the status range of
                                // the query.
                                val compData = document.toObject<CompGiveListData>()
                                compQueryList.add(compData)
                            }
                        }

                        if (compQueryList.isNotEmpty()) {
                            // The end-date comparator is handed to ThenByStatusComparator rather
                            // than used directly.
                            val endDateComparator: Comparator<CompGiveListData> =
                                CompEndDateComparator()
                            val comparator = ThenByStatusComparator(endDateComparator)

                            compQueryList.sortWith(comparator)

                            // Each item is appended and announced at the new last index: starting
                            // from an empty list, three results notify positions 0, 1 and 2 in
                            // sorted order.
                            compQueryList.forEachIndexed { index, compGiveListData ->
                                compGiveList.add(compGiveListData)
                                adapter.notifyItemInserted(compGiveList.size - 1)
                            }

                            if (compGiveList.isEmpty()) {
                                val message = getString(R.string.comp_give_empty_error, activityTitle)
                                showErrorMessage(this@CGPreWinActivity, message)
                            }
                        } else {
                            // An empty result gets the "nothing to show" message, formatted with
                            // the competition title.
                            val message = getString(R.string.comp_give_empty_error, activityTitle)
                            showErrorMessage(this@CGPreWinActivity, message)

                        }
                        // Hidden again after either branch; on the empty path showErrorMessage has
                        // already done so.
                        binding.progressBar.visibility = View.GONE
                    }
                    .addOnFailureListener {
                        // A failed query shows a separate error message, formatted with the title,
                        // and logs the exception text under the app log tag.
                        val message = getString(R.string.firestore_query_error, activityTitle)
                        showErrorMessage(this@CGPreWinActivity, message)
                        binding.progressBar.visibility = View.GONE
                        Log.e(
                            getString(R.string.log_tag),
                            "Firestore Error - Query Category Doc: ${it.message}"
                        )
                    }
            }
            // Set for any type once extras exist, not only for "comp"; the type string may be null
            // here.
            binding.archived.setOnClickListener(DialogClickListener(this@CGPreWinActivity, type, 0))

        }
        /* ********** End Intent Input *********** */
    }

    /**
     * Runs after onCreate and on every return, so the count picks up changes made while this
     * screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        // Reads the private preference file; the ticket count falls back to 25 when it has never
        // been written, and is shown as plain text.
        val preferences : SharedPreferences = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)

        //Update Tickets
        val ticketCount = preferences.getInt(getString(R.string.pref_ticket_count), 25)
        binding.ticketCount.text = "$ticketCount"
    }

}
