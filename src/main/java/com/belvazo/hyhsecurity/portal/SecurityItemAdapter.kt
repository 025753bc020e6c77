/*
 * Binds each SecurityPortalItem into one row layout, writing its title, summary and icon into the
 * platform's standard title, summary and icon view ids; taps on rows are handled by
 * SecurityPortalFragment's touch listener.
 */
package com.belvazo.hyhsecurity.portal

import android.widget.ImageView
import com.belvazo.hyhcommon.adapter.HeaderFooterAdapter
import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder
import com.belvazo.hyhsecurity.R

internal class SecurityItemAdapter(items: List<SecurityPortalItem>?) : HeaderFooterAdapter<SecurityPortalItem>(items)
{
    /**
     * Every view type maps to the same layout, so all rows share one look.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.sec_item_setting_security_center

    override fun bindItem(holder: CommonViewHolder, item: SecurityPortalItem, position: Int)
    {
        with(holder) {
            setText(android.R.id.title, item.title)
            setText(android.R.id.summary, item.summary)
            findView<ImageView>(android.R.id.icon).setImageDrawable(item.icon)
        }
    }
}
