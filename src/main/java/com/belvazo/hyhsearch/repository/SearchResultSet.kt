/*
 * Holds a list of Searchable results together with the possibly null query string behind them.
 */
package com.belvazo.hyhsearch.repository

import com.belvazo.hyhsearch.entity.Searchable

class SearchResultSet(val query: String?, val result: List<Searchable>)
