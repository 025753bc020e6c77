// Stand-in for Anko (org.jetbrains.anko: Commons, Layouts, Sdk views), which no registry serves:
// the DSL members the app's files call, building real Android views.
@file:JvmName("AnkoKt")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.jetbrains.anko.custom.ankoView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

// ---- UI context ----

/** The receiver of a DSL block: the context, the owner, and the one root view built in it. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
                AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
                AnkoContextImpl(ctx, owner, setContentView)
    }
}

open class AnkoContextImpl<T>(
        override val ctx: Context,
        override val owner: T,
        private val setContentView: Boolean
) : AnkoContext<T> {
    private var root: View? = null

    override val view: View
        get() = root ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        check(root == null) { "View is already set: $root" }
        root = view
        if (setContentView) showIn(ctx, view)
    }

    private fun showIn(context: Context, view: View) {
        when (context) {
            is Activity -> context.setContentView(view)
            is ContextWrapper -> showIn(context.baseContext, view)
            else -> throw IllegalStateException("Context is not an Activity, can't set content view")
        }
    }
}

/** A screen built in code: createView returns its root view. */
interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

fun <T : Activity> AnkoComponent<T>.setContentView(activity: T): View =
        createView(AnkoContextImpl(activity, activity, true))

// ---- internals shared by the builders ----

object AnkoInternals {
    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
            if (theme != 0) android.view.ContextThemeWrapper(ctx, theme) else ctx

    fun <T : View> addView(manager: ViewManager, view: T) = when (manager) {
        is ViewGroup -> manager.addView(view)
        is AnkoContext<*> -> manager.addView(view, null)
        else -> throw IllegalArgumentException("$manager is neither a ViewGroup nor an AnkoContext")
    }
}

// ---- layouts with lparams ----

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                             init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _RelativeLayout(ctx: Context) : RelativeLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                             init: RelativeLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = RelativeLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent,
                             init: FrameLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

// ---- view builders ----

inline fun ViewManager.view(init: View.() -> Unit = {}): View = ankoView({ View(it) }, 0, init)

inline fun ViewManager.textView(init: TextView.() -> Unit = {}): TextView = ankoView({ TextView(it) }, 0, init)

inline fun ViewManager.textView(text: Int, init: TextView.() -> Unit = {}): TextView =
        ankoView({ TextView(it) }, 0) {
            setText(text)
            init()
        }

inline fun ViewManager.imageView(init: ImageView.() -> Unit = {}): ImageView = ankoView({ ImageView(it) }, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}): FrameLayout =
        ankoView({ _FrameLayout(it) }, 0, init)

inline fun ViewManager.relativeLayout(init: _RelativeLayout.() -> Unit = {}): RelativeLayout =
        ankoView({ _RelativeLayout(it) }, 0, init)

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit = {}): LinearLayout =
        ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

// ---- RelativeLayout rules ----

fun RelativeLayout.LayoutParams.above(id: Int) = addRule(RelativeLayout.ABOVE, id)
fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.endOf(id: Int) = addRule(RelativeLayout.END_OF, id)
fun RelativeLayout.LayoutParams.alignTop(id: Int) = addRule(RelativeLayout.ALIGN_TOP, id)
fun RelativeLayout.LayoutParams.alignBottom(id: Int) = addRule(RelativeLayout.ALIGN_BOTTOM, id)
fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentEnd() = addRule(RelativeLayout.ALIGN_PARENT_END)
fun RelativeLayout.LayoutParams.centerHorizontally() = addRule(RelativeLayout.CENTER_HORIZONTAL)

// ---- dimensions ----

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.dimen(resource: Int): Int = context.dimen(resource)

fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun AnkoContext<*>.dip(value: Float): Int = ctx.dip(value)
fun AnkoContext<*>.dimen(resource: Int): Int = ctx.dimen(resource)

// ---- view properties ----

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(v) = setBackgroundColor(v)

var View.backgroundColorResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var View.horizontalPadding: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(colorId) = setTextColor(ContextCompat.getColor(context, colorId))

var ImageView.imageResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(v) = setImageResource(v)

// ---- context helpers ----

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/** Runs f on the main thread: at once when already on it, else posted to the main looper. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}

inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id) as T

inline fun <reified T : View> Activity.find(id: Int): T = findViewById<T>(id) as T
