/*
 * Shows one game's subcategories in a vertical list. onCreate takes the game ID from the launching
 * intent's extras and parses a bundled JSON asset into SubCatList entries with Gson. It then picks
 * the entry with that ID and hands its subcategories to SubCatAdapter. The title comes from a
 * string resource named after the ID. onResume refreshes the adapter, and the pause and resume
 * calls are passed on to IronSource.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvilia.quiz.spelling.databinding.ActivitySubCategoryBinding
import com.google.gson.Gson
import com.ironsource.mediationsdk.IronSource
import app.listeners.SubCatAdapter
import app.listeners.applySavedLocale
import app.listeners.getStringByName

class SubCategoryActivity : AppCompatActivity() {
	
	lateinit var binding: ActivitySubCategoryBinding
	lateinit var typeface: Typeface
	lateinit var subCatAdapter: SubCatAdapter
	
	override fun attachBaseContext(context: Context?) {
		// Applied before super so that resources loaded by this activity resolve in the saved
		// locale.
		context?.applySavedLocale()
		super.attachBaseContext(context)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ActivitySubCategoryBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		typeface = Typeface.createFromAsset(applicationContext.assets, "font/delius.otf")
		binding.subcattitletext.typeface = typeface
		
		intent.extras?.let { bundle ->
			val gameID = bundle.getInt("gameID")
			val json =
				application.assets.open("jsondata/subcatlist.json").bufferedReader().use { it.readText() }
			
			val subCatLists = Gson().fromJson(json, Array<SubCatList>::class.java)
			val subCatList = if (subCatLists.isNotEmpty()) {
				// The entry is found by its gameId (the category list orders the games by
				// position, not by id); an unknown ID throws.
				subCatLists.first { it.gameId == gameID }.subCats
			} else {
				Log.d(getString(R.string.log_tag), "Failed to Load File Data")
				null
			}
			// The resource name is built from the ID, e.g. game_3 for gameID 3.
			binding.subcattitletext.text = getStringByName(this, "game_$gameID")
			subCatList?.let {
				val layoutManager =
					LinearLayoutManager(this, RecyclerView.VERTICAL, false)
				
				binding.subcatrecyclerview.layoutManager = layoutManager
				subCatAdapter = SubCatAdapter(this, gameID, it)
				binding.subcatrecyclerview.adapter = subCatAdapter
			} ?: Log.d(getString(R.string.log_tag), "Sub Cat List Empty")
		} ?: Log.d(getString(R.string.log_tag), "Failed to Load Intent Extras")
	}
	
	override fun onPause() {
		super.onPause()
		IronSource.onPause(this)
	}
	
	override fun onResume() {
		super.onResume()
		// The adapter exists only if the list loaded in onCreate; without the check, resuming
		// would throw UninitializedPropertyAccessException.
		if (::subCatAdapter.isInitialized) subCatAdapter.notifyDataSetChanged()
		IronSource.onResume(this)
	}
}
