package com.belvazo.hyhcommon.view

/**
 * A configuration block for [ClearableEditText] that does nothing.
 */
object ClearableEditTextLambda : (ClearableEditText) -> Unit {
    /**
     * Does nothing, so passing it leaves the edit text unchanged.
     */
    override fun invoke(editText: ClearableEditText) {

    }
}
