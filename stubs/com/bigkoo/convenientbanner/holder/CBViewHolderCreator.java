/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo:convenientbanner, not served by
 * Maven Central): makes one page holder.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
