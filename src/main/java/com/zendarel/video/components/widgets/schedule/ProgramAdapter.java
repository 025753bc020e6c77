/*
 * Shows a list of program days as selectable tabs, one row per day with its display date and a
 * marker that is visible only for days flagged VIP. The caller supplies the list through
 * setPrograms and moves the highlight with setSelectedIndex; both trigger a full rebind, and each
 * bound row compares its position with selectedIndex to pick the selected or unselected colors.
 * Clicks go to the registered OnItemClickListener with the row's bound position. The adapter never
 * changes the selection itself, so the listener must call setSelectedIndex for the highlight to
 * move.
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
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramSchedule;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<ProgramSchedule.ProgramDay> programs;



    /**
     * Index of the highlighted day, 0 until set; setSelectedIndex does not check it against the
     * list size.
     */
    private int selectedIndex;
    private OnItemClickListener clickListener;

    public ProgramAdapter(Context context){
        this.context = context;

    }


    public ProgramSchedule.ProgramDay getSelectedProgram() {

        // Null until a list is set, or when the index is at or past the end, for example index 3
        // with a three-day list.
        if (programs != null && programs.size() > selectedIndex) {
            ProgramSchedule.ProgramDay programDay =programs.get(selectedIndex);

            return programDay;
        }

        return  null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }



    public void setPrograms(List<ProgramSchedule.ProgramDay> programs){
         // A null list is ignored, so the previous list stays on screen.
         if(null == programs) {
             return;
         }
        this.programs = programs;
         notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.clickListener = listener;
    }

    public void setSelectedIndex(int index){

        selectedIndex = index;
        // A full refresh rebinds both the old and the new selected rows so their colors swap.
        notifyDataSetChanged();


    }


    @Override
    public int getItemCount() {

        return null == programs?0:programs.size();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips positions past the end and null entries; a skipped recycled row keeps what it
        // showed before.
        if (programs!= null && programs.size()>position){
            ProgramHolder programHolder = (ProgramHolder) holder;
            ProgramSchedule.ProgramDay program = programs.get(position);
            if(program != null){

                programHolder.bind(program,selectedIndex == position,position);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.mgsv_item_program,parent,false);
        return new ProgramHolder(rootView);
    }


    private class ProgramHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        int position;

        private View rootView;

        private TextView vipView;

        private TextView titleView;

        public ProgramHolder(View itemView) {

            super(itemView);
            rootView = itemView;
            titleView = itemView.findViewById(R.id.tv_program);
            vipView = rootView.findViewById(R.id.tv_vip);

            rootView.setOnClickListener(this);


        }

        public void bind(ProgramSchedule.ProgramDay program,boolean selected,int position){
            this.position = position;
            titleView.setText(program.getDisplayDate());


            int bgColor;
            int titleColor;
            int vipColor;
            if (selected){
                bgColor = context.getResources().getColor(R.color.mgsv_BE9448);
                titleColor = context.getResources().getColor(R.color.mgsv_FFFFFF);
                vipColor = titleColor;

            }else{

                bgColor = context.getResources().getColor(R.color.mgsv_FBF9FA);
                titleColor = context.getResources().getColor(R.color.mgsv_848484);
                vipColor = context.getResources().getColor(R.color.mgsv_BE9448);
            }
            rootView.setBackgroundColor(bgColor);
            // The tag holds the bound day, so code holding only the clicked view can get the day
            // back.
            rootView.setTag(program);
            titleView.setTextColor(titleColor);
            vipView.setTextColor(vipColor);
            // INVISIBLE keeps the marker's space, so titles line up whether or not a day is VIP.
            vipView.setVisibility(program.isVip()?View.VISIBLE:View.INVISIBLE);


        }

        @Override
        public void onClick(View v) {

            if (null != clickListener) {

              clickListener.onItemClick(v,position);
            }
        }
    }

}
