package com.belvazo.hyhcore.entity

/**
 * 搜索历史记录实体
 */
data class SearchHistory(
        val userId: Int,
        val keyword: String,
        var timestamp: Long
)
