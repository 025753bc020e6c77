/*
 * Runs the launch screen, which leads through an optional permission prompt, an optional
 * reauthentication of the first stored user and an optional promotional splash before handing off
 * to the next screen. loadData either asks for permissions or calls startMainProtocol. That path
 * goes on to checkReAuth and performReAuth, then showSplash and showSplashImage, with
 * SplashImageTarget setting up the skip button and routeToTarget finishing the flow. Timed
 * decisions go through mHandler, a SplashHandler that holds the activity weakly and receives
 * STARTUP_MAIN or STARTUP_WELCOME messages. Tapping the splash clears those queued messages.
 * Verification and permission results come back through onActivityResult and
 * onRequestPermissionsResult, which resume the same flow.
 */
package com.belvazo.hyh.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyh.R
import com.belvazo.hyh.activity.main.WelcomeActivity
import com.belvazo.hyh.entity.ModernSplash
import com.belvazo.hyhauth.auth.ReAuthenticator
import com.belvazo.hyhcore.activity.BaseActivity
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.utils.setImmersiveNavigationBar
import com.belvazo.hyhcommon.component.dialog.simple.MessageDialogFragment
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcommon.utils.dpToPx
import com.belvazo.hyhcommon.utils.getStatusBarHeight
import com.belvazo.hyhcommon.utils.click.MenuClickListener
import com.belvazo.hyhcommon.utils.click.ViewClickListener
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhcore.prefs.getSharedPreferences
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhmodulehub.account.AccountService
import com.belvazo.hyhmodulehub.navigation.ModuleService
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import cn.kruan.moduleglue.ModuleRegistry
import java.lang.ref.WeakReference
import java.util.Random
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import timber.log.Timber

class NewStartActivity : BaseActivity() {
    /**
     * Created on first use in showSplash; convert may return null for a menu entry, and such
     * entries are dropped there.
     */
    private val splashFactory by lazy {
        SplashLoader()
    }

    /**
     * Read from the launching intent; true lets loadData go straight to startMainProtocol without
     * checking storage permission.
     */
    private var skipPermissionCheck = false
    /**
     * Deep-link target from the launching intent; when present, routeToTarget opens it instead of
     * the home screen.
     */
    private var targetUrl: String? = null

    override fun initVariables() {
        setIgnoreNetworkStatus(true)

        if (intent != null) {
            skipPermissionCheck = intent.getBooleanExtra("SkipPermissionCheck", false)
            targetUrl = intent.getStringExtra("targetUrl")
        }
    }

    @SuppressLint("InflateParams")
    override fun initViews(savedInstanceState: Bundle?) {
        window?.setImmersiveNavigationBar()
        setTranslucentStatus()
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Inflated without a parent and kept as a ConstraintLayout because animateLayoutChange
        // applies a ConstraintSet and a transition to this same root.
        rootView = LayoutInflater.from(this).inflate(R.layout.app_main_start, null) as
                ConstraintLayout
        setContentView(rootView)
    }

    override fun loadData() {
        if (isReadyToStart()) {
            // Only the storage permission decides whether the rationale dialog appears, though
            // requestPermissions then asks for the whole PERMISSIONS array.
            if (!skipPermissionCheck && !hasStoragePermission()) {
                requestPermissions()
            } else {
                startMainProtocol()
                ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)
                        ?.initMenus()
            }
        } else {
            showVerifyFailedDialog()
        }
    }

    /**
     * 启动前是否允许跳转至下一个页面。
     */
    private fun isReadyToStart(): Boolean {
        return true
    }

    /* 检查是否已取得了存储权限 */
    private fun hasStoragePermission(): Boolean {
        // Checks WRITE_EXTERNAL_STORAGE, the first entry of PERMISSIONS and so the one whose
        // result onRequestPermissionsResult examines.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 提示"启动异常" 弹窗.
     */
    private fun showVerifyFailedDialog() {
        val fragment = MessageDialogFragment.newInstance(title = null, content = resources.getString(R.string
                .dlg_start_exception_body), extra = null)
        // Not cancelable, so the positive button is the only way out, and it finishes the activity
        // and ends the process.
        fragment.isCancelable = false

        val okText = fragment.resources.getString(R.string.dlg_btn_sign_verification_failed)
        fragment.setPositiveText(okText)
        fragment.setPositiveListener(DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            finish()
            exitProcess(0)
        })

        fragment.show(supportFragmentManager, null)
    }

    private fun startMainProtocol() {
        // Runs in lifecycleScope, so the lookup stops if the activity is destroyed; the first
        // sorted user is the candidate, and a missing user or one that cannot auto-login goes
        // straight to the delayed next-screen decision.
        lifecycleScope.launch {
            val sortedUsers = UserRepository.getSortedUsers()
            val loginUser = sortedUsers.firstOrNull()
            if (loginUser?.canAutoLogin() == true) {
                checkReAuth(loginUser) {
                    scheduleNextScreen()
                }
            } else {
                scheduleNextScreen()
            }
        }
    }

    /**
     * Without an AccountService, reauthentication runs directly. When verification is required,
     * onComplete is not used; the flow resumes in onActivityResult under
     * REQ_GESTURE_FOR_COLD_LAUNCH.
     */
    private fun checkReAuth(user: HyhUser, onComplete: () -> Unit) {
        val accountService = ModuleRegistry.getInstance().getService(AccountService::class.java)
        if (accountService != null) {
            if (accountService.canSkipVerification(user)) {
                this.performReAuth(user, onComplete)
            } else {
                accountService.startVerification(this, REQ_GESTURE_FOR_COLD_LAUNCH, user)
            }
        } else {
            // 直接登录
            this.performReAuth(user, onComplete)
        }
    }

    /**
     * onComplete is invoked only by ReAuthExceptionHandler when the coroutine throws; normal
     * completion continues into showSplash, which routes on by itself.
     */
    private fun performReAuth(user: HyhUser, onComplete: () -> Unit) {
        lifecycleScope.launch(ReAuthExceptionHandler(this, onComplete)) {
            val currentVersionCode = DeviceUtils.getAppVersionCode(this@NewStartActivity)
            // Reauthentication runs only when the stored version differs from the installed
            // version code; e.g. a user saved at 57 with the app now at 58 triggers it, while
            // equal codes skip straight to the splash.
            if (user.version != currentVersionCode) {
                // Exceptions from authenticate are swallowed here so that a failed
                // reauthentication still reaches showSplash; only exceptions outside this try
                // reach the coroutine's handler.
                try {
                    ReAuthenticator().authenticate(this@NewStartActivity, user)
                } catch (ex: Exception) {
                    // 重新认证失败时仍继续展示闪屏
                }
            }

            showSplash()
        }
    }

    private fun scheduleNextScreen() {
        // "first_time_login" reads as true when the key has never been written, which sends
        // STARTUP_WELCOME to open WelcomeActivity; false sends STARTUP_MAIN to routeToTarget.
        // Either message is sent 1000 ms later through mHandler.
        val preferences = getSharedPreferences(this, "CommonInfo")
        val firstTimeLogin = preferences.getBoolean("first_time_login", true)
        mHandler.postDelayed(
                { mHandler.sendEmptyMessage(if (firstTimeLogin) STARTUP_WELCOME else STARTUP_MAIN) },
                1000L)
    }

    override fun onBackPressed() {
        finish()
    }

    private suspend fun showSplash() {
        // Any failure loading the "SPLASHY_V1" group on the IO dispatcher skips the splash and
        // routes on immediately.
        val splashMenuGroup: MenuGroup = try {
            withContext(Dispatchers.IO) {
                MenuRepository.loadNew("SPLASHY_V1")
            }
        } catch (ex: Exception) {
            routeToTarget()
            return
        }
        try {
            // Each child is converted on the Default dispatcher and null conversions are dropped.
            // Every converted splash's image is then prefetched through Glide, even ones that will
            // not be published, and only entries whose shouldPublish is true are kept.
            val openable = splashMenuGroup.children.asFlow()
                    .mapNotNull { menu ->
                        withContext(Dispatchers.Default) {
                            splashFactory.convert(this@NewStartActivity, menu)?.let { menu to it }
                        }
                    }
                    .onEach {
                        GlideUtils.withContext(applicationContext).load(it.second.getProperImageUrl(this@NewStartActivity))
                                .listener(PrefetchListener())
                                .preload()
                    }
                    .filter { it.second.shouldPublish() }
                    .toList()
            if (openable.isEmpty()) {
                routeToTarget()
                return
            }

            // Picks one publishable entry at random; with 3 entries nextInt(3) yields 0, 1 or 2.
            val random = Random()
            val splash = openable[random.nextInt(openable.size)]
            showSplashImage(splash.first, splash.second)
        } catch (ex: Exception) {
            routeToTarget()
        }
    }

    /**
     * Finishes this screen first, then starts the next one. A targetUrl beginning "hyh:" goes to
     * ActionRouter and any other URL to ModuleService tagged "fromOutside"; no URL opens the home
     * intent. If the needed service is not registered, nothing is started.
     */
    private fun routeToTarget() {
        finish()

        val url = targetUrl
        if (url != null) {
            if (url.startsWith("hyh:")) {
                ActionRouter.openUri(this, url)
            } else {
                ModuleRegistry.getInstance().getService(ModuleService::class.java)
                        ?.openUrl(this, url, "fromOutside")
            }
        } else {
            ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)
                    ?.buildHomeIntent(this)?.let { startActivity(it) }
        }
    }

    private lateinit var rootView: ConstraintLayout
    private fun showSplashImage(menu: Menu, splash: ModernSplash) {
        val sourceImage = findViewById<ImageView>(R.id.iv_main_splash)
        sourceImage.visibility = View.VISIBLE

        // For type 0, the image is moved to the top of the screen by a short animated constraint
        // change before it loads.
        if (splash.type == 0) {
            // 展现的广告放在顶部。
            animateLayoutChange()
        }

        val sourceUrl = splash.getProperImageUrl(this)

        // skipMemoryCache forces a fresh load instead of a memory-cached copy, and IMMEDIATE
        // priority puts this request ahead of others; the target sets up the skip button only once
        // the image is ready.
        @Suppress("CheckResult")
        GlideUtils.withActivity(this)
                .load(sourceUrl)
                .priority(Priority.IMMEDIATE)
                .listener(SplashLoadListener())
                .skipMemoryCache(true)
                .centerCrop()
                .into(SplashImageTarget(splash, findViewById(R.id.iv_main_splash)))

        findViewById<View>(R.id.iv_main_splash).setOnClickListener(object : MenuClickListener(menu) {
            override fun handle(v: View) {
                // A menu without an actual URL makes the tap do nothing.
                val actualUrl = menu.url?.actualUrl ?: return
                // Clearing all handler messages drops the pending image fallback and any queued
                // STARTUP message, so the timed flow cannot route on after the user follows the
                // link. The countdown is cancelled for the same reason.
                mHandler.removeCallbacksAndMessages(null)
                findViewById<PathRectButton>(R.id.btn_skip).cancelAnimation()

                ModuleRegistry.getInstance().getService(ModuleService::class.java)
                        ?.openUrl(this@NewStartActivity, actualUrl, "fromOutside")
            }
        })
    }

    private fun setupSkipButton(splash: ModernSplash) {
        // For an ignorable splash, the skip button is shown; tapping it cancels the countdown and
        // disables further clicks so it cannot route twice, then routes on.
        if (splash.ignorable) {
            findViewById<PathRectButton>(R.id.btn_skip).apply {
                baseColor = Color.parseColor("#bbbbbb")
                foreColor = ContextCompat.getColor(context, R.color.colorPrimary)
                visibility = View.VISIBLE
                setOnClickListener(object : ViewClickListener() {
                    override fun handle(v: View) {
                        with(v as PathRectButton) {
                            cancelAnimation()
                            isClickable = false
                        }

                        routeToTarget()
                    }
                })
            }
        }

        // Independently of ignorable, a positive countdown runs the button's animation and routes
        // on when it finishes; zero or a negative value starts no countdown.
        if (splash.countdown > 0) {
            Timber.d("Countdown = ${splash.countdown}")
            findViewById<PathRectButton>(R.id.btn_skip).apply {
                baseColor = Color.parseColor("#bbbbbb")
                foreColor = ContextCompat.getColor(context, R.color.colorPrimary)
                setDuration(splash.countdown.toLong())
                onAnimatorFinishedListener = {
                    routeToTarget()
                }
                startAnimation()
            }
        }
    }

    private fun animateLayoutChange() {
        val constraintSet = ConstraintSet().also {
            // Starts from the layout's original constraints, so repeated calls give the same
            // result instead of stacking changes.
            it.clone(this, R.layout.app_main_start)

            val skipButtonID = R.id.btn_skip
            it.connect(skipButtonID, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            val imageID = R.id.iv_main_splash
            it.connect(imageID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // The top margin is 16dp in pixels plus the status bar height; e.g. 48 px at density 3
            // plus a 72 px status bar gives 120 px, keeping the image below the translucent status
            // bar.
            it.setMargin(imageID, ConstraintSet.TOP, dpToPx(16f) +
                    getStatusBarHeight())
            it.setMargin(skipButtonID, ConstraintSet.BOTTOM, 0)
        }

        val trans = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeImageTransform())
            duration = 80L
            interpolator = AccelerateDecelerateInterpolator()
        }

        // beginDelayedTransition must come before applyTo so that the transition captures the
        // bounds before and after the constraint change.
        TransitionManager.beginDelayedTransition(rootView, trans)
        constraintSet.applyTo(rootView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("requestCode/resultCode = $requestCode / $resultCode")
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 1001 with a non-negative USER_ID leads to that user being looked up again
        // and reauthenticated; any other code, a missing id or no single match just schedules the
        // next screen.
        if (requestCode == REQ_GESTURE_FOR_COLD_LAUNCH) {
            if (resultCode == 1001) {
                val userId = data?.getIntExtra("USER_ID", -1) ?: -1
                if (userId >= 0) {
                    lifecycleScope.launch {
                        // singleOrNull yields null when zero or several users share the id, which
                        // falls through to scheduleNextScreen.
                        val loginUser = UserRepository.getSortedUsers()
                                .singleOrNull { u -> u.userId == userId }
                        if (loginUser != null) {
                            performReAuth(loginUser) { scheduleNextScreen() }
                            return@launch
                        }
                        scheduleNextScreen()
                    }
                } else {
                    scheduleNextScreen()
                }
            } else {
                scheduleNextScreen()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //回调
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(this, "由于权限未授予，无法正常启动APP")
                finish()
                exitProcess(0)
            } else {
                //权限跳转
                startMainProtocol()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Installed as the exception handler of performReAuth's coroutine. An ApiError's message is
     * shown as a toast, and for any exception onFailed then continues the launch flow.
     */
    class ReAuthExceptionHandler(private val activity: NewStartActivity, private val onFailed: () -> Unit) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is ApiError) {
                ToastUtil.showToast(activity, exception.error.message)
            }
            onFailed()
        }
    }

    /**
     * Holds the activity weakly so delayed messages do not keep it alive; once the activity is
     * collected, messages reach nothing.
     */
    class SplashHandler(activity: NewStartActivity) : Handler() {
        private val activityRef: WeakReference<NewStartActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                STARTUP_MAIN -> {
                    activityRef.get()?.routeToTarget()
                }
                STARTUP_WELCOME -> {
                    val act = activityRef.get() ?: return
                    val intent = Intent(act, WelcomeActivity::class.java)

                    activityRef.get()?.run {
                        startActivity(intent)
                        finish()
                    }
                }
                else -> {
                    Timber.e("Unknown msg.what = ${msg.what}")
                }
            }
        }
    }

    /**
     * Created lazily and shared by scheduleNextScreen, the image fallback in SplashImageTarget and
     * the splash click handler, which clears it.
     */
    private val mHandler by lazy { SplashHandler(this) }

    /**
     * 加载闪屏图片, 加载完成后设置跳过按钮。
     */
    inner class SplashImageTarget(private val splash: ModernSplash, view: ImageView) : CustomViewTarget<ImageView, Drawable>(view) {
        /**
         * Posted when loading starts; if the view still has no drawable 1000 ms later, it sends
         * STARTUP_MAIN so a slow or failed image does not stall the launch.
         */
        private inner class ImageFallbackRunnable : Runnable {
            override fun run() {
                with(this@SplashImageTarget) {
                    if (view.drawable == null) {
                        mHandler.sendEmptyMessage(STARTUP_MAIN)
                    }
                }
            }
        }

        override fun onResourceLoading(placeholder: Drawable?) {
            mHandler.postDelayed(ImageFallbackRunnable(), 1000L)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.setImageDrawable(resource)
            // Animated drawables such as GIFs need an explicit start to play.
            if (resource is Animatable) {
                resource.start()
            }

            setupSkipButton(splash)
        }

        /**
         * Nothing is done on failure here; the delayed ImageFallbackRunnable posted in
         * onResourceLoading routes on instead.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
        }

        override fun onResourceCleared(placeholder: Drawable?) {
        }
    }

    class SplashLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                  isFirstResource: Boolean): Boolean {
            // Returning false lets Glide go on to notify SplashImageTarget as well.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
            Timber.d("Publish splash from $model , from source: $dataSource")
            return false
        }
    }

    class PrefetchListener : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                  isFirstResource: Boolean): Boolean {
            // Returning true marks the event as handled, so Glide does not pass it on to the
            // preload target.
            return true
        }

        override fun onResourceReady(drawable: Drawable?, model: Any, target: Target<Drawable>?,
                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            Timber.d("Prefetch Splash from $model")
            return true
        }
    }

    private companion object {
        /**
         * Message codes handled by SplashHandler: STARTUP_MAIN calls routeToTarget and
         * STARTUP_WELCOME opens WelcomeActivity.
         */
        private const val STARTUP_MAIN = 0
        private const val STARTUP_WELCOME = 1

        /**
         * Requested together after the rationale dialog; only the first entry's result is
         * examined.
         */
        private val PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)

        /**
         * Request code passed to startVerification and matched in onActivityResult.
         */
        private const val REQ_GESTURE_FOR_COLD_LAUNCH = 110
    }

    private fun requestPermissions() {
        // The rationale dialog is not cancelable, and the system permission request is issued only
        // from its positive button.
        createDialog(resources.getString(R.string.dlg_permissions_request_title),
                resources.getString(R.string.dlg_permissions_request_body)) {
            isCancelable = false
            setPositiveText("知道了")
            setPositiveListener(DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                ActivityCompat.requestPermissions(this@NewStartActivity, PERMISSIONS, PERMISSION_REQUEST_CODE)
            })
        }.show(supportFragmentManager, null)
    }
}

/**
 * Declared at top level and matched in onRequestPermissionsResult to tell this request from
 * others.
 */
private const val PERMISSION_REQUEST_CODE: Int = 0x0001
