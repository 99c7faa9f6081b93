/*
 * Collects either a marriage registration number or a marriage date and opens
 * RDBRecordListActivity with type "M" and the chosen key. The date comes from a DatePickerDialog
 * that stores it in calendar and shows it in tvDate. Reset restores the "Select Date" text and
 * clears calendar. Submit validates the input and sends the registration number in preference to
 * the date when both are present.
 */
package com.obmeno.citizen.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obmeno.citizen.R;
import com.obmeno.citizen.UMApp;
import com.obmeno.citizen.view.TypefaceEditText;
import com.obmeno.citizen.view.TypefaceTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MarriageDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * dateFormat produces the abbreviated month, day and year shown on screen; ServerDateFormat
     * gives the day/month/year form put into the intent.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    private DateFormat ServerDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private TextView tvActionBarTitle;
    private TypefaceTextView tvDate;
    private TypefaceEditText edRegistration;
    /**
     * Null until a date is picked and again after reset; the picker then opens on today.
     */
    private Calendar calendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marriage_details);
        initControls();
        UMApp.getApp().sendScreenView(getString(R.string.marriage_details), this);
    }

    void initControls() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.marriage_details));
        edRegistration = (TypefaceEditText) findViewById(R.id.edRegistration);


        tvDate = (TypefaceTextView) findViewById(R.id.tvDate);

        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnReset).setOnClickListener(this);
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Opens the picker on the stored date or on today. The chosen year, month and day are copied
     * into calendar and shown formatted. Month indexes are zero-based in both DatePicker and
     * Calendar, so they are copied unchanged.
     */
    public void onShowDatePickerDialog(View v) {
        if (calendar == null)
            calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String dateString = dateFormat.format(calendar.getTime());
                tvDate.setText(dateString);
            }
        }, year, month, day);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                onSubmitClick();
                break;
            case R.id.btnReset:
                onResetClick();
                break;
        }
    }




    private void onSubmitClick() {

        // "Nothing entered" means an empty number field and tvDate still showing "Select Date",
        // compared case-insensitively; this text must match what onResetClick sets.
        if(edRegistration.getText().toString().isEmpty()&&tvDate.getText().toString().equalsIgnoreCase("Select Date")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.alert_fill_marriage_or_marriage_date)
                    .setPositiveButton(getString(R.string.ok), null);
            builder.create().show();
            return;
        }
        if(!edRegistration.getText().toString().isEmpty()){
            // The length is checked after trimming, and the trimmed text is what gets sent.
            if(edRegistration.getText().toString().trim().length()<20){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(R.string.alert_invalid_marraige_registration_no)
                        .setPositiveButton(getString(R.string.ok), null);
                builder.create().show();
                return;
            }
        }
        Intent intent = new Intent(this, RDBRecordListActivity.class);


        // The action bar text is reused as the title of the record list.
        intent.putExtra("title", tvActionBarTitle.getText().toString());
        intent.putExtra("type", "M");

        // A typed number wins over the date. The date is sent under the key "birth_date" in
        // ServerDateFormat.
        if(!edRegistration.getText().toString().isEmpty()){
            intent.putExtra("registration_no", edRegistration.getText().toString().trim());
        }else{
            intent.putExtra("birth_date", ServerDateFormat.format(calendar.getTime()));

        }

        startActivity(intent);
    }

    public void onResetClick() {
        tvDate.setText("Select Date");
        edRegistration.setText("");
        // Clearing calendar makes the next picker open on today instead of the previous choice.
        calendar=null;
    }
}
