/*
 * Hosts a navigation graph whose resource id comes from the launching intent, optionally
 * overriding its start destination. initVariables reads the ids, and setupNavigation depends on
 * them. initViews sets up the toolbar and, on first creation only, installs a NavHostFragment with
 * the inflated graph. Destination labels then become the toolbar title, and Up walks back through
 * the graph before finishing.
 */
package com.belvazo.hyhcommon.component

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcore.activity.CustomActivity

class NavigationActivity : CustomActivity() {
    private fun setupNavigation() {
        val graphFragment = NavHostFragment()
        // commitNow attaches the host fragment immediately, so its navController can be used on
        // the next line.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, graphFragment)
            .setPrimaryNavigationFragment(graphFragment).commitNow()

        graphFragment.navController.apply {
            val graph = navInflater.inflate(navGraphId)
            // -1 means no start destination was passed, so the graph keeps the one it declares.
            if (startDestinationId != -1) {
                graph.startDestination = startDestinationId
            }
            setGraph(graph)
        }

        graphFragment.navController.addOnDestinationChangedListener { controller, destination, arguments ->
            destination.label?.apply { supportActionBar?.title = this }

        }
    }

    override fun loadData() {}
    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the graph's start destination, so Up then closes the
        // activity.
        if (!this.findNavController(R.id.fragment_container).navigateUp()) {
            finish()
        }
        return true
    }

    private var navGraphId: Int = -1
    private var startDestinationId: Int = -1

    override fun initVariables() {
        navGraphId = intent?.getIntExtra(
            "navigation#graph_id",
            navGraphId
        ) ?: navGraphId
        if (navGraphId == -1) throw IllegalArgumentException("Navigation graph id must be set")
        startDestinationId = intent?.getIntExtra(
            "navigation#start_destination",
            startDestinationId
        )
            ?: startDestinationId
    }

    override fun initViews(state: Bundle?) {
        setContentView(R.layout.common_activity_nav)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After recreation the fragment manager restores the host fragment and its graph, so setup
        // runs only when there is no saved state.
        if (state == null) setupNavigation()
    }
}
