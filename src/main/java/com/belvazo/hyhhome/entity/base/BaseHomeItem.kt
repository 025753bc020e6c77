package com.belvazo.hyhhome.entity.base

/**
 * 首页基类
 */
abstract class BaseHomeItem
