package com.belvazo.hyhcommon.list

/**
 * 作为RecyclerView Adapter数据源
 * @property sectionId 可标识列表中某几项属于同一个“段落”，如果应用的列表不需要分段处理，那么将所有项的sectionId均置0即可
 */

sealed class ListItem(
	val title: CharSequence,
	val id: Int,
	val sectionId: Int,
	var url: String? = null
)
