/*
 * Cache validity states that DataMenuGroup.validDate derives from its validTime code.
 */
package com.belvazo.hyhcore.menu.model

sealed class MenuValidity {
    object Permanent: MenuValidity()
    object Expired: MenuValidity()
    object Immediate: MenuValidity()
    /**
     * timeStamp is in milliseconds.
     */
    data class UntilTime(val timeStamp: Long): MenuValidity()
}
