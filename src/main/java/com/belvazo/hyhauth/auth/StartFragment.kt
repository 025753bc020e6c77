/*
 * Decides which sign-in page follows the start screen. It checks the phone-state permission, plays
 * a short header animation, and meanwhile gets a masked phone number from the auth SDK while it
 * checks with the server whether one-click sign-in is available. decideRoute runs
 * collectParameters, and navigateTo then opens the one-click page if the check passed and a phone
 * was found, or the SMS page otherwise. If the animation is still running, navigation waits until
 * it ends; if collection is still running when the animation ends, a loading state is shown.
 * Errors and a denied permission share one hint area, with a button that retries or asks for the
 * permission again.
 */
package com.belvazo.hyhauth.auth

import android.Manifest
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belvazo.hyhauth.AuthApi
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.databinding.AuthFragmentStartBinding
import com.belvazo.hyhauth.utils.UniAuthException
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.net.RemoteHelper
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class StartFragment : CustomFragment() {

    /**
     * Built from the shared Retrofit instance on first access, so the service is created only when
     * isUniAuthAccessible first runs.
     */
    val lazyApi: AuthApi by lazy { RemoteHelper.retrofit.create(AuthApi::class.java) }
    private var binding: AuthFragmentStartBinding? = null
    /**
     * Set only by playIntroAnimation. It stays null on the permission and restored-state paths, so
     * navigateTo navigates at once there.
     */
    private var runningAnimator: Animator? = null
    /**
     * Deferred for the current collection. The animation-end listener reads it to decide whether
     * to show loading, and each decideRoute call replaces it.
     */
    private var collectJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AuthFragmentStartBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * There are three entry paths. Without the permission, the static header is shown and the
     * permission is requested. A fresh start plays the intro, which itself starts decideRoute. A
     * restored state goes straight to decideRoute.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!hasPhoneStatePermission()) {
            // 未授权的情况，直接显示头部视图并请求授权
            showHeaderViews()
            // Request code 10 must match the branch in onRequestPermissionsResult and the repeat
            // request in showPermissionDenied.
            requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 10)
        } else {
            if (savedInstanceState == null) {
                playIntroAnimation()
            } else {
                // 恢复状态时无须播放引导动画，直接跳至判断流程
                decideRoute()
            }
        }
    }

    fun hasPhoneStatePermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            10 -> {
                "grantResults = ${grantResults.getOrNull(0)}"
                // An empty result array gives null here and so falls into the denied branch.
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        // 授权通过后进入判断流程
                        decideRoute()
                    }
                    else -> {
                        // 用户拒绝权限
                        showPermissionDenied()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Any exception from collection or navigation reaches showError, whose retry button calls this
     * method again.
     */
    private fun decideRoute() {
        lifecycleScope.launch {
            val actionId: Int
            val params: Bundle
            try {
                // 用 Deferred 来表示信息是否收集完成，并放进 coroutine 环境
                val job = coroutineScope {
                    // 采集信息异步启动
                    async { collectParameters() }.also {
                        collectJob = it
                    }
                }

                // 等待采集结果，随后跳转
                params = job.await()
                // Both conditions are needed: when uniAuth is false there is no phone key, and
                // when it is true the phone can still be null because the SDK failed or the number
                // did not match PHONE_PATTERN.
                if (params.getBoolean("uniAuth") && params.getString("phone") != null) {
                    actionId = R.id.action_startFragment_to_oneClickAuthFragment
                } else {
                    actionId = R.id.action_startFragment_to_smsFragment
                }

                navigateTo(actionId, params)
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    private fun navigateTo(actionId: Int, params: Bundle) {
        val animator = runningAnimator
        // Example: if collection finishes 300 ms into the intro of about 620 ms, the page switches
        // when the intro ends instead of cutting it short.
        if (animator != null && animator.isRunning) {
            // 若动画播放中，等待动画结束后才切换至下一页
            animator.addListener(object : AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) {
                    findNavController().navigate(actionId, params)

                    "Collecting Job status = ${collectJob?.isActive}"
                }

                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit
            })
        } else {
            findNavController().navigate(actionId, params)
        }
    }

    /**
     * 采集 SDK 返回的手机号，以及用于可用性判断的信息
     */
    private suspend fun collectParameters(): Bundle =
        coroutineScope {
            val phoneNumber = async {
                // SDK errors and cancellation both become null, so a missing phone sends the user
                // to SMS instead of failing the whole collection.
                try {
                    parsePhone(awaitAuthResult())
                } catch (e: UniAuthException) {
                    "launch SDK error: $e"
                    null
                } catch (e: CancellationException) {
                    null
                }
            }

            // If this throws, for example an IOException, coroutineScope cancels the phone request
            // and the exception reaches the catch in decideRoute.
            val isAccessible = isUniAuthAccessible()
            "check isUniAuthAccessible result = $isAccessible"

            bundleOf(
                "uniAuth" to isAccessible,
            ).also { bundle ->
                if (!isAccessible) {
                    // Without a passing check the phone is not used, so the pending SDK request is
                    // cancelled instead of awaited.
                    phoneNumber.cancel()
                } else {
                    bundle.putString("phone", phoneNumber.await())
                }
            }
        }

    /**
     * Suspends until the callback from AuthCallbacks.createCallback resumes the continuation;
     * whatever result or error it resumes with is what collectParameters receives.
     */
    suspend fun awaitAuthResult(): JSONObject =
        suspendCoroutine { continuation ->
            // 通过 SDK 获取认证结果，超时 2000
            auth.keystore.AuthnHelper.getInstance(requireContext()).preGetMobile(2000, AuthCallbacks.createCallback(continuation, false))
        }

    suspend fun isUniAuthAccessible(): Boolean {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher so the network call stays off the main thread; only the
            // isSuccessful flag of the result is used.
            lazyApi.h5Login().isSuccessful()
        }
    }

    private fun showLoading() = updateLoadingState(false)

    /**
     * When isError is true, the hint group is shown and the progress bar hidden, and callers fill
     * in the texts. When false, the progress bar is shown and texts and click listener are
     * cleared, so an old retry action cannot fire.
     */
    private fun updateLoadingState(isError: Boolean) {
        requireBinding().apply {
            // 使用视图组合和更改文字按钮来实现加载中状态
            groupHint.visibility = if (isError) View.VISIBLE else View.GONE
            progressBar.visibility = if (isError) View.GONE else View.VISIBLE
            if (!isError) {
                tvHintNext.text = null
                btnNext.text = null
                btnNext.setOnClickListener(null)
            }
        }
    }

    private fun showError(throwable: Throwable) {
        // Only IOException gets a specific message; every other exception shows the generic text.
        val errorMsg =
            when (throwable) {
                is IOException -> getString(R.string.default_io_exception_text)
                else -> "未知错误"
            }

        updateLoadingState(true)

        requireBinding().apply {
            tvHintNext.text = errorMsg
            btnNext.setText(R.string.auth_retry_loading)
            btnNext.setOnClickListener { decideRoute() }
        }
    }

    private fun showPermissionDenied() {
        updateLoadingState(true)

        requireBinding().apply {
            tvHintNext.setText(R.string.auth_permission_not_granted)
            btnNext.setText(R.string.auth_grant_permission)
            btnNext.setOnClickListener {
                "permissionRationale: ${shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)}"
                // This returns false both before any request and after a permanent denial; after a
                // permanent denial, only the settings page can grant the permission.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    // 拒绝了但没有勾选“不再提示”，直接在应用内重新请求授权
                    requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), 10)
                } else {
                    openAppSettings()
                }
            }
        }
    }

    /**
     * Opens this app's details page in system settings; if no activity handles the intent, the tap
     * does nothing.
     */
    fun openAppSettings() {
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:${requireContext().packageName}"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Just eat this exception
        }
    }

    /**
     * Valid only once onCreateView has set the binding; before that, the !! throws
     * NullPointerException.
     */
    private fun requireBinding(): AuthFragmentStartBinding = binding!!

    /**
     * The logo slides up 280 pixels and fades in over 400 ms. The slogan fades in over 220 ms once
     * the logo has finished and 80 ms have passed, so the whole set ends at about 620 ms.
     */
    private fun playIntroAnimation() {
        // 设置引导动画
        val animIcon =
            ObjectAnimator.ofPropertyValuesHolder(
                requireBinding().headerInc.ivLogo,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 280f, 0f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            ).apply {
                duration = 400
            }

        val animText =
            ObjectAnimator.ofFloat(requireBinding().headerInc.tvSlogan, View.ALPHA, 0f, 1f)
                .apply {
                    duration = 220
                }

        val animSet = AnimatorSet().apply {
            play(animText).after(animIcon).after(80)

            interpolator = DecelerateInterpolator()
        }

        // 初始化动画
        animSet.addListener(object : AnimatorListener {
            // The views are made visible at alpha 0 so they do not flash before fading in. Route
            // checking starts here so collection overlaps the animation.
            override fun onAnimationStart(animator: Animator) {
                val headerViews = arrayOf(requireBinding().headerInc.ivLogo, requireBinding().headerInc.tvSlogan)
                headerViews.forEach {
                    it.apply {
                        visibility = View.VISIBLE
                        alpha = 0f
                    }
                }
                // 开始判断流程
                decideRoute()
            }

            // Shows the loading state only if collection is still active; otherwise navigateTo has
            // already navigated or is waiting for this end.
            override fun onAnimationEnd(animator: Animator) {
                "animation ends, job status = ${collectJob?.isActive}"
                collectJob?.let {
                    // 若数据收集未完成，显示加载中状态
                    if (it.isActive) {
                        showLoading()
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        // Stored before start, so navigateTo can see that the set is running when decideRoute,
        // launched from onAnimationStart, finishes.
        runningAnimator = animSet

        animSet.start()
    }

    /**
     * 将头部视图显示，但没有其他特效或动画
     */
    private fun showHeaderViews() {
        val headerViews = arrayOf(requireBinding().headerInc.ivLogo, requireBinding().headerInc.tvSlogan)
        headerViews.forEach {
            it.apply {
                visibility = View.VISIBLE
                alpha = 1f
            }
        }
    }

    companion object {
        /**
         * Accepts an 11-character masked number: a 1, two digits, four asterisks and four digits.
         * For example, 138****1234 matches, but 13812345678 does not.
         */
        private val PHONE_PATTERN = "^1[0-9]{2}\\*{4}[0-9]{4}$".toRegex()

        fun parsePhone(jsonObject: JSONObject): String? {
            // If the key is missing, optString returns a value that fails the pattern, so the
            // result is null.
            val phone = jsonObject.optString("securityphone")
            return if (PHONE_PATTERN.matches(phone)) phone else null
        }
    }
}
