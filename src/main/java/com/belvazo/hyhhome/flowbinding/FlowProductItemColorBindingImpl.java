/*
 * Binds a FlowProductItem to a product row that has a content text besides the container, icon,
 * button, title and price, and opens the item's link when the container is tapped. Setters mark
 * bits in a lock-guarded dirty-flag long and schedule a rebind. executeBindings takes and clears
 * the bits, reads the item and sets every view in one go. Two independent null checks drive
 * styling: a null bgUrl selects plain colours and background and a present one the inverse colours
 * and highlight background, while item.color alone decides the content text colour.
 */
package com.belvazo.hyhhome.flowbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belvazo.hyhhome.R;

public class FlowProductItemColorBindingImpl extends FlowProductItemColorBinding implements com.belvazo.hyhhome.click.PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by id at index 6, after the six views that are bound.
        sViewsWithIds.put(R.id.flow_product_item_divider, 6);
    }
    // views
    private final android.widget.FrameLayout container;
    private final android.widget.ImageView icon;
    private final android.widget.TextView content;
    private final android.view.View.OnClickListener clickHandler;

    public FlowProductItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: container 0, icon 1, button 2, title 3, price 4, content 5, divider 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlowProductItemColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.content = (android.widget.TextView) bindings[5];
        this.content.setTag(null);
        // Uses the root parameter to tie the root view to this binding.
        setRootTag(root);
        // listeners
        clickHandler = new com.belvazo.hyhhome.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit 0x2; since the 0x3 mask covers it,
                // every view is still rebound from the current item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending; executeBindings zeroes the field under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only TYPE_FIRST is handled, and other ids return false. The cast throws ClassCastException
     * for anything but a FlowProductItem or null.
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
            // OR preserves a full rebind that was requested earlier but has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belvazo.hyhhome.HomeConstants.TYPE_FIRST);
        // Defers the work to executeBindings instead of updating views here.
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
            // Take and clear happen under the lock, so bits that a concurrent setItem sets after
            // this point stay for the next pass.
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
        java.lang.String itemColor = null;
        boolean bgUrlIsNull = false;
        boolean itemColorIsNull = false;
        java.lang.String itemContent = null;
        int itemContentAndroidColorFlowProductItemContentTitleTextViewIntegerColorParseItemColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read value stays null, so both null checks are true:
                // plain colours, plain background and the default content colour.
                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.getButtonText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.bgUrl
                    itemBgUrl = item.getBgUrl();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read item.bgUrl == null
                bgUrlIsNull = itemBgUrl == null;
                // read item.color == null
                itemColorIsNull = itemColor == null;
            // bgUrl branch bits: null sets 0x8, 0x20, 0x80 and 0x200; non-null sets 0x4, 0x10,
            // 0x40 and 0x100. They are set on the local copy only.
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
            // item.color is tested separately: null sets 0x800, otherwise 0x400, so any mix of the
            // two checks can occur.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemColorIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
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
                // read item.color == null ? flow_product_item_content : Color.parseColor(item.color)
                itemContentAndroidColorFlowProductItemContentTitleTextViewIntegerColorParseItemColor = itemColorIsNull ? getColorFromResource(content, R.color.flow_product_item_content) : android.graphics.Color.parseColor(itemColor);
        }

        // All texts, colours, the background and the image are set together whenever the item
        // changed or a full rebind is due. A non-null bgUrl switches the button, price and title
        // to the inverse colours and the container to flow_product_item_highlight_bg.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemButtonText);

            this.button.setTextColor(itemButtonTextColorButtonTextViewAndroidColorFlowProductItemActionTextViewIntegerFlowProductItemActionInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);

            this.title.setTextColor(itemTitleColorTitleTextViewAndroidColorFlowProductItemContentTitleTextViewIntegerFlowProductItemContentInverse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemPrice);

            this.price.setTextColor(itemButtonTextColorButtonTextViewAndroidColorFlowProductItemPriceTextViewIntegerFlowProductItemPriceInverse);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, itemContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemBgContainerAndroidBackgroundBgUrlJavaLangObjectOfContainerGetContextTitleTextViewAndroidDrawableFlowProductItemHighlightBg);
            // bgUrl goes to the image loader unchanged, null included.
            com.belvazo.hyhcommon.utils.ImageUtils.loadImage(this.icon, itemBgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, itemContent);
            // The content colour ignores bgUrl: it is flow_product_item_content when item.color is
            // null, else Color.parseColor(item.color). Example: "#FF0000" parses to 0xFFFF0000.
            // parseColor throws IllegalArgumentException for a string it cannot parse.
            this.content.setTextColor(itemContentAndroidColorFlowProductItemContentTitleTextViewIntegerColorParseItemColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, as the handler object stays the same for the
            // binding's lifetime.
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


        // Uses the item current at tap time; a null item makes the tap a no-op.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            com.belvazo.hyhcommon.utils.UrlUtils.onLinkClicked(view, item.getLink());
        }
    }
    // dirty flags: 0x1L item changed, 0x2L full rebind; higher bits record the bound branch
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
