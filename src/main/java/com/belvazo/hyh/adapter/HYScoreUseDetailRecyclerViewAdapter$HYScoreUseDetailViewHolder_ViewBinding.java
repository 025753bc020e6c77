/*
 * Binds the title, cost and time text views of a score detail row to the fields of a
 * HYScoreUseDetailViewHolder by resource id. unbind nulls those fields and clears target, so it
 * can run only once.
 */
package com.belvazo.hyh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class HYScoreUseDetailRecyclerViewAdapter$HYScoreUseDetailViewHolder_ViewBinding implements Unbinder {
  private HYScoreUseDetailRecyclerViewAdapter.HYScoreUseDetailViewHolder target;

  public HYScoreUseDetailRecyclerViewAdapter$HYScoreUseDetailViewHolder_ViewBinding(HYScoreUseDetailRecyclerViewAdapter.HYScoreUseDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.item_cost, "field 'tvCost'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HYScoreUseDetailRecyclerViewAdapter.HYScoreUseDetailViewHolder target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCost = null;
    target.tvTime = null;
  }
}
