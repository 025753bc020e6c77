/*
 * Fills a product row of container, icon, button, title and price from a FlowProductItem and opens
 * the item's link when the container is tapped. Calls to setItem or invalidateAll record bits in a
 * dirty-flag long, guarded by the object's lock, and ask for a rebind. executeBindings then
 * consumes those bits, reads the item and updates the views. The presence of bgUrl selects between
 * two styles: inverse text colours with the highlight background when set, plain colours with the
 * plain background when null. The click handler is created in the constructor and attached during
 * full rebinds only.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.R;

public class FlowProductItemSecondaryBindingImpl extends FlowProductItemSecondaryBinding implements com.belvazo.hyhhome.click.PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is looked up by id into slot 5; slots 0 to 4 are the bound views.
        sViewsWithIds.put(R.id.flow_product_item_divider, 5);
    }
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView icon;
    private final android.view.View.OnClickListener clickHandler;

    public FlowProductItemSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of six: container 0, icon 1, button 2, title 3, price 4, divider 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlowProductItemSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields (count 0), matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        // Associates the root view, the constructor parameter, with this binding.
        setRootTag(root);
        // listeners
        clickHandler = new com.belvazo.hyhhome.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending item bit is replaced by 0x2, which
                // the 0x3 mask still treats as needing a full reread of the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the moment a setter marks a bit until executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * TYPE_FIRST is the only id handled; for any other id it returns false and item is left alone.
     * Passing a value that is not a FlowProductItem fails the cast with ClassCastException.
     */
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
            // OR keeps a full-rebind bit that is still waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belvazo.hyhhome.HomeConstants.TYPE_FIRST);
        // The views are updated later by executeBindings, not in this call.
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
            // Clearing while holding the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemButtonText = null;
        java.lang.String itemTitle = null;
        int itemButtonTextColorButtonTextViewAndroidColorFlowProductItemActionTextViewIntegerFlowProductItemActionInverse = 0;
        java.lang.String itemBgUrl = null;
        java.lang.String itemPrice = null;
        int itemButtonTextColorButtonTextViewAndroidColorFlowProductItemPriceTextViewIntegerFlowProductItemPriceInverse = 0;
        int itemTitleColorTitleTextViewAndroidColorFlowProductItemContentTitleTextViewIntegerFlowProductItemContentInverse = 0;
        android.graphics.drawable.Drawable itemContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemBgContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemHighlightBg = null;
        com.belvazo.hyhhome.entity.flow.FlowProductItem item = this.item;
        boolean bgUrlIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // If item is null, the texts and bgUrl stay null and the plain style is chosen.
                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.bgUrl
                    itemBgUrl = item.getBgUrl();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read item.bgUrl == null
                bgUrlIsNull = itemBgUrl == null;
            // Branch bits on the local copy: a null bgUrl adds 0x8, 0x20, 0x80 and 0x200, a set
            // one adds 0x4, 0x10, 0x40 and 0x100. mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(bgUrlIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.bgUrl == null ? flow_product_item_action : flow_product_item_action_inverse
                itemButtonTextColorButtonTextViewAndroidColorFlowProductItemActionTextViewIntegerFlowProductItemActionInverse = bgUrlIsNull ? getColorFromResource(button, R.color.flow_product_item_action) : getColorFromResource(button, R.color.flow_product_item_action_inverse);
                // read item.bgUrl == null ? flow_product_item_price : flow_product_item_price_inverse
                itemButtonTextColorButtonTextViewAndroidColorFlowProductItemPriceTextViewIntegerFlowProductItemPriceInverse = bgUrlIsNull ? getColorFromResource(price, R.color.flow_product_item_price) : getColorFromResource(price, R.color.flow_product_item_price_inverse);
                // read item.bgUrl == null ? flow_product_item_bg : flow_product_item_highlight_bg
                itemContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemBgContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemHighlightBg = bgUrlIsNull ? androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.flow_product_item_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), R.drawable.flow_product_item_highlight_bg);
                // read item.bgUrl == null ? flow_product_item_content : flow_product_item_content_inverse
                itemTitleColorTitleTextViewAndroidColorFlowProductItemContentTitleTextViewIntegerFlowProductItemContentInverse = bgUrlIsNull ? getColorFromResource(title, R.color.flow_product_item_content) : getColorFromResource(title, R.color.flow_product_item_content_inverse);
        }

        // Example: a set bgUrl gives the button flow_product_item_action_inverse, the price
        // flow_product_item_price_inverse, the title flow_product_item_content_inverse and the
        // background flow_product_item_highlight_bg. A null bgUrl gives flow_product_item_action,
        // flow_product_item_price, flow_product_item_content and flow_product_item_bg.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemButtonText);

            this.button.setTextColor(itemButtonTextColorButtonTextViewAndroidColorFlowProductItemActionTextViewIntegerFlowProductItemActionInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);

            this.title.setTextColor(itemTitleColorTitleTextViewAndroidColorFlowProductItemContentTitleTextViewIntegerFlowProductItemContentInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemPrice);

            this.price.setTextColor(itemButtonTextColorButtonTextViewAndroidColorFlowProductItemPriceTextViewIntegerFlowProductItemPriceInverse);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, itemContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemBgContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemHighlightBg);
            // The same bgUrl, null or not, is handed to the image loader.
            com.belvazo.hyhcommon.utils.ImageUtils.loadImage(this.icon, itemBgUrl);
        }
        // Only a full rebind attaches clickHandler, because an item change leaves the handler
        // object the same.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(clickHandler);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.belvazo.hyhhome.entity.flow.FlowProductItem item = this.item;


        // The item is read on each tap, not captured at bind time; a null item means the tap does
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            com.belvazo.hyhcommon.utils.UrlUtils.onLinkClicked(view, item.getLink());
        }
    }
    // dirty flags: 0x1L item changed, 0x2L full rebind; higher bits record the bound branch
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
