package com.belvazo.librv

/**
 * The decorator that a layout helper hands out through DecorationProvider, under the short name
 * that the item binders import.
 */
typealias ItemDecorator = AdapterFactory.ItemDecorator
