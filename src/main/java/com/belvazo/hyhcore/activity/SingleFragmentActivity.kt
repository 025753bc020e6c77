/*
 * Hosts one Fragment, chosen by its class, beneath a toolbar. The companion's open swaps the
 * fragment in place when the context is already this activity, directly or as a ContextWrapper's
 * base; otherwise it starts a new instance and passes the class name and title as extras. On
 * start, initVariables reads those extras. initViews then builds the layout and creates the
 * fragment by reflection only on first creation. After recreation it looks up the fragment the
 * framework restored.
 */
package com.belvazo.hyhcore.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.util.Log
import com.belvazo.hyhcore.R
import com.belvazo.hyhlibrary.util.Logger

/**
 * An Activity contains a single Fragment.
 * Use [startFragment] to skip to this Activity.
 */
class SingleFragmentActivity : CustomActivity() {

    /**
     * Stays null when the intent carries no class-name extra.
     */
    private var fragmentClass: Class<*>? = null
    /**
     * The fragment now in the container; loadFragment removes it before adding the next one.
     */
    private var fragment: Fragment? = null
    private var toolbarTitle = ""

    companion object {
        private val TAG = "SingleFragmentActivity"
        private val EXTRA_FRAGMENT_CLASS = "fragmentClassName"

        @JvmStatic
        fun <T : Fragment> startFragment(context: Context, c: Class<T>, s: String) {
            open(context, c, s)
        }

        fun <T : Fragment> open(context: Context, clazz: Class<T>, title: String) {
            // Reusing a running instance replaces the fragment in place instead of stacking
            // another activity.
            if (context is SingleFragmentActivity) {
                context.loadFragment(clazz, title)
            } else if (context is ContextWrapper) {
                // Only one level of wrapping is unwrapped; a deeper wrapper falls through to
                // launching a new activity.
                val baseContext = context.baseContext
                if (baseContext is SingleFragmentActivity) {
                    baseContext.loadFragment(clazz, title)
                } else {
                    launchActivity(context, clazz, title)
                }
            } else {
                launchActivity(context, clazz, title)
            }
        }

        private fun <T : Fragment> launchActivity(context: Context, c: Class<T>, s: String) {
            // NEW_TASK lets a non-Activity context, such as the application context, start this
            // activity. The class travels by name and is rebuilt with Class.forName in
            // initVariables.
            val activity = Intent(context, SingleFragmentActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FRAGMENT_CLASS, c.getName())
                    .putExtra("toolbarTitle", s)
            Logger.i(TAG, "Start SingleFragmentActivity")
            context.startActivity(activity)
        }

    }

    override fun loadData() {
        // nothing to do
    }

    override fun initVariables() {
        var intent = intent
        if (intent != null) {
            val fragClsName = intent.getStringExtra(EXTRA_FRAGMENT_CLASS)
            if (fragClsName != null) {
                try {
                    fragmentClass = Class.forName(fragClsName)
                    Logger.d(TAG, "Fragment Class = " + fragClsName)
                } catch (e: Exception) {
                    Logger.e(TAG, Log.getStackTraceString(e))
                    // A class name that cannot be resolved is logged and the activity is finished.
                    finish()
                }

            }
        }
        intent = this.intent
        if (intent != null) {
            val title = intent.getStringExtra("toolbarTitle")
            if (title != null) {
                toolbarTitle = title
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTranslucentStatus()
        setContentView(R.layout.activity_single_fragment)
        val toolbar = findViewById(R.id.single_frag_toolbar) as Toolbar
        initSupportActionBar(toolbar, toolbarTitle)
        // After recreation the fragment manager has already restored the fragment, so only the
        // reference is recovered; adding it again would show a duplicate.
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.findFragmentById(R.id.single_frag_container)
        } else if (fragmentClass != null) {
            loadFragment(fragmentClass!!, toolbarTitle)
        }
    }

    fun <T> loadFragment(clazz: Class<T>, title: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        if (fragment != null) {
            // Removal and addition share one transaction, so the swap is committed as a single
            // step.
            transaction.remove(fragment)
        }
        try {
            // Needs a public no-argument constructor. If instantiation or the cast fails, commit
            // is never reached, so the old fragment stays visible while the toolbar title below
            // still changes.
            fragment = clazz.newInstance() as Fragment
            transaction.add(R.id.single_frag_container, fragment).commit()
        } catch (e: Exception) {
            Logger.e(TAG, Log.getStackTraceString(e))
        }
        val toolbar = findViewById(R.id.single_frag_toolbar) as Toolbar
        toolbar.title = title
    }
}
