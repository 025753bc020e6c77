package com.belvazo.hyhcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.hyhcommon.adapter.viewholder.CommonViewHolder;

import java.util.List;

/**
 * The type Header footer adapter.
 *
 * @param <T> the type parameter
 */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * The Footer view.
     */
    protected View footerView, /**
     * The Header view.
     */
    headerView, /**
     * The Empty view.
     */
    emptyView;
    private List<T> items;

    /**
     * Instantiates a new Header footer adapter.
     *
     * @param items the items
     */
    public HeaderFooterAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Get items list.
     *
     * @return the list
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Get empty view view.
     *
     * @return the view
     */
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        int type = getItemViewType(position);
        // View types 1, 2 and 3 are the footer, header and empty rows; they show fixed views, so
        // there is no item to bind.
        if (type == 1 || type == 2 || type == 3) {
            return;
        }
        T item = null;
        // A header takes row 0 and shifts every item down by one. With a header, row 1 binds
        // items.get(0).
        if (headerView == null) {
            item = items.get(position);
        } else {
            item = items.get(position - 1);
        }
        // bindItem receives the adapter position, not the list index; they differ by one when a
        // header is present.
        bindItem(holder, item, position);
    }


    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: /*footer*/
                return new CommonViewHolder(footerView);
            case 2: /*header*/
                return new CommonViewHolder(headerView);
            case 3: /*empty*/
                return new CommonViewHolder(emptyView);
            default:
                return CommonViewHolder.create(parent, getLayoutId(viewType));
        }
    }


    /**
     * Bind item.
     *
     * @param holder   the holder
     * @param item     the item
     * @param position the position
     */
    public abstract void bindItem(CommonViewHolder holder, T item,
                                  int position);

    /**
     * Get layout id int.
     *
     * @param viewType the view type
     * @return the int
     */
    public abstract int getLayoutId(int viewType);

    /**
     * Set items.
     *
     * @param items the items
     */
    public void setItems(List<T> items) {
        // Only swaps the reference; nothing here notifies the adapter of the change.
        this.items = items;
    }

    /**
     * Set empty view.
     *
     * @param emptyView the empty view
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }


    /**
     * Set footer view.
     *
     * @param footerView the footer view
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /*
     * Number of rows: the items plus header and footer, or only the empty view when there are no items.
     */
    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        // With no items, the header and footer are not counted. Only the empty view shows, or
        // nothing at all. With 5 items, a header and a footer, this returns 7.
        if (count == 0) {
            return (emptyView != null) ? 1 : 0;
        }

        if (headerView != null) {
            count += 1;
        }
        if (footerView != null) {
            count += 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the empty view only when there are no items and an empty view is set. Otherwise
        // it is the header, if there is one.
        if (position == 0) { /*第一个位置 Empty or Header*/
            boolean noData = items == null || items.size() <= 0;
            if (emptyView != null && noData) {
                return 3;
            } else if (headerView != null) {
                return 2;
            }
        } else if (position + 1 == getItemCount()) { /*最后位置 Footer */
            if (footerView != null) {
                return 1;
            }
        }

        // Item rows get the default type and go to getLayoutId. Subclasses that override this must
        // not use 1, 2 or 3 for items.
        return super.getItemViewType(position);
    }
}
