/*
 * Collects a title and an ordered list of key/value items through chained calls.
 * ModuleProvider.buildIntent takes the result to build an Intent.
 */
package com.belvazo.hyhmodulehub.provider;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder {
    /**
     * This is a non-static inner class, so each Item is tied to a ConfigBuilder instance and is
     * created from one, as addItem does.
     */
    public class Item {
        private String key;
        private String value;

        public String getValue() {
            return this.value;
        }

        public String getKey() {
            return key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Only the constructor that takes a boolean sets this. The no-argument constructor leaves it
     * false.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 可配置项列表
     */
    private List<Item> items = new ArrayList<Item>();

    /**
     * Returns the live list, so any change a caller makes to it shows up in this builder.
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * 标题
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public ConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 副标题
     */
    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * 描述
     */
    private String description;

    public String getDescription() {
        return description;
    }


    public ConfigBuilder() {
    }

    public ConfigBuilder(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Items are appended in call order and keys are not checked: addItem("a","1").addItem("a","2")
     * leaves two items with key a.
     */
    public ConfigBuilder addItem(String key,String value){
        Item item = new Item();
        item.setKey(key);
        item.setValue(value);
        this.items.add(item);
        return this;
    }
}
