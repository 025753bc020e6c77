package com.belvazo.hyhsecurity.portal

import android.graphics.drawable.Drawable

/**
 * [summary]用来存放项目描述。
 */
class SecurityPortalItem(val type: Int, val title: CharSequence,
                         val icon: Drawable?, val summary: CharSequence?)
