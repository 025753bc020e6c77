/*
 * A broadcast receiver that, on every broadcast it receives, checks whether an active network
 * exists and reports available or unavailable to its listener.
 */
package com.belvazo.hyhcommon.component.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver(private val listener: Listener) : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetworkInfo
        // Any non-null active network counts as available, whatever its connection state.
        if(activeNetwork != null){
            listener.onAvailable()
        }else{
            listener.onUnavailable()
        }
    }

    interface Listener{
        fun onAvailable()
        fun onUnavailable()
    }
}
