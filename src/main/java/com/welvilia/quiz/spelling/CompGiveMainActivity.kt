/*
 * Shows a list of competitions loaded from Firestore, next to the user's stored ticket count.
 * onCreate inflates the layout, checks that each required view exists and builds a
 * ListScreenBinding from them. When the launching intent carries type "comp", it attaches an
 * adapter over compItems and queries for documents whose status is below 2. The success callback
 * converts and sorts the documents and appends them to compItems, notifying the adapter for each
 * row; an empty result or a failed query goes through showEmptyMessage instead. onResume reloads
 * the ticket count from shared preferences each time the screen returns.
 */
package com.welvilia.quiz.spelling

import android.content.Context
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
import app.ui.binding.ListScreenBinding
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import app.listeners.ClickHandler
import app.listeners.CompListAdapter
import app.listeners.CompStatusComparator
import app.listeners.CompositeComparator
import app.listeners.NavigationClickListener
import app.listeners.SuccessCallbackListener
import app.listeners.applySavedLocale

class CompGiveMainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView; onResume and showEmptyMessage both read it, so
     * neither may run before onCreate has finished building it.
     */
    lateinit var binding: ListScreenBinding
    /**
     * The same list instance is handed to the adapter, so rows appended by the query callback
     * become visible through it without replacing the adapter's data.
     */
    private val compItems = ArrayList<CompGiveListData>()

    override fun attachBaseContext(base: Context?) {
        // Runs before super so that whatever it sets on base is in place before the activity
        // adopts that context; a null base skips it.
        base?.applySavedLocale()
        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and without attaching; setContentView attaches it later.
        val view = layoutInflater.inflate(R.layout.activity_comp_give_main, null, false)
        // every view below is required; the first one missing is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
        val compList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.compList)
            ?: throw missingView(R.id.compList)
        val compPreWinner = ViewBindings.findChildViewById<CardView>(view, R.id.compPreWinner)
            ?: throw missingView(R.id.compPreWinner)
        ViewBindings.findChildViewById<ImageView>(view, R.id.compbg)
            ?: throw missingView(R.id.compbg)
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
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.titleText)
            ?: throw missingView(R.id.titleText)
        ViewBindings.findChildViewById<ImageView>(view, R.id.userImage)
            ?: throw missingView(R.id.userImage)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = ListScreenBinding(
            root, compList, compPreWinner, error, errorText, progressBar,
            ticketBox, ticketCount, titleFrame, titleText
        )
        setContentView(root)

        binding.ticketBox.setOnClickListener(NavigationClickListener(this, 2))
        val extras = intent.extras
        // Without extras, or with a type other than "comp", no adapter is set and no query runs,
        // so only the ticket box is wired up.
        if (extras != null) {
            val type = extras.getString("type")
            if (type == "comp") {
                val layoutManager = LinearLayoutManager(this)
                binding.recyclerView.layoutManager = layoutManager
                val adapter = CompListAdapter(this, compItems, type)
                binding.recyclerView.adapter = adapter
                val title = getString(R.string.comp_title)
                binding.titleText.text = title
                binding.compPreWinner.setOnClickListener(ClickHandler(2, this, type))

                // Builds "newCompList", and the next line appends "V2", giving the collection path
                // "newCompListV2".
                val quizzesCollection = String.format("%sList", "newComp")
                val collectionPath = "${quizzesCollection}V2"
                // Only documents whose status is less than 2, such as 0 or 1, are fetched.
                val query = FirebaseFirestore.getInstance().collection(collectionPath)
                    .whereLessThan("status", 2)
                // The callback runs asynchronously after onCreate returns, so compItems starts out
                // empty and the list fills in later.
                query.get().addOnSuccessListener(SuccessCallbackListener({

                        Log.d(getString(R.string.log_tag), "query success")
                        val newItems = ArrayList<CompGiveListData>()
                        //loop through the list
                        for (entry in it as QuerySnapshot) {
                            // Documents that do not exist are skipped rather than converted.
                            if(entry.exists()) {
                                val listItem: CompGiveListData =
                                    entry.toObject<CompGiveListData>()
                                newItems.add(listItem)
                            }
                        }
                        if(newItems.isNotEmpty()) {

                            //sort the list
                            newItems.sortWith(CompositeComparator(CompStatusComparator()))

                            // Sorted items are appended in order, and the adapter is told about
                            // each row as it is inserted.
                            newItems.forEachIndexed { i, item ->
                                compItems.add(item)
                                // After each append the new row sits at the last position, so
                                // three items added to an empty list notify positions 0, 1 and 2.
                                adapter.notifyItemInserted(compItems.size - 1)
                            }
                            //check if the array is empty
                            if(compItems.isEmpty()) {
                                val errorString = getString(R.string.comp_give_empty_error,title)
                                showEmptyMessage(this,errorString)
                            }
                        }
                        else {
                            // An empty result shows the empty-list message, formatted with the
                            // screen title.
                            val errorString = getString(R.string.comp_give_empty_error,title)
                            showEmptyMessage(this,errorString)
                        }
                        binding.progressBar.visibility = View.GONE
                    }, 1))
                    .addOnFailureListener({ showEmptyMessage(this, getString(R.string.firestore_query_error, title)) }
                    )
            }


        }
    }

    companion object {
        /**
         * Hides the progress bar, sets the message and shows the error container, which covers
         * both the empty-result case and the query-failure case.
         */
        fun showEmptyMessage(activity: CompGiveMainActivity, message: String) {
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.errorText.text = message
            activity.binding.error.visibility = View.VISIBLE
        }
    }



    override fun onResume() {
        super.onResume()
        // Read on every resume so that a ticket count changed elsewhere is shown on return; 25 is
        // shown when no value has been stored.
        val mPrefs = getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE)
        binding.ticketCount.text = mPrefs
            .getInt(getString(R.string.pref_ticket_count), 25).toString()
    }
}
