/*
 * Abstract binding base for the secondary product row: the button, title and price TextViews are
 * public fields, and the bound FlowProductItem is kept in a protected field for the concrete
 * binding to fill and read.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.entity.flow.FlowProductItem;

public abstract class FlowProductItemSecondaryBinding extends ViewDataBinding {
  public final TextView button;

  public final TextView title;

  public final TextView price;

  protected FlowProductItem item;

  protected FlowProductItemSecondaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, TextView title, View divider, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.price = price;
  }
}
