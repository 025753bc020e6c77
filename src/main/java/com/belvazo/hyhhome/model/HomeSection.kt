/*
 * Pairs an optional header with a content list and exposes them as one flat list.
 */
package com.belvazo.hyhhome.model

import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.hyhhome.entity.header.IconItemHeader

open class HomeSection {
	private var header: IconItemHeader? = null

	open lateinit var content: List<BaseHomeItem>

	/**
	 * Builds a new list on each read, with the header at index 0. Throws if content was never set.
	 */
	val items: List<BaseHomeItem>
		get() = content.toMutableList().also { result ->
			header?.let { result.add(0, it) }
		}

	fun setHeader(header: IconItemHeader?) {
		this.header = header
	}

	companion object {
		fun create(header: IconItemHeader, content: List<BaseHomeItem>): HomeSection {
			return createWithoutHeader(content).apply { setHeader(header) }
		}

		fun createWithoutHeader(content: List<BaseHomeItem>): HomeSection {
			return HomeSection().apply { this.content = content }
		}
	}
}
