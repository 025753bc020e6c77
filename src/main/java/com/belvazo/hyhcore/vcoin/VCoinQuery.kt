package com.belvazo.hyhcore.vcoin

/**
 * Paging and date range of a vcoin detail query (queryVCoinList).
 */
data class VCoinQuery(
        val operType: Int,
        val startDate: Int,
        val endDate: Int,
        val pageSize: Int,
        val currentPage: Int
)
