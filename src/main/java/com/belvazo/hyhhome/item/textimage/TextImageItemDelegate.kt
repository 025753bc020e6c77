/*
 * Binds a TextAndImgItem to the home_item_text_image card and supplies its item decoration through
 * DecorationProvider. The card's background image is loaded with Glide into a BackgroundTarget
 * that writes the item view's background. An icon and the header, body and button texts are set
 * from the item and its header.
 */
package com.belvazo.hyhhome.item.textimage

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter
import com.belvazo.hyhhome.adapter.decoration.CardDividerDecoration
import com.belvazo.hyhhome.entity.TextAndImgItem
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder

class TextImageItemDelegate : LargeCardAdapter<TextAndImgItem>(), DecorationProvider {
    override fun getLayoutId() = R.layout.home_item_text_image

    /**
     * The expression body builds a new CardDividerDecoration on every call.
     */
    override fun getDecorator() = CardDividerDecoration()

    override fun bindViewHolder(holder: ItemViewHolder, item: TextAndImgItem, position: Int) {
        item.assignOnClickListenerTo(holder.itemView)

        // The request uses imageUrl's actualUrl, or null when imageUrl is null. The result goes to
        // BackgroundTarget because the image becomes the itemView background rather than the
        // content of an ImageView.
        GlideUtils.withView(holder.itemView)
                .loadString(item.imageUrl?.actualUrl)
                .into(BackgroundTarget(holder.itemView, this, holder, item))

        bindImage(holder, R.id.item_icon, item.header.imageUrl)

        bindTaggedText(holder, R.id.item_right_text, item.header.subtitle, 6)
        bindTaggedText(holder, R.id.item_title, item.header.title, 6)

        // The item's own title and content fill the body under the header, while the header object
        // supplies the separate title and subtitle above.
        bindTaggedText(holder, R.id.item_content, item.title, 6)
        bindTaggedText(holder, R.id.item_subcontent, item.content, 3)

        bindTaggedText(holder, R.id.item_action_button, item.button, 2)
    }

    /**
     * A successful load sets the background, and clearing replaces it with the placeholder. Failure
     * leaves the current background as it was.
     */
    class BackgroundTarget(view: View, delegate: TextImageItemDelegate,
                           holder: ItemViewHolder, item: TextAndImgItem)
        : CustomViewTarget<View, Drawable>(view) {

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
        }
    }
}
