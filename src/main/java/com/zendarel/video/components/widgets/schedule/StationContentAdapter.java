/*
 * Lists the programs of one channel, each row showing title, description, a start-end time range
 * and a thumbnail loaded through ImageLoader. The list passed to setStations is shown directly,
 * and selectedIndex is only stored for the caller to read back. The highlighted row is the one
 * whose id equals selectedId, which only setSelectedId changes, so no default highlight is chosen.
 * Clicks report a position that getStationContent turns back into the program.
 */
package com.zendarel.video.components.widgets.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.listener.OnItemClickListener;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

import java.util.List;

public class StationContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<ChannelData.Program> stations;

    /**
     * Stored for getSelectedIndex; counting and binding do not read it.
     */
    private int selectedIndex;

    /**
     * Id of the highlighted program; while null, no row is highlighted unless a program's id is
     * also null.
     */
    private String selectedId;


    private OnItemClickListener clickListener;

    public StationContentAdapter(Context context) {
        this.context = context;

    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Returns null when no list is set or the position is at or past its end.
     */
    public ChannelData.Program getStationContent(int position) {
        if (stations != null && stations.size() > position) {

            return stations.get(position);
        } else {

            return null;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    public void setSelectedId(String id) {

        this.selectedId = id;
        notifyDataSetChanged();


    }


    /**
     * selectedId is kept, so the highlight carries over to the new list if a program with the same
     * id is in it.
     */
    public void setStations(List<ChannelData.Program> stations, int selectedIndex) {
        if (null == stations) {
            return;
        }
        this.stations = stations;
        this.selectedIndex = selectedIndex;

        notifyDataSetChanged();

    }

    public void setSelectedIndex(int selectedIndex) {

        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {

        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {

        if (stations != null) {

            return stations.size();


        }
        return 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips positions past the end and null entries; a skipped recycled row keeps its earlier
        // content.
        if (stations != null && stations.size() > position) {
            StationContentHolder stationholder = (StationContentHolder) holder;
            ChannelData.Program item = stations.get(position);
            if (item != null) {

                stationholder.bind(item, position);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.mgsv_item_station_content, parent, false);


        return new StationContentHolder(rootView);
    }


    private class StationContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;

        private RelativeLayout itemLayout;

        private ImageView imageView;

        private TextView titleView;


        private TextView contentView;


        private TextView startView;

        private TextView endView;

        private View dividerView;

        int position;

        public StationContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            itemLayout = rootView.findViewById(R.id.rl_item);
            imageView = rootView.findViewById(R.id.iv_images);
            titleView = rootView.findViewById(R.id.tv_title);
            contentView = rootView.findViewById(R.id.tv_playcontent);
            startView = rootView.findViewById(R.id.tv_starttime);
            endView = rootView.findViewById(R.id.tv_endtime);

            dividerView = rootView.findViewById(R.id.v_line);
            rootView.setOnClickListener(this);


        }

        public void bind(ChannelData.Program item, int position) {

            this.position = position;

            // Each text field is set to empty when missing, so a recycled row never shows the
            // previous program's value.
            if (!TextUtils.isEmpty(item.getTitle())) {
                titleView.setText(item.getTitle());

            } else {

                titleView.setText("");
            }


            if (!TextUtils.isEmpty(item.getContent())) {
                contentView.setText(item.getContent());

            } else {

                contentView.setText("");
            }

            if (!TextUtils.isEmpty(item.getStartTime())) {
                // The start view carries the dash that separates it from the end view, so the two
                // read as a range.
                startView.setText(item.getStartTime() + "-");

            } else {

                startView.setText("");
            }
            if (!TextUtils.isEmpty(item.getEndTime())) {
                endView.setText(item.getEndTime());

            } else {

                endView.setText("");
            }

            ProgramNames names = item.getImages();
            // The image is loaded only when the program has image names; otherwise the image view
            // is left as it was.
            if (item != null && null != item.getImages()) {
                String images = names.getPreferredName(false, false);
                ImageLoader.loadImage(context, images, imageView);

            }


            // TextUtils.equals is null-safe, so a null selectedId matches only a program whose id
            // is also null.
            if (TextUtils.equals(selectedId, item.getId())) {


                setHighlighted(true);


            } else {


                setHighlighted(false);

            }
            // Row 0 hides its divider and every later row shows it; setting both states keeps
            // recycled rows correct.
            if (position == 0) {

                dividerView.setVisibility(View.GONE);

            } else {

                dividerView.setVisibility(View.VISIBLE);

            }

        }

        public void setHighlighted(boolean highlighted) {

            // Highlighting sets a drawable background, and clearing removes the background
            // entirely.
            if (null != itemLayout && highlighted) {
                itemLayout.setBackgroundResource(R.drawable.program_item_bg);

            } else if (null != itemLayout) {
                itemLayout.setBackground(null);

            }
        }

        @Override
        public void onClick(View v) {
            if (null != clickListener) {


                // Reports the position from the latest bind, which the caller can resolve with
                // getStationContent.
                clickListener.onItemClick(v, position);
            }
        }
    }
}
