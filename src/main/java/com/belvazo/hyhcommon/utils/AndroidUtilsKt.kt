/*
 * Extension helpers on Android framework types. They resolve sizes and theme colours from a
 * Context's resources, show toasts, walk a Context back to its hosting activity, build file Uris,
 * start activities from an Intent, unregister receivers, and switch a Window to an edge-to-edge
 * look with a light navigation bar. Each function stands alone and keeps no state, so they can be
 * called in any order. Only getThemeColor and TypedArray.use handle an attribute array that has to
 * be recycled after reading.
 */
@file:JvmName("AndroidUtilsKt")

package com.belvazo.hyhcommon.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import java.io.File

fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the platform defines no such dimen, so the height falls back to
    // 0. Otherwise the pixel size is truncated, so 24.75 becomes 24.
    return when (id > 0) {
        true -> resources.getDimension(id).toInt()
        else -> 0
    }
}

fun Context.dpToPx(dp: Float): Int {
    // Converts using the device density and truncates the result: at density 2.75, 10dp gives
    // 27.5, which returns 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

/**
 * The lint Recycle warning is suppressed because the array is recycled explicitly right after the
 * colour is read.
 */
@SuppressLint("Recycle")
fun Context.getThemeColor(themeAttrId: Int): Int {
    val array = obtainStyledAttributes(intArrayOf(themeAttrId))
    // Index 0 is the single requested attribute; the colour 0 is returned when the theme does not
    // define it.
    val themeColor = array.getColor(0, 0)
    array.recycle()
    return themeColor
}

/**
 * 使用 [ToastUtil] 弹出 Toast 来实现
 */
fun Context.makeToast(text: String, short: Boolean = true) {
    // Passing true gives the short duration and false gives the long one.
    when (short) {
        true -> ToastUtil.showToast(this, text)
        else -> ToastUtil.showLongToast(this, text)
    }
}

/**
 * Unwraps ContextWrapper layers recursively until it reaches a FragmentActivity. A plain Activity
 * that is not a FragmentActivity unwraps to its base context and yields null, and so does an
 * application context.
 */
fun Context.findActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> null
}

// Android 7.0 及以上通过 FileProvider 获取文件 Uri
fun Context.getFileUri(authority: String, file: File): Uri {
    // From API 24 a content Uri is built through FileProvider, which throws
    // IllegalArgumentException if the file lies outside the provider's configured paths. Older
    // versions get a plain file Uri.
    return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        true -> FileProvider.getUriForFile(this, authority, file)
        else -> Uri.fromFile(file)
    }
}

/**
 * Thin wrappers that let a call chain start from the Intent, which is passed through unchanged.
 * Unlike the other two, the for-result variant has no default for options.
 */
fun Intent.startActivity(context: Context, options: Bundle? = null) {
    context.startActivity(this, options)
}

fun Intent.startActivityFrom(fragment: Fragment, options: Bundle? = null) {
    fragment.startActivity(this, options)
}

fun Intent.startActivityForResult(fragment: Fragment, requestCode: Int, options: Bundle?) {
    fragment.startActivityForResult(this, requestCode, options)
}

fun Context.unregister(receiver: BroadcastReceiver?) {
    // A null receiver is ignored. Any exception from unregisterReceiver, such as for a receiver
    // that was never registered or was already removed, is swallowed, so repeated calls do not
    // throw.
    if (receiver == null) return
    try {
        this.unregisterReceiver(receiver)
    } catch (e: Exception) {
    }
}

fun Window.setImmersiveNavigationBar() {
    val showMessage: String = "SystemUiVisibility = ${decorView.systemUiVisibility}"
    // 保持布局稳定
    if (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE == 0) {
        // Flags are added with += only after checking that the bit is clear, because adding a bit
        // that is already set would carry into other flags.
        decorView.systemUiVisibility += View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    // 布局延伸到导航栏下方
    if ((decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == 0) {
        decorView.systemUiVisibility += View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    }

    // API 26 and up gets a transparent navigation bar with dark icons. API 23 to 25 keep only the
    // layout flags above. Below 23, the status and navigation bars are made translucent through
    // window flags instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 透明导航栏，导航栏图标为深色
        this.navigationBarColor = Color.TRANSPARENT

        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR   // 0x00000010

        if ((decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) == 0) {
            decorView.systemUiVisibility += View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;    // 0x00000010
        }
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // 半透明状态栏和导航栏
        this.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)   // 0x0C000000
    }
}

/**
 * Runs f with the array and then recycles it, so the array must not be touched after the block.
 */
inline fun TypedArray.use(f: (TypedArray) -> Unit) {
    f(this)
    this.recycle()
}
