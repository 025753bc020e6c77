package com.zendarel.video.components.widgets.bean.feed;

import java.util.ArrayList;
import java.util.List;

public class ItemCollection {
    private final List<ShelfItem> items = new ArrayList<>();

    public List<ShelfItem> getItems() {
        return items;
    }

    public void addItem(ShelfItem item) {
        items.add(item);
    }

}
