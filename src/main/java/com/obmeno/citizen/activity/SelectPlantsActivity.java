/*
 * Shows a list of plants, each with a check state and a count, and returns the edited list to the
 * caller. The list comes from the "plants" extra, or when that is absent or empty it is built from
 * a string array resource with each count set to "1". The adapter reports each edited row through
 * onItemClicked, which writes it back into plantlist. A header checkbox sets every row's check
 * state at once. Submit requires at least one checked plant and a non-empty count on every checked
 * one before returning the list under the same "plants" key.
 */
package com.obmeno.citizen.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.adapter.PlantsListAdapter;
import com.obmeno.citizen.model.Plants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPlantsActivity extends AppCompatActivity implements PlantsListAdapter.ItemClick {
    private TextView  tvActionBarTitle;
    /**
     * Plant names from resources. They are used only to build the default list.
     */
    String[] plants;
    private RecyclerView rvPlants;
    private List<Plants> plantlist = new ArrayList<>();
    private PlantsListAdapter mPlantsListAdapter;
    private CheckBox cbChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_plants);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("plants")) {
            // The extra must hold a List of Plants. The cast is unchecked, so a different element
            // type fails only when the items are used.
            plantlist = (List<Plants>) bundle.getSerializable("plants");
        }
        initControls();

        UMApp.getApp().sendScreenView(getString(R.string.title_activity_select_plants), this);
    }

    void initControls() {

        plants = getResources().getStringArray(R.array.plants);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_white);

        cbChecked=findViewById(R.id.cbChecked);
        tvActionBarTitle = findViewById(R.id.tvActionBarTitle);
        rvPlants = findViewById(R.id.rvPlants);
        rvPlants.setLayoutManager(new LinearLayoutManager(this));
        // A caller's non-empty list is shown as given. Otherwise one row per resource name is
        // added in array order, each starting unchecked with count "1".
        if(plantlist.isEmpty()){

            for (String plant : plants) {
                Plants plants = new Plants();
                plants.setPlant_name(plant);
                plants.setPlant_count("1");
                plantlist.add(plants);
            }
        }
        mPlantsListAdapter=new PlantsListAdapter(this,plantlist);
        mPlantsListAdapter.setListener(this);
        rvPlants.setAdapter(mPlantsListAdapter);
        onChangeLanguage();

        try {
            initList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header box overwrites every row's check state, including rows the user had set one
        // by one. The whole list is then redrawn.
        cbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for (Plants plants : plantlist) {
                        plants.setChecked(isChecked);
                    }
                if (mPlantsListAdapter != null)
                    mPlantsListAdapter.notifyDataSetChanged();
            }
        });
    }

    void onChangeLanguage() {

        Typeface custom_fontText = UMApp.getApp().getTypeface(3);

        tvActionBarTitle.setTypeface(custom_fontText);
        tvActionBarTitle.setText(getString(R.string.title_activity_select_plants));

    }

    private void initList() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_submit:
                onSubmitClick();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onSubmitClick() {
        boolean isAnyoneselected = false;
        String alert="";
        // The loop stops at the first checked plant with an empty count. Unchecked plants are
        // never validated.
        for(int i=0;i<plantlist .size();i++)
        {

            if(plantlist.get(i).isChecked())
            {
                isAnyoneselected = true;

                    // For example, if row 0 is checked with count "2" and row 1 is checked with
                    // count "", the alert text is set at row 1 and submit is refused.
                    if(!plantlist.get(i).getPlant_count().isEmpty())
                    { }
                    else{
                        alert=getString(R.string.alert_select_plants);
                        break;
                    }
            }
        }

        // The no-selection alert takes precedence over the empty-count alert.
        if (!isAnyoneselected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.alert_select_category))
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else if(!alert.isEmpty())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(alert)
                    .setPositiveButton(getString(R.string.ok), null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else
        {
            Intent intent = new Intent();
           // The whole list is returned, unchecked plants included, so the caller can pass it back
           // in to restore every row's state.
           intent.putExtra("plants", (Serializable) plantlist);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemClicked(Plants model, int position) {
        // The adapter's edited row replaces the element at the same position, so positions in the
        // adapter and in plantlist must stay aligned.
        plantlist.set(position,model);
        Log.e("plants updated","::"+plantlist.get(position).getPlant_name()+plantlist.get(position).getPlant_count());
    }
}
