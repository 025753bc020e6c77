/*
 * Connects this module's five flow-product item layouts to their generated binding classes for the
 * data binding framework. A layout resource id is first reduced through a static table to a local
 * code from 1 to 5. getDataBinder then checks that the root view's tag is the expected
 * "layout/..._0" string before it builds the binding, and getLayoutId does the reverse, turning a
 * tag back into a resource id. collectDependencies returns the base adapters mapper and the common
 * module's mapper. convertBrIdToString names the three BR ids used here.
 */
package com.belvazo.hyhhome;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.belvazo.hyhcommon.AppDataBinderMapper;
import com.belvazo.hyhhome.flowbinding.FlowProductImageBindingImpl;
import com.belvazo.hyhhome.flowbinding.FlowProductItemBindingImpl;
import com.belvazo.hyhhome.flowbinding.FlowProductItemColorBindingImpl;
import com.belvazo.hyhhome.flowbinding.FlowProductItemSecondaryBindingImpl;
import com.belvazo.hyhhome.flowbinding.FlowProductSetBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class HomeDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local code. SparseIntArray.get returns 0 for an id it does
     * not hold, and the "> 0" checks below treat 0 as a layout this mapper does not own.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
    /**
     * Local codes start at 1 so that 0 can mean absent. The static block stores the same numbers
     * as literals, not as these constants, so renumbering means changing both places.
     */
    private static final int LAYOUT_ITEMFLOWPRODUCTITEM = 1;
    private static final int LAYOUT_ITEMFLOWPRODUCTITEMLARGE = 2;
    private static final int LAYOUT_ITEMFLOWPRODUCTITEMLONG = 3;
    private static final int LAYOUT_ITEMFLOWPRODUCTITEMPAGER = 4;
    private static final int LAYOUT_ITEMFLOWPRODUCTSET = 5;

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowproduct_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowproduct_item_large, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowproduct_item_long, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowproduct_item_pager, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flowproduct_set, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // For example, a layout from another module is not in the table, gives 0, skips the whole
        // block and ends in return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose view has no tag fails with an exception instead of quietly
            // returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMFLOWPRODUCTITEM: {
                    // Only the "_0" variant tag is accepted. Any other tag on this layout throws
                    // and reports the tag it received.
                    if ("layout/item_flowproduct_item_0".equals(tag)) {
                        return new FlowProductItemBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flowproduct_item is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFLOWPRODUCTITEMLARGE: {
                    if ("layout/item_flowproduct_item_large_0".equals(tag)) {
                        // The large layout is built with the Color binding class, not a class
                        // named after the layout.
                        return new FlowProductItemColorBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flowproduct_item_large is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFLOWPRODUCTITEMLONG: {
                    if ("layout/item_flowproduct_item_long_0".equals(tag)) {
                        // The long layout is built with the Secondary binding class.
                        return new FlowProductItemSecondaryBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flowproduct_item_long is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFLOWPRODUCTITEMPAGER: {
                    if ("layout/item_flowproduct_item_pager_0".equals(tag)) {
                        // The pager layout is built with the Image binding class.
                        return new FlowProductImageBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flowproduct_item_pager is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFLOWPRODUCTSET: {
                    if ("layout/item_flowproduct_set_0".equals(tag)) {
                        return new FlowProductSetBindingImpl(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for item_flowproduct_set is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Inverse of the tag checks above. A null tag or any tag other than the five returns 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/item_flowproduct_item_0":
                return R.layout.item_flowproduct_item;
            case "layout/item_flowproduct_item_large_0":
                return R.layout.item_flowproduct_item_large;
            case "layout/item_flowproduct_item_long_0":
                return R.layout.item_flowproduct_item_long;
            case "layout/item_flowproduct_item_pager_0":
                return R.layout.item_flowproduct_item_pager;
            case "layout/item_flowproduct_set_0":
                return R.layout.item_flowproduct_set;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.item:
                return "item";
            case BR.productSet:
                return "productSet";
        }
        return null;
    }
}
