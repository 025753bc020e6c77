/*
 * Shows the security center: a flipping banner above a list of security options whose items come
 * from a view model scoped to the navigation graph. Each new item list is diffed against the
 * adapter's current list off the main thread, then applied on the main thread. A touch listener on
 * the list turns single taps into the fingerprint or gesture flows, chosen by the item's type.
 * Those flows open dialogs, a BiometricPrompt, VerifyActivity or other destinations, and
 * successful results are written back through the view model, which then emits a new list.
 * onViewCreated must set the RecyclerView before configuring it, and the view cache is cleared
 * when the view is destroyed.
 */
package com.belvazo.hyhsecurity.portal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.component.dialog.simple.MessageDialogFragment
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcommon.utils.makeToast
import com.belvazo.hyhcommon.utils.startActivityFrom
import com.belvazo.hyhcommon.view.AspectRatioImageView
import com.belvazo.hyhcommon.view.webview.IndicatorViewFlipper
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.fingerprint.hasFingerprintKeyPair
import com.belvazo.hyhsecurity.fingerprint.isFingerprintEnabledForUser
import com.belvazo.hyhsecurity.fingerprint.isHardwareAvailable
import com.belvazo.hyhsecurity.gesture.hasGestureCode
import com.belvazo.hyhsecurity.gesture.isUserImmuneFromGestureCode
import com.belvazo.hyhsecurity.verify.VerifyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SecurityPortalFragment : CustomFragment()
{
    /**
     * Created lazily by findViewCached and emptied in onDestroyView, so a recreated view never
     * returns views from the old hierarchy.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Starts with no items, so getItems() may be null until the first list arrives; updateAdapter
     * treats that as empty.
     */
    private val adapter = SecurityItemAdapter(null)

    /**
     * Holds the latest diff-and-apply coroutine so that a newer list can cancel it.
     */
    private var updateJob: Job? = null

    /**
     * Scoped to the securityFragment navigation graph, so every fragment that requests the same
     * graph id gets this same instance.
     */
    private val viewModel by navGraphViewModels<SecuritySettingsViewModel>(R.id.securityFragment)

    private lateinit var mRv: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.sec_fragment_security_portal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupRecyclerView, which reads the lateinit field.
        mRv = view.findViewById(R.id.security_center_rv)
        setupRecyclerView()

        // The banner count depends on whether a fingerprint key pair exists, not on sensor
        // hardware: one image without a key pair, two with one.
        val supportFingerprint = hasFingerprintKeyPair(view.context)
        startBannerFlipper(supportFingerprint)

        observeSecurityItems()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        when (requestCode)
        {
            // Both verify requests share this branch; the request code alone decides the new
            // state, e.g. 20 turns gesture login on and 21 turns it off.
            REQ_GESTURE_LOCK_VERIFY_ENABLE, REQ_GESTURE_LOCK_VERIFY_DISABLE ->
            {
                if (resultCode == 1001 && data != null)
                {
                    // A missing USER_ID extra gives the default -1, which takeIf rejects, so no
                    // state is written.
                    val userId = data.getIntExtra("USER_ID", -1)
                            .takeIf { it >= 0 }

                    if (userId != null)
                    {
                        viewModel.setGestureEnabled(requestCode == REQ_GESTURE_LOCK_VERIFY_ENABLE, userId)
                    }
                }
            }

            // Runs for any result code; if the registry has no ActivityIntentProvider or it
            // returns no intent, nothing happens.
            25 ->
            {
                ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)
                        ?.buildHomeIntent(requireContext())
                        ?.let(this::startActivity)
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun observeSecurityItems()
    {
        // Bound to the view lifecycle, so emissions stop after onDestroyView and resume for a new
        // view; a null list is shown as empty.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
            updateAdapter(it ?: emptyList())
        })
    }

    private fun updateAdapter(newItems: List<SecurityPortalItem>)
    {
        // A pending update that has not been applied yet is dropped; the new diff starts from the
        // list the adapter holds now.
        updateJob?.cancel()
        val oldItems = adapter.getItems()
        updateJob = lifecycleScope.launch {
            // The diff runs on the Default dispatcher with move detection off, so moved items are
            // reported as removals plus insertions.
            val diff = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(DiffCallback(oldItems ?: emptyList(), newItems), false)
            }
            // The adapter must hold the new list before the updates are dispatched, because rows
            // rebound by those notifications read from the adapter's current list.
            adapter.setItems(newItems)
            diff.dispatchUpdatesTo(adapter)
        }
    }

    private fun setupRecyclerView()
    {
        mRv.layoutManager = LinearLayoutManager(requireContext())
        mRv.adapter = adapter

        // TapGestureListener reports only single taps as handled, so scrolls and flings pass
        // through to the list.
        val detector = GestureDetectorCompat(requireContext(), TapGestureListener())
        mRv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener()
        {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean
            {
                // A touch that lands outside every row is never intercepted.
                val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                if (detector.onTouchEvent(e))
                {
                    // A child that is still being laid out or removed has no adapter position
                    // (negative), and its tap is ignored.
                    val position = rv.getChildAdapterPosition(child).takeIf { it >= 0 } ?: return false
                    // The position indexes the adapter's current list; a child exists only when
                    // items are set, so the list is non-null here.
                    val item = adapter.getItems()!![position]
                    when (item.type)
                    {
                        // fingerprint login
                        10 -> handleFingerprintItemClicked(rv.context)

                        // gesture login
                        11 -> handleGestureItemClicked()

                        // change gesture
                        12 -> handleGestureChangeClicked()
                    }
                    // Returning true intercepts the gesture, so the row itself never receives the
                    // tap; a type other than 10, 11 or 12 is consumed with no action.
                    return true
                }
                return false
            }
        })
    }

    private fun startBannerFlipper(supportFingerprint: Boolean)
    {
        // Relies on onViewCreated having run; the !! throws if the layout lacks this id.
        findViewCached<IndicatorViewFlipper>(R.id.security_center_cycle_image)!!.apply {
            addView(createBannerView(R.mipmap.security_banner_gesture))
            if (supportFingerprint)
            {
                addView(createBannerView(R.mipmap.security_banner_fingerprint))
            }
            // One interpolator is shared by both animations; each slide takes 600 ms within a 3200
            // ms flip interval.
            val interpolator = android.view.animation.AccelerateInterpolator()
            inAnimation = createSlideAnimation(1f, interpolator)
            outAnimation = createSlideAnimation(0f, interpolator)
            flipInterval = 3200
            startFlipping()
        }
    }

    private fun createBannerView(@DrawableRes id: Int): ImageView
    {
        val context = requireContext()
        val view = AspectRatioImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setImageResource(id)
        }
        return view
    }

    /**
     * The type 2 is Animation.RELATIVE_TO_PARENT, so deltas are fractions of the parent width;
     * with toXDelta 1 a view enters from one width right (1 to 0), and with 0 it leaves to one
     * width left (0 to -1).
     */
    private fun createSlideAnimation(toXDelta: Float, interpolator: Interpolator): Animation
    {
        return TranslateAnimation(
                2, toXDelta,
                2, toXDelta - 1,
                2, 0f,
                2, 0f
        ).apply {
            this.interpolator = interpolator
            duration = 600
        }
    }

    /**
     * Disabling needs a successful biometric check; onAuthenticationFailed is not overridden, so
     * only success or error reach this code, and an error, including the user cancelling, only
     * shows its message as a toast.
     */
    private fun promptFingerprintDisable(ctx: Context, userId: Int)
    {
        val promptCallback = object : BiometricPrompt.AuthenticationCallback()
        {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence)
            {
                ctx.makeToast(errString.toString())
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
            {
                viewModel.setFingerprintEnabled(false, userId)
            }
        }
        // Bound to this fragment and delivering callbacks on the main executor, so the view model
        // is updated on the main thread.
        val biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(ctx),
                promptCallback
        )
        val promptInfo: BiometricPrompt.PromptInfo =
                BiometricPrompt.PromptInfo.Builder().apply {
                    setTitle(getString(R.string.app_name))
                    setDescription("请验证指纹关闭指纹登录")
                    setNegativeButtonText(getString(android.R.string.cancel))
                }.build()
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Mirrors promptFingerprintDisable, with a resource hint and success turning fingerprint login
     * on.
     */
    private fun promptFingerprintEnable(ctx: Context, userId: Int)
    {
        val promptCallback = object : BiometricPrompt.AuthenticationCallback()
        {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence)
            {
                ctx.makeToast(errString.toString())
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
            {
                viewModel.setFingerprintEnabled(true, userId)
            }
        }
        val biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(ctx),
                promptCallback
        )
        val promptInfo: BiometricPrompt.PromptInfo =
                BiometricPrompt.PromptInfo.Builder().apply {
                    setTitle(getString(R.string.app_name))
                    setDescription(getString(R.string.sec_fingerprint_verification_hint_enable))
                    setNegativeButtonText(getString(android.R.string.cancel))
                }.build()
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * With no current user nothing happens; if fingerprint login is already on, it asks to disable
     * it, otherwise it explains the feature or sends the user to system settings.
     */
    private fun handleFingerprintItemClicked(ctx: Context)
    {
        UserRepository.currentUser?.let { user ->
            if (!isFingerprintEnabledForUser(ctx, user.userId))
            {
                (if (isHardwareAvailable(ctx))
                    createDialog(null, getString(R.string.sec_fingerprint_verification_intro), null) {
                        setPositiveText("知道了")
                        setPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                            promptFingerprintEnable(ctx, user.userId)
                            dialog.dismiss()
                        })
                    }
                else
                    createDialog(null, getString(R.string.sec_fingerprint_verification_no_enrolled_finger), null) {
                        setPositiveText("去设置")
                        setNegativeText(ctx.getString(android.R.string.cancel))
                        setPositiveListener(DialogInterface.OnClickListener { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE)
                            {
                                try
                                {
                                    Intent(Settings.ACTION_SETTINGS).startActivityFrom(this@SecurityPortalFragment)
                                }
                                catch (e: ActivityNotFoundException)
                                {
                                    // Shown when no activity can handle ACTION_SETTINGS; the
                                    // dialog is still dismissed afterwards.
                                    ctx.makeToast("无法跳转到设置界面，请尝试手动设置")
                                }
                            }
                            dialog.dismiss()
                        })
                    }).show(parentFragmentManager, null)
            }
            else
            {
                // Fingerprint login is on, so a tap on this row asks for a biometric check before
                // turning it off.
                promptFingerprintDisable(requireContext(), user.userId)
            }
        }
    }

    /**
     * A user exempt from the gesture code is offered enabling it; any other user must verify the
     * gesture first, which then turns it off through onActivityResult.
     */
    private fun handleGestureItemClicked()
    {
        UserRepository.currentUser?.let {
            if (isUserImmuneFromGestureCode(requireContext(), it))
            { showGestureEnableDialog(requireContext()) }
            else
            { launchGestureVerify(requireContext()) }
        }
    }

    /**
     * On confirmation, an existing gesture code is verified in VerifyActivity under the enable
     * request code; without one the user is sent to set a gesture first.
     */
    private fun showGestureEnableDialog(ctx: Context) =
            MessageDialogFragment.newInstance(null, "开启手势密码后，每次进入和悦会均可通过绘制手势完成登录", null).apply {
                setPositiveText("知道了")
                setPositiveListener(DialogInterface.OnClickListener { dialog, _ ->
                    UserRepository.currentUser?.let {
                        if (hasGestureCode(ctx))
                        {
                            this@SecurityPortalFragment.startActivityForResult(
                                    Intent(ctx, VerifyActivity::class.java)
                                            .putExtra("USER_ID", it.userId)
                                            .putExtra("USER_NAME", it.userName)
                                            // gesture verification
                                            .putExtra("VERIFICATION_METHOD", 1),
                                    REQ_GESTURE_LOCK_VERIFY_ENABLE)
                            // Each branch dismisses the dialog only inside the currentUser block,
                            // so with no current user the dialog stays open.
                            dialog.dismiss()
                        } else
                        {
                            this@SecurityPortalFragment.findNavController().navigate(R.id.action_securityFragment_to_setGestureLockFragment)
                            dialog.dismiss()
                        }
                    }
                })
            }.show(parentFragmentManager, null)

    /**
     * Changing the gesture is refused with a toast while the user is exempt from the gesture code.
     */
    private fun handleGestureChangeClicked()
    {
        UserRepository.currentUser?.let {
            if (isUserImmuneFromGestureCode(requireContext(), it))
            {
                requireContext().makeToast("您还没有开启手势登录，无法修改手势")
            }
            else
            { findNavController().navigate(R.id.action_securityFragment_to_manageGestureLockFragment) }
        }
    }

    /**
     * Uses the disable request code, so a verified result turns gesture login off; the !! throws
     * if no user is signed in.
     */
    private fun launchGestureVerify(context: Context)
    {
        val intent = Intent(context, VerifyActivity::class.java)
                .putExtra("USER_ID", UserRepository.currentUser!!.userId)
                // gesture verification
                .putExtra("VERIFICATION_METHOD", 1)
        startActivityForResult(intent, REQ_GESTURE_LOCK_VERIFY_DISABLE)
    }

    /**
     * Public so callers can drop cached views; lookups after this go back to findViewById.
     */
    fun clearViewCache()
    {
        viewCache?.clear()
    }

    /**
     * Looks the id up in the cache first, then in the fragment's view; a miss, or a call before
     * the view exists, returns null and is not cached, so the next call tries again.
     */
    fun <T : View> findViewCached(@IdRes id: Int): T? = let {
        if (viewCache == null)
        { viewCache = HashMap() }
        var v = viewCache?.get(id)
        if (v == null)
        {
            v = it.view?.findViewById(id)
            if (v != null)
            { viewCache!![id] = v }
        }
        // The cast is unchecked, so a wrong T for a cached view can fail at the caller rather than
        // here.
        @Suppress("UNCHECKED_CAST")
        v as? T
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Runs after the superclass has torn the view down, so no cached reference outlives the
        // destroyed hierarchy.
        clearViewCache()
    }

    companion object
    {
        // Both codes are routed to the same branch of onActivityResult.
        private const val REQ_GESTURE_LOCK_VERIFY_ENABLE = 20
        private const val REQ_GESTURE_LOCK_VERIFY_DISABLE = 21
    }

    /**
     * Treats type as item identity, so each type should appear once per list; e.g. type 11 with a
     * changed summary counts as the same row with new content and is reported as a change, not a
     * remove plus insert.
     */
    private class DiffCallback(
        private val oldList: List<SecurityPortalItem>,
        private val newList: List<SecurityPortalItem>
    ) : DiffUtil.Callback()
    {
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean
        {
            val oldItem = oldList[oldPos]
            val newItem = newList[newPos]
            return oldItem.type == newItem.type
        }

        /**
         * Compares with ==, so the icon counts as unchanged only when its equals says the two
         * objects are equal.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean
        {
            val oldItem = oldList[oldPos]
            val newItem = newList[newPos]
            return oldItem.summary == newItem.summary
                    && oldItem.icon == newItem.icon
                    && oldItem.title == newItem.title
        }

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
    }
}
