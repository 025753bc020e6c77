/*
 * Hosts one fragment chosen at runtime: initVariables turns the "fragmentUri" intent extra into a
 * Fragment through Router, and initViews later places it in the container. initViews relies on
 * initVariables having set fragment first; otherwise only an error is logged.
 */
package com.belvazo.hyh.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import com.belvazo.hyh.R
import com.belvazo.hyh.fragment.main.FlowFragmentV2
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.router.Router
import com.belvazo.hyhlibrary.util.Logger

/**
 * 承载单个fragment的activity
 */
class SingleFragmentActivity : CustomActivity() {
    private val TAG = "SingleFragmentActivity"

    var fragment: Fragment? = null

    override fun initVariables() {
        try {
            intent?.run {
                // With no extra, fragment stays null and the activity is not finished, so
                // initViews logs and shows an empty container.
                getStringExtra("fragmentUri")?.let {
                    // A non-Fragment or null result fails this cast, which is caught below and
                    // finishes the activity.
                    fragment = Router.build(it).navigate() as Fragment
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Cannot parse fragment uri")
            finish()
        }
    }

    override fun loadData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_single_fragment)

        fragment?.run {
            supportFragmentManager.beginTransaction()
                .replace(R.id.single_frag_container, this)
                .commit()

            //流量专区类型的fragment，设置标题
            if(this is FlowFragmentV2) {
                // Only FlowFragmentV2 gets a titled support action bar; other fragments leave the
                // toolbar unset.
                initSupportActionBar(findViewById(R.id.single_frag_toolbar) as Toolbar, "流量专区")
            }
        } ?: run {
            Logger.e(TAG, "Fragment is null!")
        }

    }
}
