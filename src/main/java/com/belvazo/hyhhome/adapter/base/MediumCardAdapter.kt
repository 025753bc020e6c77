/*
 * Base for home items whose transform gives 30 at every position.
 */
package com.belvazo.hyhhome.adapter.base

import com.belvazo.hyhhome.entity.base.BaseHomeItem

abstract class MediumCardAdapter<T : BaseHomeItem> : BaseHomeAdapter<T>() {
    final override fun transform(position: Int) = 30
}
