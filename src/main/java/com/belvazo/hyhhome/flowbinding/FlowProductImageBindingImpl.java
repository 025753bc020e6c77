/*
 * Shows one FlowProductItem as a single image and opens the item's link when the image is tapped.
 * setItem stores the item and sets a dirty bit, and requestRebind schedules executeBindings, which
 * loads bgUrl into the ImageView. A full-rebind bit, set at construction and by invalidateAll,
 * also makes that pass attach the click handler. The setters, hasPendingBindings and
 * executeBindings share the dirty bits under the object's lock.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FlowProductImageBindingImpl extends FlowProductImageBinding implements com.belvazo.hyhhome.click.PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView icon;
    private final android.view.View.OnClickListener clickHandler;

    public FlowProductImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has one slot: index 0 is the ImageView, since there are no includes
        // or id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FlowProductImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.icon = (android.widget.ImageView) bindings[0];
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new com.belvazo.hyhhome.click.PositionClickListener(this, 1);
        // Starts with only the full-rebind bit, so the first pass both loads the image and
        // attaches clickHandler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.belvazo.hyhhome.HomeConstants.TYPE_FIRST == variableId) {
            setItem((com.belvazo.hyhhome.entity.flow.FlowProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.belvazo.hyhhome.entity.flow.FlowProductItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belvazo.hyhhome.HomeConstants.TYPE_FIRST);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under the lock, so a setItem that lands during the pass sets
            // its bit again and triggers the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemBgUrl = null;
        com.belvazo.hyhhome.entity.flow.FlowProductItem item = this.item;

        // Mask 0x3 means the item changed or a full rebind is due. Example: setItem on a new
        // binding leaves 0x2|0x1 = 0x3, so the image and the listener are both bound; a later
        // setItem gives 0x1, which reloads the image and skips the listener block.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.bgUrl
                    itemBgUrl = item.getBgUrl();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.belvazo.hyhcommon.utils.ImageUtils.loadImage(this.icon, itemBgUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.icon.setOnClickListener(clickHandler);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.belvazo.hyhhome.entity.flow.FlowProductItem item = this.item;


        // this.item is read at tap time, so a tap follows the last item set; with no item the tap
        // does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            com.belvazo.hyhcommon.utils.UrlUtils.onLinkClicked(view, item.getLink());
        }
    }
    // dirty flags: 0x1L item changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
