/*
 * Bundles the operation type with the skip-cache and force-update flags for one user-info query.
 */
package com.belvazo.hyhcore.repo.userinfo

data class UserInfoQueryParam(val operType: Int, val skipCache: Boolean, val forceUpdate: Boolean)
