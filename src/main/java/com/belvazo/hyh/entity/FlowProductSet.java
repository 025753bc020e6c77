/*
 * Models a product section: a title, extra text, a rule, a tag id, a type, a column count, a group
 * name and a list of FlowProductItem entries. The five-argument constructor builds a set from a
 * JSON array of items. fromMenu builds one from a HyhMenu: the menu's description JSON supplies
 * the set fields, and each child menu becomes an item whose title, link and image come from that
 * child menu.
 */
package com.belvazo.hyh.entity;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belvazo.hyh.R;
import com.belvazo.hyhcore.entity.HyhMenu;
import com.belvazo.hyhcore.utils.JsonUtils;
import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FlowProductSet {

    private static final String TAG = "FlowProductSet";

    private String title;// 专区标题

    private String extra;

    private String rule;

    private int tagId;//标签Id

    private int type;//专区类型

    private List<FlowProductItem> items;// 专区项目

    private String groupEnname;

    private int column;

    /**
     * 无参数初始化
     */
    public FlowProductSet() {
    }

    /**
     * 初始化，itemString 为项目列表的JSON
     */
    public FlowProductSet(String title, String extra, String rule, int tagId, String itemString) {

        this.title = title;
        this.extra = extra;
        this.rule = rule;
        this.tagId = tagId;
        // A JsonSyntaxException is logged and replaced by an empty list, so malformed item JSON
        // gives an empty section rather than an exception.
        try {
            items = JsonUtils.fromJson(itemString,new TypeToken<List<FlowProductItem>>() {}.getType());
        }catch (JsonSyntaxException e){
            Logger.e(TAG, Log.getStackTraceString(e));
            items = new ArrayList<>();
        }

    }

    // setters

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    // getters

    public String getTitle() {
        return title;
    }

    public String getExtra() {
        return extra;
    }

    public String getRule() {
        return rule;
    }

    public int getTagId() {
        return tagId;
    }

    public List<FlowProductItem> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItems(List<FlowProductItem> items) {
        this.items = items;
    }

    public String getGroupEnname() {
        return groupEnname;
    }

    public void setGroupEnname(String groupEnname) {
        this.groupEnname = groupEnname;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * 将Menu转换为FlowProductSet
     */
    public static FlowProductSet fromMenu(Context context, HyhMenu menu) {
        // Any exception while parsing the menu description falls back to a set with default
        // values, so type, column, groupEnname and the other JSON-only fields stay 0 or null.
        FlowProductSet set = null;
        try {
            set = JsonUtils.fromJson(menu.getDescription(), FlowProductSet.class);
        } catch (Exception e) {
            Logger.e(TAG, "Cannot resolve FlowProductSet: " + menu.getDescription());
            set = new FlowProductSet();
        }
        // The menu title always overwrites any title parsed from the description.
        set.setTitle(menu.getTitle());

        List<FlowProductItem> items = new ArrayList<>();
        // Child menus become items in the order they are returned.
        for (HyhMenu item : menu.getMenutuples()) {
            FlowProductItem bean = null;
            try {
                bean = JsonUtils.fromJson(item.getDescription(), FlowProductItem.class);
            } catch (JsonSyntaxException e) {
                Logger.e(TAG, "Cannot resolve FlowProductItem: " + item.getDescription());
            } finally {
                // This runs whether or not parsing failed, so a JsonSyntaxException and a null
                // parse result both leave a default FlowProductItem; other exception types still
                // propagate out of fromMenu.
                if (bean == null) {
                    bean = new FlowProductItem();
                }
            }
            // Menu id, title, image and link always come from the child menu and overwrite
            // whatever the description JSON held.
            bean.setMenuId(item.getMenuId());
            bean.setTitle(item.getTitle());
            bean.setBgUrl(item.getImg());
            bean.setLink(item.getLink());
            Logger.d(TAG, "bean -> action: " + bean.getButtonText() + " -- bgUrl: " + bean.getBgUrl());
            // 把\\n转为\n换行
            if (CommonUtils.isEmpty(bean.getButtonText())) {
                bean.setButtonText(context.getResources().getString(R.string.flow_product_item_default_action));
            } else {
                bean.setButtonText(bean.getButtonText().replace("\\n", "\n"));
            }
            items.add(bean);
        }

        set.setItems(items);
        return set;
    }
}
