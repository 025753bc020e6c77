/*
 * Launches activities for a result and routes each result to a Kotlin lambda, using a headless
 * ResultDispatcherFragment that it looks up by tag on the activity or adds once. The constructor
 * resolves that fragment. startForResult stores the callback in the fragment's map under a request
 * code, then starts the activity from the fragment so that the fragment's onActivityResult
 * receives the result.
 */
package com.belvazo.hyhcommon.component.activityresult

import android.content.Intent
import androidx.fragment.app.FragmentActivity

class ActivityResultHelper(activity : FragmentActivity) {

    private val dispatcher = getOrCreateDispatcher(activity)

    private fun getOrCreateDispatcher(activity: FragmentActivity) : ResultDispatcherFragment {
        var newFragment: ResultDispatcherFragment?
        val tag = "on_act_result_event_dispatcher"
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
        if(fragment is ResultDispatcherFragment){
            newFragment = fragment
        }else {
            newFragment = ResultDispatcherFragment()
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(newFragment, tag)
            transaction.commit()
            // Runs the add at once, so a helper created right afterwards finds the fragment by tag
            // instead of adding a second one.
            activity.supportFragmentManager.executePendingTransactions()
        }
        return newFragment
    }


    fun startForResult(intent : Intent, callback : (resultCode : Int, data : Intent?) -> Unit){
        // The lower 16 bits of the callback's hash code serve as the request code, the key
        // ResultDispatcherFragment uses to look callbacks up.
        val requestCode = callback.hashCode() and 0xFFFF
        // Fragment request codes must fit in 16 bits; a callback whose code matches one already
        // stored replaces it.
        dispatcher.callbacks.put(requestCode, callback)
        dispatcher.startActivityForResult(intent, requestCode)
    }

}
