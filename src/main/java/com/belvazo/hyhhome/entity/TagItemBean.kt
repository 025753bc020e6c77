/*
 * Required text plus optional style strings and url, separate from the hyhcommon TagItemBean the
 * other entities use.
 */
package com.belvazo.hyhhome.entity

data class TagItemBean(var text: String, var color: String?, var bg: String?, var border: String?, val gradient: String?, var url: String?)
