/*
 * Shows the gesture lock view for verification and reports the outcome through resultListener. The
 * lock view calls checkGesture with the drawn point indexes, which are joined into one string and
 * matched against the stored hashed gesture code. The view then reports success, failure with its
 * running error count, or a gesture shorter than the minimum.
 */
package com.belvazo.hyhsecurity.gesture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup
import com.belvazo.hyhsecurity.verify.VerificationFragment
import java.util.Locale

class GestureVerifyFragment : VerificationFragment() {

    private companion object {
        /**
         * The failure message shown at this limit hard-codes the same count, so both must change
         * together.
         */
        private const val MAX_ERROR_TIMES = 5
    }

    private lateinit var mHintTextView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.sec_fragment_verify_gesture, container, false)
        mHintTextView = rootView.findViewById(R.id.verify_hintTextView)
        val gtView = rootView.findViewById<GestureLockViewGroup>(R.id.verify_gestureLockViewGroup)

        setupGestureLock(rootView.findViewById(R.id.verify_gestureLockViewGroup))
        return rootView
    }

    private fun setupGestureLock(lockView: GestureLockViewGroup) {
        // Gestures with fewer than four points are reported through onGestureTooShort.
        lockView.setMinLength(4)
        lockView.setOnGestureLockViewListener(object : GestureLockViewGroup.OnGestureLockViewListener {

            override fun onGestureTooShort(minLength: Int) {
                mHintTextView.text = String.format(Locale.getDefault(), "最少连接%d个点，请重新绘制", minLength)
                        .also { mHintTextView.setTextColor(ContextCompat.getColor(lockView.context, R.color.gesture_lock_red)) }
            }

            override fun onGestureFailed(gestureLockView: GestureLockViewGroup, errorTimes: Int) {
                // At the limit, the listener gets the message with true; below it, only a toast is
                // shown.
                if (errorTimes >= MAX_ERROR_TIMES) {
                    resultListener.showMessage("连续5次手势密码验证失败，请重新登录", true)
                } else {
                    ToastUtil.showToast(gestureLockView.context, "手势密码输入错误，请重新输入")
                }
            }

            override fun onGestureSucceeded(gestureLockView: GestureLockViewGroup, drawIndexes: List<Int>) {
                resultListener.onVerificationSucceeded()
            }

            // Indexes [0, 4, 8, 5] become "0485" before hashing, so only the same indexes in the
            // same order produce the stored hash.
            override fun checkGesture(input: List<Int>) = isGestureCodeMatch(lockView.context, input.joinToString(""))
        })
    }

    private var viewCache: HashMap<Int, View>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
