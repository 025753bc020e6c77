/*
 * Abstract binding base that keeps the bound FlowProductItem in a protected field, which the
 * concrete binding reads both when binding and when handling a tap.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.entity.flow.FlowProductItem;

public abstract class FlowProductImageBinding extends ViewDataBinding {
  protected FlowProductItem item;

  protected FlowProductImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
