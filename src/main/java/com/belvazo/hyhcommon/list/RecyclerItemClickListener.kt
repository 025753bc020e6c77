/*
 * Turns confirmed single taps on a RecyclerView into item clicks. A gesture detector receives
 * every intercepted touch event. On a confirmed tap it finds the child under the touch point,
 * looks up the item by adapter position in the SectionlessRVAdapter's list and hands the view and
 * item to the listener. The adapter must be a SectionlessRVAdapter with a non-null list, or the
 * cast or lookup throws.
 */
package com.belvazo.hyhcommon.list

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.R
import org.jetbrains.anko.find

class RecyclerItemClickListener(
		private val recyclerView: RecyclerView,
		private val listener: ItemClickListener
) : RecyclerView.SimpleOnItemTouchListener() {

	private val gestureDetector = GestureDetectorCompat(recyclerView.context,
	object : GestureDetector.SimpleOnGestureListener() {
		// Reused on every tap to hold the button's on-screen bounds instead of allocating a new
		// Rect each time.
		private val rect = Rect()

		override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
			val childView = recyclerView.findChildViewUnder(e.x, e.y)

			if (childView != null) {
				val childPosition = recyclerView.getChildAdapterPosition(childView)
				// A negative position means the child currently has no adapter position, so the
				// tap is not reported.
				if (childPosition >= 0) {
					val adapter = recyclerView.adapter as SectionlessRVAdapter
					val item = adapter.items!![childPosition]
					if (item !is ImageTitleContentButtonItem) {
						listener.onItemClick(childView, item)
						return true
					} else {
						// 该类型只响应按钮区域内的点击
						val buttonView = childView.find<View>(R.id.list_item_button)

						// The global visible rect and rawX/rawY are both in screen coordinates, so
						// they can be compared directly.
						buttonView.getGlobalVisibleRect(rect)
						if(rect.contains(e.rawX.toInt(), e.rawY.toInt())) {
							listener.onItemClick(childView, item)
							return true
						}
					}
				}
			}

			return super.onSingleTapConfirmed(e)
		}
	})

	override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = gestureDetector.onTouchEvent(e)

	abstract class ItemClickListener {
		abstract fun onItemClick(view: View, item: ListItem)
	}
}
