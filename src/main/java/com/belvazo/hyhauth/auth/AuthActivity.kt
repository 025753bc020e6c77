/*
 * Hosts the authentication screens in one activity. initViews inflates the layout, styles the
 * system bars, sets up the toolbar with an up arrow and attaches a navigation host built from the
 * auth graph on first creation only. Up presses go to that host's controller, and the activity
 * finishes once the controller cannot move up.
 */
package com.belvazo.hyhauth.auth

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.binding.AuthActivityAuthBinding
import com.belvazo.hyhcore.activity.BaseActivity
import com.belvazo.hyhcommon.utils.setImmersiveNavigationBar

class AuthActivity : BaseActivity() {

    /**
     * Assigned in initViews; reading it earlier throws.
     */
    private lateinit var binding: AuthActivityAuthBinding

    private fun setLightStatusBar() {
        // Does nothing when no window is attached.
        window?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = it.decorView
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility + View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            it.setImmersiveNavigationBar()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        var result = false
        // navigateUp fails when there is no earlier destination, and the activity is then closed
        // instead.
        if (!findNavController(R.id.auth_nav_host_fragment).navigateUp()) {
            result = true
            this.finish()
        }
        return result
    }

    override fun initVariables() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding = AuthActivityAuthBinding.inflate(layoutInflater)
        setTranslucentStatus()
        setLightStatusBar()
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // Enable navigation up button
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // On re-creation the fragment manager restores the existing host, so creating another here
        // would add a second one.
        if (null == savedInstanceState) {
            val navHostFragment = NavHostFragment.create(R.xml.auth_nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.auth_nav_host_fragment, navHostFragment)
                .commit()
        }
    }

    override fun loadData() {
    }

}
