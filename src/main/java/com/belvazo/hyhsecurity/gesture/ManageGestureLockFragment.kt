/*
 * Lets the current user switch the gesture lock on or off and change the gesture. Every change
 * first goes through VerifyActivity, started with request code 10 to enable, 11 to disable or 12
 * to modify, and onActivityResult acts only on result code 1001. The switch shows
 * viewModel.fingerprintToggle from a ViewModel scoped to the R.id.securityFragment navigation
 * graph, so its checked state follows that LiveData rather than the user's tap.
 */
package com.belvazo.hyhsecurity.gesture

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.portal.SecuritySettingsViewModel
import com.belvazo.hyhsecurity.verify.VerifyActivity

class ManageGestureLockFragment : CustomFragment() {
    private val viewModel by navGraphViewModels<SecuritySettingsViewModel>(R.id.securityFragment)

    private lateinit var swGesture: SwitchCompat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 手势开关
        swGesture = view.findViewById<SwitchCompat>(R.id.gesture_lock_switch).apply {
            setOnClickListener(this@ManageGestureLockFragment::toggleSwitch)
        }
        viewModel.fingerprintToggle.observe(viewLifecycleOwner) {
            // A null value shows the switch as off.
            swGesture.isChecked = it ?: false
        }

        // 修改手势密码
        view.findViewById<View>(R.id.modify_gesture_layout)?.setOnClickListener {
            // With no logged-in user the id -1 is sent; onActivityResult does not read it for code
            // 12.
            val currentUserId = UserRepository.currentUser?.userId ?: -1
            val intent = Intent(it.context, VerifyActivity::class.java).putExtra("USER_ID", currentUserId)
            startActivityForResult(intent, 12)
        }

    }

    /**
     * 手势密码开关控制
     */
    private fun toggleSwitch(view: View) {
        val currentUser = UserRepository.currentUser ?: run {
            findNavController().navigateUp()
            return
        }

        val isChecked = (view as SwitchCompat).isChecked
        // Undoes the tap's own toggle so the switch changes only when the observer sees a new
        // fingerprintToggle value.
        view.isChecked = !isChecked
        "isChecked = $isChecked".logi()

        // Enabling with no stored gesture code goes straight to the set-gesture screen without
        // verification; with a stored code, the user must verify first.
        if(viewModel.fingerprintToggle.value != true) {
            // set Gesture Password
            if(!hasGestureCode(view.context)) {
                findNavController().navigate(R.id.action_manageGestureLockFragment_to_setGestureLockFragment)
            } else {
                val intent = Intent(view.context, VerifyActivity::class.java).putExtra("USER_ID", currentUser.userId)
                startActivityForResult(intent, 10)
            }
        } else {
            // close Gesture Password
            val intent = Intent(view.context, VerifyActivity::class.java).putExtra("USER_ID", currentUser.userId)
            startActivityForResult(intent, 11)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        "RequestCode/ResultCode = $requestCode / $resultCode".logi()
        when(requestCode) {
            // 手势开关
            10, 11 -> {
                if (resultCode == 1001) {
                    // A missing or negative USER_ID is ignored, so the setting stays unchanged
                    // even after a successful verification.
                    data?.getIntExtra("USER_ID", -1)?.let {
                        if (it >= 0) {
                            // Passes true for request 10 (enable) and false for 11 (disable).
                            viewModel.setGestureEnabled(requestCode == 10, it)
                        }
                    }

                    // After disabling, the screen is left; after enabling, it stays open.
                    if (requestCode == 11) {
                        findNavController().navigateUp()
                    }
                }
            }

            // 修改手势密码
            12 -> {
                if (resultCode == 1001) {
                    // A new gesture can be set only after verification succeeds.
                    findNavController().navigate(R.id.action_manageGestureLockFragment_to_setGestureLockFragment)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.actvity_gesture_lock, container, false)

    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
