/*
 * Assigns the income detail activity's toolbar, list, income text views, loading and no-data
 * layouts, total income layout and line chart from the source view. Clicks on the switch-to-cost
 * view go to switchToCost. unbind nulls those fields and removes the click listener, and it may
 * run only once per binding.
 */
package com.belvazo.hyh.activity.member;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;
import com.belvazo.hyh.ui.LineChartView;

public class HYScoreIncomeDetailActivity_ViewBinding implements Unbinder {
  private HYScoreIncomeDetailActivity target;

  private View switchToCostView;

  /**
   * target is final because the click listener below captures it.
   */
  public HYScoreIncomeDetailActivity_ViewBinding(final HYScoreIncomeDetailActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.a(source, R.id.hyscore_incomedetail_title_bar, "field 'mToolbar'", Toolbar.class);
    target.detailRV = Utils.a(source, R.id.hyscore_incomedetail_recyclerview, "field 'detailRV'", RecyclerView.class);
    target.mTodayIncomeTextView = Utils.a(source, R.id.hyscore_incomedetail_todayincome, "field 'mTodayIncomeTextView'", TextView.class);
    target.mMonthIncomeTextView = Utils.a(source, R.id.hyscore_incomedetail_monthincome, "field 'mMonthIncomeTextView'", TextView.class);
    target.mLoadProgress = Utils.a(source, R.id.hyscore_incomedetail_loading, "field 'mLoadProgress'", LinearLayout.class);
    target.mNoDataLayout = Utils.a(source, R.id.hyscore_incomedetail_nodata, "field 'mNoDataLayout'", LinearLayout.class);
    target.mTotalIncomeTextView = Utils.a(source, R.id.hyscore_incomedetail_totalincome, "field 'mTotalIncomeTextView'", TextView.class);
    target.mTotalIncomeTipTextView = Utils.a(source, R.id.hyscore_incomedetail_totalincometip, "field 'mTotalIncomeTipTextView'", TextView.class);
    target.mTotalIncomeLayout = Utils.a(source, R.id.hyscore_incomedetail_totalincomelayout, "field 'mTotalIncomeLayout'", RelativeLayout.class);
    target.mLineChart = Utils.a(source, R.id.hyscore_incomedetail_linechar, "field 'mLineChart'", LineChartView.class);
    View view;
    // Only a method is bound to this view, so no field receives it. The view is kept in
    // switchToCostView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.hyscore_incomedetail_switchtocost, "method 'switchToCost'");
    switchToCostView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchToCost();
      }
    });
  }

  @Override
  public void unbind() {
    HYScoreIncomeDetailActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.detailRV = null;
    target.mTodayIncomeTextView = null;
    target.mMonthIncomeTextView = null;
    target.mLoadProgress = null;
    target.mNoDataLayout = null;
    target.mTotalIncomeTextView = null;
    target.mTotalIncomeTipTextView = null;
    target.mTotalIncomeLayout = null;
    target.mLineChart = null;

    // Removing the listener ends the view's reference to it, and the listener holds the activity.
    switchToCostView.setOnClickListener(null);
    switchToCostView = null;
  }
}
