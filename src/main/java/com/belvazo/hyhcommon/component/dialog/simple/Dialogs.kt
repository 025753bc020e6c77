/*
 * Builds a MessageDialogFragment from the texts, runs the init block on it to set buttons and
 * listeners, then returns it.
 */
package com.belvazo.hyhcommon.component.dialog.simple

inline fun createDialog(title : CharSequence?, content : CharSequence?, extra : CharSequence? = null, init : MessageDialogFragment.() -> Unit) : MessageDialogFragment{
    val dialog = MessageDialogFragment.newInstance(title, content, extra)
    dialog.init()
    return dialog
}
