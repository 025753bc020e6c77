package com.belvazo.librv.compare

import com.belvazo.librv.layout.LayoutHelperFactory

/**
 * 自定义分发器， 由此分发器分发建立LayoutHelper
 * @param <ItemType> 列表项的数据类型
 */
abstract class ItemDispatcher<ItemType> : LayoutHelperFactory<ItemType>, Measurer<ItemType>
