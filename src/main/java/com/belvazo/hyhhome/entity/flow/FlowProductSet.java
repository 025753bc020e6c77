/*
 * Groups product items under a heading, together with extra text, a rule, a type, a tag id, a
 * column count and a group name. fromMenu builds a set from a menu tree. The parent's description
 * JSON supplies the set's own fields, and each child menu becomes an item whose description JSON
 * is then overlaid with that menu's id, title, image and link. The five-argument constructor
 * instead parses the whole item list from a single JSON array string. A parent description that
 * fails to parse, and a JSON syntax error in an item description, both fall back to empty objects
 * rather than stopping the build.
 */
package com.belvazo.hyhhome.entity.flow;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belvazo.hyhcommon.utils.JsonUtils;
import com.belvazo.hyhcore.entity.HyhUrl;
import com.belvazo.hyhcore.menu.model.Menu;
import com.belvazo.hyhhome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐集合，由父菜单及其子菜单解析而来
 */
public class FlowProductSet {
    private static final String TAG = "FlowProductSet";

    private String title;
    private String extra;

    private String rule;

    private int type;

    private int tagId;
    private int column;
    private String groupEnname;

    /**
     * Null after the no-argument constructor until something sets it. fromMenu always replaces it,
     * including any list read from the parent JSON.
     */
    private List<FlowProductItem> items;

    public int getColumn() {
        return column;
    }

    public String getExtra() {
        return extra;
    }

    public String getGroupEnname() {
        return groupEnname;
    }

    public List<FlowProductItem> getItems() {
        return items;
    }

    public String getRule() {
        return rule;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGroupEnname(String groupEnname) {
        this.groupEnname = groupEnname;
    }

    public void setItems(List<FlowProductItem> items) {
        this.items = items;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FlowProductSet() {
    }

    public FlowProductSet(String title, String extra, String rule, int tagId, String itemString) {
        this.title = title;
        this.extra = extra;
        this.rule = rule;
        this.tagId = tagId;

        try {
            // A JsonSyntaxException leaves an empty list. Any other exception from JsonUtils
            // propagates out of the constructor.
            items = JsonUtils.fromJsonType(itemString, new TypeToken<List<FlowProductItem>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            Log.getStackTraceString(e);
            items = new ArrayList<>();
        }
    }

    public static FlowProductSet fromMenu(Context context, Menu parentMenu) {
        FlowProductSet set;
        try {
            // Catches every exception, not only syntax errors, and replaces the result with an
            // empty set so that the children are still processed.
            set = JsonUtils.fromJson(parentMenu.getDescription(), FlowProductSet.class);
        } catch (Exception e) {
            String message = "Cannot resolve FlowProductSet: " + parentMenu.getDescription();

            set = new FlowProductSet();
        }
        // The parent menu's title overrides any title found in the description JSON.
        set.setTitle(parentMenu.getTitle());
        // The list is rebuilt from the child menus in their order, one item per child, including
        // children whose descriptions fail to parse.
        List<FlowProductItem> productItems = new ArrayList<>();
        for (Menu item : parentMenu.getChildren()) {
            FlowProductItem itemBean;
            try {
                // Only JsonSyntaxException is caught here, unlike the parent parse, so any other
                // failure aborts fromMenu.
                itemBean = JsonUtils.fromJson(item.getDescription(), FlowProductItem.class);
            } catch (JsonSyntaxException e) {
                String message = "Cannot resolve FlowProductItem: " + item.getDescription();

                itemBean = new FlowProductItem();
            }

            // Values from the menu win over the JSON. bgUrl and link keep their JSON values only
            // when the menu has no image URL or link URL.
            itemBean.setMenuId(item.getId());
            itemBean.setTitle(item.getTitle());

            HyhUrl url = item.getImageUrl();
            if (url != null) {
                itemBean.setBgUrl(url.getActualUrl());
            }

            url = item.getUrl();
            if (url != null) {
                itemBean.setLink(url.getActualUrl());
            }

            String message = "bean -> action: " + itemBean.getButtonText() + " -- bgUrl: " + itemBean.getBgUrl();
            String action = itemBean.getButtonText();
            // Null or empty button text gets the default string resource. Otherwise each literal
            // backslash-n pair becomes a real newline, so JSON text "Buy\nNow" written with a
            // literal backslash becomes two lines.
            if (TextUtils.isEmpty(action)) {
                itemBean.setButtonText(context.getResources().getString(R.string.flow_product_item_default_action));
            } else {
                itemBean.setButtonText(itemBean.getButtonText().replace("\\n", "\n"));
            }
            productItems.add(itemBean);
        }
        set.setItems(productItems);
        return set;
    }
}
