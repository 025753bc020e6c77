/*
 * Abstract binding base for a product row: the button, title and price TextViews are public for
 * callers, and the bound FlowProductItem sits in a protected field that the concrete binding fills
 * and reads.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.entity.flow.FlowProductItem;

public abstract class FlowProductItemBinding extends ViewDataBinding {
  public final TextView button;

  public final TextView title;

  public final TextView price;

  protected FlowProductItem item;

  protected FlowProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, TextView title, View divider, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.price = price;
  }
}
