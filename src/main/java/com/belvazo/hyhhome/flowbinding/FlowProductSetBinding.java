/*
 * Abstract binding base for a product set card: rule, extra, title, icon and a RecyclerView are
 * public fields for callers, and the bound FlowProductSet is a protected field. The constructor's
 * argument order (rule, divider, extra, recyclerView, icon, title) is the order the concrete
 * binding follows when passing views in.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.hyhhome.entity.flow.FlowProductSet;

public abstract class FlowProductSetBinding extends ViewDataBinding {
  public final TextView rule;

  public final TextView extra;

  public final RecyclerView recyclerView;

  public final ImageView icon;

  public final TextView title;

  protected FlowProductSet productSet;

  protected FlowProductSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rule, View divider, TextView extra, RecyclerView recyclerView, ImageView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rule = rule;
    this.extra = extra;
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.title = title;
  }
}
