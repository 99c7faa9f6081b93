/*
 * Shows a checklist where tapping a row makes it the only selected entry and reports its id to the
 * hosting context. The selection lives in each Checklist's selected flag, and onBindViewHolder
 * copies that flag into the row's checkbox.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.model.Checklist;

import java.util.List;

public class FeedbackCheckListAdapter extends RecyclerView.Adapter<FeedbackCheckListAdapter.MyViewHolder> {
    private List<Checklist> checklist;
    private String checklist_str = "";
    private Context mcontext;
    private int selected_position;

    /**
     * mcontext must implement Checklistclicked, because a row tap casts it to that interface.
     */
    public FeedbackCheckListAdapter(List<Checklist> checklist, Context mcontext) {
        this.checklist = checklist;
        this.mcontext = mcontext;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvChecklistName;
        private LinearLayout llCheckList;
        private CheckBox cbChecked;

        private MyViewHolder(View view) {
            super(view);
            tvChecklistName = (TextView) view.findViewById(R.id.tvChecklistName);
            llCheckList = (LinearLayout) view.findViewById(R.id.llCheckList);
            cbChecked = (CheckBox) view.findViewById(R.id.cbChecked);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checklist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Checklist vaCheckList = checklist.get(position);
        holder.tvChecklistName.setText(vaCheckList.getTitle());
        // The checkbox only mirrors the stored flag; taps are handled on the whole row,
        // llCheckList.
        holder.cbChecked.setChecked(vaCheckList.isSelected());

        holder.llCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; it stays current because each tap
                // rebinds every row.
                checklist_str = checklist.get(position).get_id();

                selected_position = position;

                // The loop clears every other flag, so exactly one item ends up selected: tapping
                // row 2 of four leaves only item 2 selected.
                for (int i = 0; i < checklist.size(); i++) {
                    Checklist item = checklist.get(i);

                    if (selected_position != i) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    // Writes the same object back into its own slot.
                    checklist.set(i, item);
                }
                // Rebinds all rows so every checkbox shows the new single selection.
                notifyDataSetChanged();

                ((FeedbackCheckListAdapter.Checklistclicked) mcontext).onChecklistClicked(checklist_str);

            }
        });

    }

    @Override
    public int getItemCount() {
        return checklist.size();

    }

    public interface Checklistclicked {
        void onChecklistClicked(String checklist);
    }
}
