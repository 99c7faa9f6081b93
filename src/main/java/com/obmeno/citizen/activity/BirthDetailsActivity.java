/*
 * Collects either a birth registration number or a birth date with gender, then opens
 * RDBRecordListActivity with them as extras and type "B". The date picker writes the chosen day
 * into a Calendar that is created on first use and shared with the submit step. The submit step
 * formats that day as day/month/year for the request, while the label shows a month-name form.
 * Reset puts the label back to its placeholder text and drops the Calendar. Submit compares the
 * label against that placeholder to decide whether a date was picked.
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

public class BirthDetailsActivity extends AppCompatActivity implements View.OnClickListener {
	private RadioGroup radioGroup;
	private String casttype;
	private Calendar calendar;
	/**
	 * Display format with the month name first. ServerDateFormat below renders the same day as
	 * two-digit day/month, then year, separated by slashes for the request extras.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy",
			Locale.US);
	private DateFormat ServerDateFormat = new SimpleDateFormat("dd/MM/yyyy",
			Locale.US);
	/**
	 * Gender code filled by getGender: 0 male, 1 female, 2 not specified.
	 */
	private int gender;
	private TextView tvActionBarTitle;
	private TypefaceTextView tvDate;
	private RadioButton rbMale;
	private RadioButton rbFemale;
	private RadioButton rbNotSpecified;
	private TypefaceEditText edRegistration;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birth_details);
		Bundle bundle= getIntent().getExtras();
		if(bundle!=null){
			casttype=bundle.getString("castType");
		}
		
		initControls();
		UMApp.getApp().sendScreenView(getString(R.string.birth_details), this);
	}

	void initControls() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvActionBarTitle=(TextView) findViewById(R.id.tvActionBarTitle);
        tvActionBarTitle.setText(getString(R.string.birth_details));
        tvDate = (TypefaceTextView) findViewById(R.id.tvDate);
        edRegistration=(TypefaceEditText) findViewById(R.id.edRegistration);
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
		int id=item.getItemId();
		switch (id) {
		case android.R.id.home:{
			finish();
			return true;
		}
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reuses the Calendar from an earlier pick, so the dialog opens on that date. On first use or
	 * after reset it opens on today. onDateSet changes only year, month and day, and the server
	 * format ignores the time of day.
	 */
	public void onShowDatePickerDialog(View view) {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

				String formatedDate = dateFormat.format(calendar.getTime());
				tvDate.setText(formatedDate);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnSubmit) {
			onSubmitClick();
		} else if (id == R.id.btnReset) {
			onResetClick();
		}
	}

	private void onSubmitClick() {
		// Blocks submit only when both inputs are missing. The date counts as unset while the
		// label still reads the placeholder text that onResetClick writes.
		if(edRegistration.getText().toString().isEmpty()&&tvDate.getText().toString().equalsIgnoreCase("Select Date")){
			AlertDialog.Builder builder = new AlertDialog.Builder(
					BirthDetailsActivity.this);
			builder.setCancelable(false)
					.setMessage(
							R.string.alert_fill_registration_or_birthdate)
					.setPositiveButton(getString(R.string.ok), null);
			builder.create().show();
			return;
		}else if(!edRegistration.getText().toString().isEmpty()&&edRegistration.getText().toString().trim().length()<20){
			AlertDialog.Builder builder = new AlertDialog.Builder(
					BirthDetailsActivity.this);
			builder.setCancelable(false)
					.setMessage(
							R.string.alert_invalid_birth_registration_no)
					.setPositiveButton(getString(R.string.ok), null);
			builder.create().show();
			return;
		}
		Intent mIntent = new Intent(BirthDetailsActivity.this,
				RDBRecordListActivity.class);
		mIntent.putExtra("title", tvActionBarTitle.getText().toString());
		mIntent.putExtra("type", "B");
		// The registration number takes priority. Date and gender are sent only when the field is
		// empty, and reaching that branch requires the label to have left the placeholder.
		if(!edRegistration.getText().toString().isEmpty()){
			mIntent.putExtra("registration_no", edRegistration.getText().toString().trim());
		}else{
			mIntent.putExtra("birth_date", ServerDateFormat.format(calendar.getTime()));
			// Gender travels as a string, so a female selection sends "1".
			mIntent.putExtra("gender", getGender()+"");
		}
		startActivity(mIntent);

	}

	public void onResetClick() {
		tvDate.setText("Select Date");
		edRegistration.setText("");
		// Nulling the Calendar makes the next picker open on today instead of the last pick.
		calendar = null;
		// Restores the default selection, which getGender maps to 0.
		rbMale.setChecked(true);
	}

	public int getGender() {
		// Starts at 0, so having no button checked also yields the male code.
		gender = 0;
		if (radioGroup.getCheckedRadioButtonId() == R.id.rbMale) {
			gender = 0;
		} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbFemale) {
			gender = 1;
		} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbNotSpecified) {
			gender = 2;
		}

		return gender;
	}

}
