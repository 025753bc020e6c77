/*
 * Shows a list of FlowCardProduct cards in a RecyclerView, one item_flow_card layout per product.
 * onCreateViewHolder inflates the layout, and the holder binds its views through ButterKnife.
 * onBindViewHolder takes the product at that position, and bindProduct fills the views, sets text
 * colour and visibility in both branches, and wires the button to open WebBrowserActivity with the
 * product link. The adapter keeps the caller's list object, and setProducts swaps in a new one and
 * redraws every row.
 */
package com.belvazo.hyh.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.hyh.R;
import com.belvazo.hyh.activity.main.WebBrowserActivity;
import com.belvazo.hyh.entity.FlowCardProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow cards inside
 */

public class FlowProductRecyclerViewAdapter extends RecyclerView.Adapter<FlowProductRecyclerViewAdapter.FlowProductViewHolder> {
    /**
     * Stores the given list itself, so later changes to it appear only after the adapter is
     * notified.
     */
    public FlowProductRecyclerViewAdapter(Context context, ArrayList<FlowCardProduct> products) {
        super();
        this.products = products;
    }

    private List<FlowCardProduct> products;

    @Override
    public void onBindViewHolder(FlowProductViewHolder holder, int position) {
        FlowCardProduct product = products.get(position);
        bindProduct(holder, product);
    }

    @Override
    public FlowProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_card, parent, false);
        return new FlowProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setProducts(null) empties the view without failing.
        if (products == null) {
            return 0;
        } else {
            return products.size();
        }
    }

    public void setProducts(List<FlowCardProduct> products) {
        this.products = products;
        // The whole list is redrawn, because the adapter cannot tell which rows changed.
        notifyDataSetChanged();
    }

    private void bindProduct(FlowProductViewHolder holder, final FlowCardProduct product) {
        holder.ivTag.setImageResource(FlowCardProduct.getImageByIndex(product.getmTag()));
        // Only the first semicolon in the name becomes a line break, so the name compared below is
        // shown on two lines.
        holder.tvTitle.setText(product.getmName().replaceFirst(";", "\n"));
        holder.tvValue.setText(product.getmContent());
        holder.tvRule.setText(product.getmRule());
        holder.tvPrice.setText(product.getmPrice());
        // The raw name, still holding its semicolon, is compared here, not the text shown in
        // tvTitle.
        if (product.getmName().equals("流量;币")) {
            //流量币
            holder.tvValue.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.flow_fragment_card_flowcoin_yellow));
            holder.ivUnit.setVisibility(View.VISIBLE);
            // This product gets a fixed label and the unit icon. Every other product uses its own
            // button text with the icon hidden, so a recycled holder carries nothing over.
            holder.tvButton.setText("立即购买");
        } else {
            holder.tvValue.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.theme_blue_color_0086d0));
            holder.ivUnit.setVisibility(View.GONE);
            holder.tvButton.setText(product.getmButtonText());
        }
        // A new listener replaces the old one on each bind and captures this product, so a
        // recycled row opens the link of the product it now shows.
        holder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), WebBrowserActivity.class);
                intent.putExtra("URL", product.getmLink());
                v.getContext().startActivity(intent);
            }
        });


        // Only null hides the extra line; an empty string still shows the divider and an empty
        // text view.
        if (product.getmExtra() != null) {
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.tvExtra.setVisibility(View.VISIBLE);
            holder.tvExtra.setText(product.getmExtra());
        } else {
            holder.vDivider.setVisibility(View.GONE);
            holder.tvExtra.setVisibility(View.GONE);
        }
    }

    /**
     * The fields are package-private so the binding class can assign them when the constructor
     * calls ButterKnife.bind.
     */
    class FlowProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flow_card_item_tag)
        ImageView ivTag;
        @BindView(R.id.flow_card_item_productprice)
        TextView tvPrice;
        @BindView(R.id.flow_card_item_productrule)
        TextView tvRule;
        @BindView(R.id.flow_card_item_productname)
        TextView tvTitle;
        @BindView(R.id.flow_card_item_productcontent)
        TextView tvValue;
        @BindView(R.id.iv_unit)
        ImageView ivUnit;
        @BindView(R.id.flow_card_item_buttontext)
        TextView tvButton;
        @BindView(R.id.flow_card_item_line)
        View vDivider;
        @BindView(R.id.flow_card_item_extra)
        TextView tvExtra;


        public FlowProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
