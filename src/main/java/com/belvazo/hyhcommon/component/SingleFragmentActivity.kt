/*
 * Hosts one fragment at a time in a single container, choosing its class by name from the
 * launching intent. start either swaps the fragment inside a SingleFragmentActivity found from the
 * context, or launches a new one that carries the class name and toolbar title as extras.
 * initVariables resolves those extras, and initViews shows the fragment unless one was restored.
 * The fragment field tracks the fragment now shown so that the next swap can remove it.
 */
package com.belvazo.hyhcommon.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcommon.utils.findActivity

/**
 * 可用于宿主承载的空白Activity
 * 在Activity中，通过相同的FragmentManager（相同的Context）切换那些没有宿主Activity的fragment
 * 通过使用[Companion.start]，可以在当前的[SingleFragmentActivity]中切换fragment，或新开一个[SingleFragmentActivity]
 * */
class SingleFragmentActivity : CustomActivity() {
    private var fragmentClass: Class<*>? = null
    private var fragment: Fragment? = null
    private var toolbarTitle: String = ""
    override fun initVariables() {
        intent?.apply {
            getStringExtra("fragmentClassName")
                ?.run {
                    try {
                        // If the name cannot be resolved, fragmentClass stays null and finish() is
                        // called, so initViews adds no fragment.
                        fragmentClass = Class.forName(this)
                    } catch (e: Exception) {
                        Log.getStackTraceString(e)
                        finish()
                    }
                }
        }
        intent?.apply { getStringExtra("toolbarTitle")?.run { toolbarTitle = this } }
    }

    override fun initViews(state: Bundle?) {
        setContentView(R.layout.activity_single_fragment)
        (findViewById<View>(R.id.single_frag_toolbar) as Toolbar).run {
            initSupportActionBar(this, toolbarTitle)
        }
        // After recreation the fragment manager has already restored the shown fragment. Picking
        // it up here avoids adding a second copy and lets a later showFragment remove it.
        fragment = supportFragmentManager.findFragmentById(R.id.single_frag_container)
        if (fragment == null) fragmentClass?.run {
            showFragment(this, toolbarTitle)
        }
    }

    /**
     * 使用[supportFragmentManager]切换需要展示的fragment
     * */
    fun <T> showFragment(clazz: Class<T>, title: String) {
        val transaction = supportFragmentManager.beginTransaction()
        fragment?.run {
            transaction.remove(this)
        }
        // Removal and addition share one transaction. If instantiation or the cast to Fragment
        // throws, nothing is committed, and the previous fragment stays shown and tracked.
        try {
            (clazz.newInstance() as Fragment).also {
                fragment = it
            }.run {
                transaction.add(R.id.single_frag_container, this)
            }
            transaction.commit()
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
        (findViewById<View>(R.id.single_frag_toolbar) as Toolbar).run {
            // The toolbar title is set even when the new fragment could not be created.
            this.title = title
        }
    }

    override fun loadData() {}

    companion object {
        /**
         * 启动Fragment
         * @param context activity context
         * @param clazz 需要启动的fragment类型
         * @param title 需要显示的toolbar标题
         *
         * 在[context]所属的Activity是[SingleFragmentActivity]的情况下，直接切换fragment，否则启动[SingleFragmentActivity]
         * */
        fun <T : Fragment> start(
            context: Context,
            clazz: Class<T>,
            title: String
        ) {
            context.findActivity().also {
                // Any other activity, or none found, leads to launching a new host.
                if (it is SingleFragmentActivity) {
                    it.showFragment(clazz, title)
                } else {
                    startHostActivity(context, clazz, title)
                }
            }
        }

        private fun <T : Fragment> startHostActivity(
            context: Context,
            targetFragmentClass: Class<T>,
            toolbarTitle: String
        ) {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. The class name
            // passed here is resolved again in initVariables.
            context.startActivity(
                Intent(context, SingleFragmentActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(
                        "fragmentClassName",
                        targetFragmentClass.name
                    )
                    .putExtra("toolbarTitle", toolbarTitle)
            )
        }
    }
}
