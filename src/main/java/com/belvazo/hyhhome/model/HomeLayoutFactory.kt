/*
 * Maps home feed items to integer view types, and each view type to the layout helper that draws
 * it, as the two halves of an ItemDispatcher. measure picks a type from the item's class, and for
 * some classes from its fields. createLayoutHelper turns that type into a helper, so every number
 * measure can return must have a branch there. Both methods throw IllegalArgumentException for
 * anything they do not know.
 */
package com.belvazo.hyhhome.model

import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhhome.adapter.base.AreaGroupItem
import com.belvazo.hyhhome.adapter.decoration.LargeNavAdapter
import com.belvazo.hyhhome.home.columnitem.Type18ColumnBinder
import com.belvazo.hyhhome.home.item.dualbutton.TextAndImgDualButtonDelegate
import com.belvazo.hyhhome.item.game.GameItemDelegate
import com.belvazo.hyhhome.home.iconheader.IconHeaderItemBinder
import com.belvazo.hyhhome.home.lifefinance.LifeFinanceItemBinder
import com.belvazo.hyhhome.newthreecolumn.NewMyThreeColumnBinder
import com.belvazo.hyhhome.home.item.quicknav.QuickNavItemDelegate
import com.belvazo.hyhhome.teleprod.TeleProdBinder
import com.belvazo.hyhhome.item.textbutton.TextButtonDelegate
import com.belvazo.hyhhome.item.textimage.TextImageItemDelegate
import com.belvazo.hyhhome.textimagetag.TextAndImageTagBinder
import com.belvazo.hyhhome.home.item.twocolumn.TwoColumnItemDelegate
import com.belvazo.hyhhome.item.warndualprogress.WarnDualProgressDelegate
import com.belvazo.hyhhome.home.warntext.WarnTextItemBinder
import com.belvazo.hyhhome.wideimage.WideImageBinder
import com.belvazo.hyhhome.adapter.item.DividerTextAdapter
import com.belvazo.hyhhome.adapter.item.PlaceholderAdapter
import com.belvazo.hyhhome.entity.PlaceholderItem
import com.belvazo.hyhhome.entity.QuickNavItem
import com.belvazo.hyhhome.entity.TextDividerItem
import com.belvazo.hyhhome.entity.ThreeColumnNavItem
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem
import com.belvazo.hyhhome.entity.header.IconItemHeader
import com.belvazo.hyhhome.item.multitype.eight.LifeGoodsItemViewBinder
import com.belvazo.hyhhome.item.multitype.seventeen.ScrollableCardsItemLayoutHelper
import com.belvazo.hyhhome.item.semi.HeadlineLayoutHelper
import com.belvazo.hyhhome.item.semi.ImageFlipperItemLayoutHelper
import com.belvazo.hyhhome.item.semi.LargeBannerItemLayoutHelper
import com.belvazo.hyhhome.item.semi.QuickNavItemLayoutHelper
import com.belvazo.librv.compare.ItemDispatcher
import com.belvazo.librv.layout.base.ItemLayoutHelper

class HomeLayoutFactory : ItemDispatcher<BaseHomeItem>() {

	/**
	 * Several numbers share a helper: 3 and 15 both give TextImageItemDelegate, and 7 and 130 both
	 * give WideImageBinder. A MultiTypeHomeItem type with no branch, such as 6, reaches the else
	 * and throws.
	 */
	override fun createLayoutHelper(viewType: Int): ItemLayoutHelper<out RecyclerView.ViewHolder, out BaseHomeItem> {
		return when (viewType) {
			1 -> TeleProdBinder()
			2 -> TextButtonDelegate()
			3, 15 -> TextImageItemDelegate()
			4 -> TwoColumnItemDelegate()
			5 -> LifeFinanceItemBinder()
			7, 130 -> WideImageBinder()
			8 -> LifeGoodsItemViewBinder()
			9 -> QuickNavItemDelegate()
			10 -> TextAndImageTagBinder()
			11 -> WarnTextItemBinder()
			12 -> WarnDualProgressDelegate()
			13 -> GameItemDelegate()
			14 -> TextAndImgDualButtonDelegate()
			16 -> NewMyThreeColumnBinder()
			17 -> ScrollableCardsItemLayoutHelper()
			18 -> Type18ColumnBinder()
			19 -> LargeBannerItemLayoutHelper()
			// This pair comes from measure: an IconItemHeader with an imageUrl gets 100, and one
			// without gets 101.
			100 -> IconHeaderItemBinder(true)
			101 -> IconHeaderItemBinder(false)

			112 -> QuickNavItemLayoutHelper(RecyclerView.VERTICAL)
			120 -> LargeNavAdapter()
			140 -> ImageFlipperItemLayoutHelper()
			150 -> HeadlineLayoutHelper(false)

			200 -> PlaceholderAdapter()
			201 -> DividerTextAdapter()
			else -> throw IllegalArgumentException("Cannot find LayoutHelper for viewType $viewType")
		}
	}

	/**
	 * Branches are tested top to bottom, and the first matching class wins; position is not
	 * consulted. MultiTypeHomeItem passes its own type through unchanged, so its numbers share one
	 * range with fixed values such as 112 and 200.
	 */
	override fun measure(item: BaseHomeItem, position: Int): Int {
		return when (item) {
			is IconItemHeader -> if (item.imageUrl == null) 101 else 100
			is MultiTypeHomeItem -> item.type
			is ThreeColumnNavItem -> 120
			is QuickNavItem -> 112
			is AreaGroupItem -> getMultiMenuViewType(item)
			is TextDividerItem -> 201
			is PlaceholderItem -> 200

			else -> throw IllegalArgumentException("Unknown entity: " + item.javaClass.name)
		}
	}

	/**
	 * Only AreaGroupItem types 2 and 3 are accepted. Type 2 yields 140
	 * (ImageFlipperItemLayoutHelper) and type 3 yields 150 (HeadlineLayoutHelper); any other type
	 * throws.
	 */
	private fun getMultiMenuViewType(item: AreaGroupItem): Int {
		return when (item.type) {
			2 -> 140
			3 -> 150
			else -> throw IllegalArgumentException("Unknown MultiMenuItem id: ${item.type}")
		}
	}
}
