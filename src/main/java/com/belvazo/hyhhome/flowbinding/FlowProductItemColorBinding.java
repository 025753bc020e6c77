/*
 * Abstract binding base exposing the row's button, title and price TextViews and holding the bound
 * FlowProductItem in a protected field that the concrete binding fills and reads.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.entity.flow.FlowProductItem;

public abstract class FlowProductItemColorBinding extends ViewDataBinding {
  public final TextView button;

  public final TextView title;

  public final TextView price;

  protected FlowProductItem item;

  protected FlowProductItemColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, TextView title, View divider, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.price = price;
  }
}
