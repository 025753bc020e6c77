/*
 * Binds a FlowProductSet to a card of icon, title, extra, rule and a RecyclerView. setProductSet
 * stores the set, sets a dirty bit under the object's lock and schedules a rebind. executeBindings
 * clears the bits and reads tagId, title, rule and extra; it hands the set itself to the list
 * binder and the tag id to the icon helper. There is no click handling, so the full-rebind bit
 * only matters through the shared 0x3 mask.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.R;

public class FlowProductSetBindingImpl extends FlowProductSetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by id at index 6.
        sViewsWithIds.put(R.id.flow_product_divider, 6);
    }
    // views
    private final android.widget.RelativeLayout root;

    public FlowProductSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, icon 1, title 2, extra 3, rule 4, recyclerView 5, divider 6. The
        // super call below passes them in the base constructor's own order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlowProductSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rule.setTag(null);
        this.extra.setTag(null);
        this.recyclerView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // this.root is the RelativeLayout at index 0. The setRootTag call that follows uses the
        // constructor parameter root, which shadows this field.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit only; with no listener to attach, it just forces the
                // 0x3 block to reread the set.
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

    /**
     * Handles only TYPE_SECOND, and other ids return false. A value that is not a FlowProductSet
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.belvazo.hyhhome.HomeConstants.TYPE_SECOND == variableId) {
            setProductSet((com.belvazo.hyhhome.entity.flow.FlowProductSet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductSet(com.belvazo.hyhhome.entity.flow.FlowProductSet productSet) {
        this.productSet = productSet;
        synchronized(this) {
            // ORed so a pending full rebind is kept; the views change later, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belvazo.hyhhome.HomeConstants.TYPE_SECOND);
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
            // Copied and cleared under the lock so a set assigned during this pass is bound next
            // time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidDrawableFlowCardIconFlowProductSetTagIdHelperGetFlowCardIconFlowProductSetGetTagId = 0;
        java.lang.String flowProductSetTitle = null;
        java.lang.String flowProductSetRule = null;
        java.lang.String flowProductSetExtra = null;
        com.belvazo.hyhhome.entity.flow.FlowProductSet flowProductSet = this.productSet;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null set, tagId stays 0 and the texts stay null.
                if (flowProductSet != null) {
                    // read flowProductSet.tagId
                    androidDrawableFlowCardIconFlowProductSetTagIdHelperGetFlowCardIconFlowProductSetGetTagId = flowProductSet.getTagId();
                    // read flowProductSet.title
                    flowProductSetTitle = flowProductSet.getTitle();
                    // read flowProductSet.rule
                    flowProductSetRule = flowProductSet.getRule();
                    // read flowProductSet.extra
                    flowProductSetExtra = flowProductSet.getExtra();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rule, flowProductSetRule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extra, flowProductSetExtra);
            // Receives the set object itself, null included, rather than a field of it.
            com.belvazo.hyhhome.flow.FlowFragmentViewModel.bindRecyclerView(this.recyclerView, flowProductSet);
            // Gets tagId, which is 0 when the set is null.
            com.belvazo.hyhhome.flow.FlowCardIconHelper.setFlowCardIcon(this.icon, androidDrawableFlowCardIconFlowProductSetTagIdHelperGetFlowCardIconFlowProductSetGetTagId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, flowProductSetTitle);
        }
    }
    // dirty flags: 0x1L productSet changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
