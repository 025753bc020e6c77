/*
 * Action name plus optional params; equals and hashCode use the name alone, so actions differing
 * only in params are equal.
 */
package com.belvazo.hyhcommon.action

import com.belvazo.hyhcommon.action.base.BaseParam

class HyhAction(
    val action: String
) {
    var params: BaseParam? = null

    override fun equals(other: Any?): Boolean {
        // 仅判断action相等就认为相等
        return this === other || other is HyhAction && action == other.action
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun toString(): String {
        return "HyhAction(action=$action)"
    }
}
