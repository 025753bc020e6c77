/*
 * Hosts identity re-verification for one stored user, choosing between a gesture fragment and a
 * fingerprint fragment. initVariables builds the candidate methods from the intent's user id and
 * optional preferred method. initViews then shows the highest-priority method and wires the
 * alternate-method text, and loadData fills in the avatar and the masked name. Fragments report
 * back through VerificationResultListener. The caller gets result 1001 on success, 1002 after a
 * failure dialog closes, or 1003 on cancel, each carrying the user id and name.
 */
package com.belvazo.hyhsecurity.verify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.component.dialog.b.SingleChoiceDialog
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcommon.repository.MemberRepository
import com.belvazo.hyhcommon.repository.getAvatarFetcherSingle
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcommon.utils.startActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.maskMobile
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.fingerprint.FingerprintFragment
import com.belvazo.hyhsecurity.fingerprint.isFingerprintEnabledForUser
import com.belvazo.hyhsecurity.gesture.GestureVerifyFragment
import com.belvazo.hyhsecurity.gesture.isUserImmuneFromGestureCode
import cn.kruan.moduleglue.ModuleRegistry
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.setContentView

class VerifyActivity : CustomActivity(), VerificationResultListener {

    private val views = VerifyUi()

    /**
     * -1 means no user id was passed; loadData skips avatar loading for negative ids.
     */
    private var userId = -1
    private var userName: String? = null

    /**
     * Negative means no preference; otherwise only the method with this id is offered.
     */
    private var preferredMethodId = -1
    /**
     * Id of the fragment on screen; getAvailableMethods leaves it out, so the chooser lists only
     * the other methods.
     */
    private var currentMethodId = -1
    private val methods = mutableListOf<VerificationMethod>()

    override fun initVariables() {
        userId = intent?.getIntExtra("USER_ID", -1) ?: -1
        userName = intent?.getStringExtra("USER_NAME")
        preferredMethodId = intent?.getIntExtra("VERIFICATION_METHOD", -1) ?: -1

        logI { "Preferred method id = $preferredMethodId" }
        // Example: preferred id 2 with fingerprint enabled leaves only the fingerprint entry, so
        // initViews points the alternate text at re-login instead of the chooser.
        val availableMethods =
            getAvailableMethods().filter { preferredMethodId < 0 || it.methodId == preferredMethodId }
        methods.clear()
        methods.addAll(availableMethods)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        views.setContentView(this)
        // Relies on initVariables having filled methods first; an empty list cancels the activity.
        val firstMethod = methods.firstOrNull()
        if (firstMethod != null) {
            logI { "Create fragment for methodId ${firstMethod.methodId}" }
            val fragment = createMethodFragment(firstMethod.methodId)
            currentMethodId = firstMethod.methodId
            if (fragment != null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.set_fl_verify_activity_container, fragment)
                    .commit()
            } else {
                finishCancelled()
            }
        } else {
            finishCancelled()
        }

        // With a single method there is nothing to switch to, so the text starts the login module
        // instead.
        if (methods.size > 1) {
            views.tvAltMethod.text = "其它登录方式"
            views.tvAltMethod.setOnClickListener { showMethods() }
        } else {
            views.tvAltMethod.text = "重新登录"
            views.tvAltMethod.setOnClickListener {
                launchLoginModule()
            }
        }
    }

    override fun loadData() {
        if (userId >= 0) {
            lifecycleScope.launch {
                try {
                    // Runs on lifecycleScope, so it is cancelled with the activity; a missing
                    // local member ends the coroutine quietly.
                    val member = MemberRepository.getInstance().getLocalResult(this@VerifyActivity, userId) ?: return@launch
                    getAvatarFetcherSingle(this@VerifyActivity, member, false)?.avatarUrl?.let { url ->
                        UrlUtils.resolveUrl(this@VerifyActivity, url)?.let {
                            GlideUtils.withActivity(this@VerifyActivity).load(it).into(views.ivAvatar)
                        }
                    }
                } catch (e: Exception) {
                    // Loading the avatar is best-effort; errors are ignored.
                }
            }
        }
        userName?.let {
            views.tvUsername.text = maskMobile(it)
        }
    }

    override fun onVerificationSucceeded() {
        setResult(1001, buildResultIntent())
        finish()
    }

    override fun showMessage(errorMsg: CharSequence, cleanUser: Boolean) {
        // The OK button only dismisses; the dismiss listener is what reports 1002 and finishes, so
        // any way of closing the dialog ends the activity with the failure result.
        val msgDialog = createDialog("验证失败", errorMsg) {
            val ok = this@VerifyActivity.resources.getString(android.R.string.ok)
            setPositiveText(ok)
            setPositiveListener(DismissClickListener)
            setDismissListener {
                setResult(1002, buildResultIntent())
                finish()
            }
        }
        // When requested, the matching stored user is removed before the dialog appears;
        // singleOrNull skips the clearing if zero or several users share the id.
        if (cleanUser) {
            lifecycleScope.launch {
                UserRepository.getSortedUsers().singleOrNull { it.userId == userId }?.also {
                    UserRepository.clearUser(it.userId, true)
                }
                msgDialog.show(supportFragmentManager, null)
            }
        } else {
            msgDialog.show(supportFragmentManager, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 300 is the request code used by launchLoginModule; only a successful login replaces
            // this screen with the home intent, and other results go to the superclass.
            requestCode == 300 && resultCode == Activity.RESULT_OK -> {
                finish()
                ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)?.buildHomeIntent(this)?.let {
                    it.startActivity(this)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        finishCancelled()
    }

    private fun launchLoginModule() {
        // If the registry has no ModuleLauncher or it yields no intent, nothing happens.
        ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)?.createIntent(this, null)?.let {
            startActivityForResult(it, 300)
        }
    }

    private fun createMethodFragment(methodId: Int): VerificationFragment {
        // The ids match those getAvailableMethods creates (1 gesture, 2 fingerprint); any other id
        // throws.
        return when (methodId) {
            1 -> GestureVerifyFragment()
            2 -> FingerprintFragment()
            else -> throw IllegalArgumentException("Unknown verification method id $methodId")
        }
    }

    private fun getAvailableMethods(): List<VerificationMethod> {
        val methods = mutableListOf<VerificationMethod>()

        // runBlocking blocks the calling thread until the user list is read; single throws when no
        // user or several users have this id, and any failure yields no methods.
        val user = try {
            runBlocking {
                UserRepository.getSortedUsers().single { it.userId == userId }
            }
        } catch (e: Exception) {
            return emptyList()
        }

        // An explicit request for gesture (id 1) adds it even when the user is exempt from gesture
        // codes.
        if (preferredMethodId == 1 || !isUserImmuneFromGestureCode(this, user)) {
            methods.add(VerificationMethod(1, "手势密码", 10))
        }
        if (isFingerprintEnabledForUser(this, user.userId)) {
            methods.add(VerificationMethod(2, "指纹", 20))
        }
        logI { "Supported methods: ${JsonUtils.toJson(methods)}" }
        // Sorting is by descending priority, so fingerprint (20) comes before gesture (10). The
        // filter drops the method on screen, which removes nothing during initVariables while
        // currentMethodId is still -1.
        return methods.sortedWith(PriorityComparator()).filter { it.methodId != currentMethodId }
    }

    private fun buildResultIntent(): Intent {
        val result = Intent()
            .putExtra("USER_ID", userId)
        // The name is taken from the launching intent, so it may be absent from the result.
        intent?.getStringExtra("USER_NAME")?.let {
            result.putExtra("USER_NAME", it)
        }
        return result
    }

    private fun showMethods() {
        val methodsDialog = SingleChoiceDialog()
        methodsDialog.setMessage("请选择其它登录方式")
        methodsDialog.setItemClickListener { _, position ->
            logI { "Items = ${JsonUtils.toJson(methodsDialog.getItems())}" }
            // The re-login entry is added last, so the final position maps to it; other positions
            // index the method list used to build the items.
            if (position == methodsDialog.getItems().size - 1) {
                launchLoginModule()
            } else {
                // getAvailableMethods runs again here; it lines up with the items below as long as
                // currentMethodId and the user's settings have not changed since the dialog was
                // built.
                val method = getAvailableMethods()[position]
                val fragment = createMethodFragment(method.methodId)
                currentMethodId = method.methodId
                // replace, not add, so the previous method's fragment leaves the container.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.set_fl_verify_activity_container, fragment)
                    .commit()
                logI { "Current method id = $currentMethodId" }
            }
        }
        getAvailableMethods().forEach {
            methodsDialog.addItem(it.name)
        }
        methodsDialog.addItem("重新登录")
        methodsDialog.show(supportFragmentManager, null)
    }

    private class PriorityComparator : Comparator<VerificationMethod> {
        override fun compare(o1: VerificationMethod, o2: VerificationMethod): Int {
            // The arguments are swapped so that higher priority sorts first.
            return o2.priority.compareTo(o1.priority)
        }

    }

    /**
     * Called on back press and when initViews has no usable method; reports 1003 with the user id
     * and name.
     */
    fun finishCancelled() {
        setResult(1003, buildResultIntent())
        finish()
    }
}
