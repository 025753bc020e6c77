/*
 * Lists player options of type PlayerState and highlights the selected one. setRates stores the
 * selected entry's getDuration and getBufferPercent values together with the list, and setSelected
 * updates only those two values. Binding compares both values with each row to choose the text
 * colour and shows the VIP icon when the row's isPaused is true. Row clicks go to the listener
 * passed in, through the base holder's item-click callback.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.adapter;

import com.zendarel.video.mgsv_palyer_sdk.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.PlayerState;

import java.util.List;

public class RateAdapter  extends BaseRecyclerViewAdapter<PlayerState> {
    /**
     * Compared with each row's getBufferPercent; a row is highlighted only when this and
     * selectedId both match.
     */
    private int selectedIndex;

    /**
     * Compared with each row's getDuration.
     */
    private int selectedId;

    private BaseViewHolder.OnItemClickListener clickListener;


    public RateAdapter(Context context, int layoutId,  BaseViewHolder.OnItemClickListener clickListener) {
        super(context, layoutId);
        this.clickListener = clickListener;
    }

    /**
     * A null selected entry makes the call do nothing, so the list is not stored either; otherwise
     * the given list is kept by reference as dataList.
     */
    public void setRates(PlayerState selected, List<PlayerState> rates) {
        if(selected != null){
            this.selectedId = selected.getDuration();
            this.selectedIndex = selected.getBufferPercent();
            this.dataList = rates;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder( BaseViewHolder holder, int position) {
        // The base class binding, which calls bindItem, is bypassed here; all binding goes through
        // bindRate.
        if (dataList != null) {
            bindRate(holder, dataList, position);
        }

    }

    /**
     * Changes only the highlight and redraws all rows; the list stays as it is.
     */
    public void setSelected(PlayerState selected) {
        if(selected != null){
            this.selectedId = selected.getDuration();
            this.selectedIndex = selected.getBufferPercent();
            notifyDataSetChanged();
        }
    }



    @Override
    public  BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater and layout id set by the base constructor, so the layoutId given to
        // this adapter must contain tv_rate_name and iv_vip.
        View itemView = inflater.inflate(layoutId, parent, false);
        return new RateViewHolder(itemView);
    }

    /**
     * Left empty because onBindViewHolder here never calls it.
     */
    @Override
    public void bindItem(BaseViewHolder holder, PlayerState data) {

    }



    public void bindRate(BaseViewHolder holder, List<PlayerState> rateList, int position) {
        PlayerState rateItem = rateList.get(position);
        RateViewHolder rh = (RateViewHolder) holder;
        if (rateItem != null){
            rh.root.setTag(rateItem);

            if (rh.vipIcon != null) {
                if (rateItem.isPaused()) {
                    rh.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    rh.vipIcon.setVisibility(View.GONE);
                }
            }

            if (rh.nameView != null) {
                rh.nameView.setText(rateItem.getTitle());
            }
            int color;
            // For example, with a stored pair of (2, 1), a row whose values are (2, 0) stays
            // white; both values must match.
            if (selectedId == rateItem.getDuration() && selectedIndex == rateItem.getBufferPercent()) {
                color = context.getResources().getColor(R.color.mgsv_DBC18C);
            } else {
                color = context.getResources().getColor(R.color.mgsv_FFFFFF);
            }
            rh.nameView.setTextColor(color);
            // The listener is set on every bind, so a recycled holder always reports clicks to
            // this adapter's listener.
            rh.setListener(clickListener);
        }
    }

    public class RateViewHolder extends BaseViewHolder {
        private View root;
        private TextView nameView;
        private ImageView vipIcon;
        public RateViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            nameView = itemView.findViewById(R.id.tv_rate_name);
            vipIcon = root.findViewById(R.id.iv_vip);


        }


    }
}
