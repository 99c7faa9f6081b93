/*
 * A search form for death records. The user either types a registration number or picks a date and
 * a gender. Validation requires one of the two and needs at least 20 characters for a registration
 * number. It then opens RDBRecordListActivity with type "D", sending the registration number if
 * there is one and otherwise the date and gender. The picked date lives in calendar, which is null
 * until the first pick and again after reset.
 */
package com.obmeno.citizen.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class DeathDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvActionBarTitle;
    private TypefaceTextView tvDate;
    private TypefaceEditText edRegistration;
    private Calendar calendar;
    /**
     * Format for the date shown on screen: abbreviated month name, two-digit day, four-digit year.
     */
    private DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);


    /**
     * Format for the date sent in the intent: day/month/year with two-digit day and month.
     */
    private DateFormat ServerDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private RadioGroup radioGroup;
    private RadioButton rbMale, rbFemale, rbNotSpecified;
    private int gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_death_details);
        initControls();
        UMApp.getApp().sendScreenView(getString(R.string.death_details), this);
    }

    void initControls() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.death_details));
        tvDate = (TypefaceTextView) findViewById(R.id.tvDate);
        edRegistration = (TypefaceEditText) findViewById(R.id.edRegistration);
        tvDate = (TypefaceTextView) findViewById(R.id.tvDate);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rbMale = (RadioButton) findViewById(R.id.rbMale);
        rbFemale = (RadioButton) findViewById(R.id.rbFemale);
        rbNotSpecified = (RadioButton) findViewById(R.id.rbNotSpecified);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnReset).setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * calendar is created at the current time only on first use, so the dialog reopens on the last
     * picked date. DatePicker and Calendar both count months from zero, so month passes through
     * unchanged.
     */
    public void onShowDatePickerDialog(View view) {
        if (calendar == null)
            calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String dateString = dateFormat.format(calendar.getTime());
                tvDate.setText(dateString);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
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
        // This compares against the same "Select Date" text that onResetClick writes, ignoring
        // case; if that text changes, this check must change with it.
        if (edRegistration.getText().toString().isEmpty() && tvDate.getText().toString().equalsIgnoreCase("Select Date")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.alert_fill_registration_or_date).
                    setPositiveButton(getString(R.string.ok), null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return;
        }
        // The emptiness test uses the raw text but the length test uses trimmed text, so input of
        // only spaces gets past the first check and fails this one.
        if (!edRegistration.getText().toString().isEmpty()) {
            // registration numbers need at least 20 characters
            if (edRegistration.getText().toString().trim().length() < 20) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(R.string.alert_invalid_death_registration_no).
                        setPositiveButton(getString(R.string.ok), null);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            }
        }

        Intent intent = new Intent(this, RDBRecordListActivity.class);
        intent.putExtra("title", tvActionBarTitle.getText().toString());
        intent.putExtra("type", "D");
        // A registration number takes precedence. Date and gender go only when it is empty, and
        // the first check then means a date was picked, so calendar is set.
        if (!edRegistration.getText().toString().isEmpty()) {
            intent.putExtra("registration_no", edRegistration.getText().toString().trim());
        } else {
            // The date is sent under the key "birth_date" in day/month/year form.
            intent.putExtra("birth_date", ServerDateFormat.format(calendar.getTime()));
            intent.putExtra("gender", "" + getGender());
        }
        startActivity(intent);
    }

    /**
     * Clearing calendar makes the next picker open on today's date. Male is checked again so a
     * gender is always selected.
     */
    public void onResetClick() {
        tvDate.setText("Select Date");
        edRegistration.setText("");
        calendar = null;
        rbMale.setChecked(true);
    }

    /**
     * Maps the checked button to 0 for male, 1 for female and 2 for not specified; with no button
     * checked it falls back to 0.
     */
    public int getGender() {

        int id = radioGroup.getCheckedRadioButtonId();
        if (id == R.id.rbMale) {
            return 0;
        } else if (id == R.id.rbFemale) {
            return 1;
        } else if (id == R.id.rbNotSpecified) {
            return 2;
        } else {
            return 0;
        }
    }
}
