/*
 * Extension helpers that wrap a plain listener or lambda in a ViewClickListener, so every click
 * binding gets the one-second debounce; a null listener clears the binding.
 */
package com.belvazo.hyhcommon.utils.click

import android.view.View

fun View.setOnClickEventHandler(handler: View.OnClickListener?) {
    setOnClickListener(
        if (handler == null) null else object : ViewClickListener() {
            override fun handle(view: View) {
                handler.onClick(view)
            }
        }
    )
}

fun View.setOnClickEventHandler(handler: (View) -> Unit) {
    setOnClickListener(object : ViewClickListener() {
        override fun handle(view: View) {
            handler.invoke(view)

        }
    })
}
