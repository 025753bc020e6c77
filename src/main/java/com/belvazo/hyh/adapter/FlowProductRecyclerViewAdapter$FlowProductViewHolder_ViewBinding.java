/*
 * Binds the nine child views of a flow product list item to the fields of a FlowProductViewHolder
 * by resource id, and sets those fields back to null on unbind. Utils.findRequiredViewAsType looks
 * up each id under the source view and casts it to the field's type. The quoted field name is used
 * in the error raised when a view is missing. The binding holds the holder in target until unbind,
 * which can run only once.
 */
package com.belvazo.hyh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvazo.hyh.R;

public class FlowProductRecyclerViewAdapter$FlowProductViewHolder_ViewBinding implements Unbinder {
  private FlowProductRecyclerViewAdapter.FlowProductViewHolder target;

  public FlowProductRecyclerViewAdapter$FlowProductViewHolder_ViewBinding(FlowProductRecyclerViewAdapter.FlowProductViewHolder target,
      View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.flow_card_item_tag, "field 'ivTag'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.flow_card_item_productprice, "field 'tvPrice'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.flow_card_item_productrule, "field 'tvRule'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.flow_card_item_productname, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.flow_card_item_productcontent, "field 'tvValue'", TextView.class);
    target.ivUnit = Utils.findRequiredViewAsType(source, R.id.iv_unit, "field 'ivUnit'", ImageView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.flow_card_item_buttontext, "field 'tvButton'", TextView.class);
    // The divider is a plain View field, so it is looked up without a type cast.
    target.vDivider = Utils.findRequiredView(source, R.id.flow_card_item_line, "field 'vDivider'");
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.flow_card_item_extra, "field 'tvExtra'", TextView.class);
  }

  @Override
  public void unbind() {
    FlowProductRecyclerViewAdapter.FlowProductViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvPrice = null;
    target.tvRule = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.ivUnit = null;
    target.tvButton = null;
    target.vDivider = null;
    target.tvExtra = null;
  }
}
