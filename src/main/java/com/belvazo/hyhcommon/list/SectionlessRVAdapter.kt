/*
 * Binds ListItem subclasses to RecyclerView rows. getItemViewType maps each item's class to a view
 * type code, and onCreateViewHolder inflates the layout for that code. onBindViewHolder then
 * dispatches on the class again to a bind method that fills the title, content, button and image
 * views by id. Because ListItem is sealed, each when over the item covers every subclass. The
 * items list is read with !!, so it must be set before any position is requested.
 */
package com.belvazo.hyhcommon.list

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.utils.dpToPx
import org.jetbrains.anko.backgroundDrawable

/**
 * 显示简单“标题+内容”类列表界面的RecyclerView Adapter
 */
class SectionlessRVAdapter : RecyclerView.Adapter<CommonViewHolder>() {

	/**
	 * Assigning a new list does not notify the adapter, so callers must trigger the refresh
	 * themselves. The click listener and the divider decoration also read this list by adapter
	 * position.
	 */
	var items : List<ListItem>? = null

	//region UI draw method
	private fun bindTitleContentDrawableItem(holder: CommonViewHolder, item: TitleContentDrawableItem) {
		holder.setText(R.id.list_item_title, item.title)
		holder.setText(R.id.list_item_content, item.content)
		// Falls back to the arrow drawable when the item has none, so a recycled row always gets
		// an image loaded into this view.
		GlideUtils.withView(holder.itemView)
				.loadDrawable(item.drawable ?: ContextCompat.getDrawable(holder.itemView.context, R.drawable.universe_right_array))
				.into(holder.findView(R.id.list_item_image) as ImageView)
	}

	private fun bindTitleContentItem(holder: CommonViewHolder, item: TitleContentItem) {
		holder.setText(R.id.list_item_title, item.title)
		holder.setText(R.id.list_item_content, item.content)
	}

	private fun bindTitleImageButtonItem(holder: CommonViewHolder, item: TitleImageButtonItem) {
		holder.setText(R.id.list_item_title, item.title)
		val buttonView = holder.findView(R.id.list_item_button) as TextView
		buttonView.text = item.button
		val ctx = buttonView.context
		// A new rounded background drawable is built on every bind.
		buttonView.backgroundDrawable = createButtonBackground(ctx)

		val imgView = holder.findView(R.id.list_item_image) as ImageView
		loadImage(imgView, item.imageUrl, item.drawable)
	}

	private fun bindTitleContentButtonItem(holder: CommonViewHolder, item: TitleContentButtonItem) {
		holder.setText(R.id.list_item_title, item.title)
		holder.setText(R.id.list_item_content, item.content)
		val buttonView = holder.findView(R.id.list_item_button) as TextView
		buttonView.text = item.button
		val ctx = buttonView.context
		buttonView.backgroundDrawable = createButtonBackground(ctx)
	}

	private fun bindImageTitleContentButtonItem(holder: CommonViewHolder, item: ImageTitleContentButtonItem) {
		val imgView = holder.findView(R.id.list_item_image) as ImageView
		// Every row of this type gets the same transition name, "listImage".
		ViewCompat.setTransitionName(imgView, "listImage")
		loadImage(imgView, item.imageUrl, item.imageDrawable)

		val buttonView = holder.findView(R.id.list_item_button) as TextView
		buttonView.text = item.button
		val ctx = buttonView.context
		buttonView.backgroundDrawable = createButtonBackground(ctx)

		holder.setText(R.id.list_item_title, item.title)
		holder.setText(R.id.list_item_content, item.content)
	}

	private fun loadImage(imgView: ImageView, url: String?, drawable: Drawable?) {
		// A drawable takes precedence over the URL. If both are null, null is what is handed to
		// Glide.
		val source = drawable ?: url
		GlideUtils.withView(imgView)
				.loadObject(source)
				.into(imgView)
	}

	private fun createButtonBackground(ctx: Context) : Drawable {
		// Eight radii, one x/y pair per corner, each 3 dp converted to pixels by calling dpToPx
		// with ctx as the receiver.
		val roundness = ctx.run{ FloatArray(8){
			dpToPx(3f).toFloat()
		}}
		// With no inset and no inner radii the shape is a solid rounded rectangle.
		val drawable = ShapeDrawable(RoundRectShape(roundness, null, null))
		// SRC_ATOP tints only the shape's own pixels with the primary theme color, keeping the
		// rounded outline.
		drawable.setColorFilter(
				ContextCompat.getColor(ctx, R.color.themeColorPrimary),
				PorterDuff.Mode.SRC_ATOP)
		return drawable
	}

	@Suppress("unused", "FunctionName")
	/**
	 * 既作为[getItemViewType]返回值，也作为[onCreateViewHolder]的viewType参数
	 */
	private inline val LAYOUT_TITLE_CONTENT_DRAWABLE get() = 1
	private inline val LAYOUT_TITLE_CONTENT get() = 2
	private inline val LAYOUT_TITLE_IMAGE_BUTTON get() = 3
	private inline val LAYOUT_TITLE_CONTENT_BUTTON get() = 4
	private inline val LAYOUT_IMAGE_TITLE_CONTENT_BUTTON get() = 5

	@LayoutRes
	private fun getLayoutResId(viewType: Int) : Int {
		// The codes here must match those returned by getItemViewType. Any other code throws.
		return when(viewType) {
			LAYOUT_TITLE_CONTENT_DRAWABLE-> R.layout.common_list_item_title_content_drawable
			LAYOUT_TITLE_CONTENT-> R.layout.common_list_item_title_content
			LAYOUT_TITLE_IMAGE_BUTTON-> R.layout.common_list_item_title_image_button
			LAYOUT_TITLE_CONTENT_BUTTON-> R.layout.common_list_item_title_content_button
			LAYOUT_IMAGE_TITLE_CONTENT_BUTTON-> R.layout.common_list_item_image_dual_text_button
			else-> throw IllegalArgumentException("Unsupported viewType $viewType")
		}
	}
	//endregion

	override fun getItemCount() = items?.size ?: 0

	override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
		// getItemCount reports 0 when items is null, so binding is expected only after a list has
		// been set.
		val item = items!![position]
		when(item) {
			is TitleContentDrawableItem-> bindTitleContentDrawableItem(holder, item)
			is TitleContentItem-> bindTitleContentItem(holder, item)
			is TitleImageButtonItem-> bindTitleImageButtonItem(holder, item)
			is TitleContentButtonItem-> bindTitleContentButtonItem(holder, item)
			is ImageTitleContentButtonItem-> bindImageTitleContentButtonItem(holder, item)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
		val v = LayoutInflater.from(parent.context)
				.inflate(getLayoutResId(viewType), parent, false)
		return CommonViewHolder(v)
	}

	override fun getItemViewType(position: Int): Int {
		// This when is exhaustive over the sealed ListItem, so a new subclass will not compile
		// here until it is given a code and a layout.
		return when(items!![position]) {
			is TitleContentDrawableItem-> LAYOUT_TITLE_CONTENT_DRAWABLE
			is TitleContentItem-> LAYOUT_TITLE_CONTENT
			is TitleImageButtonItem-> LAYOUT_TITLE_IMAGE_BUTTON
			is TitleContentButtonItem-> LAYOUT_TITLE_CONTENT_BUTTON
			is ImageTitleContentButtonItem-> LAYOUT_IMAGE_TITLE_CONTENT_BUTTON
		}
	}
}
