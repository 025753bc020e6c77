/*
 * Shows channel categories as a selectable list, each row showing the category name in colors that
 * depend on whether its position equals selectedIndex. setStations replaces the list and
 * setSelectedIndex moves the highlight, and each is followed by a full rebind. Row clicks go to
 * the OnItemClickListener with the bound position. Selection is left to the listener, which must
 * call setSelectedIndex for the highlight to move.
 */
package com.zendarel.video.components.widgets.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.mgsv_palyer_sdk.widgets.listener.OnItemClickListener;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<ChannelData.Category> stations;



    /**
     * Index of the highlighted category, 0 until set; it is not checked against the list size.
     */
    private int selectedIndex;
    private OnItemClickListener clickListener;

    public StationAdapter(Context context){
        this.context = context;

    }


    /**
     * Returns the category at selectedIndex, or null when no list is set or the index is past its end.
     */
    public ChannelData.Category getSelectedStation() {

        if (stations != null && selectedIndex < stations.size()) {
            return stations.get(selectedIndex);
        }

        return  null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }



    public void setStations(List<ChannelData.Category> stations){
         // A null list is ignored and the previous list stays shown.
         if(null == stations) {
             return;
         }
        this.stations = stations;
         notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.clickListener = listener;
    }

    public void setSelectedIndex(int index){

        selectedIndex = index;
        // Rebinding everything lets the old row lose the selected colors and the new row gain
        // them.
        notifyDataSetChanged();


    }


    @Override
    public int getItemCount() {

        // A null list counts as empty, so nothing is bound before setStations.
        return null == stations?0:stations.size();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips positions past the end and null entries; a skipped recycled row keeps its earlier
        // text and colors.
        if (stations!= null && stations.size()>position){
            StationHolder stationHolder = (StationHolder) holder;
            ChannelData.Category station = stations.get(position);
            if(station != null){

                stationHolder.bind(station,selectedIndex == position,position);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.mgsv_item_station,parent,false);


        return new StationHolder(rootView);
    }


    private class StationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Position from the latest bind, reported by onClick.
         */
        int position;

        private View rootView;

        private TextView titleView;


        public StationHolder(View itemView) {

            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_program);


            rootView.setOnClickListener(this);


        }

        public void bind(ChannelData.Category station,boolean selected,int position){
            this.position = position;

            String title = station.getName();
            titleView.setText(title);


            int bgColor;
            int titleColor;

            // Both branches set the background and text color, so a recycled row never keeps
            // colors from its previous position.
            if (selected){
                bgColor = context.getResources().getColor(R.color.mgsv_BE9448);
                titleColor = context.getResources().getColor(R.color.mgsv_FFFFFF);


            }else{

                bgColor = context.getResources().getColor(R.color.mgsv_FBF9FA);
                titleColor = context.getResources().getColor(R.color.mgsv_848484);

            }
            rootView.setBackgroundColor(bgColor);
            titleView.setTextColor(titleColor);


        }

        @Override
        public void onClick(View v) {

            if (null != clickListener) {

              // Only reports the click; any selection change comes from the listener.
              clickListener.onItemClick(v,position);
            }
        }
    }

}
