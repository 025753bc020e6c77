/*
 * Connects the activity's view fields and its to-top click handler to the inflated layout, and
 * undoes both in unbind. The constructor fills mToolbar, mRecyclerView, mTabLayout and ivUptoTop
 * from source and routes clicks on the to-top view, through a debouncing listener, to scrollToTop.
 * unbind works once: it clears target first, so a second call throws IllegalStateException.
 */
package com.belvazo.hyh.activity.member;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class HYScoreUseDetailActivity_ViewBinding implements Unbinder {
  private HYScoreUseDetailActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewToTop;

  public HYScoreUseDetailActivity_ViewBinding(final HYScoreUseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.a(source, R.id.hyscore_usedetail_title_bar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.a(source, R.id.hyscore_use_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.a(source, R.id.hyscore_use_tablayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.a(source, R.id.hyscore_use_totop, "field 'ivUptoTop' and method 'scrollToTop'");
    target.ivUptoTop = Utils.b(view, R.id.hyscore_use_totop, "field 'ivUptoTop'", ImageView.class);
    viewToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scrollToTop(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HYScoreUseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.ivUptoTop = null;

    // The listener holds the activity through target, so dropping it releases that reference.
    viewToTop.setOnClickListener(null);
    viewToTop = null;
  }
}
