/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view, possibly null,
 * through.
 */
package com.belvazo.hyhsecurity.gesture

import android.view.View

/** 让Lambda写OnClickListener更方便 */
class LambdaClickListener(private val handler: (View?) -> Unit) : View.OnClickListener {
  override fun onClick(v: View?) {
    handler(v)
  }
}
