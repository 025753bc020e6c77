/*
 * Runs a two-step gesture-lock setup screen: the first valid drawing is held in memory, and the
 * second must match it. When they match, the digit string is saved and the per-user immune codes
 * are updated. If no gesture was saved before, other auto-login users get codes and the current
 * user's gesture flag is turned on. Otherwise, codes built from the old gesture are rewritten. The
 * screen then pops back and starts the result activity from ModuleProvider. savedGesture must be
 * read in onViewCreated before any drawing finishes, because it decides which update branch runs.
 */
package com.belvazo.hyhsecurity.gesture

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.utils.viewId
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.storage.db.cache.HyhDatabaseProvider
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.maskMobile
import com.belvazo.hyhmodulehub.provider.ConfigBuilder
import com.belvazo.hyhmodulehub.provider.ModuleProvider
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup
import com.belvazo.hyhsecurity.portal.SecuritySettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import java.util.Locale

/**
 * SetGestureLockFragment 设置手势密码
 */

class SetGestureLockFragment : CustomFragment(R.layout.sec_fragment_set_gesture_lock) {

    /**
     * Scoped to the securityFragment navigation graph, so this instance is shared with the other
     * screens in that graph; here it only records that the current user enabled the gesture.
     */
    private val securitySettingsViewModel by navGraphViewModels<SecuritySettingsViewModel>(R.id.securityFragment)

    private val gestureLockViewGroup by viewId<GestureLockViewGroup>(R.id.id_gestureLockViewGroup)
    private val hintTextView by viewId<TextView>(R.id.gestureLockHintTextView)

    /**
     * Holds the first drawing as joined point digits, or null while the first round is still in
     * progress; once set, checkGesture compares every later drawing against it.
     */
    private var firstGesture: String? = null
    /**
     * The gesture already stored when the view was created, or null if there was none; it is not
     * refreshed after saving.
     */
    private var savedGesture: String? = null

    // 初始化手势锁视图
    private fun initGestureLockView() {
        // Drawings with fewer than 4 points are routed to onGestureTooShort instead of the check.
        gestureLockViewGroup.setMinLength(4)
        gestureLockViewGroup.setOnGestureLockViewListener(object : GestureLockViewGroup.OnGestureLockViewListener {
            override fun onGestureTooShort(length: Int) {
                hintTextView.text = String.format(Locale.getDefault(), "最少连接%d个点，请重新绘制", length)
                hintTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gesture_lock_red))
            }

            override fun onGestureFailed(view: GestureLockViewGroup, count: Int) {
                // Shows the mismatch toast only in the confirmation round.
                if (firstGesture != null) {
                    ToastUtil.showToast(view.context, "与上一次绘制不一致，请重新绘制")
                }
            }

            override fun onGestureSucceeded(view: GestureLockViewGroup, result: MutableList<Int>) {
                if (firstGesture == null) {
                    // For example, the points 1, 5, 9, 6 become "1596", the same format that
                    // checkGesture and saveGesture build.
                    firstGesture = result.joinToString("") { it.toString() }

                    // Clears the drawn path so the user can draw the confirmation on an empty
                    // grid.
                    gestureLockViewGroup.reset()

                    hintTextView.text = "请再次绘制手势确认"
                    hintTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gesture_lock_red))
                } else {
                    // The gesture is persisted before the result screen opens, even if no provider
                    // is found below.
                    saveGesture(result)

                    val configBuilder = ConfigBuilder(true).apply {
                        title = "手势密码设置成功!"
                        // This requires a logged-in user at this point.
                        addItem("手机号码", UserRepository.currentUser!!.userName)
                        addItem("业务名称", "手势密码设置")
                    }
                    val moduleProvider = ModuleRegistry.getInstance().getService(ModuleProvider::class.java)
                    // When no ModuleProvider is registered, the fragment stays open without
                    // feedback, although the gesture was already saved.
                    moduleProvider?.let {
                        findNavController().popBackStack()
                        startActivity(it.buildIntent(this@SetGestureLockFragment.requireContext(), configBuilder))
                    }
                }
            }

            // In the first round any drawing passes; in the second round the digit string must
            // equal firstGesture exactly.
            override fun checkGesture(list: MutableList<Int>): Boolean {
                return if (firstGesture == null) {
                    true
                } else {
                    val gestureString = list.joinToString("") { it.toString() }
                    gestureString == firstGesture
                }
            }

        })
    }

    fun saveGesture(list: List<Int>) {
        val gesture = StringBuilder()
        for (i in list.indices) {
            gesture.append(list[i])
        }
        saveGestureCode(requireContext(), gesture.toString())
        // This branches on the gesture read at view creation, not on the one just saved, so the
        // old code is still available for matching.
        if (savedGesture == null) {
            assignTokenToNonCurrentUsers()
        } else {
            assignTokenToValidTokenHolder()
        }
    }

    // 为当前用户以外可自动登录的用户分配免密码，并为当前用户开启手势密码
    private fun assignTokenToNonCurrentUsers() {
        // With no current user, -1 is used, so the id filter below does not remove anyone.
        val currentUserId = UserRepository.currentUser?.userId ?: -1
        // Blocks the calling UI thread until every other auto-login user has been given an immune
        // code.
        runBlocking {
            val allUserList = UserRepository.getSortedUsers()
            val nonCurrentAutoLoginableUsers = allUserList.filter { it.canAutoLogin() && it.userId != currentUserId }
            nonCurrentAutoLoginableUsers.forEach {
                setImmuneGestureCode(requireContext(), it.userId)
            }
        }
        // Runs only after the loop above has finished.
        securitySettingsViewModel.setGestureEnabled(true, currentUserId)
    }

    // 检查已保存的手势密码与数据库中免密码的匹配情况，找到匹配者为其更改免密码
    private fun assignTokenToValidTokenHolder() {
        // runBlocking holds this thread until every matching code is rewritten, so saveGesture
        // returns only after they are all written.
        runBlocking {
            // For each stored measure, the filter rebuilds that user's immune code from the
            // previous gesture; only users whose stored code matches get a new code.
            val allSecurityMeasures = HyhDatabaseProvider.getInstance(requireContext()).securityMeasureDao.getAllSecurityMeasures() // 本地所有免密码
            // catch stops errors from the upstream filter without any report; errors raised inside
            // collect are not caught.
            allSecurityMeasures.asFlow() // 变换成流
                .filter { measure ->
                    // 符合当前存储的手势密码
                    buildUserImmuneCode(requireContext(), measure.userId, savedGesture) == measure.immuneCode
                }
                .flowOn(Dispatchers.Default).catch { }
                .collect { measure ->
                    // 设定手势密码
                    setImmuneGestureCode(requireContext(), measure.userId)
                }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Read before the listener is set up, so saveGesture sees the old value.
        savedGesture = getGestureCode(view.context)
        initGestureLockView()
        UserRepository.currentUser?.let { user ->
            val textView = view.findViewById<TextView>(R.id.activity_setgesture_number)
            // Shows the current user's number in masked form.
            textView.text = maskMobile(user.userName)
        }
    }
}
