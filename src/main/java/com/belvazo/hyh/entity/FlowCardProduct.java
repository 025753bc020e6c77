/*
 * Describes one product card as eight values set by the constructor, an integer tag plus seven
 * strings, and maps the tag to a badge drawable through getImageByIndex. Only the TagImageIndex
 * constants map to an image.
 */
package com.belvazo.hyh.entity;

import com.belvazo.hyh.R;

public class FlowCardProduct {
    private int mTag;
    private String mName;
    private String mContent;
    private String mRule;
    private String mPrice;
    private String mButtonText;
    private String mExtra;
    private String mLink;

    /**
     * Values 1 to 4 accepted by getImageByIndex; any other tag has no image.
     */
    public static class TagImageIndex{
        public static final int HOT = 1;
        public static final int CHEAP = 2;
        public static final int DISCOUNT = 3;
        public static final int NORAML = 4;
    }

    /**
     * Returns the drawable resource ID for a tag, or 0 for any value outside 1 to 4. Android never
     * uses 0 as a resource ID, so callers should read it as "no image" and not pass it on as a
     * drawable.
     */
    public static int getImageByIndex(int index){
        switch (index){
            case TagImageIndex.HOT:
                return R.drawable.flow_card_item_hot;
            case TagImageIndex.CHEAP:
                return R.drawable.flow_card_item_cheap;
            case TagImageIndex.DISCOUNT:
                return R.drawable.flow_card_item_discount;
            case TagImageIndex.NORAML:
                return R.drawable.flow_card_item_normal;
            default:
                return 0;
        }
    }

    /**
     * Arguments are stored in declaration order without checks, and null strings are kept as null.
     */
    public FlowCardProduct(int mTag, String mName, String mContent, String mRule, String mPrice, String mButtonText, String mExtra, String mLink) {
        this.mTag = mTag;
        this.mName = mName;
        this.mContent = mContent;
        this.mRule = mRule;
        this.mPrice = mPrice;
        this.mButtonText = mButtonText;
        this.mExtra = mExtra;
        this.mLink = mLink;
    }



    public int getmTag() {
        return mTag;
    }

    public void setmTag(int mTag) {
        this.mTag = mTag;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }

    public String getmRule() {
        return mRule;
    }

    public void setmRule(String mRule) {
        this.mRule = mRule;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getmButtonText() {
        return mButtonText;
    }

    public void setmButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public String getmExtra() {
        return mExtra;
    }

    public void setmExtra(String mExtra) {
        this.mExtra = mExtra;
    }

    public String getmLink() {
        return mLink;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }
}
