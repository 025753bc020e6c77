/*
 * Lists the time slots of one program day, chosen by selectedIndex from the full list of days.
 * Each slot is marked upcoming, airing now or past by comparing the current clock with its start
 * and end times, which are parsed as millisecond longs. The highlighted slot is tracked by id in
 * selectedId rather than by position, and when no id is set the first airing slot that gets bound
 * claims the highlight. findLiveIndex and getLiveSlot run the same search over the selected day,
 * so a caller can scroll to or play the current slot. setPrograms resets selectedId, so a new
 * schedule starts again from its airing slot.
 */
package com.zendarel.video.components.widgets.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.mgsv_palyer_sdk.widgets.listener.OnItemClickListener;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramSchedule;

import java.util.List;

public class ProgramContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<ProgramSchedule.ProgramDay> programs;

    /**
     * Which day of programs is shown; every slot lookup goes through programs.get(selectedIndex).
     */
    private int selectedIndex;

    /**
     * Id of the highlighted slot; while it is null or empty, the next bound slot that is airing
     * now sets it.
     */
    private String selectedId;

    private OnItemClickListener clickListener;

    public ProgramContentAdapter(Context context) {
        this.context = context;

    }

    /**
     * Returns the position of the first slot where start <= now < end. For example, with slots
     * 0-1000 and 1000-2000 and now at 1500 it returns 1. It also returns 0 when nothing matches or
     * there is no data, so a result of 0 alone does not mean slot 0 is airing.
     */
    public int findLiveIndex() {
        if (programs != null && programs.size() > selectedIndex && programs.get(selectedIndex) != null
                && programs.get(selectedIndex).getItems() != null && programs.get(selectedIndex).getItems().size() > 0) {
            for (int i = 0; i < programs.get(selectedIndex).getItems().size(); i++) {
                // Times are strings of milliseconds; a value that is not a plain integer makes
                // Long.parseLong throw NumberFormatException.
                long startTime = Long.parseLong(programs.get(selectedIndex).getItems().get(i).getStartTime());
                long endTime = Long.parseLong(programs.get(selectedIndex).getItems().get(i).getEndTime());
                // The end bound is exclusive, so back-to-back slots never both match at their
                // shared boundary.
                if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() < endTime) {
                    return i;

                }


            }


        }
        return 0;
    }

    /**
     * The position is a slot within the selected day, not a day index.
     */
    public ProgramSchedule.ProgramItem getProgramSlot(int position){
        if (programs != null && programs.size() > selectedIndex && programs.get(selectedIndex).getItems().size()>position){

            return programs.get(selectedIndex).getItems().get(position);
        }else {


            return null;
        }
    }


        /**
         * Same search as findLiveIndex but returns the slot itself, or null when no slot is
         * airing.
         */
        public ProgramSchedule.ProgramItem getLiveSlot() {
        if (programs != null && programs.size() > selectedIndex && programs.get(selectedIndex) != null
                && programs.get(selectedIndex).getItems() != null && programs.get(selectedIndex).getItems().size() > 0) {
            for (int i = 0; i < programs.get(selectedIndex).getItems().size(); i++) {
                long startTime = Long.parseLong(programs.get(selectedIndex).getItems().get(i).getStartTime());
                long endTime = Long.parseLong(programs.get(selectedIndex).getItems().get(i).getEndTime());
                if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() < endTime) {
                    return programs.get(selectedIndex).getItems().get(i);

                }


            }


        }
        return null;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String id) {

        this.selectedId = id;
        // A full refresh lets both the old and the new highlighted rows rebind.
        notifyDataSetChanged();


    }

    public void setPrograms(List<ProgramSchedule.ProgramDay> programs, int selectedIndex) {
        if (null == programs) {
            return;
        }
        this.programs = programs;
        this.selectedIndex = selectedIndex;
        // Clearing the id lets the next bind pick the slot airing now in the new schedule.
        this.selectedId = null;
        notifyDataSetChanged();

    }

    public void setSelectedIndex(int selectedIndex) {

        // selectedId is kept, so the same id stays highlighted if it appears in the newly shown
        // day.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {

        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {

        // The count is the number of slots in the selected day, not the number of days.
        if (programs != null && programs.size() > selectedIndex) {

            return programs.get(selectedIndex).getItems().size();


        }
        return 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Bounds are checked again because the day list or the selected day can change between
        // counting and binding.
        if (programs != null && programs.size() > selectedIndex && programs.get(selectedIndex).getItems().size() > position) {
            ProgramContentHolder programholder = (ProgramContentHolder) holder;
            ProgramSchedule.ProgramItem item = programs.get(selectedIndex).getItems().get(position);
            if (item != null) {

                programholder.bind(item, position);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.mgsv_item_program_content, parent, false);


        return new ProgramContentHolder(rootView);
    }


    private class ProgramContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;

        private RelativeLayout itemLayout;

        private TextView timeView;

        private TextView titleView;

        private TextView statusView;

        private View dividerView;

        int position;

        public ProgramContentHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            itemLayout = rootView.findViewById(R.id.rl_item);
            titleView = rootView.findViewById(R.id.tv_title);
            timeView = rootView.findViewById(R.id.tv_time);

            statusView = rootView.findViewById(R.id.tv_status);
            dividerView = rootView.findViewById(R.id.v_line);
            rootView.setOnClickListener(this);


        }

        public void bind(ProgramSchedule.ProgramItem item, int position) {

            this.position = position;
            long startTime = Long.parseLong(item.getStartTime());
            long endTime = Long.parseLong(item.getEndTime());
            String status;
            // Three cases: now before start gives the upcoming label, start <= now < end gives the
            // airing label, and now at or after end gives the past label.
            if (System.currentTimeMillis() >= startTime) {


                if (System.currentTimeMillis() < endTime) {
                    // Binding writes into the adapter's selectedId without a notify, so which slot
                    // gets the default highlight depends on bind order, and rows bound earlier
                    // keep their old look until rebound.
                    if (TextUtils.isEmpty(selectedId)) {

                        selectedId = item.getId();

                    }
                    status = "直播中";
                } else {


                    status = "回看";
                }
            } else {

                status = "预约";
            }

            titleView.setText(item.getTitle());
            timeView.setText(item.getTimeText());
            statusView.setText(status);


            // TextUtils.equals treats two nulls as equal, so a slot with a null id matches while
            // selectedId is still null.
            if (TextUtils.equals(selectedId, item.getId())) {


                setHighlighted(true);


            } else {


                setHighlighted(false);

            }
            // Row 0 hides its divider and every later row shows it; both branches run so a
            // recycled row never keeps the wrong state.
            if (position == 0) {

                dividerView.setVisibility(View.GONE);

            } else {

                dividerView.setVisibility(View.VISIBLE);

            }

        }

        public void setHighlighted(boolean highlighted) {

            if (null != itemLayout && highlighted) {
                itemLayout.setBackgroundResource(R.drawable.program_item_bg);

            } else if (null != itemLayout) {
                itemLayout.setBackground(null);

            }
        }

        @Override
        public void onClick(View v) {
            if (null != clickListener) {


                clickListener.onItemClick(v, position);
            }
        }
    }
}
