/*
 * Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo:convenientbanner, not served by
 * Maven Central): a tap on the page at position.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
