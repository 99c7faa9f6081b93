/*
 * Lists Plants items in a RecyclerView, each row holding the plant name, a check box and an
 * editable count. Listeners are set once per view holder and find their item through the holder's
 * adapter position, so a recycled row writes into the item it now shows. A binding flag set during
 * onBindViewHolder makes those listeners ignore the changes caused by filling the views. Each real
 * change updates the Plants item in the list and, when a listener is set, reports the item with
 * its position.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.model.Plants;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

import java.util.List;

/**
 * Plant rows with a check box and a count; each change is written into the row's Plants item and
 * reported to the listener with its position.
 */
public class PlantsListAdapter extends RecyclerView.Adapter<PlantsListAdapter.PlantViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself; edits from the rows are written straight into its items.
     */
    private List<Plants> plantsList;
    /**
     * Optional; changes are still stored in the items while it is null.
     */
    private ItemClick listener;

    public PlantsListAdapter(Context context, List<Plants> plantsList) {
        this.mContext = context;
        this.plantsList = plantsList;
    }

    public void setListener(ItemClick listener) {
        this.listener = listener;
    }

    @Override
    public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlantViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_plants, parent, false));
    }

    @Override
    public void onBindViewHolder(PlantViewHolder holder, int position) {
        Plants plant = plantsList.get(position);
        // The row's own listeners are off while its views are filled, so binding reports nothing.
        holder.binding = true;
        holder.tvCategoryName.setText(plant.getPlant_name());
        holder.cbChecked.setChecked(plant.isChecked());
        // setChecked and setText can fire the row's listeners right away; with binding true,
        // current() returns null and they stop there.
        holder.edNoplants.setText(plant.getPlant_count());
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return plantsList.size();
    }

    class PlantViewHolder extends RecyclerView.ViewHolder {
        TypefaceTextView tvCategoryName;
        CheckBox cbChecked;
        TypefaceEditText edNoplants;
        /**
         * True only while onBindViewHolder fills this row.
         */
        boolean binding;

        PlantViewHolder(View view) {
            super(view);
            tvCategoryName = (TypefaceTextView) view.findViewById(R.id.tvCategoryName);
            cbChecked = (CheckBox) view.findViewById(R.id.cbChecked);
            edNoplants = (TypefaceEditText) view.findViewById(R.id.edNoplants);

            // Listeners are added once here and not in onBindViewHolder, so a recycled view never
            // gains a second TextWatcher.
            cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Plants plant = current();
                    if (plant != null) {
                        plant.setChecked(isChecked);
                        changed(plant);
                    }
                }
            });
            edNoplants.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Plants plant = current();
                    if (plant != null) {
                        plant.setPlant_count(s.toString());
                        changed(plant);
                    }
                }
            });
        }

        private Plants current() {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or its position awaits
            // layout; changes made then are dropped.
            return binding || position == RecyclerView.NO_POSITION ? null : plantsList.get(position);
        }

        private void changed(Plants plant) {
            if (listener != null) {
                // The position is read again when reporting and matches the one current() used in
                // the same call.
                listener.onItemClicked(plant, getAdapterPosition());
            }
        }
    }

    /**
     * Called for every check or count change, not only for clicks.
     */
    public interface ItemClick {
        void onItemClicked(Plants model, int position);
    }
}
