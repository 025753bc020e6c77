/*
 * A headless fragment that keeps pending result callbacks keyed by request code and hands each
 * result to its callback once.
 */
package com.belvazo.hyhcommon.component.activityresult

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment

class ResultDispatcherFragment : Fragment(){
    //callback
    internal val callbacks = SparseArray<(resultCode : Int, data : Intent?) -> Unit>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = callbacks[requestCode]
        // Removing the callback before invoking it means each callback runs at most once; an
        // unknown code gives null and nothing runs.
        callbacks.remove(requestCode)
        callback?.invoke(resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its callbacks map across configuration changes.
        retainInstance = true
    }

}
