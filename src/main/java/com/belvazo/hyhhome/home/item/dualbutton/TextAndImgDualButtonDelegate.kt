/*
 * Binds a dual-button card. The item's image is loaded with Glide and set as the card's
 * background, while the header icon, subtitle, title, content and the two buttons are filled from
 * the item. A button with an action dispatches that action only when a current user exists.
 * Otherwise the click asks the module registry for a ModuleLauncher intent and starts it from the
 * view's activity.
 */
package com.belvazo.hyhhome.home.item.dualbutton

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.action.HyhAction
import com.belvazo.hyhcommon.action.params.BannerDialogParam
import com.belvazo.hyhcommon.component.app.GlideUtils
import com.belvazo.hyhcommon.utils.click.ViewClickListener
import com.belvazo.hyhcommon.utils.findActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhhome.R
import com.belvazo.hyhhome.adapter.decoration.CardDividerDecoration
import com.belvazo.hyhhome.entity.TextAndImgDualButtonItem
import com.belvazo.hyhmodulehub.auth.ModuleLauncher
import com.belvazo.librv.ItemDecorator
import com.belvazo.librv.decoration.DecorationProvider
import com.belvazo.librv.viewholder.ItemViewHolder
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhhome.adapter.base.LargeCardAdapter

class TextAndImgDualButtonDelegate : LargeCardAdapter<TextAndImgDualButtonItem>(), DecorationProvider {
    override fun getDecorator(): ItemDecorator =
            CardDividerDecoration()

    override fun getLayoutId(): Int =
            R.layout.home_item_text_image_dual_button

    override fun bindViewHolder(holder: ItemViewHolder, item: TextAndImgDualButtonItem, position: Int) {
        // A custom target is used instead of an ImageView so that the fetched drawable is set as
        // the whole item view's background.
        GlideUtils.withView(holder.itemView).loadString(item.imageUrl?.actualUrl)
                .into(BackgroundDrawableTarget(holder.itemView, this, holder))

        bindImage(holder, R.id.item_icon, item.header.imageUrl)
        bindTaggedText(holder, R.id.item_right_text, item.header.subtitle, 6)

        bindTaggedText(holder, R.id.item_title, item.header.title, 6)
        bindTaggedText(holder, R.id.item_content, item.content, 6)

        val buttonOne = holder.getView<TextView>(R.id.item_button_one)
        bindButton(buttonOne, item.left)

        val buttonTwo = holder.getView<TextView>(R.id.item_button_two)
        bindButton(buttonTwo, item.right)
    }

    /**
     * A null bean clears the button's text and click listener. A bean without next leaves the
     * button with no click listener.
     */
    private fun bindButton(view: TextView, bean: BannerDialogParam.ButtonBean?) {
        // The listener is cleared first because view holders are recycled. Without this step, a
        // button bound to a bean with no next would keep the previous item's action.
        view.setOnClickListener(null)
        bean ?: run {
            view.text = null
            return
        }
        bean.content?.applyTo(view, 2)
        bean.next?.let {
            view.setOnClickListener(MenuItemClickListener(it))
        }
    }

    /**
     * A Glide target that writes into the view's background. As a CustomViewTarget, it ties the
     * request to the view that was passed in.
     */
    internal class BackgroundDrawableTarget(view: View,
                                            delegate: TextAndImgDualButtonDelegate,
                                            holder: ItemViewHolder)
        : CustomViewTarget<View, Drawable>(view) {
        /**
         * The released drawable is replaced by the placeholder background.
         */
        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }

        /**
         * A failed load leaves the current background in place and ignores the error drawable.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            // do nothing
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // The transition is ignored, so the loaded drawable replaces the background without
            // animation.
            view.background = resource
        }
    }

    internal class MenuItemClickListener(private val action: HyhAction) : ViewClickListener() {
        override fun handle(obj: View) {
            // A missing user means the action is not dispatched at all, and the launcher branch
            // runs instead.
            if (UserRepository.currentUser != null) {
                ActionDispatcher.getInstance().dispatch(obj.context, action)
            } else {
                // Every step in this chain tolerates null. A missing service, a null intent or a
                // context with no activity ends the click with nothing started.
                ModuleRegistry.getInstance().getService(ModuleLauncher::class.java)
                        ?.createIntent(obj.context, null)
                        ?.let { obj.context.findActivity()?.startActivity(it) }
            }
        }
    }
}
