/*
 * Adds the flags parseSection reads: whether to parse the menu itself or its children, and whether
 * items embed their header.
 */
package com.belvazo.hyhhome.model.parser

import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem

abstract class MultiTypeParser<out T : MultiTypeHomeItem>(val singleItem: Boolean = false,
                                                      val withHeader: Boolean = false) : MenuBasedParser<T>()
