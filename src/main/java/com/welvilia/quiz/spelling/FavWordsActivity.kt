/*
 * Shows the favourite words in a list that narrows as the user types. The word list is read once
 * in onCreate and handed to FavWordAdapter, and every text change is passed to that adapter's
 * filter. onResume only refreshes the ticket count, so the list itself is not reloaded when the
 * screen comes back into view.
 */
package com.welvilia.quiz.spelling

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.FavWordAdapter
import app.listeners.FavWordsEditorActionListener
import app.listeners.NavigationClickListener
import app.listeners.ToolbarActionClickListener
import app.listeners.applySavedLocale
import app.listeners.getFavWordList
import app.ui.binding.SearchScreenBinding

/**
 * The saved favourite words, filtered as the user types. A row opens the word's sheet
 * (WordItemClickListener mode 0); the ticket box opens the shop.
 */
class FavWordsActivity : AppCompatActivity() {
    lateinit var binding: SearchScreenBinding
    lateinit var adapter: FavWordAdapter

    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_fav_words, null, false) as ConstraintLayout
        // The views follow the SearchScreenBinding constructor order; swapping two ids would bind
        // the wrong view.
        binding = SearchScreenBinding(
            root,
            root.findViewById(R.id.inputField),
            root.findViewById(R.id.imageView),
            root.findViewById(R.id.linearLayout),
            root.findViewById(R.id.textView),
            root.findViewById(R.id.frameLayout),
            root.findViewById(R.id.recyclerView),
        )
        setContentView(root)

        // The list is fetched once here and is not read again in onResume.
        adapter = FavWordAdapter(this, getFavWordList(this).words)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged runs after every edit, clearing included, which passes empty
                // text; when the adapter has no filter the safe call skips filtering.
                adapter.filter?.filter(s)
            }
        })
        // The keyboard action button goes to its own listener, apart from the live filtering
        // above.
        binding.inputField.setOnEditorActionListener(FavWordsEditorActionListener(this))
        binding.imageView.setOnClickListener(ToolbarActionClickListener(this, 1))
        binding.linearLayout.setOnClickListener(NavigationClickListener(this, 6))
    }

    override fun onResume() {
        super.onResume()
        val prefs = getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE)
        // 25 is shown when no ticket count has been stored yet.
        binding.textView.text = prefs.getInt(getString(R.string.pref_ticket_count), 25).toString()
    }
}
