/*
 * Empty open root type for action parameters, letting execute accept any of them.
 */
package com.belvazo.hyhcommon.action.base

open class BaseParam
