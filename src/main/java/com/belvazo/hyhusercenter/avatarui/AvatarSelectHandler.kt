package com.belvazo.hyhusercenter.avatarui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.utils.ImageUtils
import com.belvazo.hyhusercenter.R
import com.belvazo.librv.compare.ItemDispatcher
import com.belvazo.librv.layout.base.BaseItemLayoutHelper
import com.belvazo.librv.layout.base.ItemLayoutHelper
import com.belvazo.librv.layout.mapping.SpanTransformer
import com.belvazo.librv.viewholder.ItemViewHolder

/**
 * Lays out the avatar chooser's grid (a group title over the four columns, one avatar a column)
 * and reports the adapter position of a tapped avatar.
 */
class AvatarSelectHandler(private val onSelected: (Int) -> Unit) : ItemDispatcher<AvatarOption>() {

    override fun measure(target: AvatarOption, position: Int): Int =
        if (target is AvatarOption.AvatarImage) TYPE_TITLE else TYPE_AVATAR

    override fun createLayoutHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, out AvatarOption> =
        if (viewType == TYPE_TITLE) TitleHelper() else AvatarHelper()

    private class TitleHelper : BaseItemLayoutHelper<ItemViewHolder, AvatarOption>(), SpanTransformer {
        override fun getLayoutId() = R.layout.user_item_avatar_title

        override fun createViewHolder(view: View) = ItemViewHolder(view)

        override fun bindViewHolder(holder: ItemViewHolder, item: AvatarOption, position: Int) {
            holder.getView<TextView>(R.id.avatar_group_title).text = (item as AvatarOption.AvatarImage).title
        }

        override fun transform(originPos: Int) = 4
    }

    private inner class AvatarHelper : BaseItemLayoutHelper<ItemViewHolder, AvatarOption>(), SpanTransformer {
        override fun getLayoutId() = R.layout.user_item_avatar

        override fun createViewHolder(view: View) = ItemViewHolder(view).also { holder ->
            view.setOnClickListener { holder.adapterPosition.takeIf { it >= 0 }?.let(onSelected) }
        }

        override fun bindViewHolder(holder: ItemViewHolder, item: AvatarOption, position: Int) {
            val image = holder.getView<ImageView>(R.id.avatar_image)
            ImageUtils.loadImage(image, (item as AvatarOption.AvatarItem).url,
                ContextCompat.getDrawable(image.context, R.drawable.core_default_head))
        }

        override fun transform(originPos: Int) = 1
    }

    private companion object {
        const val TYPE_TITLE = 0
        const val TYPE_AVATAR = 1
    }
}
