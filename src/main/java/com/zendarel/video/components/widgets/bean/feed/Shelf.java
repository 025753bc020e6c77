package com.zendarel.video.components.widgets.bean.feed;

import java.util.ArrayList;
import java.util.List;

public class Shelf {
    private int columns;
    private Header header;
    private int rows;
    private final List<Badge> badges = new ArrayList<>();
    private final List<ShelfItem> primaryItems = new ArrayList<>();
    private final List<ShelfItem> secondaryItems = new ArrayList<>();

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void addBadge(Badge badge) {
        badges.add(badge);
    }

    public List<ShelfItem> getPrimaryItems() {
        return primaryItems;
    }

    public void addPrimaryItem(ShelfItem primaryItem) {
        primaryItems.add(primaryItem);
    }

    public List<ShelfItem> getSecondaryItems() {
        return secondaryItems;
    }

    public void addSecondaryItem(ShelfItem secondaryItem) {
        secondaryItems.add(secondaryItem);
    }

}
