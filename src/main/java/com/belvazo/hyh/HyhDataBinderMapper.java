/*
 * Data-binding mapper for this module that registers no layouts of its own and sends all binding
 * work to the three dependency mappers returned by collectDependencies. Its layout table is empty
 * and getLayoutId returns 0, so both getDataBinder overloads end by returning null. The only id it
 * can name is 0, as "_all".
 */
package com.belvazo.hyh;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class HyhDataBinderMapper extends DataBinderMapper {
  /**
   * The table is created empty with capacity 0. SparseIntArray.get returns 0 for a missing key, so
   * every lookup here yields 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belvazo.hyhcommon.AppDataBinderMapper());
    result.add(new com.belvazo.hyhhome.HomeDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A lookup result of 0 means the layout is not in the table. With the empty table this check
    // is not passed, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layouts of its own.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the only binding id known here. Any other id returns null.
    return localId == 0 ? "_all" : null;
  }
}
