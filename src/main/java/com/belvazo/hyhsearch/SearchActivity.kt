package com.belvazo.hyhsearch

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhsearch.repository.SearchableRepository

/**
 * The search screen (SearchProvider.createSearchIntent): a search bar over the search graph, whose
 * start page shows the hot words ("words") and the history; a submitted keyword opens the result
 * page, or the empty-result page when nothing matches. "default_word" is the bar's hint, searched
 * when the bar is submitted empty.
 */
class SearchActivity : CustomActivity() {

    private val repository by viewModels<SearchableRepository>()

    private lateinit var editText: EditText
    private lateinit var navController: NavController

    override fun initVariables() {}

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.search_activity_search)
        initSupportActionBar(findViewById<Toolbar>(R.id.search_activity_toolbar), "")
        editText = findViewById(R.id.search_bar_edittext)
        intent.getCharSequenceExtra("default_word")?.let { editText.hint = it }
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) submit() }
        }
        findViewById<TextView>(R.id.search_bar_button).setOnClickListener { submit() }

        val host = supportFragmentManager.findFragmentById(R.id.search_nav_host_fragment) as? NavHostFragment
                ?: NavHostFragment.create(R.xml.search_nav_graph).also {
                    supportFragmentManager.beginTransaction().replace(R.id.search_nav_host_fragment, it)
                            .setPrimaryNavigationFragment(it).commitNow()
                }
        navController = host.navController

        // A hot word, a history row or a submitted bar all come here as the new query.
        repository.keywordLiveData.observe(this) { keyword ->
            val text = keyword?.toString().orEmpty()
            if (editText.text.toString() != text) {
                editText.setText(text)
                editText.setSelection(text.length)
            }
            if (text.isNotEmpty()) repository.search(text, false)
        }
        repository.searchStateLiveData.observe(this) { state ->
            // Each answer replaces the page shown above the start page.
            navController.popBackStack(R.id.startFragment, false)
            if (state.result.isEmpty()) {
                navController.navigate(R.id.action_startFragment_to_emptyResultFragment,
                        bundleOf("keyword" to state.query))
            } else {
                navController.navigate(R.id.action_startFragment_to_resultFragment,
                        bundleOf("data" to state.result.toTypedArray()))
            }
        }
    }

    private fun submit() {
        val keyword = editText.text.toString().trim().ifEmpty { editText.hint?.toString().orEmpty() }
        if (keyword.isNotEmpty()) repository.onQueryChanged(keyword)
    }

    override fun loadData() {}

    override fun onSupportNavigateUp(): Boolean {
        if (!navController.navigateUp()) finish()
        return true
    }
}
