/*
 * A data binding mapper that owns no layouts and hands all binding work to the base adapters
 * mapper, which it lists as its only dependency.
 */
package com.belvazo.hyhcommon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Created empty and not filled here, so get returns 0 for every id and the tag checks in both
     * getDataBinder overloads do not fire. Both overloads return null.
     */
    private static final SparseIntArray layoutIds=new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result=new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if(layoutIds.get(layoutId)>0){
            if(view.getTag()==null)
                throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] would be read.
        if(views==null||views.length==0)
            return null;
        if(layoutIds.get(layoutId)>0){
            if(views[0].getTag()==null)
                throw new RuntimeException("view must have a tag");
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
    // BR id 0 maps to "_all", and every other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
